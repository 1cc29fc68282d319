/*
 * Connects a CityNoDredgeDialog's dismiss button to the dialog's layout, and later clears it. bind
 * finds the required view by id, casts it to a Button and stores it on the target. It then returns
 * an unbinder whose unbind nulls that field.
 */
package com.evnorex.seehouse.views.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class CityNoDredgeDialog$$ViewBinder<T extends com.evnorex.seehouse.views.dialog.CityNoDredgeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder takes the target before the lookup; a missing view makes the lookup fail.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_dismiss, "field 'btnDismiss'");
    target.btnDismiss = finder.castView(view, R.id.btn_dismiss, "field 'btnDismiss'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.views.dialog.CityNoDredgeDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.btnDismiss = null;
    }
  }
}
