/*
 * Connects the views of a LazyHouseIssueActivity to its fields and later releases them. bind looks
 * up thirteen views by id in the given source, casts each one to its field's type and assigns it
 * to the target. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * InnerUnbinder sets every bound field back to null and drops its reference to the target. Binding
 * must happen first, and unbind may be called only once.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Type-bound to LazyHouseIssueActivity so that it can write that activity's package-private view
 * fields directly.
 */
public class LazyHouseIssueActivity$$ViewBinder<T extends LazyHouseIssueActivity> implements ViewBinder<T> {
  /**
   * Each view is a required lookup followed by a cast. A layout that lacks one of these ids, or
   * uses another view type for it, makes binding fail instead of leaving the field null.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.ry_location, "field 'ryLocation'");
    target.ryLocation = finder.castView(view, R.id.ry_location, "field 'ryLocation'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ry_price, "field 'ryPrice'");
    target.ryPrice = finder.castView(view, R.id.ry_price, "field 'ryPrice'");
    view = finder.findRequiredView(source, R.id.tv_house_size, "field 'tvHouseSize'");
    target.tvHouseSize = finder.castView(view, R.id.tv_house_size, "field 'tvHouseSize'");
    view = finder.findRequiredView(source, R.id.ry_house_size, "field 'ryHouseSize'");
    target.ryHouseSize = finder.castView(view, R.id.ry_house_size, "field 'ryHouseSize'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.ry_phone_number, "field 'ryPhoneNumber'");
    target.ryPhoneNumber = finder.castView(view, R.id.ry_phone_number, "field 'ryPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tagFlowLayout_feature, "field 'tagFlowLayoutFeature'");
    target.tagFlowLayoutFeature = finder.castView(view, R.id.tagFlowLayout_feature, "field 'tagFlowLayoutFeature'");
    view = finder.findRequiredView(source, R.id.edit_info, "field 'editInfo'");
    target.editInfo = finder.castView(view, R.id.edit_info, "field 'editInfo'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The unbinder is created before the lookups but returned only after all thirteen fields are
    // set.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LazyHouseIssueActivity> implements Unbinder {
    /**
     * Cleared after the first unbind; a null value here marks the bindings as already released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails fast rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be released even if this unbinder
      // is still held.
      target = null;
    }

    /**
     * Must null the same thirteen fields that bind sets; a field added to bind but not here would
     * keep its view after unbind.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.tvLocation = null;
      target.ryLocation = null;
      target.tvPrice = null;
      target.ryPrice = null;
      target.tvHouseSize = null;
      target.ryHouseSize = null;
      target.editPhone = null;
      target.ryPhoneNumber = null;
      target.tagFlowLayoutFeature = null;
      target.editInfo = null;
      target.btnCommit = null;
    }
  }
}
