/*
 * Finds the four views of the filter panel by id in the given source, casts each one to its field
 * type and stores it on the holder. The returned unbinder sets those same fields back to null.
 * findRequiredView fails when an id is missing, so the layout passed in must contain all four
 * views.
 */
package com.evnorex.seehouse.base;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class BaseSpinnerActivity$ViewHolder$$ViewBinder<T extends BaseSpinnerActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sub_listview, "field 'subListview'");
    target.subListview = finder.castView(view, R.id.sub_listview, "field 'subListview'");
    view = finder.findRequiredView(source, R.id.child_listview, "field 'childListview'");
    target.childListview = finder.castView(view, R.id.child_listview, "field 'childListview'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseSpinnerActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null after clearing the fields, so any second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigns, so a view added to bind must also be set
     * to null here.
     */
    protected void unbind(T target) {
      target.subListview = null;
      target.childListview = null;
      target.btnReset = null;
      target.btnOk = null;
    }
  }
}
