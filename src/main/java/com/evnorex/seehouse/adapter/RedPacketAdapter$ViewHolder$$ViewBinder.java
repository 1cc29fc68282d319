/*
 * Fills the view fields of a RedPacketAdapter.ViewHolder from an inflated row and returns an
 * Unbinder that clears them again. bind looks up each id with findRequiredView, which fails when
 * the view is absent, and then casts the view to the field's type. The quoted field text only
 * labels those errors. The unbinder holds the holder until unbind, which may be called once.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class RedPacketAdapter$ViewHolder$$ViewBinder<T extends RedPacketAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_money_, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money_, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    target.tvRedPacketMoney = finder.castView(view, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_house, "field 'tvRedPacketHouse'");
    target.tvRedPacketHouse = finder.castView(view, R.id.tv_red_packet_house, "field 'tvRedPacketHouse'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_type, "field 'tvRedPacketType'");
    target.tvRedPacketType = finder.castView(view, R.id.tv_red_packet_type, "field 'tvRedPacketType'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_use, "field 'tvRedPacketUse'");
    target.tvRedPacketUse = finder.castView(view, R.id.tv_red_packet_use, "field 'tvRedPacketUse'");
    view = finder.findRequiredView(source, R.id.tv_use_red_packet, "field 'tvUseRedPacket'");
    target.tvUseRedPacket = finder.castView(view, R.id.tv_use_red_packet, "field 'tvUseRedPacket'");
    view = finder.findRequiredView(source, R.id.layout_type, "field 'layoutType'");
    target.layoutType = finder.castView(view, R.id.layout_type, "field 'layoutType'");
    return unbinder;
  }

  /**
   * Overridable hook that builds the unbinder returned by bind, tied to the same holder bind
   * fills.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RedPacketAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so bindings are cleared exactly once.
      // Nulling target after the field reset drops the unbinder's reference to the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets each of the seven fields that bind assigned.
     */
    protected void unbind(T target) {
      target.tvMoney = null;
      target.tvRedPacketMoney = null;
      target.tvRedPacketHouse = null;
      target.tvRedPacketType = null;
      target.tvRedPacketUse = null;
      target.tvUseRedPacket = null;
      target.layoutType = null;
    }
  }
}
