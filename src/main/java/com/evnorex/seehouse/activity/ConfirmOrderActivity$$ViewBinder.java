/*
 * Butter Knife view binder for ConfirmOrderActivity. bind looks up each bound view id in the
 * source, casts it to the field's type and stores it on the activity. It returns an unbinder that
 * later nulls those same fields. bind must run before the activity uses its views, and the
 * unbinder may be used only once.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout; the quoted field name appears in
    // that error. castView checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // viewTitleLine is declared as a plain View, so no cast is needed.
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_amount_money, "field 'tvAmountMoney'");
    target.tvAmountMoney = finder.castView(view, R.id.tv_amount_money, "field 'tvAmountMoney'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    target.tvRedPacketMoney = finder.castView(view, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.iv_alipay_select, "field 'ivAlipaySelect'");
    target.ivAlipaySelect = finder.castView(view, R.id.iv_alipay_select, "field 'ivAlipaySelect'");
    view = finder.findRequiredView(source, R.id.ly_alipay, "field 'lyAlipay'");
    target.lyAlipay = finder.castView(view, R.id.ly_alipay, "field 'lyAlipay'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.rl_red_packet, "field 'rlRedPacket'");
    target.rlRedPacket = finder.castView(view, R.id.rl_red_packet, "field 'rlRedPacket'");
    return unbinder;
  }

  /**
   * Kept as a separate protected hook so a binder for a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws; clearing target afterwards marks this unbinder as used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigns, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.viewTitleLine = null;
      target.tvProjectName = null;
      target.tvAmountMoney = null;
      target.tvRedPacketMoney = null;
      target.tvPayMoney = null;
      target.ivAlipaySelect = null;
      target.lyAlipay = null;
      target.btnPay = null;
      target.rlRedPacket = null;
    }
  }
}
