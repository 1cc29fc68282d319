/*
 * Binds the two list views of SelectPopWindow.ViewHolder through ButterKnife. bind finds
 * sub_listview and child_listview in the source and casts them into the holder's fields. The
 * returned unbinder later sets those fields back to null. unbind works once; a second call throws.
 */
package com.evnorex.seehouse.views;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class SelectPopWindow$ViewHolder$$ViewBinder<T extends SelectPopWindow.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when the id is absent, so the fields are never
    // left null after bind.
    view = finder.findRequiredView(source, R.id.sub_listview, "field 'subListview'");
    target.subListview = finder.castView(view, R.id.sub_listview, "field 'subListview'");
    view = finder.findRequiredView(source, R.id.child_listview, "field 'childListview'");
    target.childListview = finder.castView(view, R.id.child_listview, "field 'childListview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectPopWindow.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks this unbinder as used, so the check above rejects any repeat call.
      target = null;
    }

    protected void unbind(T target) {
      target.subListview = null;
      target.childListview = null;
    }
  }
}
