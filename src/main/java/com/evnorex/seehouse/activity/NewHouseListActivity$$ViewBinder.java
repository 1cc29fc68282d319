/*
 * Binds NewHouseListActivity's six view fields and routes taps on the search box and the map
 * button into its OnClick method. bind fetches each view as required, casts it and stores it on
 * the target. For the two clickable views it also keeps the view in the unbinder and installs a
 * listener that forwards the click. The returned InnerUnbinder later detaches those two listeners
 * and nulls every field, and it can be used only once.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.DrawableCenterForLeftTextView;

public class NewHouseListActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.NewHouseListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The description names both the field and the method, because this view serves as a bound
    // field and as a click source.
    view = finder.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'OnClick'");
    target.tvTitleSearch = finder.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'");
    // The unbinder keeps its own reference so that unbind can remove this listener even though it
    // also clears the target's field.
    unbinder.view2131689798 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until that one
    // has been handled, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views forward to the same OnClick, which tells them apart by view id.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'OnClick'");
    target.tvMap = finder.castView(view, R.id.tv_map, "field 'tvMap'");
    unbinder.view2131689799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views with no click binding are only looked up, cast and stored.
    view = finder.findRequiredView(source, R.id.ry_house_title, "field 'ryHouseTitle'");
    target.ryHouseTitle = finder.castView(view, R.id.ry_house_title, "field 'ryHouseTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.activity.NewHouseListActivity> implements Unbinder {
    private T target;

    /**
     * These two fields hold the clickable views from bind so that unbind can detach their
     * listeners.
     */
    View view2131689798;

    View view2131689799;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is nulled, which drops the listener's reference
      // back to the activity.
      view2131689798.setOnClickListener(null);
      target.tvTitleSearch = null;
      view2131689799.setOnClickListener(null);
      target.tvMap = null;
      target.ryHouseTitle = null;
      target.toolbar = null;
      target.appBar = null;
      target.container = null;
    }
  }
}
