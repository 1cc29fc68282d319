/*
 * Binds the three views of a MainSmallTypeAdapter.ViewHolder (icon, label and root layout) from a
 * row by id, and returns an Unbinder that clears them. A missing or mistyped view makes bind
 * throw. The unbinder can be used once.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class MainSmallTypeAdapter$ViewHolder$$ViewBinder<T extends MainSmallTypeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first, so a lookup that fails leaves the fields already set in place.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pic_item, "field 'picItem'");
    target.picItem = finder.castView(view, R.id.pic_item, "field 'picItem'");
    view = finder.findRequiredView(source, R.id.text_item, "field 'textItem'");
    target.textItem = finder.castView(view, R.id.text_item, "field 'textItem'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // rootView must be a RelativeLayout in the row layout, or castView fails.
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static nested class, so it keeps only the holder and not the binder.
   */
  protected static class InnerUnbinder<T extends MainSmallTypeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulls each of the three fields so the holder drops its views.
      target.picItem = null;
      target.textItem = null;
      target.rootView = null;
    }
  }
}
