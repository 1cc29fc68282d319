/*
 * Connects every view field of a DidiSelfDrivingAdapter row holder to its view in the row layout
 * and returns an unbinder that nulls the same fields. bind fills each field through one shared
 * view variable, looking the view up by id and casting it to the field's declared type.
 * InnerUnbinder keeps the target until unbind clears it, and a second unbind throws
 * IllegalStateException.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class DidiSelfDrivingAdapter$ViewHolder$$ViewBinder<T extends DidiSelfDrivingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder runs first and is protected, so a subclass can return its own InnerUnbinder
    // subclass that also clears fields it adds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the holder field and goes into the error raised when a required
    // id is not found in the row layout.
    view = finder.findRequiredView(source, R.id.ly_break_line, "field 'lyBreakLine'");
    target.lyBreakLine = finder.castView(view, R.id.ly_break_line, "field 'lyBreakLine'");
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_01, "field 'tv01'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivBtn_share, "field 'ivBtnShare'");
    target.ivBtnShare = finder.castView(view, R.id.ivBtn_share, "field 'ivBtnShare'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.ly_house_name, "field 'lyHouseName'");
    target.lyHouseName = finder.castView(view, R.id.ly_house_name, "field 'lyHouseName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ly_time, "field 'lyTime'");
    target.lyTime = finder.castView(view, R.id.ly_time, "field 'lyTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ly_status, "field 'lyStatus'");
    target.lyStatus = finder.castView(view, R.id.ly_status, "field 'lyStatus'");
    // These are the step tracker views. Circles and labels for the commit, pass and grant steps
    // come next, along with the two lines between them, which the adapter colors from each row's
    // status list.
    view = finder.findRequiredView(source, R.id.iv_circle_commit, "field 'ivCircleCommit'");
    target.ivCircleCommit = finder.castView(view, R.id.iv_circle_commit, "field 'ivCircleCommit'");
    view = finder.findRequiredView(source, R.id.iv_line_commit, "field 'ivLineCommit'");
    target.ivLineCommit = finder.castView(view, R.id.iv_line_commit, "field 'ivLineCommit'");
    view = finder.findRequiredView(source, R.id.iv_line_pass, "field 'ivLinePass'");
    target.ivLinePass = finder.castView(view, R.id.iv_line_pass, "field 'ivLinePass'");
    view = finder.findRequiredView(source, R.id.iv_circle_pass, "field 'ivCirclePass'");
    target.ivCirclePass = finder.castView(view, R.id.iv_circle_pass, "field 'ivCirclePass'");
    view = finder.findRequiredView(source, R.id.iv_circle_grant, "field 'ivCircleGrant'");
    target.ivCircleGrant = finder.castView(view, R.id.iv_circle_grant, "field 'ivCircleGrant'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tvPass'");
    target.tvPass = finder.castView(view, R.id.tv_pass, "field 'tvPass'");
    view = finder.findRequiredView(source, R.id.tv_grant, "field 'tvGrant'");
    target.tvGrant = finder.castView(view, R.id.tv_grant, "field 'tvGrant'");
    // The unbinder created at the start is returned, now tied to a fully bound target.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DidiSelfDrivingAdapter.ViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind; null marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected hook that nulls the same eighteen fields bind assigned; a subclass that binds more
     * fields would clear those here as well.
     */
    protected void unbind(T target) {
      target.lyBreakLine = null;
      target.tv01 = null;
      target.tvName = null;
      target.ivBtnShare = null;
      target.tvHouseName = null;
      target.lyHouseName = null;
      target.tvTime = null;
      target.lyTime = null;
      target.tvStatus = null;
      target.lyStatus = null;
      target.ivCircleCommit = null;
      target.ivLineCommit = null;
      target.ivLinePass = null;
      target.ivCirclePass = null;
      target.ivCircleGrant = null;
      target.tvCommit = null;
      target.tvPass = null;
      target.tvGrant = null;
    }
  }
}
