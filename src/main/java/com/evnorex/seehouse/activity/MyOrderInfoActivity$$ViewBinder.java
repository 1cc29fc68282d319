/*
 * Connects each bound field of MyOrderInfoActivity to its view from the inflated layout, and later
 * clears them again. bind looks up every id through the Finder, casts the view to the field's
 * type, assigns the field, and returns an unbinder that remembers the target. That unbinder's
 * unbind nulls the same fields and can run only once. Only field assignment happens here, with no
 * click listeners or other setup. The set of ids in bind and the set of fields cleared in unbind
 * must stay in step with the @BindView fields.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ProgressActivity;

/**
 * Generic over subclasses of MyOrderInfoActivity, so the same binder also serves a subclass whose
 * inherited fields need binding.
 */
public class MyOrderInfoActivity$$ViewBinder<T extends MyOrderInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and is returned only once every lookup has
    // succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup. Each value is assigned to its field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field in that failure, so a missing or renamed layout id stops binding at the first such
    // field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // This field is declared as a plain View, so no cast is needed.
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    // The id ends in an underscore, while the field is tvMoney. The id and the field name are
    // matched here, not derived from each other.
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
    // The lookups follow this list's order, not the order of the field declarations. Changing the
    // order has no effect beyond which missing id is reported first.
    view = finder.findRequiredView(source, R.id.ly_red_packet, "field 'lyRedPacket'");
    target.lyRedPacket = finder.castView(view, R.id.ly_red_packet, "field 'lyRedPacket'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_amount_money, "field 'tvAmountMoney'");
    target.tvAmountMoney = finder.castView(view, R.id.tv_amount_money, "field 'tvAmountMoney'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_money_use, "field 'tvRedPacketMoneyUse'");
    target.tvRedPacketMoneyUse = finder.castView(view, R.id.tv_red_packet_money_use, "field 'tvRedPacketMoneyUse'");
    // Fields that MyOrderInfoActivity never reads, such as tvBottomPay, are still required.
    // Removing the view from the layout would still make binding fail.
    view = finder.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay'");
    target.tvBottomPay = finder.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_Refund_schedule_title, "field 'tvRefundScheduleTitle'");
    target.tvRefundScheduleTitle = finder.castView(view, R.id.tv_Refund_schedule_title, "field 'tvRefundScheduleTitle'");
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
    view = finder.findRequiredView(source, R.id.ry_Refund_schedule_pic, "field 'ryRefundSchedulePic'");
    target.ryRefundSchedulePic = finder.castView(view, R.id.ry_Refund_schedule_pic, "field 'ryRefundSchedulePic'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tvPass'");
    target.tvPass = finder.castView(view, R.id.tv_pass, "field 'tvPass'");
    view = finder.findRequiredView(source, R.id.tv_back_raise, "field 'tvBackRaise'");
    target.tvBackRaise = finder.castView(view, R.id.tv_back_raise, "field 'tvBackRaise'");
    // This field's name starts with tv, but the id is cast to RelativeLayout, which is the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tv_Refund_schedule_info, "field 'tvRefundScheduleInfo'");
    target.tvRefundScheduleInfo = finder.castView(view, R.id.tv_Refund_schedule_info, "field 'tvRefundScheduleInfo'");
    view = finder.findRequiredView(source, R.id.tv_flow_title, "field 'tvFlowTitle'");
    target.tvFlowTitle = finder.castView(view, R.id.tv_flow_title, "field 'tvFlowTitle'");
    view = finder.findRequiredView(source, R.id.tv_flow_info, "field 'tvFlowInfo'");
    target.tvFlowInfo = finder.castView(view, R.id.tv_flow_info, "field 'tvFlowInfo'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.btn_back_raise, "field 'btnBackRaise'");
    target.btnBackRaise = finder.castView(view, R.id.btn_back_raise, "field 'btnBackRaise'");
    view = finder.findRequiredView(source, R.id.btn_subscription, "field 'btnSubscription'");
    target.btnSubscription = finder.castView(view, R.id.btn_subscription, "field 'btnSubscription'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_red_packet, "field 'rlRedPacket'");
    target.rlRedPacket = finder.castView(view, R.id.rl_red_packet, "field 'rlRedPacket'");
    view = finder.findRequiredView(source, R.id.ly_bottom, "field 'lyBottom'");
    target.lyBottom = finder.castView(view, R.id.ly_bottom, "field 'lyBottom'");
    // This is the last lookup. It binds the container the activity uses for its loading, content
    // and error states.
    view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass binder can return its own InnerUnbinder that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind runs. After that it drops the reference and refuses
   * further calls.
   */
  protected static class InnerUnbinder<T extends MyOrderInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so bindings are cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The field clearing runs first. The reference is then dropped, so the final unbind never
      // reaches the activity again.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned. After this, any use of those views in the activity
     * would hit a null reference.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.viewTitleLine = null;
      target.tvOrderNumber = null;
      target.tvStatus = null;
      target.tvProjectName = null;
      target.tvMoney = null;
      target.tvRedPacketMoney = null;
      target.tvRedPacketType = null;
      target.tvRedPacketUse = null;
      target.tvUseRedPacket = null;
      target.lyRedPacket = null;
      target.editName = null;
      target.tvPhone = null;
      target.tvAmountMoney = null;
      target.tvRedPacketMoneyUse = null;
      target.tvBottomPay = null;
      target.tvPayMoney = null;
      target.tvRefundScheduleTitle = null;
      target.ivCircleCommit = null;
      target.ivLineCommit = null;
      target.ivLinePass = null;
      target.ivCirclePass = null;
      target.ivCircleGrant = null;
      target.ryRefundSchedulePic = null;
      target.tvCommit = null;
      target.tvPass = null;
      target.tvBackRaise = null;
      target.tvRefundScheduleInfo = null;
      target.tvFlowTitle = null;
      target.tvFlowInfo = null;
      target.scrollView = null;
      target.btnDelete = null;
      target.btnBackRaise = null;
      target.btnSubscription = null;
      target.btnPay = null;
      target.tvTime = null;
      target.rlRedPacket = null;
      target.lyBottom = null;
      target.progressActivity = null;
    }
  }
}
