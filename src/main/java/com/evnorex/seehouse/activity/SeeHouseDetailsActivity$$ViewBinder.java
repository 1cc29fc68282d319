package com.evnorex.seehouse.activity;

import android.view.View;

import com.evnorex.seehouse.R;

/**
 * Binds the list and progress views of the activity to its fields; each view is required, so a
 * missing id fails at bind time.
 */
public class SeeHouseDetailsActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.SeeHouseDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_activity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progress_activity, "field 'progressActivity'");
  }

  /**
   * Clears the view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.progressActivity = null;
  }
}
