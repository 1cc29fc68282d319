/*
 * Binds three views of a SearchHouseListActivity and routes clicks on the text_right_search view
 * to the activity's onClick through a ButterKnife DebouncingOnClickListener, which ignores rapid
 * repeat clicks. The unbinder keeps that view so unbind can remove the listener before nulling the
 * fields. A second unbind throws.
 */
package com.evnorex.seehouse.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.EditTextWithDelete;

public class SearchHouseListActivity$$ViewBinder<T extends SearchHouseListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    // One lookup serves both the field and the click binding, so the text names both for the error
    // raised when the view is missing.
    view = finder.findRequiredView(source, R.id.text_right_search, "field 'textRightCancel' and method 'onClick'");
    target.textRightCancel = finder.castView(view, R.id.text_right_search, "field 'textRightCancel'");
    // Kept on the unbinder so the listener can be removed in unbind without going through the
    // target's field.
    unbinder.textRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick's switch on its id reaches the
        // text_right_search case.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview_search_connect, "field 'listviewSearchConnect'");
    target.listviewSearchConnect = finder.castView(view, R.id.listview_search_connect, "field 'listviewSearchConnect'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchHouseListActivity> implements Unbinder {
    private T target;

    View textRightSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.editSearch = null;
      // The anonymous listener holds target, so removing it means the view no longer refers to the
      // activity.
      textRightSearchView.setOnClickListener(null);
      target.textRightCancel = null;
      target.listviewSearchConnect = null;
    }
  }
}
