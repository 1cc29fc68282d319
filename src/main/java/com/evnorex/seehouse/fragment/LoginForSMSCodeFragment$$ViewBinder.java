/*
 * Binds the login-by-SMS-code fragment's views and click handling: bind looks up each required
 * view by id in source, casts it into the matching target field, and for the four clickable views
 * installs a DebouncingOnClickListener that forwards to target.onClick. The returned InnerUnbinder
 * keeps its own references to those clickable views so it can detach their listeners later. bind
 * must run before unbind, and unbind may run only once per returned unbinder.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class LoginForSMSCodeFragment$$ViewBinder<T extends LoginForSMSCodeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can return its own InnerUnbinder subclass; the
    // views are recorded on it as each one is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_sms_code, "field 'editSmsCode'");
    target.editSmsCode = finder.castView(view, R.id.edit_sms_code, "field 'editSmsCode'");
    // The description string appears in the error findRequiredView raises when the id is absent,
    // which is why it names both the field and the onClick method.
    view = finder.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onClick'");
    target.tvSmsCode = finder.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'");
    // The view is kept on the unbinder, not read back from target, because unbind nulls the target
    // fields and must still reach the view to clear its listener.
    unbinder.tvSmsCodeView = view;
    // All four listeners call the same target.onClick, so the fragment tells the source apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    unbinder.btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvr_forget_password, "field 'tvrForgetPassword' and method 'onClick'");
    target.tvrForgetPassword = finder.castView(view, R.id.tvr_forget_password, "field 'tvrForgetPassword'");
    unbinder.tvrForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LoginForSMSCodeFragment> implements Unbinder {
    private T target;

    View tvSmsCodeView;

    View btnLoginView;

    View btnRegisterView;

    View tvrForgetPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder already used, so a second call fails here instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable view loses its listener before its field is nulled, so a late click cannot
     * reach a fragment whose fields are gone.
     */
    protected void unbind(T target) {
      target.editPhone = null;
      target.editSmsCode = null;
      tvSmsCodeView.setOnClickListener(null);
      target.tvSmsCode = null;
      btnLoginView.setOnClickListener(null);
      target.btnLogin = null;
      btnRegisterView.setOnClickListener(null);
      target.btnRegister = null;
      tvrForgetPasswordView.setOnClickListener(null);
      target.tvrForgetPassword = null;
    }
  }
}
