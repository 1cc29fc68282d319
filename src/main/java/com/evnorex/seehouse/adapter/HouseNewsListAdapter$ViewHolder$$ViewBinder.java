/*
 * Binds the two text views of a HouseNewsListAdapter.ViewHolder and clears them again. bind finds
 * each required id, casts the view to TextView and stores it. The returned InnerUnbinder nulls
 * both fields on its first unbind and throws on any later call, because it drops the holder
 * reference.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class HouseNewsListAdapter$ViewHolder$$ViewBinder<T extends HouseNewsListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Find, then cast. The quoted name only labels the error if the view is missing or is not a
    // TextView.
    view = finder.findRequiredView(source, R.id.item_house_news, "field 'itemHouseNews'");
    target.itemHouseNews = (TextView) finder.castView(view, R.id.item_house_news, "field 'itemHouseNews'");
    view = finder.findRequiredView(source, R.id.item_house_news_time, "field 'itemHouseNewsTime'");
    target.itemHouseNewsTime = (TextView) finder.castView(view, R.id.item_house_news_time, "field 'itemHouseNewsTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HouseNewsListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemHouseNews = null;
      target.itemHouseNewsTime = null;
    }
  }
}
