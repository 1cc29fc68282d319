/*
 * Binds the four text fields of a question-list row holder by resource id and clears them again.
 * bind finds each id as a required view, casts it and assigns it to the target, then returns an
 * InnerUnbinder tied to that target. The unbinder's unbind nulls those fields and throws if it is
 * called a second time.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class MyProblemListAdapter$ViewHolder$$ViewBinder<T extends MyProblemListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The description strings name the field in the error that findRequiredView raises when an id
    // is missing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_answer_status, "field 'tvAnswerStatus'");
    target.tvAnswerStatus = finder.castView(view, R.id.tv_answer_status, "field 'tvAnswerStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyProblemListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled below, so calling this again means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keep this list matched to the fields assigned in bind.
     */
    protected void unbind(T target) {
      target.tvHouseName = null;
      target.tvStatus = null;
      target.tvTime = null;
      target.tvAnswerStatus = null;
    }
  }
}
