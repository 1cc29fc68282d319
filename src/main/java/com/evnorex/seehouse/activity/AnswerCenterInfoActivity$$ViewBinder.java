/*
 * Binds each of the sixteen view fields of an AnswerCenterInfoActivity to its view in the layout,
 * and returns an Unbinder that later sets all of them back to null. bind looks up every view by
 * resource id through the ButterKnife Finder and casts it to the field's type. The two plain View
 * fields take the found view without a cast. The unbinder holds the activity until unbind runs,
 * and a second unbind call throws.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ListViewToScrollView;

public class AnswerCenterInfoActivity$$ViewBinder<T extends AnswerCenterInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. The string passed with each id names the field in
    // the error ButterKnife reports when a required view is missing or has the wrong type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    // viewTitleLine is declared as a plain View, so it is assigned directly with no castView
    // check. viewAnswer below is handled the same way.
    view = finder.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tv_person_time, "field 'tvPersonTime'");
    target.tvPersonTime = finder.castView(view, R.id.tv_person_time, "field 'tvPersonTime'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.iv_head_pic, "field 'ivHeadPic'");
    target.ivHeadPic = finder.castView(view, R.id.iv_head_pic, "field 'ivHeadPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
    view = finder.findRequiredView(source, R.id.listViewToScrollView, "field 'listViewToScrollView'");
    target.listViewToScrollView = finder.castView(view, R.id.listViewToScrollView, "field 'listViewToScrollView'");
    view = finder.findRequiredView(source, R.id.tv_answer_number, "field 'tvAnswerNumber'");
    target.tvAnswerNumber = finder.castView(view, R.id.tv_answer_number, "field 'tvAnswerNumber'");
    view = finder.findRequiredView(source, R.id.view_answer, "field 'viewAnswer'");
    target.viewAnswer = view;
    view = finder.findRequiredView(source, R.id.ry_answer, "field 'ryAnswer'");
    target.ryAnswer = finder.castView(view, R.id.ry_answer, "field 'ryAnswer'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder, for example one whose
   * unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the activity from bind until unbind. Setting target to null afterwards drops that
   * reference and marks the bindings as spent.
   */
  protected static class InnerUnbinder<T extends AnswerCenterInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the fields that bind sets. Any field added to bind must also be set to null
     * here, or the activity keeps a view reference after unbinding.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.viewTitleLine = null;
      target.tvTitle = null;
      target.tvInfo = null;
      target.tvTag = null;
      target.tvPersonTime = null;
      target.tvCollect = null;
      target.ivHeadPic = null;
      target.tvName = null;
      target.tvTime = null;
      target.tvAnswer = null;
      target.listViewToScrollView = null;
      target.tvAnswerNumber = null;
      target.viewAnswer = null;
      target.ryAnswer = null;
    }
  }
}
