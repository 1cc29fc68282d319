/*
 * Binds the eight view fields of the advanced search activity to their layout views and later
 * clears them. bind looks up each id in source, casts the view into the matching field of target,
 * and returns an unbinder that holds target. Calling unbind on that unbinder once sets the same
 * eight fields back to null.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.SeekBarPressure;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HouseAdvancedScreenActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.HouseAdvancedScreenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup, through an overridable factory method, so a
    // subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: if the id is absent from source, findRequiredView reports it using
    // the quoted field description, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tagFlowLayout_area, "field 'tagFlowLayoutArea'");
    target.tagFlowLayoutArea = finder.castView(view, R.id.tagFlowLayout_area, "field 'tagFlowLayoutArea'");
    view = finder.findRequiredView(source, R.id.tv_show_choose, "field 'tvShowChoose'");
    target.tvShowChoose = finder.castView(view, R.id.tv_show_choose, "field 'tvShowChoose'");
    view = finder.findRequiredView(source, R.id.seekbar_pressure, "field 'seekbarPressure'");
    target.seekbarPressure = finder.castView(view, R.id.seekbar_pressure, "field 'seekbarPressure'");
    view = finder.findRequiredView(source, R.id.tagFlowLayout_hsize, "field 'tagFlowLayoutHsize'");
    target.tagFlowLayoutHsize = finder.castView(view, R.id.tagFlowLayout_hsize, "field 'tagFlowLayoutHsize'");
    view = finder.findRequiredView(source, R.id.tagFlowLayout_feature, "field 'tagFlowLayoutFeature'");
    target.tagFlowLayoutFeature = finder.castView(view, R.id.tagFlowLayout_feature, "field 'tagFlowLayoutFeature'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.activity.HouseAdvancedScreenActivity> implements Unbinder {
    /**
     * Holds the target until the first unbind; null afterwards marks the bindings as already
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of running the field clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns, so a binding added to bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.tagFlowLayoutArea = null;
      target.tvShowChoose = null;
      target.seekbarPressure = null;
      target.tagFlowLayoutHsize = null;
      target.tagFlowLayoutFeature = null;
      target.btnCommit = null;
    }
  }
}
