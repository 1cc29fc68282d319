/*
 * Binds a SearchResultActivity's views from a source looked up through the Finder into its fields,
 * and returns an Unbinder that clears them again. bind looks up the result list, progress view and
 * keyword label and casts each to its field's type. createUnbinder lets a subclass supply its own
 * InnerUnbinder.
 */
package com.evnorex.seehouse.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ProgressActivity;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ViewBinder<T> {

  /**
   * Each description string names the target field, and the Finder receives it for its error text
   * when a view is absent or has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_search_result, "field 'listviewSearchResult'");
    target.listviewSearchResult = finder.castView(view, R.id.listview_search_result, "field 'listviewSearchResult'");
    view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
    view = finder.findRequiredView(source, R.id.text_keywords, "field 'textKeywords'");
    target.textKeywords = finder.castView(view, R.id.text_keywords, "field 'textKeywords'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchResultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Only the first unbind clears the fields, because target is nulled right after, so a second
      // call fails here instead of touching an activity already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listviewSearchResult = null;
      target.progressActivity = null;
      target.textKeywords = null;
    }
  }
}
