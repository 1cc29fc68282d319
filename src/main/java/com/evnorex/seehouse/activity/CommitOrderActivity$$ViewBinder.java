/*
 * Binds the views of CommitOrderActivity's order summary screen to that activity's fields, and
 * returns an unbinder that clears them again. bind looks up each view in source by resource id
 * through the Finder, casts it to the field's type and assigns it. The InnerUnbinder returned by
 * createUnbinder holds the target until unbind sets every one of those fields back to null. The
 * assignments in bind and the nulling in InnerUnbinder.unbind(T) cover the same twenty fields and
 * must be kept in step: a field added to only one list would either stay bound after unbind or
 * never be filled.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class CommitOrderActivity$$ViewBinder<T extends CommitOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target; it is the value
    // bind returns once every field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each lookup; each field is assigned right after its own lookup, so
    // the order of the pairs below does not matter.
    View view;
    // findRequiredView fails when the id is not in source, and the quoted field name is used in
    // that failure's message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    // viewTitleLine is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_project_money, "field 'tvProjectMoney'");
    target.tvProjectMoney = finder.castView(view, R.id.tv_project_money, "field 'tvProjectMoney'");
    view = finder.findRequiredView(source, R.id.tv_favorable, "field 'tvFavorable'");
    target.tvFavorable = finder.castView(view, R.id.tv_favorable, "field 'tvFavorable'");
    // The resource id ends in an underscore while the field is tvMoney; the id here must match
    // R.id exactly, not the field name.
    view = finder.findRequiredView(source, R.id.tv_money_, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money_, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    target.tvRedPacketMoney = finder.castView(view, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_type, "field 'tvRedPacketType'");
    target.tvRedPacketType = finder.castView(view, R.id.tv_red_packet_type, "field 'tvRedPacketType'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_use, "field 'tvRedPacketUse'");
    target.tvRedPacketUse = finder.castView(view, R.id.tv_red_packet_use, "field 'tvRedPacketUse'");
    view = finder.findRequiredView(source, R.id.tv_use_red_packet, "field 'tvUseRedPacket'");
    target.tvUseRedPacket = finder.castView(view, R.id.tv_use_red_packet, "field 'tvUseRedPacket'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_amount_money, "field 'tvAmountMoney'");
    target.tvAmountMoney = finder.castView(view, R.id.tv_amount_money, "field 'tvAmountMoney'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay'");
    target.tvBottomPay = finder.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_money_use, "field 'tvRedPacketMoneyUse'");
    target.tvRedPacketMoneyUse = finder.castView(view, R.id.tv_red_packet_money_use, "field 'tvRedPacketMoneyUse'");
    view = finder.findRequiredView(source, R.id.ly_red_packet, "field 'lyRedPacket'");
    target.lyRedPacket = finder.castView(view, R.id.ly_red_packet, "field 'lyRedPacket'");
    // The id and the field name share the same spelling, rl_red_packet_botton and
    // rlRedPacketBotton, and both must match the layout and the activity as written.
    view = finder.findRequiredView(source, R.id.rl_red_packet_botton, "field 'rlRedPacketBotton'");
    target.rlRedPacketBotton = finder.castView(view, R.id.rl_red_packet_botton, "field 'rlRedPacketBotton'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can override it and return its own InnerUnbinder that also
   * clears added fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so the unbinder keeps a reference only to the target and not to the binder that made
   * it.
   */
  protected static class InnerUnbinder<T extends CommitOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the null guard and the clearing of target always run, whatever a subclass does in
     * unbind(T).
     */
    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a second call throws here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the view fields that bind set, in the same order; other state on the activity is
     * left alone.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.viewTitleLine = null;
      target.tvProjectName = null;
      target.tvProjectMoney = null;
      target.tvFavorable = null;
      target.tvMoney = null;
      target.tvRedPacketMoney = null;
      target.tvRedPacketType = null;
      target.tvRedPacketUse = null;
      target.tvUseRedPacket = null;
      target.editName = null;
      target.tvPhone = null;
      target.tvAmountMoney = null;
      target.scrollView = null;
      target.tvBottomPay = null;
      target.tvPayMoney = null;
      target.btnCommit = null;
      target.tvRedPacketMoneyUse = null;
      target.lyRedPacket = null;
      target.rlRedPacketBotton = null;
    }
  }
}
