/*
 * Binds the nine views of a SecondHandHouseListAdapter.ViewHolder (thumbnail, text labels, verify
 * badge and tag flow layout) from a list row, and returns an Unbinder that clears them again. bind
 * creates the unbinder first, then looks up each id in turn and casts it to the field's type;
 * unbind on that unbinder resets every field and may be called only once.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SecondHandHouseListAdapter$ViewHolder$$ViewBinder<T extends SecondHandHouseListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a row layout without one of these ids makes bind fail with a
    // message naming the field text passed here.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_average_money, "field 'tvAverageMoney'");
    target.tvAverageMoney = finder.castView(view, R.id.tv_average_money, "field 'tvAverageMoney'");
    view = finder.findRequiredView(source, R.id.tv_court, "field 'tvCourt'");
    target.tvCourt = finder.castView(view, R.id.tv_court, "field 'tvCourt'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view = finder.findRequiredView(source, R.id.tv_house_area, "field 'tvHouseArea'");
    target.tvHouseArea = finder.castView(view, R.id.tv_house_area, "field 'tvHouseArea'");
    // The id text_verify feeds the field tvVerify, so the id and field names differ here and must
    // be changed together.
    view = finder.findRequiredView(source, R.id.text_verify, "field 'tvVerify'");
    target.tvVerify = finder.castView(view, R.id.text_verify, "field 'tvVerify'");
    view = finder.findRequiredView(source, R.id.ly_label, "field 'lyLabel'");
    target.lyLabel = finder.castView(view, R.id.ly_label, "field 'lyLabel'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return an InnerUnbinder subclass whose unbind(T) clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SecondHandHouseListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind is final so the once-only check and the clearing of target always run; a second call
     * throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivPic = null;
      target.tvDesc = null;
      target.tvMoney = null;
      target.tvAverageMoney = null;
      target.tvCourt = null;
      target.tvHouseType = null;
      target.tvHouseArea = null;
      target.tvVerify = null;
      target.lyLabel = null;
    }
  }
}
