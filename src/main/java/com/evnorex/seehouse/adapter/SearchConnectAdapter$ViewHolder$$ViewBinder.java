/*
 * Binds the title and subtitle views of a SearchConnectAdapter.ViewHolder, failing on a missing
 * id, and returns an Unbinder. unbind clears both fields and drops the holder; calling it again
 * throws IllegalStateException.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class SearchConnectAdapter$ViewHolder$$ViewBinder<T extends SearchConnectAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_subtitle, "field 'textSubtitle'");
    target.textSubtitle = finder.castView(view, R.id.text_subtitle, "field 'textSubtitle'");
    return unbinder;
  }

  /**
   * Overridable hook that creates the unbinder for the holder being filled.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchConnectAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.textTitle = null;
      target.textSubtitle = null;
    }
  }
}
