/*
 * Connects PersonalInfoActivity's annotated fields and its onClick handler to the views of a
 * layout. bind looks up each view by resource id, casts it to the field's type and stores it on
 * the target, and the returned InnerUnbinder later reverses that. Four row containers (head, name,
 * sex and modify password) get a debouncing click listener that forwards to target.onClick. Those
 * same four views are also kept on the unbinder so their listeners can be removed. unbind can run
 * only once per bind.
 */
package com.evnorex.seehouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text argument only names the field in the error raised when the id is absent from
    // source, so binding stops at the first id the layout lacks.
    view = finder.findRequiredView(source, R.id.iv_personal_user_head, "field 'ivPersonalUserHead'");
    target.ivPersonalUserHead = finder.castView(view, R.id.iv_personal_user_head, "field 'ivPersonalUserHead'");
    view = finder.findRequiredView(source, R.id.ll_personal_user_head, "field 'llPersonalUserHead' and method 'onClick'");
    target.llPersonalUserHead = finder.castView(view, R.id.ll_personal_user_head, "field 'llPersonalUserHead'");
    // Kept on the unbinder because the target field is nulled on unbind, yet the listener still
    // has to be detached from the view itself.
    unbinder.llPersonalUserHeadView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every row
    // shares target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personal_user_name, "field 'llPersonalUserName' and method 'onClick'");
    target.llPersonalUserName = finder.castView(view, R.id.ll_personal_user_name, "field 'llPersonalUserName'");
    unbinder.llPersonalUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_user_name, "field 'tvPersonalUserName'");
    target.tvPersonalUserName = finder.castView(view, R.id.tv_personal_user_name, "field 'tvPersonalUserName'");
    view = finder.findRequiredView(source, R.id.ll_personal_user_sex, "field 'llPersonalUserSex' and method 'onClick'");
    target.llPersonalUserSex = finder.castView(view, R.id.ll_personal_user_sex, "field 'llPersonalUserSex'");
    unbinder.llPersonalUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_user_sex, "field 'tvPersonalUserSex'");
    target.tvPersonalUserSex = finder.castView(view, R.id.tv_personal_user_sex, "field 'tvPersonalUserSex'");
    view = finder.findRequiredView(source, R.id.tv_personal_user_phone, "field 'tvPersonalUserPhone'");
    target.tvPersonalUserPhone = finder.castView(view, R.id.tv_personal_user_phone, "field 'tvPersonalUserPhone'");
    view = finder.findRequiredView(source, R.id.ll_personal_modify_pw, "field 'llPersonalModifyPw' and method 'onClick'");
    target.llPersonalModifyPw = finder.castView(view, R.id.ll_personal_modify_pw, "field 'llPersonalModifyPw'");
    unbinder.llPersonalModifyPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    // No castView here because the field is declared as a plain View.
    target.viewCover = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalInfoActivity> implements Unbinder {
    private T target;

    View llPersonalUserHeadView;

    View llPersonalUserNameView;

    View llPersonalUserSexView;

    View llPersonalModifyPwView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard turns a second call into an
      // IllegalStateException instead of a NullPointerException on the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the views stored on the unbinder rather than through the
     * target fields. The order does not matter, since each line touches a separate field or view.
     */
    protected void unbind(T target) {
      target.ivPersonalUserHead = null;
      llPersonalUserHeadView.setOnClickListener(null);
      target.llPersonalUserHead = null;
      llPersonalUserNameView.setOnClickListener(null);
      target.llPersonalUserName = null;
      target.tvPersonalUserName = null;
      llPersonalUserSexView.setOnClickListener(null);
      target.llPersonalUserSex = null;
      target.tvPersonalUserSex = null;
      target.tvPersonalUserPhone = null;
      llPersonalModifyPwView.setOnClickListener(null);
      target.llPersonalModifyPw = null;
      target.viewCover = null;
    }
  }
}
