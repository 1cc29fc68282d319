/*
 * Binds PaySuccessActivity's five view fields to its layout and clears them again. bind looks up
 * each id as a required view, casts it to the field's type and stores it on the target. It then
 * returns an InnerUnbinder holding the target, whose unbind nulls the same fields once. Any
 * missing id makes bind fail rather than leaving a field null.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class PaySuccessActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.PaySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // viewTitleLine is declared as a plain View, so it is stored without a cast.
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.btn_my_order, "field 'btnMyOrder'");
    // Only the field is bound here; no click listener is installed on btnMyOrder.
    target.btnMyOrder = finder.castView(view, R.id.btn_my_order, "field 'btnMyOrder'");
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can supply an unbinder that clears additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.activity.PaySuccessActivity> implements Unbinder {
    /**
     * Non-null from bind until the first unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.viewTitleLine = null;
      target.tvMoney = null;
      target.btnMyOrder = null;
    }
  }
}
