/*
 * Copies the views a SettingActivity needs from a layout into its fields, and can later clear them
 * again. bind looks up each id in source, casts the view to the field's type and stores it on the
 * target. createUnbinder builds the InnerUnbinder that bind returns, and calling unbind on it
 * nulls the same twelve fields. After the first unbind the unbinder drops its target reference, so
 * a second call throws instead of clearing anything.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.UISwitchButton;

public class SettingActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so that unbind can later
    // reach the same fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is not found in
    // source. A layout missing any of these ids therefore stops bind partway, with the earlier
    // fields already assigned.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found view to the field's declared type; the quoted description is
    // only used in its error message.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.ck_push, "field 'ckPush'");
    target.ckPush = finder.castView(view, R.id.ck_push, "field 'ckPush'");
    view = finder.findRequiredView(source, R.id.ly_clean, "field 'lyClean'");
    target.lyClean = finder.castView(view, R.id.ly_clean, "field 'lyClean'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_updata_hint, "field 'tvUpdataHint'");
    target.tvUpdataHint = finder.castView(view, R.id.tv_updata_hint, "field 'tvUpdataHint'");
    view = finder.findRequiredView(source, R.id.ly_check_update, "field 'lyCheckUpdate'");
    target.lyCheckUpdate = finder.castView(view, R.id.ly_check_update, "field 'lyCheckUpdate'");
    view = finder.findRequiredView(source, R.id.tv_about_we, "field 'tvAboutWe'");
    target.tvAboutWe = finder.castView(view, R.id.tv_about_we, "field 'tvAboutWe'");
    view = finder.findRequiredView(source, R.id.tv_opinion, "field 'tvOpinion'");
    target.tvOpinion = finder.castView(view, R.id.tv_opinion, "field 'tvOpinion'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut'");
    target.tvLoginOut = finder.castView(view, R.id.tv_login_out, "field 'tvLoginOut'");
    view = finder.findRequiredView(source, R.id.tv_data_size, "field 'tvDataSize'");
    target.tvDataSize = finder.castView(view, R.id.tv_data_size, "field 'tvDataSize'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.activity.SettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first call, so any repeated unbind ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity stops holding references to those
     * views.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.ckPush = null;
      target.lyClean = null;
      target.tvVersion = null;
      target.tvUpdataHint = null;
      target.lyCheckUpdate = null;
      target.tvAboutWe = null;
      target.tvOpinion = null;
      target.tvRecommend = null;
      target.tvLoginOut = null;
      target.tvDataSize = null;
    }
  }
}
