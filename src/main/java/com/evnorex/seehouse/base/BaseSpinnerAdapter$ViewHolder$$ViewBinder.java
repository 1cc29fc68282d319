/*
 * Finds the text view and the selection marker of one spinner row by id, casts them and stores
 * them on the row holder. The returned unbinder nulls both fields. A missing id makes
 * findRequiredView fail.
 */
package com.evnorex.seehouse.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class BaseSpinnerAdapter$ViewHolder$$ViewBinder<T extends BaseSpinnerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_selected_bg, "field 'tvSelectedBg'");
    target.tvSelectedBg = finder.castView(view, R.id.tv_selected_bg, "field 'tvSelectedBg'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can provide its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseSpinnerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the two fields that bind assigns.
     */
    protected void unbind(T target) {
      target.tvSelectedBg = null;
      target.tvText = null;
    }
  }
}
