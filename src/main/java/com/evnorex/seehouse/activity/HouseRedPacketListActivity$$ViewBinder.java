/*
 * Binds the toolbar, app bar, list view, swipe refresh layout and progress view of the red packet
 * list screen into the activity's fields. bind finds each required id in source through the
 * Finder, casts it and assigns the field. The returned InnerUnbinder clears the same five fields
 * when unbind is first called and throws on any later call.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;

public class HouseRedPacketListActivity$$ViewBinder<T extends HouseRedPacketListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and returned after all five fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.common_swipe_refresh_list_view, "field 'commonSwipeRefreshListView'");
    target.commonSwipeRefreshListView = finder.castView(view, R.id.common_swipe_refresh_list_view, "field 'commonSwipeRefreshListView'");
    view = finder.findRequiredView(source, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
    target.commonSwipeRefreshLayout = finder.castView(view, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HouseRedPacketListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the already-cleared check and the release of target always run; subclasses may
     * override only the field clearing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind sets; a field bound there but not cleared here keeps its
     * view reachable after unbinding.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.commonSwipeRefreshListView = null;
      target.commonSwipeRefreshLayout = null;
      target.progressActivity = null;
    }
  }
}
