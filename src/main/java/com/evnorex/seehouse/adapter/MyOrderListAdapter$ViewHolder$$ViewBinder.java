/*
 * Binds the eleven view fields of an order-list row holder by resource id, and later clears them.
 * bind finds each id as a required view in the source, casts it to the field's declared type and
 * assigns it to the target. It returns an InnerUnbinder holding the same target. That unbinder's
 * unbind nulls every field bound here and can run only once.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class MyOrderListAdapter$ViewHolder$$ViewBinder<T extends MyOrderListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. The description string passed with each id names
    // the field in the error that findRequiredView raises when that id is absent from the row
    // layout.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_amount_money, "field 'tvAmountMoney'");
    target.tvAmountMoney = finder.castView(view, R.id.tv_amount_money, "field 'tvAmountMoney'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    target.tvRedPacketMoney = finder.castView(view, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.btn_back_raise, "field 'btnBackRaise'");
    target.btnBackRaise = finder.castView(view, R.id.btn_back_raise, "field 'btnBackRaise'");
    view = finder.findRequiredView(source, R.id.btn_subscription, "field 'btnSubscription'");
    target.btnSubscription = finder.castView(view, R.id.btn_subscription, "field 'btnSubscription'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears extra fields while still
   * using the bind logic above.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyOrderListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first call, so a second unbind fails loudly here
      // instead of touching a holder that was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields assigned in bind. A field added there but left out here keeps
     * its view referenced after unbind.
     */
    protected void unbind(T target) {
      target.tvOrderNumber = null;
      target.tvStatus = null;
      target.ivPic = null;
      target.tvProjectName = null;
      target.tvAmountMoney = null;
      target.tvRedPacketMoney = null;
      target.tvPayMoney = null;
      target.btnDelete = null;
      target.btnBackRaise = null;
      target.btnSubscription = null;
      target.btnPay = null;
    }
  }
}
