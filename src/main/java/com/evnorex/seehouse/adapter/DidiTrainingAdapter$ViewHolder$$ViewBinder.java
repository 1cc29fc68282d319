/*
 * Binds the fourteen views of a DidiTrainingAdapter.ViewHolder from a row and clears them again.
 * bind looks up each id through the Finder, casts the view to the field's type and stores it on
 * the holder. It then returns an InnerUnbinder that holds that holder. Calling unbind on it nulls
 * the same fields and drops the holder, so a second unbind throws.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class DidiTrainingAdapter$ViewHolder$$ViewBinder<T extends DidiTrainingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup. If a lookup throws, bind stops partway: fields
    // already assigned stay set and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines reuses the one view local. It finds the required view by id, then casts
    // it to the declared field type. The quoted field name only labels the error raised when the
    // view is missing or has another type.
    view = finder.findRequiredView(source, R.id.ly_break_line, "field 'lyBreakLine'");
    target.lyBreakLine = (LinearLayout) finder.castView(view, R.id.ly_break_line, "field 'lyBreakLine'");
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = (TextView) finder.castView(view, R.id.tv_01, "field 'tv01'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivBtn_share, "field 'ivBtnShare'");
    target.ivBtnShare = (ImageButton) finder.castView(view, R.id.ivBtn_share, "field 'ivBtnShare'");
    view = finder.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin'");
    target.tvOrigin = (TextView) finder.castView(view, R.id.tv_origin, "field 'tvOrigin'");
    view = finder.findRequiredView(source, R.id.ly_origin, "field 'lyOrigin'");
    target.lyOrigin = (LinearLayout) finder.castView(view, R.id.ly_origin, "field 'lyOrigin'");
    view = finder.findRequiredView(source, R.id.tv_end_point, "field 'tvEndPoint'");
    target.tvEndPoint = (TextView) finder.castView(view, R.id.tv_end_point, "field 'tvEndPoint'");
    view = finder.findRequiredView(source, R.id.ly_end_point, "field 'lyEndPoint'");
    target.lyEndPoint = (LinearLayout) finder.castView(view, R.id.ly_end_point, "field 'lyEndPoint'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ly_time, "field 'lyTime'");
    target.lyTime = (LinearLayout) finder.castView(view, R.id.ly_time, "field 'lyTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ly_money, "field 'lyMoney'");
    target.lyMoney = (LinearLayout) finder.castView(view, R.id.ly_money, "field 'lyMoney'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ly_status, "field 'lyStatus'");
    target.lyStatus = (LinearLayout) finder.castView(view, R.id.ly_status, "field 'lyStatus'");
    return unbinder;
  }

  /**
   * This is the hook a subclass overrides to return its own InnerUnbinder, for example one whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until unbind. The target field also serves as the flag that bindings
   * are still live.
   */
  protected static class InnerUnbinder<T extends DidiTrainingAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder go and makes any later call hit the check above.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the holder no longer points at the old row's views.
     */
    protected void unbind(T target) {
      target.lyBreakLine = null;
      target.tv01 = null;
      target.tvName = null;
      target.ivBtnShare = null;
      target.tvOrigin = null;
      target.lyOrigin = null;
      target.tvEndPoint = null;
      target.lyEndPoint = null;
      target.tvTime = null;
      target.lyTime = null;
      target.tvMoney = null;
      target.lyMoney = null;
      target.tvStatus = null;
      target.lyStatus = null;
    }
  }
}
