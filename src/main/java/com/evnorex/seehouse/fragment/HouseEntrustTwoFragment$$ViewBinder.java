/*
 * Wires the views of HouseEntrustTwoFragment for ButterKnife: bind looks up each required view by
 * id in the source, casts it and stores it in the fragment's field, and sends clicks on the
 * SMS-code text and the commit button to the fragment's onClick. The returned InnerUnbinder keeps
 * those two clickable views so that unbind can detach their listeners and null every bound field.
 * Unbind can run only once for each bind.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.GridViewToScrollView;

public class HouseEntrustTwoFragment$$ViewBinder<T extends HouseEntrustTwoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so every id bound here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = (EditText) finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = (View) finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = (EditText) finder.castView(view, R.id.edit_name, "field 'editName'");
    view = (View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = (View) finder.findRequiredView(source, R.id.edit_sms_code, "field 'editSmsCode'");
    target.editSmsCode = (EditText) finder.castView(view, R.id.edit_sms_code, "field 'editSmsCode'");
    view = (View) finder.findRequiredView(source, R.id.view_sms_line, "field 'viewSmsLine'");
    target.viewSmsLine = view;
    view = (View) finder.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onClick'");
    target.tvSmsCode = (TextView) finder.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'");
    // The view is kept on the unbinder so that unbind can remove its click listener through its
    // own reference, not through the target's field.
    unbinder.tvSmsCodeView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession after one is
    // dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.gv_pic, "field 'gvPic'");
    target.gvPic = (GridViewToScrollView) finder.castView(view, R.id.gv_pic, "field 'gvPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HouseEntrustTwoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null at the end makes a second unbind call throw here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.editMoney = null;
      target.editName = null;
      target.editPhone = null;
      target.editSmsCode = null;
      target.viewSmsLine = null;
      // The listeners are removed so that the views stop holding the anonymous listeners, which
      // reference the fragment.
      tvSmsCodeView.setOnClickListener(null);
      target.tvSmsCode = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      target.gvPic = null;
    }

    View tvSmsCodeView;
    View btnCommitView;
  }
}
