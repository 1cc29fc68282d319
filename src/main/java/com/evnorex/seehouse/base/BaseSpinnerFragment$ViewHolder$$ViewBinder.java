/*
 * Looks up the four views of BaseSpinnerFragment.ViewHolder by resource id through Butterknife's
 * Finder and returns an unbinder that later nulls the same four fields. bind must run before the
 * holder's fields are read, and the unbinder works once.
 */
package com.evnorex.seehouse.base;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class BaseSpinnerFragment$ViewHolder$$ViewBinder<T extends BaseSpinnerFragment.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each field takes a required lookup and then a cast to its declared type, so a layout missing
    // any of these ids stops binding.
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
   * Overridable so a subclass can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BaseSpinnerFragment.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The final unbind() calls this before dropping its reference.
     */
    protected void unbind(T target) {
      target.subListview = null;
      target.childListview = null;
      target.btnReset = null;
      target.btnOk = null;
    }
  }
}
