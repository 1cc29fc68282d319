/*
 * Binds HomeFragment's view fields by looking up each required view id in the given source and
 * casting it to the field's type. It also attaches a debounced click handler to the "see more"
 * text that calls the fragment's onClick. bind hands back an InnerUnbinder that keeps the target
 * and that clickable view. Its unbind clears every field bind set, removes the click listener, and
 * may run only once.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AdPositionIdAImageView;
import com.evnorex.seehouse.views.AdPositionIdBImageView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.GridViewToScrollView;
import com.evnorex.seehouse.views.ListViewToScrollView;
import com.evnorex.seehouse.views.MyAdGallery;
import com.evnorex.seehouse.views.MyScrollView;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.SquaredImageView;

/**
 * Holds no state of its own; everything bind sets up is reachable through the returned unbinder.
 */
public class HomeFragment$$ViewBinder<T extends com.evnorex.seehouse.fragment.HomeFragment> implements ViewBinder<T> {

  /**
   * Fills the target's fields in a fixed order from the source view and returns the unbinder that
   * later undoes them.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that the clickable view can be recorded on it while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.myAdGallery, "field 'myAdGallery'");
    target.myAdGallery = finder.castView(view, R.id.myAdGallery, "field 'myAdGallery'");
    view = finder.findRequiredView(source, R.id.tv_myAdGallery, "field 'tvMyAdGallery'");
    target.tvMyAdGallery = finder.castView(view, R.id.tv_myAdGallery, "field 'tvMyAdGallery'");
    view = finder.findRequiredView(source, R.id.ly_myAdGallery_oval, "field 'lyMyAdGalleryOval'");
    target.lyMyAdGalleryOval = finder.castView(view, R.id.ly_myAdGallery_oval, "field 'lyMyAdGalleryOval'");
    view = finder.findRequiredView(source, R.id.ry_myAdGallery, "field 'ryMyAdGallery'");
    target.ryMyAdGallery = finder.castView(view, R.id.ry_myAdGallery, "field 'ryMyAdGallery'");
    view = finder.findRequiredView(source, R.id.gv_big_type, "field 'gvBigType'");
    target.gvBigType = finder.castView(view, R.id.gv_big_type, "field 'gvBigType'");
    view = finder.findRequiredView(source, R.id.ly_item_arrow, "field 'lyItemArrow'");
    target.lyItemArrow = finder.castView(view, R.id.ly_item_arrow, "field 'lyItemArrow'");
    view = finder.findRequiredView(source, R.id.ly_item_more, "field 'lyItemMore'");
    target.lyItemMore = finder.castView(view, R.id.ly_item_more, "field 'lyItemMore'");
    view = finder.findRequiredView(source, R.id.iv_a, "field 'ivA'");
    target.ivA = finder.castView(view, R.id.iv_a, "field 'ivA'");
    view = finder.findRequiredView(source, R.id.iv_b, "field 'ivB'");
    target.ivB = finder.castView(view, R.id.iv_b, "field 'ivB'");
    view = finder.findRequiredView(source, R.id.iv_c, "field 'ivC'");
    target.ivC = finder.castView(view, R.id.iv_c, "field 'ivC'");
    view = finder.findRequiredView(source, R.id.iv_d, "field 'ivD'");
    target.ivD = finder.castView(view, R.id.iv_d, "field 'ivD'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.lv_related, "field 'lvRelated'");
    target.lvRelated = finder.castView(view, R.id.lv_related, "field 'lvRelated'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // viewBottom is declared as a plain View, so no cast is needed.
    target.viewBottom = view;
    view = finder.findRequiredView(source, R.id.tv_seeMore, "field 'tvSeeMore' and method 'onClick'");
    target.tvSeeMore = finder.castView(view, R.id.tv_seeMore, "field 'tvSeeMore'");
    // Kept on the unbinder so unbind can detach the listener set on the next line.
    unbinder.tvSeeMoreView = view;
    // The debouncing listener drops rapid repeated taps, so the fragment's onClick is not run
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.autoSwipeRefreshLayout, "field 'autoSwipeRefreshLayout'");
    target.autoSwipeRefreshLayout = finder.castView(view, R.id.autoSwipeRefreshLayout, "field 'autoSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_activity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progress_activity, "field 'progressActivity'");
    view = finder.findRequiredView(source, R.id.line_color_lump, "field 'lineColorLump'");
    target.lineColorLump = view;
    view = finder.findRequiredView(source, R.id.ly_color_lump, "field 'lyColorLump'");
    target.lyColorLump = finder.castView(view, R.id.ly_color_lump, "field 'lyColorLump'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply its own InnerUnbinder before any view is looked up.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the fragment only until unbind, so the fragment's views are not held after they are
   * released.
   */
  protected static class InnerUnbinder<T extends com.evnorex.seehouse.fragment.HomeFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; its null value is what makes a second unbind fail.
     */
    private T target;

    /**
     * The only view whose listener must be removed on unbind, since it is the only one given a
     * listener.
     */
    View tvSeeMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed; subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each field that bind set, so the fragment stops referencing views from a destroyed
     * layout.
     */
    protected void unbind(T target) {
      target.myAdGallery = null;
      target.tvMyAdGallery = null;
      target.lyMyAdGalleryOval = null;
      target.ryMyAdGallery = null;
      target.gvBigType = null;
      target.lyItemArrow = null;
      target.lyItemMore = null;
      target.ivA = null;
      target.ivB = null;
      target.ivC = null;
      target.ivD = null;
      target.tvLike = null;
      target.lvRelated = null;
      target.viewBottom = null;
      // The listener is removed before the field is cleared, because after that only this stored
      // reference still reaches the view.
      tvSeeMoreView.setOnClickListener(null);
      target.tvSeeMore = null;
      target.myScrollView = null;
      target.autoSwipeRefreshLayout = null;
      target.progressActivity = null;
      target.lineColorLump = null;
      target.lyColorLump = null;
    }
  }
}
