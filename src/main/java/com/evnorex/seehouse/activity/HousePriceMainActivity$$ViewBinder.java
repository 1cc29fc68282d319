/*
 * Binds the eleven views of the house price screen into the activity's package-private fields and
 * returns an unbinder that clears them again. bind looks up each id in source through the Finder,
 * which requires the view to exist, then casts it to the field's type. Both calls get the same
 * field description, so a lookup or cast failure names the field it was for. The returned
 * InnerUnbinder keeps the activity until unbind is called once; a second call throws.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ProgressActivity;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class HousePriceMainActivity$$ViewBinder<T extends HousePriceMainActivity> implements ViewBinder<T> {
  /**
   * Fields are filled in layout order, one lookup and one cast each; the unbinder is created first
   * so it can be returned once every field is set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_hot_hint, "field 'tvHotHint'");
    target.tvHotHint = finder.castView(view, R.id.tv_hot_hint, "field 'tvHotHint'");
    view = finder.findRequiredView(source, R.id.ly_hot_house, "field 'lyHotHouse'");
    target.lyHotHouse = finder.castView(view, R.id.ly_hot_house, "field 'lyHotHouse'");
    view = finder.findRequiredView(source, R.id.tv_depreciate_hint, "field 'tvDepreciateHint'");
    target.tvDepreciateHint = finder.castView(view, R.id.tv_depreciate_hint, "field 'tvDepreciateHint'");
    view = finder.findRequiredView(source, R.id.ly_depreciate_house, "field 'lyDepreciateHouse'");
    target.lyDepreciateHouse = finder.castView(view, R.id.ly_depreciate_house, "field 'lyDepreciateHouse'");
    view = finder.findRequiredView(source, R.id.lineChartView_runChart, "field 'lineChartViewRunChart'");
    target.lineChartViewRunChart = finder.castView(view, R.id.lineChartView_runChart, "field 'lineChartViewRunChart'");
    view = finder.findRequiredView(source, R.id.columnChartView_top_house, "field 'columnChartViewTopHouse'");
    target.columnChartViewTopHouse = finder.castView(view, R.id.columnChartView_top_house, "field 'columnChartViewTopHouse'");
    view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
    return unbinder;
  }

  /**
   * Goes through this hook rather than the constructor so a subclass binder can return its own
   * InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbinding; the null target afterwards is what marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends HousePriceMainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the one-shot check and the clearing of target cannot be skipped by a subclass,
     * which may only override the field clearing below.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields set in bind; a view added to bind must also be cleared here or the
     * activity keeps a reference to it.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.appBar = null;
      target.tvPrice = null;
      target.tvTime = null;
      target.tvHotHint = null;
      target.lyHotHouse = null;
      target.tvDepreciateHint = null;
      target.lyDepreciateHouse = null;
      target.lineChartViewRunChart = null;
      target.columnChartViewTopHouse = null;
      target.progressActivity = null;
    }
  }
}
