/*
 * Binds the list header's drop-down icon, village name, collect box, house count and average price
 * views by id into a ViewHolder, which the fragment uses when filling the header in getHouseList.
 * The returned InnerUnbinder sets those five fields back to null and refuses a second call.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class SecondHandHouseMapSearchFragment$ViewHolder$$ViewBinder<T extends SecondHandHouseMapSearchFragment.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails with the quoted field description if its id is absent, so the
    // header layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.iv_drop_down, "field 'ivDropDown'");
    target.ivDropDown = finder.castView(view, R.id.iv_drop_down, "field 'ivDropDown'");
    view = finder.findRequiredView(source, R.id.text_village, "field 'textVillage'");
    target.textVillage = finder.castView(view, R.id.text_village, "field 'textVillage'");
    view = finder.findRequiredView(source, R.id.cb_collect, "field 'cbCollect'");
    target.cbCollect = finder.castView(view, R.id.cb_collect, "field 'cbCollect'");
    view = finder.findRequiredView(source, R.id.text_house_count, "field 'textHouseCount'");
    target.textHouseCount = finder.castView(view, R.id.text_house_count, "field 'textHouseCount'");
    view = finder.findRequiredView(source, R.id.text_average_price, "field 'textAveragePrice'");
    target.textAveragePrice = finder.castView(view, R.id.text_average_price, "field 'textAveragePrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the holder only until unbind; after that it holds nothing.
   */
  protected static class InnerUnbinder<T extends SecondHandHouseMapSearchFragment.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields in the holder, so the header views cannot be reached through it afterwards.
     */
    protected void unbind(T target) {
      target.ivDropDown = null;
      target.textVillage = null;
      target.cbCollect = null;
      target.textHouseCount = null;
      target.textAveragePrice = null;
    }
  }
}
