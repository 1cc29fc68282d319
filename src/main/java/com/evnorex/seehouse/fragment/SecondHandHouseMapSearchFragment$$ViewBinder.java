/*
 * Links the map view, locate button and house list fields to their layout ids through ButterKnife,
 * and sends locate-button clicks to onClick through a debouncing listener. InnerUnbinder undoes
 * this: it clears the three fields and the button's listener, and it can run only once.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AutoLoadListView;

public class SecondHandHouseMapSearchFragment$$ViewBinder<T extends SecondHandHouseMapSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.ib_location, "field 'ibLocation' and method 'onClick'");
    target.ibLocation = finder.castView(view, R.id.ib_location, "field 'ibLocation'");
    unbinder.ibLocationView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.house_listview, "field 'houseListView'");
    target.houseListView = finder.castView(view, R.id.house_listview, "field 'houseListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SecondHandHouseMapSearchFragment> implements Unbinder {
    private T target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    View ibLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mapView = null;
      ibLocationView.setOnClickListener(null);
      target.ibLocation = null;
      target.houseListView = null;
    }
  }
}
