/*
 * Fills a SeeRollListAdapter.ViewHolder's eight view fields from a row view and returns an
 * Unbinder that later clears them. bind looks up each child by its resource id through the Finder,
 * casts it to the field's type and assigns it. The returned InnerUnbinder keeps the holder until
 * unbind nulls every field and then drops its own reference to the holder. ButterKnife.bind in the
 * holder's constructor is what reaches this binder, once per inflated row.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class SeeRollListAdapter$ViewHolder$$ViewBinder<T extends SeeRollListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, so a subclass that overrides createUnbinder can
    // return an unbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This lookup is required: when the id is absent from source, the Finder reports an error
    // whose text includes the quoted field description, and castView does the same when the view's
    // class does not fit the field's type.
    view = finder.findRequiredView(source, R.id.iv_house_pic, "field 'ivHousePic'");
    target.ivHousePic = finder.castView(view, R.id.iv_house_pic, "field 'ivHousePic'");
    view = finder.findRequiredView(source, R.id.tv_favorable, "field 'tvFavorable'");
    target.tvFavorable = finder.castView(view, R.id.tv_favorable, "field 'tvFavorable'");
    view = finder.findRequiredView(source, R.id.fl_house, "field 'flHouse'");
    target.flHouse = finder.castView(view, R.id.fl_house, "field 'flHouse'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.layout_lefttime, "field 'layoutLefttime'");
    target.layoutLefttime = finder.castView(view, R.id.layout_lefttime, "field 'layoutLefttime'");
    view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin'");
    target.btnJoin = finder.castView(view, R.id.btn_join, "field 'btnJoin'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SeeRollListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, because the first call clears it right after
      // nulling the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind set, so the holder stops referencing the row's views.
     */
    protected void unbind(T target) {
      target.ivHousePic = null;
      target.tvFavorable = null;
      target.flHouse = null;
      target.tvTitle = null;
      target.tvMoney = null;
      target.tvNumber = null;
      target.layoutLefttime = null;
      target.btnJoin = null;
    }
  }
}
