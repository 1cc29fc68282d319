/*
 * Fills the twenty view fields of a MainRelatedAdapter.ViewHolder from a row view, looked up by
 * resource id, and returns an Unbinder that clears them again. bind looks up each id, casts the
 * view to the field's declared type and stores it on the target. A view that is missing or has the
 * wrong type stops the whole bind with an exception. The returned InnerUnbinder keeps the target
 * until unbind is called once, and a second call throws. createUnbinder is the hook a subclass can
 * override to supply its own InnerUnbinder.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T may be ViewHolder or any subclass of it, so the same binder serves both and the field writes
 * stay type-checked.
 */
public class MainRelatedAdapter$ViewHolder$$ViewBinder<T extends MainRelatedAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a later lookup throws, the fields already
    // assigned stay set on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so each field takes the view from the lookup just
    // before it.
    View view;
    // findRequiredView fails when the id is absent from the source view, and the quoted field name
    // appears in the error message.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    // castView turns the plain View into the field's type, here ImageView. A layout that uses
    // another widget class for this id fails at this point.
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_redpacket, "field 'ivRedpacket'");
    target.ivRedpacket = finder.castView(view, R.id.iv_redpacket, "field 'ivRedpacket'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_build_time, "field 'tvBuildTime'");
    target.tvBuildTime = finder.castView(view, R.id.tv_build_time, "field 'tvBuildTime'");
    view = finder.findRequiredView(source, R.id.ly_label, "field 'lyLabel'");
    // The field is a TagFlowLayout, so ly_label must be that widget class in the row layout, not a
    // plain LinearLayout.
    target.lyLabel = finder.castView(view, R.id.ly_label, "field 'lyLabel'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_label, "field 'tvRedPacketLabel'");
    target.tvRedPacketLabel = finder.castView(view, R.id.tv_red_packet_label, "field 'tvRedPacketLabel'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_num, "field 'tvRedPacketNum'");
    target.tvRedPacketNum = finder.castView(view, R.id.tv_red_packet_num, "field 'tvRedPacketNum'");
    view = finder.findRequiredView(source, R.id.tv_favorable, "field 'tvFavorable'");
    target.tvFavorable = finder.castView(view, R.id.tv_favorable, "field 'tvFavorable'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
    view = finder.findRequiredView(source, R.id.text_primary_school, "field 'textPrimarySchool'");
    target.textPrimarySchool = finder.castView(view, R.id.text_primary_school, "field 'textPrimarySchool'");
    view = finder.findRequiredView(source, R.id.text_middle_school, "field 'textMiddleSchool'");
    target.textMiddleSchool = finder.castView(view, R.id.text_middle_school, "field 'textMiddleSchool'");
    view = finder.findRequiredView(source, R.id.view_school, "field 'viewSchool'");
    // viewSchool and viewHouseType are LinearLayout containers that the adapter shows or hides as
    // whole groups.
    target.viewSchool = finder.castView(view, R.id.view_school, "field 'viewSchool'");
    view = finder.findRequiredView(source, R.id.iv_line1, "field 'ivLine1'");
    target.ivLine1 = finder.castView(view, R.id.iv_line1, "field 'ivLine1'");
    view = finder.findRequiredView(source, R.id.item_house_type, "field 'itemHouseType'");
    target.itemHouseType = finder.castView(view, R.id.item_house_type, "field 'itemHouseType'");
    view = finder.findRequiredView(source, R.id.text_house_type, "field 'textHouseType'");
    target.textHouseType = finder.castView(view, R.id.text_house_type, "field 'textHouseType'");
    view = finder.findRequiredView(source, R.id.text_original_price, "field 'textOriginalPrice'");
    target.textOriginalPrice = finder.castView(view, R.id.text_original_price, "field 'textOriginalPrice'");
    view = finder.findRequiredView(source, R.id.view_house_type, "field 'viewHouseType'");
    target.viewHouseType = finder.castView(view, R.id.view_house_type, "field 'viewHouseType'");
    // The caller keeps this unbinder and calls unbind to release the row's views.
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so it holds no reference to the binder, only to the target holder.
   */
  protected static class InnerUnbinder<T extends MainRelatedAdapter.ViewHolder> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the already-cleared check always runs. Subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      // Calling unbind twice is treated as a usage error rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target here makes any later unbind call hit the check above.
      target = null;
    }

    /**
     * Nulls each field that bind assigned, so the holder no longer keeps references to the row's
     * views.
     */
    protected void unbind(T target) {
      target.ivPic = null;
      target.tvName = null;
      target.ivRedpacket = null;
      target.tvMoney = null;
      target.tvStatus = null;
      target.tvBuildTime = null;
      target.lyLabel = null;
      target.tvAddress = null;
      target.tvRedPacketLabel = null;
      target.tvRedPacketNum = null;
      target.tvFavorable = null;
      target.ivLine = null;
      target.textPrimarySchool = null;
      target.textMiddleSchool = null;
      target.viewSchool = null;
      target.ivLine1 = null;
      target.itemHouseType = null;
      target.textHouseType = null;
      target.textOriginalPrice = null;
      target.viewHouseType = null;
    }
  }
}
