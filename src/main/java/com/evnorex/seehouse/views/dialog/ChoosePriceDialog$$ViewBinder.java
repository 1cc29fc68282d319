/*
 * Connects a ChoosePriceDialog's commit button and range bar to the dialog's layout, and later
 * clears them. bind finds each required view by id, casts it and stores it on the target. It then
 * returns an unbinder for that target, whose unbind nulls both fields.
 */
package com.evnorex.seehouse.views.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.rangebar.RangeBar;

public class ChoosePriceDialog$$ViewBinder<T extends com.evnorex.seehouse.views.dialog.ChoosePriceDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so it already holds the target. A failed required lookup stops
    // bind before it returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.rangebar, "field 'rangebar'");
    target.rangebar = finder.castView(view, R.id.rangebar, "field 'rangebar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.views.dialog.ChoosePriceDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is nulled, a second unbind throws rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.btnCommit = null;
      target.rangebar = null;
    }
  }
}
