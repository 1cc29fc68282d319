/*
 * Binds the views of a SubmitQuestionsActivity to its annotated fields. It looks up each one by
 * resource id in the given source and, where the field is a subtype, casts it before assigning it.
 * It returns an Unbinder that keeps the target so the same fields can later be set back to null,
 * and that Unbinder can be used once only.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.GridViewToScrollView;

public class SubmitQuestionsActivity$$ViewBinder<T extends SubmitQuestionsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned at the end. It keeps a reference to the target so
    // unbind can clear these same fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the source, and the quoted field
    // description is what appears in that failure.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // viewTitleLine is declared as a plain View, so it is assigned directly with no castView step.
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.edit_info, "field 'editInfo'");
    target.editInfo = finder.castView(view, R.id.edit_info, "field 'editInfo'");
    view = finder.findRequiredView(source, R.id.gridViewToScrollView, "field 'gridViewToScrollView'");
    target.gridViewToScrollView = finder.castView(view, R.id.gridViewToScrollView, "field 'gridViewToScrollView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return an unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubmitQuestionsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once the target is nulled after the first call, a second unbind throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns. A field added to bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.viewTitleLine = null;
      target.editInfo = null;
      target.gridViewToScrollView = null;
      target.btnSubmit = null;
    }
  }
}
