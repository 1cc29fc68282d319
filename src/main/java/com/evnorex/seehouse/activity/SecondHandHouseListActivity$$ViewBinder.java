/*
 * Binds SecondHandHouseListActivity's search label, map label, toolbar, app bar and fragment
 * container, and sends clicks on the two labels to target.OnClick. The two clickable views are
 * also kept on the InnerUnbinder, so unbind can take their listeners off before it nulls the
 * fields. unbind works once per binder, because target is cleared after the first call.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.DrawableCenterForLeftTextView;

public class SecondHandHouseListActivity$$ViewBinder<T extends SecondHandHouseListActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One view serves both as a field and as a click source, so its description names both uses
    // for the Finder's error text.
    view = finder.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'OnClick'");
    target.tvTitleSearch = finder.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'");
    unbinder.titleSearchView = view;
    // ButterKnife's DebouncingOnClickListener forwards only the first of rapid repeated clicks to
    // doClick, which then calls the activity's OnClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'OnClick'");
    target.tvMap = finder.castView(view, R.id.tv_map, "field 'tvMap'");
    unbinder.mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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

  protected static class InnerUnbinder<T extends SecondHandHouseListActivity> implements Unbinder {
    private T target;

    /**
     * These hold the clickable views on their own, so their listeners can be removed no matter
     * what becomes of the activity's fields.
     */
    View titleSearchView;
    View mapView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener holds target, so removing it keeps the view from keeping the activity
      // reachable after unbind.
      titleSearchView.setOnClickListener(null);
      target.tvTitleSearch = null;
      mapView.setOnClickListener(null);
      target.tvMap = null;
      target.toolbar = null;
      target.appBar = null;
      target.container = null;
    }
  }
}
