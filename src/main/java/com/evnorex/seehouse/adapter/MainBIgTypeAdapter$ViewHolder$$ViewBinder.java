/*
 * Looks up the three views of a MainBIgTypeAdapter row by id, casts them into the holder fields,
 * and returns an unbinder for that holder. The unbinder's single allowed unbind nulls those fields
 * and drops the holder reference.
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

public class MainBIgTypeAdapter$ViewHolder$$ViewBinder<T extends MainBIgTypeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Obtained from a protected factory so a subclass can provide an InnerUnbinder that clears
    // additional fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a row layout lacking pic_item, text_item or root_view makes bind
    // fail, naming the quoted field.
    view = finder.findRequiredView(source, R.id.pic_item, "field 'picItem'");
    target.picItem = finder.castView(view, R.id.pic_item, "field 'picItem'");
    view = finder.findRequiredView(source, R.id.text_item, "field 'textItem'");
    target.textItem = finder.castView(view, R.id.text_item, "field 'textItem'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainBIgTypeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared at the end of the first unbind, so any later call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Hook receiving the still-set target; it nulls the same three fields bind assigned.
     */
    protected void unbind(T target) {
      target.picItem = null;
      target.textItem = null;
      target.rootView = null;
    }
  }
}
