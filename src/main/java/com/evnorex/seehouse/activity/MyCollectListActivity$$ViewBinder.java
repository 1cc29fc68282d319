/*
 * Looks up the list view, swipe refresh layout and progress view of MyCollectListActivity by id,
 * casts them into the matching fields, and returns an unbinder that sets those three fields back
 * to null. initView relies on all three being set, so bind has to finish first; each unbinder
 * clears the fields once and throws if asked again.
 */
package com.evnorex.seehouse.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;

public class MyCollectListActivity$$ViewBinder<T extends MyCollectListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description names the field that receives the view, which differs from the id name, e.g.
    // list_view_my_collect fills commonSwipeRefreshListView.
    view = finder.findRequiredView(source, R.id.list_view_my_collect, "field 'commonSwipeRefreshListView'");
    target.commonSwipeRefreshListView = finder.castView(view, R.id.list_view_my_collect, "field 'commonSwipeRefreshListView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout__my_collect, "field 'autoSwipeRefreshLayout'");
    target.autoSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout__my_collect, "field 'autoSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressActivity_my_collect, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity_my_collect, "field 'progressActivity'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can override it to clear more fields.
     */
    protected void unbind(T target) {
      target.commonSwipeRefreshListView = null;
      target.autoSwipeRefreshLayout = null;
      target.progressActivity = null;
    }
  }
}
