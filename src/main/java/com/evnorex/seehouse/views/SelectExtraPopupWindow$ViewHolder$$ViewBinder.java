/*
 * Fills the eight view fields of a SelectExtraPopupWindow.ViewHolder by looking up each required
 * view by id in the given source and casting it to the field's type. The returned unbinder keeps
 * the target and nulls all eight fields on its first unbind call.
 */
package com.evnorex.seehouse.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class SelectExtraPopupWindow$ViewHolder$$ViewBinder<T extends SelectExtraPopupWindow.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups, and createUnbinder can be overridden to return a
    // subclass of InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each field uses the same find-then-cast pair, and the quoted string names the field in the
    // message raised when the view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.text_extra_first, "field 'textExtraFirst'");
    target.textExtraFirst = finder.castView(view, R.id.text_extra_first, "field 'textExtraFirst'");
    view = finder.findRequiredView(source, R.id.grid_feature, "field 'gridFeature'");
    target.gridFeature = finder.castView(view, R.id.grid_feature, "field 'gridFeature'");
    view = finder.findRequiredView(source, R.id.text_extra_second, "field 'textExtraSecond'");
    target.textExtraSecond = finder.castView(view, R.id.text_extra_second, "field 'textExtraSecond'");
    view = finder.findRequiredView(source, R.id.grid_area, "field 'gridArea'");
    target.gridArea = finder.castView(view, R.id.grid_area, "field 'gridArea'");
    view = finder.findRequiredView(source, R.id.text_extra_third, "field 'textExtraThird'");
    target.textExtraThird = finder.castView(view, R.id.text_extra_third, "field 'textExtraThird'");
    view = finder.findRequiredView(source, R.id.grid_direction, "field 'gridDirection'");
    target.gridDirection = finder.castView(view, R.id.grid_direction, "field 'gridDirection'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectExtraPopupWindow.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any second call throw here instead of nulling
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eight fields that bind assigned; a field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.textExtraFirst = null;
      target.gridFeature = null;
      target.textExtraSecond = null;
      target.gridArea = null;
      target.textExtraThird = null;
      target.gridDirection = null;
      target.btnReset = null;
      target.btnOk = null;
    }
  }
}
