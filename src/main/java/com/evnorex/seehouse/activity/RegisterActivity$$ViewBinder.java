/*
 * Butter Knife view binding for RegisterActivity. bind looks up eleven views in the source by
 * resource id, casts each to its field's declared type, stores it on the target, and returns an
 * InnerUnbinder holding that target. Calling unbind on that object nulls the same eleven fields
 * and forgets the target. bind must therefore come first, and each unbinder can be used once.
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

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created up front, but it is returned only after every field is set, so a
    // lookup that throws leaves the caller with no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView throws with the quoted field name when the id is absent from the source,
    // and castView does the same when the view has the wrong type. The quoted strings serve only
    // those error messages.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = (View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = (View) finder.findRequiredView(source, R.id.edit_sms_code, "field 'editSmsCode'");
    target.editSmsCode = (EditText) finder.castView(view, R.id.edit_sms_code, "field 'editSmsCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode'");
    target.tvSmsCode = (TextView) finder.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'");
    view = (View) finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = (EditTextWithDelete) finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = (View) finder.findRequiredView(source, R.id.ck_show_pwd, "field 'ckShowPwd'");
    target.ckShowPwd = (CheckBox) finder.castView(view, R.id.ck_show_pwd, "field 'ckShowPwd'");
    view = (View) finder.findRequiredView(source, R.id.ck_is_remember_password, "field 'ckIsRememberPassword'");
    target.ckIsRememberPassword = (CheckBox) finder.castView(view, R.id.ck_is_remember_password, "field 'ckIsRememberPassword'");
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = (View) finder.findRequiredView(source, R.id.view_sms_line, "field 'viewSmsLine'");
    // No cast is needed here because viewSmsLine is declared as a plain View.
    target.viewSmsLine = view;
    view = (View) finder.findRequiredView(source, R.id.edit_invite_code, "field 'editInviteCode'");
    target.editInviteCode = (EditText) finder.castView(view, R.id.edit_invite_code, "field 'editInviteCode'");

    return unbinder;
  }

  /**
   * This is protected so that a binder for a subclass of RegisterActivity can return an unbinder
   * that also clears that subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is set to null after the first unbind, a second call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind sets. A field added to bind but not here would
     * keep its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.editPhone = null;
      target.editSmsCode = null;
      target.tvSmsCode = null;
      target.editPwd = null;
      target.ckShowPwd = null;
      target.ckIsRememberPassword = null;
      target.btnLogin = null;
      target.viewSmsLine = null;
      target.editInviteCode = null;
    }
  }
}
