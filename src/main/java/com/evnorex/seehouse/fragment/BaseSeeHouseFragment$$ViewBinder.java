package com.evnorex.seehouse.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;

public class BaseSeeHouseFragment$$ViewBinder<T extends com.evnorex.seehouse.fragment.BaseSeeHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a layout missing any of these three ids fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.autoSwipeRefreshLayout, "field 'autoSwipeRefreshLayout'");
    target.autoSwipeRefreshLayout = finder.castView(view, R.id.autoSwipeRefreshLayout, "field 'autoSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_activity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progress_activity, "field 'progressActivity'");
  }

  /**
   * Clears the bound views so that the fragment does not hold them once it is unbound.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.autoSwipeRefreshLayout = null;
    target.progressActivity = null;
  }
}
