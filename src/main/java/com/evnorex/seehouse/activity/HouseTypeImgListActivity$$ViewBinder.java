/*
 * Connects HouseTypeImgListActivity to its layout through Butterknife: bind finds the expandable
 * list, the swipe-refresh layout and the progress view by id and stores them in the activity's
 * fields. The returned unbinder later sets those three fields back to null. Bind must come before
 * any use of the fields, and unbind may run only once.
 */
package com.evnorex.seehouse.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;

public class HouseTypeImgListActivity$$ViewBinder<T extends HouseTypeImgListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source; the description names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.expandable_listView, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandable_listView, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout_house_type_list, "field 'autoSwipeRefreshLayout'");
    target.autoSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout_house_type_list, "field 'autoSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
    // The caller holds this unbinder and calls unbind when the views are no longer needed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity only until unbind, so the activity is not kept alive afterwards.
   */
  protected static class InnerUnbinder<T extends HouseTypeImgListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.expandableListView = null;
      target.autoSwipeRefreshLayout = null;
      target.progressActivity = null;
    }
  }
}
