/*
 * Binds SelectItemDialog's list view from the given source and returns an Unbinder that nulls that
 * field once; a second unbind throws.
 */
package com.evnorex.seehouse.views.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class SelectItemDialog$$ViewBinder<T extends SelectItemDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails if listview_select is not in the source, and the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id.listview_select, "field 'listviewSelect'");
    target.listviewSelect = finder.castView(view, R.id.listview_select, "field 'listviewSelect'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectItemDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target afterwards marks the bindings as released, and the null check above relies
     * on that.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listviewSelect = null;
    }
  }
}
