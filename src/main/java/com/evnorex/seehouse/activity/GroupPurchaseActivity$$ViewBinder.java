/*
 * Binds the group-purchase screen's views into the activity's fields, looking up each id in the
 * given source and failing if any view is absent. The address title also gets a debounced click
 * handler that forwards to the activity's onClick. The returned unbinder keeps that title view so
 * its listener can be removed later. Unbinding clears every bound field and may run only once.
 */
package com.evnorex.seehouse.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class GroupPurchaseActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.GroupPurchaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, so an error about a missing view
    // says which binding needed it.
    view = finder.findRequiredView(source, R.id.tv_title_address_group_purchase, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = finder.castView(view, R.id.tv_title_address_group_purchase, "field 'tvAddress'");
    // Kept on the unbinder because the listener sits on the view rather than the field, and unbind
    // must clear it.
    unbinder.tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_view_group_purchase, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view_group_purchase, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout_group_purchase, "field 'autoSwipeRefreshLayout'");
    target.autoSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout_group_purchase, "field 'autoSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressActivity_group_purchase, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity_group_purchase, "field 'progressActivity'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.activity.GroupPurchaseActivity> implements Unbinder {
    private T target;

    View tvAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed before the fields are nulled, while this unbinder still holds the
      // view.
      tvAddressView.setOnClickListener(null);
      target.tvAddress = null;
      target.listView = null;
      target.autoSwipeRefreshLayout = null;
      target.progressActivity = null;
      target.toolbar = null;
      target.appBar = null;
    }
  }
}
