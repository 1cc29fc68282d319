/*
 * Binds a SeeRollFragment's layout views to the fragment's fields and routes clicks on the
 * personal-tailor image to the fragment's onClick. bind looks up each required view by id in the
 * source and casts it where the field type needs it. It records the clickable view in the returned
 * unbinder, so unbind can later detach its listener and null every bound field. Unbinding is
 * allowed once; a second call throws.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;

public class SeeRollFragment$$ViewBinder<T extends SeeRollFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.autoSwipeRefreshLayout, "field 'autoSwipeRefreshLayout'");
    target.autoSwipeRefreshLayout = finder.castView(view, R.id.autoSwipeRefreshLayout, "field 'autoSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_activity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progress_activity, "field 'progressActivity'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // The title field is declared as a plain View, so the found view is assigned without a cast.
    target.title = view;
    view = finder.findRequiredView(source, R.id.iv_personal_tailor, "field 'ivPersonalTailor' and method 'onClick'");
    target.ivPersonalTailor = finder.castView(view, R.id.iv_personal_tailor, "field 'ivPersonalTailor'");
    // Kept on the unbinder because unbind nulls the fragment's field but still needs the view to
    // remove its click listener.
    unbinder.ivPersonalTailorView = view;
    // Clicks pass through the debouncing listener and then reach the fragment's onClick with the
    // clicked view, whose id switch picks the dialog to show.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SeeRollFragment> implements Unbinder {
    private T target;

    View ivPersonalTailorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so this check makes a repeated unbind
      // fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.autoSwipeRefreshLayout = null;
      target.progressActivity = null;
      target.title = null;
      // The listener is removed before the field is cleared, so the view no longer calls into a
      // fragment whose bindings are gone.
      ivPersonalTailorView.setOnClickListener(null);
      target.ivPersonalTailor = null;
      target.listview = null;
    }
  }
}
