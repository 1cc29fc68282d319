/*
 * Fills tvSelectedBg and tvText of a ChooseAddressList2Adapter.ViewHolder with views found by id
 * in the source, casting each, and returns an unbinder that later sets both to null. A missing id
 * makes the required lookup fail, naming the field from the description string.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class ChooseAddressList2Adapter$ViewHolder$$ViewBinder<T extends ChooseAddressList2Adapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built before the lookups and returned only after both succeed.
    ChooseAddressList2Adapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_selected_bg, "field 'tvSelectedBg'");
    target.tvSelectedBg = finder.castView(view, R.id.tv_selected_bg, "field 'tvSelectedBg'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChooseAddressList2Adapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind works once; the null target left by the first call makes a repeat throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvSelectedBg = null;
      target.tvText = null;
    }
  }
}
