/*
 * Binds LocationSurroundActivity's four view fields from a view source and later clears them. bind
 * looks each id up with findRequiredView, casts the view with castView to the field's type and
 * stores it on the target. It then returns an InnerUnbinder holding that target, and calling
 * unbind on it nulls the same four fields.
 */
package com.evnorex.seehouse.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.evnorex.seehouse.R;

public class LocationSurroundActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.LocationSurroundActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, and a subclass can supply its own by overriding
    // createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.radiogroup_bottom, "field 'radiogroupBottom'");
    target.radiogroupBottom = (RadioGroup) finder.castView(view, R.id.radiogroup_bottom, "field 'radiogroupBottom'");
    view = finder.findRequiredView(source, R.id.radio_house, "field 'radioHouse'");
    target.radioHouse = (RadioButton) finder.castView(view, R.id.radio_house, "field 'radioHouse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.activity.LocationSurroundActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the activity holds no views after unbinding.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.mapView = null;
      target.radiogroupBottom = null;
      target.radioHouse = null;
    }
  }
}
