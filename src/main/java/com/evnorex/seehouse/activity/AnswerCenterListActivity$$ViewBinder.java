/*
 * Binds the seven view fields of an AnswerCenterListActivity to their layout views through the
 * ButterKnife Finder, and returns an Unbinder that sets them back to null. Each view is required
 * and is cast to its field's type, except viewTitleLine, which is stored as a plain View. The
 * unbinder works once and throws if it is called again.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;

public class AnswerCenterListActivity$$ViewBinder<T extends AnswerCenterListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups. A missing or wrongly typed view makes ButterKnife report the
    // field named in the string argument.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest'");
    target.tvSuggest = finder.castView(view, R.id.tv_suggest, "field 'tvSuggest'");
    view = finder.findRequiredView(source, R.id.common_swipe_refresh_list_view, "field 'commonSwipeRefreshListView'");
    target.commonSwipeRefreshListView = finder.castView(view, R.id.common_swipe_refresh_list_view, "field 'commonSwipeRefreshListView'");
    view = finder.findRequiredView(source, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
    target.commonSwipeRefreshLayout = finder.castView(view, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
    // progressActivity is the container whose content, empty and error states the activity
    // switches between.
    view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnswerCenterListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so unbind can succeed only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must stay in step with bind: every field assigned there is set to null here.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.viewTitleLine = null;
      target.tvSuggest = null;
      target.commonSwipeRefreshListView = null;
      target.commonSwipeRefreshLayout = null;
      target.progressActivity = null;
    }
  }
}
