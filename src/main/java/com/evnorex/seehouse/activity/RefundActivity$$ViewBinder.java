/*
 * Binds the refund screen's four views into the activity's fields and routes clicks on the reason
 * text and the submit button to the activity's onClick. bind finds each required view by id, casts
 * it and assigns it. For the two clickable views it also stores the view in the unbinder and
 * installs a listener. unbind removes those listeners and nulls the fields, and a second call to
 * unbind throws.
 */
package com.evnorex.seehouse.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_reason, "field 'textReason' and method 'onClick'");
    target.textReason = finder.castView(view, R.id.text_reason, "field 'textReason'");
    // Stored so unbind can detach the listener from this exact view.
    unbinder.textReasonView = view;
    // Forwards the click to the activity's onClick through ButterKnife's debouncing listener,
    // which ignores a further click until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_reason, "field 'editReason'");
    target.editReason = finder.castView(view, R.id.edit_reason, "field 'editReason'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'textNum'");
    target.textNum = finder.castView(view, R.id.text_num, "field 'textNum'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    unbinder.btnSubmitView = view;
    // Same forwarding for the submit button. onClick tells the two views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RefundActivity> implements Unbinder {
    private T target;

    View textReasonView;

    View btnSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are removed along with clearing the fields, so clicks no longer reach the
     * activity after unbind.
     */
    protected void unbind(T target) {
      textReasonView.setOnClickListener(null);
      target.textReason = null;
      target.editReason = null;
      target.textNum = null;
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
    }
  }
}
