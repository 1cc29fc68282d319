/*
 * Binds the eight views of a GroupPurchaseAdapter.ViewHolder, including the TagFlowLayout for
 * labels, and clears them again. bind finds each required id through the Finder, casts the view to
 * the field's type and stores it. It returns an InnerUnbinder that nulls those fields once and
 * then drops the holder.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GroupPurchaseAdapter$ViewHolder$$ViewBinder<T extends GroupPurchaseAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is a lookup followed by a cast. The quoted name only labels the error when the id
    // is missing or points to another view type.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ly_label, "field 'lyLabel'");
    target.lyLabel = (TagFlowLayout) finder.castView(view, R.id.ly_label, "field 'lyLabel'");
    view = finder.findRequiredView(source, R.id.tv_price_text, "field 'tvPriceText'");
    target.tvPriceText = (TextView) finder.castView(view, R.id.tv_price_text, "field 'tvPriceText'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_privilege, "field 'tvPrivilege'");
    target.tvPrivilege = (TextView) finder.castView(view, R.id.tv_privilege, "field 'tvPrivilege'");
    view = finder.findRequiredView(source, R.id.tv_sign_up_now, "field 'tvSignUpNow'");
    target.tvSignUpNow = (TextView) finder.castView(view, R.id.tv_sign_up_now, "field 'tvSignUpNow'");
    view = finder.findRequiredView(source, R.id.iv_redpacket, "field 'ivRedpacket'");
    target.ivRedpacket = (ImageView) finder.castView(view, R.id.iv_redpacket, "field 'ivRedpacket'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupPurchaseAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each field bind assigned, so the holder stops referencing the row's views.
     */
    protected void unbind(T target) {
      target.ivPic = null;
      target.tvName = null;
      target.lyLabel = null;
      target.tvPriceText = null;
      target.tvPrice = null;
      target.tvPrivilege = null;
      target.tvSignUpNow = null;
      target.ivRedpacket = null;
    }
  }
}
