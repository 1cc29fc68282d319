/*
 * Binds the six views of the rating dialog to its fields: bind looks up each id in source through
 * the Finder, casts it to the field's type and stores it on target, then returns an unbinder
 * holding that target. Calling unbind clears all six fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.evnorex.seehouse.views.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class MyHousingSeekInfoDialog$$ViewBinder<T extends MyHousingSeekInfoDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from source, so the
    // dialog's layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_average, "field 'tvAverage'");
    target.tvAverage = finder.castView(view, R.id.tv_average, "field 'tvAverage'");
    view = finder.findRequiredView(source, R.id.rb_real, "field 'rbReal'");
    target.rbReal = finder.castView(view, R.id.rb_real, "field 'rbReal'");
    view = finder.findRequiredView(source, R.id.rb_satisfaction, "field 'rbSatisfaction'");
    target.rbSatisfaction = finder.castView(view, R.id.rb_satisfaction, "field 'rbSatisfaction'");
    view = finder.findRequiredView(source, R.id.rb_specialty, "field 'rbSpecialty'");
    target.rbSpecialty = finder.castView(view, R.id.rb_specialty, "field 'rbSpecialty'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    return unbinder;
  }

  /** Creates a unbinder bound to the views in {@code target}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Kept protected so a subclass binder can supply an unbinder that clears further fields.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyHousingSeekInfoDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder already used, which is why the field is cleared after
      // unbinding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvInfo = null;
      target.tvAverage = null;
      target.rbReal = null;
      target.rbSatisfaction = null;
      target.rbSpecialty = null;
      target.ivClose = null;
    }
  }
}
