/*
 * Binds the views of AFC_DetailActivity for Butter Knife. bind looks up each view by id in the
 * source, casts it where the field's type needs it and stores it in the activity's matching field.
 * It wires six of those views to the activity's single onClick. It returns an InnerUnbinder that
 * holds its own references to the clickable views, so unbind can both null the activity's fields
 * and detach every click listener it added. Call bind first; unbind is valid once per returned
 * unbinder.
 */
package com.evnorex.seehouse.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

// Generated code from Butter Knife. Do not modify!
public class AFC_DetailActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.AFC_DetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails here instead of
   * leaving a null field. The quoted description names the field or method in that failure's
   * message. The local view variable is reused for each lookup in turn.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_houseImg, "field 'houseImg'");
    target.houseImg = finder.castView(view, R.id.iv_houseImg, "field 'houseImg'");
    view = finder.findRequiredView(source, R.id.tv_see_house_detail, "field 'tvSeeHouseDetail' and method 'onClick'");
    target.tvSeeHouseDetail = finder.castView(view, R.id.tv_see_house_detail, "field 'tvSeeHouseDetail'");
    // The unbinder keeps its own reference because unbind nulls target.tvSeeHouseDetail before it
    // could reach the listener through that field.
    unbinder.seeHouseDetailView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so target.onClick runs once per
    // burst. All six bindings route to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_afc, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price_afc, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_house_sell_no_afc, "field 'tvHouseSellNo'");
    target.tvHouseSellNo = finder.castView(view, R.id.tv_house_sell_no_afc, "field 'tvHouseSellNo'");
    view = finder.findRequiredView(source, R.id.tv_house_feature, "field 'tvHouseFeature'");
    target.tvHouseFeature = finder.castView(view, R.id.tv_house_feature, "field 'tvHouseFeature'");
    view = finder.findRequiredView(source, R.id.tv_house_hot_line, "field 'tvHouseHotLine' and method 'onClick'");
    target.tvHouseHotLine = finder.castView(view, R.id.tv_house_hot_line, "field 'tvHouseHotLine'");
    unbinder.houseHotLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_privilege, "field 'tvHousePrivilege'");
    target.tvHousePrivilege = finder.castView(view, R.id.tv_house_privilege, "field 'tvHousePrivilege'");
    view = finder.findRequiredView(source, R.id.tv_get_privilege, "field 'tvGetPrivilege' and method 'onClick'");
    target.tvGetPrivilege = finder.castView(view, R.id.tv_get_privilege, "field 'tvGetPrivilege'");
    unbinder.getPrivilegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView_other_afc, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView_other_afc, "field 'listView'");
    view = finder.findRequiredView(source, R.id.scrollView_afc_detail, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.scrollView_afc_detail, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_house_detail, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title_house_detail, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.iv_title_share, "field 'ivShare'");
    unbinder.titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ry_title_house_detail, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.ry_title_house_detail, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_guess_like, "field 'tvGuessLike'");
    target.tvGuessLike = finder.castView(view, R.id.tv_guess_like, "field 'tvGuessLike'");
    view = finder.findRequiredView(source, R.id.progress_activity_afc_detail, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progress_activity_afc_detail, "field 'progressActivity'");
    view = finder.findRequiredView(source, R.id.view_red_packet, "field 'viewRedPacket'");
    target.viewRedPacket = finder.castView(view, R.id.view_red_packet, "field 'viewRedPacket'");
    // diverMiddle is declared as a plain View, so the found view is assigned directly with no
    // castView call; viewGetType below is handled the same way.
    view = finder.findRequiredView(source, R.id.diver_view_middle, "field 'diverMiddle'");
    target.diverMiddle = view;
    view = finder.findRequiredView(source, R.id.tv_red_packet_peoples, "field 'tvRedPacketPeoples'");
    target.tvRedPacketPeoples = finder.castView(view, R.id.tv_red_packet_peoples, "field 'tvRedPacketPeoples'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    target.tvRedPacketMoney = finder.castView(view, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_type, "field 'tvRedPacketMType'");
    target.tvRedPacketMType = finder.castView(view, R.id.tv_red_packet_type, "field 'tvRedPacketMType'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_use, "field 'tvRedPacketUse'");
    target.tvRedPacketUse = finder.castView(view, R.id.tv_red_packet_use, "field 'tvRedPacketUse'");
    view = finder.findRequiredView(source, R.id.view_get_type, "field 'viewGetType'");
    target.viewGetType = view;
    view = finder.findRequiredView(source, R.id.tv_money_, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money_, "field 'tvMoney'");
    // This view is bound only to the click method, not to any field, so the unbinder's getDidiView
    // is the only reference that lets unbind remove its listener.
    view = finder.findRequiredView(source, R.id.tv_get_didi, "method 'onClick'");
    unbinder.getDidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subtype that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbinding, plus the six views whose click listeners must be removed.
   * These are the same views that got a DebouncingOnClickListener in bind.
   */
  protected static class InnerUnbinder<T extends com.evnorex.seehouse.activity.AFC_DetailActivity> implements Unbinder {
    private T target;

    View seeHouseDetailView;

    View houseHotLineView;

    View getPrivilegeView;

    View titleBackView;

    View titleShareView;

    View getDidiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks an unbinder that has already run, so a second call throws instead of
     * silently doing nothing. The method is final so that check and the clearing of target always
     * happen; subclasses override unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is an anonymous class that captures target. Setting it to null, together with
     * nulling the fields, drops the links between the views and the activity.
     */
    protected void unbind(T target) {
      target.houseImg = null;
      seeHouseDetailView.setOnClickListener(null);
      target.tvSeeHouseDetail = null;
      target.tvPrice = null;
      target.tvHouseSellNo = null;
      target.tvHouseFeature = null;
      houseHotLineView.setOnClickListener(null);
      target.tvHouseHotLine = null;
      target.tvHousePrivilege = null;
      getPrivilegeView.setOnClickListener(null);
      target.tvGetPrivilege = null;
      target.listView = null;
      target.myScrollView = null;
      titleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.tvTitle = null;
      titleShareView.setOnClickListener(null);
      target.ivShare = null;
      target.layoutTitle = null;
      target.tvGuessLike = null;
      target.progressActivity = null;
      target.viewRedPacket = null;
      target.diverMiddle = null;
      target.tvRedPacketPeoples = null;
      target.tvRedPacketMoney = null;
      target.tvRedPacketMType = null;
      target.tvRedPacketUse = null;
      target.viewGetType = null;
      target.tvMoney = null;
      getDidiView.setOnClickListener(null);
    }
  }
}
