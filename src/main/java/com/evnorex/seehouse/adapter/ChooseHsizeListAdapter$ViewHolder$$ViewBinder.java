/*
 * Wires the two TextView fields of a ChooseHsizeListAdapter row holder to the views with ids
 * tv_selected_bg and tv_text, and returns an unbinder that clears them again. bind does the
 * lookups and hands back the unbinder from createUnbinder; a second call to unbind throws.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class ChooseHsizeListAdapter$ViewHolder$$ViewBinder<T extends ChooseHsizeListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so an overriding createUnbinder receives the
    // target while its fields are still unset.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_selected_bg, "field 'tvSelectedBg'");
    target.tvSelectedBg = finder.castView(view, R.id.tv_selected_bg, "field 'tvSelectedBg'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseHsizeListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, this check turns a repeated unbind into
      // an IllegalStateException.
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
