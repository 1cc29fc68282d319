/*
 * Binds the red packet list screen's five views by resource id into the activity's fields and
 * returns an unbinder that clears them again. bind looks up each id in source through the finder,
 * casts the view to the field's type and assigns it. The description string names the field in the
 * error the finder raises when a view is missing. The returned unbinder holds the activity until
 * unbind, which nulls those same fields.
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

public class RedPacketListActivity$$ViewBinder<T extends RedPacketListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so it is ready to return. createUnbinder is protected so a subclass binder can
    // supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.common_swipe_refresh_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.common_swipe_refresh_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.common_swipe_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.common_swipe_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RedPacketListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a second unbind fail here instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned, so the activity no longer references those views.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.listView = null;
      target.refreshLayout = null;
      target.progressActivity = null;
    }
  }
}
