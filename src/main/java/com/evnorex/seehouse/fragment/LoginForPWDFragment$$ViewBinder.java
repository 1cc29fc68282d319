/*
 * Binds the password-login fragment's views from its inflated layout. bind looks up each required
 * view by id and casts it into the matching field of the target. For five of those views it also
 * installs a click listener that forwards to target.onClick. The returned InnerUnbinder keeps
 * those five views so that unbind can detach their listeners and null all eight bound fields.
 * unbind works once per bind, because it clears its target reference and a second call throws.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.EditTextWithDelete;

public class LoginForPWDFragment$$ViewBinder<T extends LoginForPWDFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is absent from source, so a layout
    // lacking any of these ids makes bind fail instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.tvr_forget_password, "field 'tvrForgetPassword' and method 'onClick'");
    target.tvrForgetPassword = finder.castView(view, R.id.tvr_forget_password, "field 'tvrForgetPassword'");
    // Saved on the unbinder so unbind can later detach the listener from the view itself,
    // independent of the target field.
    unbinder.tvrForgetPasswordView = view;
    // DebouncingOnClickListener filters out repeat clicks in quick succession before calling
    // doClick, so a double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which tells them apart by view id.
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
    view = finder.findRequiredView(source, R.id.ck_show_pwd, "field 'ckShowPwd' and method 'onClick'");
    target.ckShowPwd = finder.castView(view, R.id.ck_show_pwd, "field 'ckShowPwd'");
    unbinder.ckShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_account, "field 'ivMoreAccount' and method 'onClick'");
    target.ivMoreAccount = finder.castView(view, R.id.iv_more_account, "field 'ivMoreAccount'");
    unbinder.ivMoreAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This checkbox gets no click listener, so it needs no entry on the unbinder and is only
    // nulled on unbind.
    view = finder.findRequiredView(source, R.id.ck_is_remember_password, "field 'ckIsRememberPassword'");
    target.ckIsRememberPassword = finder.castView(view, R.id.ck_is_remember_password, "field 'ckIsRememberPassword'");
    return unbinder;
  }

  /**
   * Overridable factory, letting a subclass binder supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the five views with listeners; the package-private view fields are
   * filled in by bind.
   */
  protected static class InnerUnbinder<T extends LoginForPWDFragment> implements Unbinder {
    private T target;

    View tvrForgetPasswordView;

    View btnLoginView;

    View btnRegisterView;

    View ckShowPwdView;

    View ivMoreAccountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag, and null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are reset, so any repeat call hits the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.editPhone = null;
      target.editPwd = null;
      // Detaches through the view saved at bind time, which releases the listener that captured
      // target.
      tvrForgetPasswordView.setOnClickListener(null);
      target.tvrForgetPassword = null;
      btnLoginView.setOnClickListener(null);
      target.btnLogin = null;
      btnRegisterView.setOnClickListener(null);
      target.btnRegister = null;
      ckShowPwdView.setOnClickListener(null);
      target.ckShowPwd = null;
      ivMoreAccountView.setOnClickListener(null);
      target.ivMoreAccount = null;
      target.ckIsRememberPassword = null;
    }
  }
}
