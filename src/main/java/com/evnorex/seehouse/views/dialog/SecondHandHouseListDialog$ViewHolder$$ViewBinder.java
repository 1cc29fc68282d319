/*
 * Binds the five header views of the second-hand house list dialog into a ViewHolder's fields and
 * clears them again. bind looks up each id in the given source, casts the view to the field's type
 * and assigns it. It then returns an Unbinder that holds the target until unbind nulls every
 * field, and unbind may run only once.
 */
package com.evnorex.seehouse.views.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class SecondHandHouseListDialog$ViewHolder$$ViewBinder<T extends SecondHandHouseListDialog.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and its error message reports
    // the quoted field name; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_drop_down, "field 'ivDropDown'");
    target.ivDropDown = finder.castView(view, R.id.iv_drop_down, "field 'ivDropDown'");
    view = finder.findRequiredView(source, R.id.text_village, "field 'textVillage'");
    target.textVillage = finder.castView(view, R.id.text_village, "field 'textVillage'");
    view = finder.findRequiredView(source, R.id.cb_collect, "field 'cbCollect'");
    target.cbCollect = finder.castView(view, R.id.cb_collect, "field 'cbCollect'");
    view = finder.findRequiredView(source, R.id.text_house_count, "field 'textHouseCount'");
    target.textHouseCount = finder.castView(view, R.id.text_house_count, "field 'textHouseCount'");
    view = finder.findRequiredView(source, R.id.text_average_price, "field 'textAveragePrice'");
    target.textAveragePrice = finder.castView(view, R.id.text_average_price, "field 'textAveragePrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SecondHandHouseListDialog.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target reference also acts as the bound flag: a second call finds it null and throws
     * instead of touching the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivDropDown = null;
      target.textVillage = null;
      target.cbCollect = null;
      target.textHouseCount = null;
      target.textAveragePrice = null;
    }
  }
}
