/*
 * Binds the views of a HouseImgDetailActivity layout into the activity's fields and later releases
 * them. bind looks up each required view by id in source, casts it into the matching field, and
 * routes clicks on the back arrow to target.onClick. It returns an InnerUnbinder that also holds
 * the back arrow view. Calling unbind on it nulls all four fields, and any second call throws.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class HouseImgDetailActivity$$ViewBinder<T extends HouseImgDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.parent_viewPager, "field 'parentViewPager'");
    target.parentViewPager = finder.castView(view, R.id.parent_viewPager, "field 'parentViewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    // The view is kept on the unbinder so unbind can detach its click listener without reading the
    // activity's field.
    unbinder.ivTitleBackView = view;
    // Debounced, so a burst of quick taps reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ry_title_house_img_detail, "field 'ryTitleHouseImgDetail'");
    target.ryTitleHouseImgDetail = finder.castView(view, R.id.ry_title_house_img_detail, "field 'ryTitleHouseImgDetail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HouseImgDetailActivity> implements Unbinder {
    private T target;

    View ivTitleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This makes unbind one-shot: target is cleared just below, so a repeated call throws
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is a protected hook, so a subclass unbinder can clear more fields. The listener is
     * removed before ivTitleBack is nulled.
     */
    protected void unbind(T target) {
      target.parentViewPager = null;
      target.tabLayout = null;
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      target.ryTitleHouseImgDetail = null;
    }
  }
}
