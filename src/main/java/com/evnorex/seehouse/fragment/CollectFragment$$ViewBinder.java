/*
 * Binds the three views of the collect list layout into a CollectFragment's fields, and returns an
 * unbinder that sets those fields back to null. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. The unbinder keeps the target
 * only until the first unbind call, so a second call throws.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;

public class CollectFragment$$ViewBinder<T extends CollectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_collect_fragment, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_collect_fragment, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_layout_collect_fragment, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout_collect_fragment, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.progressActivity_collect_fragment, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity_collect_fragment, "field 'progressActivity'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an InnerUnbinder subclass that clears more fields
   * through unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CollectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so this guard makes unbinding one-shot: a
      // repeat call throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind set, so the fragment stops holding its views.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.progressActivity = null;
    }
  }
}
