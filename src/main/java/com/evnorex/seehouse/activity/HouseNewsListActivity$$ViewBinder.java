/*
 * Binds the five views of the house news list screen into HouseNewsListActivity's fields and
 * clears them again on unbind. bind looks each view up by id in source, casts it to the field's
 * type and assigns it to the target. It then returns an unbinder tied to that same target. unbind
 * nulls the same five fields, and the unbinder works only once.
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

public class HouseNewsListActivity$$ViewBinder<T extends HouseNewsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error, using the description string that names the field, when
    // the id is not found in source; a missing view therefore stops binding instead of leaving a
    // null field.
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

  /**
   * Because this is protected, it can be overridden to supply a subclassed InnerUnbinder that
   * clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HouseNewsListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is set to null after the first call, so a second unbind throws instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the activity no longer holds its views.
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
