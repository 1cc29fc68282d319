/*
 * Connects HouseTypePicActivity to its layout. bind looks up each required view by its resource
 * id, casts it to the field's type and stores it on the activity. It also wires the download
 * icon's click to the activity's onClick(). It returns an InnerUnbinder that keeps the download
 * view, so a later unbind can null every bound field and detach that listener. unbind may run only
 * once per bind.
 */
package com.evnorex.seehouse.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ExtendedViewPager;
import com.evnorex.seehouse.views.ProgressActivity;

public class HouseTypePicActivity$$ViewBinder<T extends HouseTypePicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the download view can be stored on it as soon as that
    // view's listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, and castView converts the view to the field's type. The same pair of calls repeats
    // for every field below.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.ly_house_type, "field 'lyHouseType'");
    target.lyHouseType = finder.castView(view, R.id.ly_house_type, "field 'lyHouseType'");
    view = finder.findRequiredView(source, R.id.hScorollview_house_type, "field 'hScorollviewHouseType'");
    target.hScorollviewHouseType = finder.castView(view, R.id.hScorollview_house_type, "field 'hScorollviewHouseType'");
    view = finder.findRequiredView(source, R.id.ivBtn_back, "field 'ivBtnBack'");
    target.ivBtnBack = finder.castView(view, R.id.ivBtn_back, "field 'ivBtnBack'");
    view = finder.findRequiredView(source, R.id.img_desc_price, "field 'imgDescPrice'");
    target.imgDescPrice = finder.castView(view, R.id.img_desc_price, "field 'imgDescPrice'");
    view = finder.findRequiredView(source, R.id.img_desc_sell_status, "field 'imgDescSellStatus'");
    target.imgDescSellStatus = finder.castView(view, R.id.img_desc_sell_status, "field 'imgDescSellStatus'");
    view = finder.findRequiredView(source, R.id.img_desc_area, "field 'imgDescArea'");
    target.imgDescArea = finder.castView(view, R.id.img_desc_area, "field 'imgDescArea'");
    view = finder.findRequiredView(source, R.id.tv_img_desc_prototype, "field 'tvImgDescPrototype'");
    target.tvImgDescPrototype = finder.castView(view, R.id.tv_img_desc_prototype, "field 'tvImgDescPrototype'");
    view = finder.findRequiredView(source, R.id.tv_img_desc_loan, "field 'tvImgDescLoan'");
    target.tvImgDescLoan = finder.castView(view, R.id.tv_img_desc_loan, "field 'tvImgDescLoan'");
    view = finder.findRequiredView(source, R.id.rl_img_desc_parent, "field 'rlImgDescParent'");
    target.rlImgDescParent = finder.castView(view, R.id.rl_img_desc_parent, "field 'rlImgDescParent'");
    view = finder.findRequiredView(source, R.id.tv_img_desc_type, "field 'tvImgDescType'");
    target.tvImgDescType = finder.castView(view, R.id.tv_img_desc_type, "field 'tvImgDescType'");
    view = finder.findRequiredView(source, R.id.rl_img_desc_type, "field 'rlImgDescType'");
    target.rlImgDescType = finder.castView(view, R.id.rl_img_desc_type, "field 'rlImgDescType'");
    view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
    view = finder.findRequiredView(source, R.id.ry_title_view, "field 'ryTitleView'");
    target.ryTitleView = finder.castView(view, R.id.ry_title_view, "field 'ryTitleView'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.rl_img_desc_content, "field 'rlImgDescContent'");
    target.rlImgDescContent = finder.castView(view, R.id.rl_img_desc_content, "field 'rlImgDescContent'");
    // The download icon is not stored on the activity; only its click is bound. The unbinder holds
    // the view so the listener can be removed later.
    view = finder.findRequiredView(source, R.id.iv_down_load_pic, "method 'onClick'");
    unbinder.ivDownLoadPicView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap starts one download
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * A separate factory method, so a subclass binder can return its own InnerUnbinder subtype with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HouseTypePicActivity> implements Unbinder {
    private T target;

    View ivDownLoadPicView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also marks whether bindings are live. It is cleared after the first unbind, so a
      // second call throws instead of touching already cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields that bind assigned and removes the download listener, whose anonymous
     * class holds a reference to the activity.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.tvNumber = null;
      target.lyHouseType = null;
      target.hScorollviewHouseType = null;
      target.ivBtnBack = null;
      target.imgDescPrice = null;
      target.imgDescSellStatus = null;
      target.imgDescArea = null;
      target.tvImgDescPrototype = null;
      target.tvImgDescLoan = null;
      target.rlImgDescParent = null;
      target.tvImgDescType = null;
      target.rlImgDescType = null;
      target.progressActivity = null;
      target.ryTitleView = null;
      target.tvPosition = null;
      target.rlImgDescContent = null;
      ivDownLoadPicView.setOnClickListener(null);
    }
  }
}
