/*
 * Binds the three view fields of a BaseSeeHouseFragment to views found by id, and clears them
 * again. bind looks up each required view, casts it into its field and returns an InnerUnbinder
 * that holds the target. Calling unbind on that object nulls the same three fields, and it may be
 * called only once.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class BaseSeeHouseFragment$$ViewBinder<T extends com.evnorex.seehouse.fragment.BaseSeeHouseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error Butter Knife raises when a required view
    // is missing from the source.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.autoSwipeRefreshLayout, "field 'autoSwipeRefreshLayout'");
    target.autoSwipeRefreshLayout = finder.castView(view, R.id.autoSwipeRefreshLayout, "field 'autoSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_activity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progress_activity, "field 'progressActivity'");
    return unbinder;
  }

  /**
   * Protected so that a binder subclass can return its own InnerUnbinder subclass that also clears
   * its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.fragment.BaseSeeHouseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable per-field clearing, called by the final unbind with a target known to be
     * non-null.
     */
    protected void unbind(T target) {
      target.listview = null;
      target.autoSwipeRefreshLayout = null;
      target.progressActivity = null;
    }
  }
}
