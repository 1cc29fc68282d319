/*
 * Binds the views of a SearchHouseActivity to its fields and later clears them. bind looks up each
 * required view by resource id in the given source, casts it to the field's type and stores it on
 * the target, then returns an unbinder that holds that target. Calling unbind on the returned
 * unbinder nulls the same eight fields and drops its reference to the target, so a second call
 * throws.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.EditTextWithDelete;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHouseActivity$$ViewBinder<T extends SearchHouseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder; it is created
    // before any lookup and returned only after every field has been set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not the field's type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.text_right_search, "field 'textRightSearch'");
    target.textRightSearch = finder.castView(view, R.id.text_right_search, "field 'textRightSearch'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
    target.idFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.listview_search_history, "field 'listviewSearchHistory'");
    target.listviewSearchHistory = finder.castView(view, R.id.listview_search_history, "field 'listviewSearchHistory'");
    view = finder.findRequiredView(source, R.id.listview_search_connect, "field 'listviewSearchConnect'");
    target.listviewSearchConnect = finder.castView(view, R.id.listview_search_connect, "field 'listviewSearchConnect'");
    view = finder.findRequiredView(source, R.id.layout_hot_search, "field 'layoutHotSearch'");
    target.layoutHotSearch = finder.castView(view, R.id.layout_hot_search, "field 'layoutHotSearch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchHouseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes a repeat call fail instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eight fields that bind assigned, so the target no longer refers to those
     * views.
     */
    protected void unbind(T target) {
      target.textRightSearch = null;
      target.idFlowlayout = null;
      target.editSearch = null;
      target.listviewSearchHistory = null;
      target.listviewSearchConnect = null;
      target.layoutHotSearch = null;
      target.toolbar = null;
      target.appBar = null;
    }
  }
}
