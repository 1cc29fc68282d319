/*
 * Binds the question-and-answer screen's nine views into the activity's fields and clears them
 * again. bind finds each required view by id in source, casts it to the field's declared type and
 * stores it. It then returns an InnerUnbinder that holds the activity; that unbinder's unbind
 * nulls every field once and throws if called a second time.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ListViewToScrollView;

public class AnswerCenterActivity$$ViewBinder<T extends AnswerCenterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // viewTitleLine is typed as View, so it is stored without a cast.
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.iv_arrow_more, "field 'ivArrowMore'");
    target.ivArrowMore = finder.castView(view, R.id.iv_arrow_more, "field 'ivArrowMore'");
    view = finder.findRequiredView(source, R.id.ry_more, "field 'ryMore'");
    target.ryMore = finder.castView(view, R.id.ry_more, "field 'ryMore'");
    // The listview field is a ListViewToScrollView, so the cast here targets that custom view
    // type.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest'");
    target.tvSuggest = finder.castView(view, R.id.tv_suggest, "field 'tvSuggest'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnswerCenterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Because this method is final, the run-once check and the nulling of target stay in one place
     * even when unbind(T) is overridden.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field set in bind is reset here, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.viewTitleLine = null;
      target.tvSearch = null;
      target.ivArrowMore = null;
      target.ryMore = null;
      target.listview = null;
      target.tvSuggest = null;
      target.scrollView = null;
    }
  }
}
