/*
 * Binds the views of a ViewpagerFragment's inflated layout to the fragment's fields and connects
 * the download icon's click to the fragment's no-argument onClick. bind looks up each required
 * view by id and casts it to the type of its field. It keeps the download view in the returned
 * unbinder so that unbind can later detach its listener. unbind may run only once, and a second
 * call throws IllegalStateException.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ChildViewPager;

public class ViewpagerFragment$$ViewBinder<T extends ViewpagerFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails when the id is absent from source. So the layout must contain
   * every id listed here, and the description string names the field in that failure message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source,  R.id.img_title, "field 'imgTitle'");
    target.imgTitle = finder.castView(view,  R.id.img_title, "field 'imgTitle'");
    view = finder.findRequiredView(source,  R.id.ry_title_img_detail_child, "field 'ryTitleImgDetailChild'");
    target.ryTitleImgDetailChild = finder.castView(view,  R.id.ry_title_img_detail_child, "field 'ryTitleImgDetailChild'");
    view = finder.findRequiredView(source,  R.id.childViewPager, "field 'childViewPager'");
    target.childViewPager = finder.castView(view,  R.id.childViewPager, "field 'childViewPager'");
    view = finder.findRequiredView(source,  R.id.img_desc_price, "field 'imgDescPrice'");
    target.imgDescPrice = finder.castView(view,  R.id.img_desc_price, "field 'imgDescPrice'");
    view = finder.findRequiredView(source,  R.id.img_desc_sell_status, "field 'imgDescStatus'");
    target.imgDescStatus = finder.castView(view,  R.id.img_desc_sell_status, "field 'imgDescStatus'");
    view = finder.findRequiredView(source,  R.id.img_desc_area, "field 'imgDescArea'");
    target.imgDescArea = finder.castView(view,  R.id.img_desc_area, "field 'imgDescArea'");
    view = finder.findRequiredView(source,  R.id.rl_img_desc_content, "field 'rlImgDescContent'");
    target.rlImgDescContent = finder.castView(view,  R.id.rl_img_desc_content, "field 'rlImgDescContent'");
    view = finder.findRequiredView(source,  R.id.tv_img_desc_prototype, "field 'tvImgDescPrototype'");
    target.tvImgDescPrototype = finder.castView(view,  R.id.tv_img_desc_prototype, "field 'tvImgDescPrototype'");
    view = finder.findRequiredView(source,  R.id.tv_img_desc_loan, "field 'tvImgDescLoan'");
    target.tvImgDescLoan = finder.castView(view,  R.id.tv_img_desc_loan, "field 'tvImgDescLoan'");
    view = finder.findRequiredView(source,  R.id.tv_img_desc_type, "field 'tvImgDescType'");
    target.tvImgDescType = finder.castView(view,  R.id.tv_img_desc_type, "field 'tvImgDescType'");
    view = finder.findRequiredView(source,  R.id.rl_img_desc_parent, "field 'rlImgDescParent'");
    target.rlImgDescParent = finder.castView(view,  R.id.rl_img_desc_parent, "field 'rlImgDescParent'");
    view = finder.findRequiredView(source,  R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view,  R.id.tv_position, "field 'tvPosition'");
    // This view is not stored on the fragment. It is held by the unbinder only so that unbind can
    // remove the click listener set just below.
    view = finder.findRequiredView(source,  R.id.iv_down_load, "method 'onClick'");
    unbinder.ivDownLoadView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched, so rapid taps call onClick once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            // The clicked view p0 is dropped because the target's onClick takes no parameters.
            target.onClick(
            );
          }
        });
    return unbinder;
  }

  /**
   * This is a hook so that a subclass binder can return its own InnerUnbinder subclass holding
   * extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind and keeps the views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends ViewpagerFragment> implements Unbinder {
    private T target;

    View ivDownLoadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, and that nulled target is what makes a repeated call
     * throw instead of touching a released fragment.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, then detaches the download listener so the view no
     * longer calls into the target.
     */
    protected void unbind(T target) {
      target.imgTitle = null;
      target.ryTitleImgDetailChild = null;
      target.childViewPager = null;
      target.imgDescPrice = null;
      target.imgDescStatus = null;
      target.imgDescArea = null;
      target.rlImgDescContent = null;
      target.tvImgDescPrototype = null;
      target.tvImgDescLoan = null;
      target.tvImgDescType = null;
      target.rlImgDescParent = null;
      target.tvPosition = null;

      ivDownLoadView.setOnClickListener(null);
    }
  }
}
