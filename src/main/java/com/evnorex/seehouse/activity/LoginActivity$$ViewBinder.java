/*
 * Binds LoginActivity's toolbar, app bar, tab layout and view pager from a view source and clears
 * them on unbind. Each field is found with findRequiredView and cast with castView before it is
 * stored on the target. The returned InnerUnbinder keeps the target so that unbind can null the
 * same four fields.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class LoginActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any field is set, and createUnbinder is the hook for providing
    // another one.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.id_tablyout, "field 'idTablyout'");
    target.idTablyout = (TabLayout) finder.castView(view, R.id.id_tablyout, "field 'idTablyout'");
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
    target.idViewpager = (ViewPager) finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.activity.LoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the target reference is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, leaving the activity without view references.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.idTablyout = null;
      target.idViewpager = null;
    }
  }
}
