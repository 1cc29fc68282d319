/*
 * Fills the three TextView fields of a SearchHouseListAdaper.ViewHolder from a row view and
 * returns an Unbinder that later sets those fields back to null. bind creates the unbinder first
 * so it holds the target, then looks up each id and casts it into its field; unbind may run only
 * once after that.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class SearchHouseListAdaper$ViewHolder$$ViewBinder<T extends SearchHouseListAdaper.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting the given field text when the layout lacks the
    // id, so each id here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.text_house_type, "field 'textHouseType'");
    target.textHouseType = finder.castView(view, R.id.text_house_type, "field 'textHouseType'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchHouseListAdaper.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws because target is cleared to null right after the fields are reset.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textName = null;
      target.textCount = null;
      target.textHouseType = null;
    }
  }
}
