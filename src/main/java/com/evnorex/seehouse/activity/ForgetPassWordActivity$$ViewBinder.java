/*
 * Wires the forgot-password screen's views into its activity and clears them again. bind() looks
 * up each of eight views by id in the given source and casts it to its field's type. It assigns
 * each view to the matching field on the target and returns an InnerUnbinder holding that target.
 * Calling unbind() on it sets the same eight fields back to null, and it may be called only once.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.EditTextWithDelete;

public class ForgetPassWordActivity$$ViewBinder<T extends ForgetPassWordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it can be returned once all eight fields below have been
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from source, so
    // every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_sms_code, "field 'editSmsCode'");
    target.editSmsCode = finder.castView(view, R.id.edit_sms_code, "field 'editSmsCode'");
    view = finder.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode'");
    target.tvSmsCode = finder.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.ck_show_pwd, "field 'ckShowPwd'");
    target.ckShowPwd = finder.castView(view, R.id.ck_show_pwd, "field 'ckShowPwd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ForgetPassWordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind() already ran, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the eight fields that bind() assigned.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.editPhone = null;
      target.editSmsCode = null;
      target.tvSmsCode = null;
      target.editPwd = null;
      target.ckShowPwd = null;
      target.btnLogin = null;
    }
  }
}
