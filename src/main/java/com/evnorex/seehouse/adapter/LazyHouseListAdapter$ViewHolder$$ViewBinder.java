/*
 * Finds the nine views of a LazyHouseListAdapter row by id and casts each to its field's type. The
 * types are text views, a TagFlowLayout, an ImageButton and an ExpandableTextView. bind returns an
 * unbinder that keeps the target. Its unbind clears the same nine fields and then drops the
 * target, so a second unbind call throws.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ExpandableTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife's ViewBinder contract: the Finder searches source for each id and
 * performs the casts.
 */
public class LazyHouseListAdapter$ViewHolder$$ViewBinder<T extends LazyHouseListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first, through a protected factory, so a subclass can supply an
    // InnerUnbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup names the quoted field when the id is absent from source. A view missing from
    // the row layout therefore fails here, at bind time, instead of surfacing later as a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_01, "field 'tv01'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tagFlowLayout_feature, "field 'tagFlowLayoutFeature'");
    target.tagFlowLayoutFeature = finder.castView(view, R.id.tagFlowLayout_feature, "field 'tagFlowLayoutFeature'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_landmark, "field 'tvLandmark'");
    target.tvLandmark = finder.castView(view, R.id.tv_landmark, "field 'tvLandmark'");
    view = finder.findRequiredView(source, R.id.tv_house_size, "field 'tvHouseSize'");
    target.tvHouseSize = finder.castView(view, R.id.tv_house_size, "field 'tvHouseSize'");
    // All three ids for the expandable text are required, so removing any of them from
    // list_item_lazy_house makes bind fail.
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'expandableText'");
    target.expandableText = finder.castView(view, R.id.expandable_text, "field 'expandableText'");
    view = finder.findRequiredView(source, R.id.expand_collapse, "field 'expandCollapse'");
    target.expandCollapse = finder.castView(view, R.id.expand_collapse, "field 'expandCollapse'");
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'expandTextView'");
    target.expandTextView = finder.castView(view, R.id.expand_text_view, "field 'expandTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LazyHouseListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null only after a completed unbind, which is why reaching this line with
      // null means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook called with the still-set target; it nulls only the fields this binder
     * assigned, in the same order bind set them.
     */
    protected void unbind(T target) {
      target.tv01 = null;
      target.tvStatus = null;
      target.tagFlowLayoutFeature = null;
      target.tvMoney = null;
      target.tvLandmark = null;
      target.tvHouseSize = null;
      target.expandableText = null;
      target.expandCollapse = null;
      target.expandTextView = null;
    }
  }
}
