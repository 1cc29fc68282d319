/*
 * Binds the eight view fields of HousingReleaseActivity, each looked up by id and cast to the
 * field's type. It also loads the two step-icon drawables using the source's resources and theme.
 * findRequiredView throws if any id is absent, so binding fails early on an incomplete layout. The
 * returned unbinder nulls the eight view fields once; the drawables set here are left in place.
 */
package com.evnorex.seehouse.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.BanSlidingViewPager;
import com.evnorex.seehouse.views.DrawableCenterForLeftTextView;

public class HousingReleaseActivity$$ViewBinder<T extends HousingReleaseActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // Declared as a plain View, so no cast is needed.
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
    target.idViewpager = finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
    view = finder.findRequiredView(source, R.id.tv_step_1, "field 'tvStep1'");
    target.tvStep1 = finder.castView(view, R.id.tv_step_1, "field 'tvStep1'");
    view = finder.findRequiredView(source, R.id.tv_step_2, "field 'tvStep2'");
    target.tvStep2 = finder.castView(view, R.id.tv_step_2, "field 'tvStep2'");
    view = finder.findRequiredView(source, R.id.tv_step_3, "field 'tvStep3'");
    target.tvStep3 = finder.castView(view, R.id.tv_step_3, "field 'tvStep3'");
    view = finder.findRequiredView(source, R.id.ly_progressbar, "field 'lyProgressbar'");
    target.lyProgressbar = finder.castView(view, R.id.ly_progressbar, "field 'lyProgressbar'");
    // The context comes from the source so the drawables resolve against the activity's own theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The "no" and "ok" icons are both loaded here and are later swapped onto the step labels.
    target.stepNo = Utils.getDrawable(res, theme, R.mipmap.entrust_icon_step_no);
    target.stepOk = Utils.getDrawable(res, theme, R.mipmap.entrust_icon_step_ok);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HousingReleaseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already nulled and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only view fields; stepNo and stepOk are not reset.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.viewTitleLine = null;
      target.idViewpager = null;
      target.tvStep1 = null;
      target.tvStep2 = null;
      target.tvStep3 = null;
      target.lyProgressbar = null;
    }
  }
}
