/*
 * Binds MainActivity's view fields to views in its layout, routes clicks on five of those views to
 * the activity's onClick, and loads two arrow drawables. bind looks up each required view by id
 * through the Finder, casts it to the field's type and stores it on the target. Views that get a
 * click listener are also kept on the returned InnerUnbinder, so that unbind can clear their
 * listeners. unbind may be called once: it drops its target reference, and a second call throws
 * IllegalStateException.
 */
package com.evnorex.seehouse.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.DrawableCenterForLeftTextView;

/**
 * T may be MainActivity or a subclass; every field written below must be visible from this
 * package, because bind assigns to the fields directly.
 */
public class MainActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // In ButterKnife, findRequiredView throws if no view carries this id; the description text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView checks the found view against the field's declared type, and a mismatch fails with
    // the same description.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'");
    target.ivHome = finder.castView(view, R.id.iv_home, "field 'ivHome'");
    view = finder.findRequiredView(source, R.id.tab_menu_home, "field 'tabMenuHome'");
    target.tabMenuHome = finder.castView(view, R.id.tab_menu_home, "field 'tabMenuHome'");
    view = finder.findRequiredView(source, R.id.tab_menu_home_num, "field 'tabMenuHomeNum'");
    target.tabMenuHomeNum = finder.castView(view, R.id.tab_menu_home_num, "field 'tabMenuHomeNum'");
    view = finder.findRequiredView(source, R.id.ly_tab_menu_home, "field 'lyTabMenuHome'");
    target.lyTabMenuHome = finder.castView(view, R.id.ly_tab_menu_home, "field 'lyTabMenuHome'");
    view = finder.findRequiredView(source, R.id.iv_seek_house, "field 'ivSeekHouse'");
    target.ivSeekHouse = finder.castView(view, R.id.iv_seek_house, "field 'ivSeekHouse'");
    view = finder.findRequiredView(source, R.id.tab_menu_seek_house, "field 'tabMenuSeekHouse'");
    target.tabMenuSeekHouse = finder.castView(view, R.id.tab_menu_seek_house, "field 'tabMenuSeekHouse'");
    view = finder.findRequiredView(source, R.id.tab_menu_seek_house_num, "field 'tabMenuSeekHouseNum'");
    target.tabMenuSeekHouseNum = finder.castView(view, R.id.tab_menu_seek_house_num, "field 'tabMenuSeekHouseNum'");
    view = finder.findRequiredView(source, R.id.ly_tab_menu_seek_house, "field 'lyTabMenuSeekHouse'");
    target.lyTabMenuSeekHouse = finder.castView(view, R.id.ly_tab_menu_seek_house, "field 'lyTabMenuSeekHouse'");
    view = finder.findRequiredView(source, R.id.iv_see_roll, "field 'ivSeeRoll'");
    target.ivSeeRoll = finder.castView(view, R.id.iv_see_roll, "field 'ivSeeRoll'");
    view = finder.findRequiredView(source, R.id.tab_menu_see_roll, "field 'tabMenuSeeRoll'");
    target.tabMenuSeeRoll = finder.castView(view, R.id.tab_menu_see_roll, "field 'tabMenuSeeRoll'");
    view = finder.findRequiredView(source, R.id.tab_menu_see_roll_num, "field 'tabMenuSeeRollNum'");
    target.tabMenuSeeRollNum = finder.castView(view, R.id.tab_menu_see_roll_num, "field 'tabMenuSeeRollNum'");
    view = finder.findRequiredView(source, R.id.ly_tab_menu_see_roll, "field 'lyTabMenuSeeRoll'");
    target.lyTabMenuSeeRoll = finder.castView(view, R.id.ly_tab_menu_see_roll, "field 'lyTabMenuSeeRoll'");
    view = finder.findRequiredView(source, R.id.iv_my, "field 'ivMy'");
    target.ivMy = finder.castView(view, R.id.iv_my, "field 'ivMy'");
    view = finder.findRequiredView(source, R.id.tab_menu_my, "field 'tabMenuMy'");
    target.tabMenuMy = finder.castView(view, R.id.tab_menu_my, "field 'tabMenuMy'");
    view = finder.findRequiredView(source, R.id.tab_menu_my_partner, "field 'tabMenuMyPartner'");
    target.tabMenuMyPartner = finder.castView(view, R.id.tab_menu_my_partner, "field 'tabMenuMyPartner'");
    view = finder.findRequiredView(source, R.id.ly_tab_menu_my, "field 'lyTabMenuMy'");
    target.lyTabMenuMy = finder.castView(view, R.id.ly_tab_menu_my, "field 'lyTabMenuMy'");
    view = finder.findRequiredView(source, R.id.ly_tab_menu, "field 'lyTabMenu'");
    target.lyTabMenu = finder.castView(view, R.id.ly_tab_menu, "field 'lyTabMenu'");
    // The description names both the field and the onClick method, so an error for a missing view
    // also reports the click binding.
    view = finder.findRequiredView(source, R.id.iv_title_address, "field 'ivTitleAddress' and method 'onClick'");
    target.ivTitleAddress = finder.castView(view, R.id.iv_title_address, "field 'ivTitleAddress'");
    // The view is stored here so unbind can remove its listener after the activity field has been
    // nulled.
    unbinder.titleAddressView = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same target.onClick, which tells them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'onClick'");
    target.tvTitleSearch = finder.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'");
    unbinder.titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ry_home_title, "field 'ryHomeTitle'");
    target.ryHomeTitle = finder.castView(view, R.id.ry_home_title, "field 'ryHomeTitle'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.fl_title, "field 'flTitle'");
    target.flTitle = finder.castView(view, R.id.fl_title, "field 'flTitle'");
    view = finder.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'onClick'");
    target.tvMap = finder.castView(view, R.id.tv_map, "field 'tvMap'");
    unbinder.mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_see_house_search, "field 'tvSeeHouseSearch' and method 'onClick'");
    target.tvSeeHouseSearch = finder.castView(view, R.id.tv_see_house_search, "field 'tvSeeHouseSearch'");
    unbinder.seeHouseSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // The field is declared as a plain View, so no cast is needed.
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    view = finder.findRequiredView(source, R.id.tv_didi_title_address, "field 'tvDidiTitleAddress' and method 'onClick'");
    target.tvDidiTitleAddress = finder.castView(view, R.id.tv_didi_title_address, "field 'tvDidiTitleAddress'");
    unbinder.didiTitleAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_didi_title_phone, "field 'ivDidiTitlePhone'");
    target.ivDidiTitlePhone = finder.castView(view, R.id.iv_didi_title_phone, "field 'ivDidiTitlePhone'");
    view = finder.findRequiredView(source, R.id.iv_didi_title_help, "field 'ivDidiTitleHelp'");
    target.ivDidiTitleHelp = finder.castView(view, R.id.iv_didi_title_help, "field 'ivDidiTitleHelp'");
    view = finder.findRequiredView(source, R.id.ry_didi_title, "field 'ryDidiTitle'");
    target.ryDidiTitle = finder.castView(view, R.id.ry_didi_title, "field 'ryDidiTitle'");
    // The context comes from the binding source, so the drawables below resolve against the
    // activity's own theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Drawables are resources rather than views, so they are fetched with the theme instead of
    // through findRequiredView.
    target.whiteArrow = Utils.getDrawable(res, theme, R.mipmap.home_nav_icon_arrdown_white);
    target.grayArrow = Utils.getDrawable(res, theme, R.mipmap.home_nav_icon_arrdown_gray);
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.activity.MainActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    /**
     * One field per view with a click listener. Each is set during bind and read only in
     * unbind(T).
     */
    View titleAddressView;

    View titleSearchView;

    View mapView;

    View seeHouseSearchView;

    View didiTitleAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guards against a second unbind, which would otherwise touch a target that has already
      // been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the target argument before the reference is dropped on the
      // next line.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every view field that bind assigned and clears the five click listeners. The two
     * drawables, whiteArrow and grayArrow, are left in place.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.fragmentContainer = null;
      target.ivHome = null;
      target.tabMenuHome = null;
      target.tabMenuHomeNum = null;
      target.lyTabMenuHome = null;
      target.ivSeekHouse = null;
      target.tabMenuSeekHouse = null;
      target.tabMenuSeekHouseNum = null;
      target.lyTabMenuSeekHouse = null;
      target.ivSeeRoll = null;
      target.tabMenuSeeRoll = null;
      target.tabMenuSeeRollNum = null;
      target.lyTabMenuSeeRoll = null;
      target.ivMy = null;
      target.tabMenuMy = null;
      target.tabMenuMyPartner = null;
      target.lyTabMenuMy = null;
      target.lyTabMenu = null;
      // The listener is removed through the stored view, because the matching target field is
      // nulled on the next line.
      titleAddressView.setOnClickListener(null);
      target.ivTitleAddress = null;
      titleSearchView.setOnClickListener(null);
      target.tvTitleSearch = null;
      target.ryHomeTitle = null;
      target.appBar = null;
      target.flTitle = null;
      mapView.setOnClickListener(null);
      target.tvMap = null;
      seeHouseSearchView.setOnClickListener(null);
      target.tvSeeHouseSearch = null;
      target.viewTitleLine = null;
      target.ivQrcode = null;
      didiTitleAddressView.setOnClickListener(null);
      target.tvDidiTitleAddress = null;
      target.ivDidiTitlePhone = null;
      target.ivDidiTitleHelp = null;
      target.ryDidiTitle = null;
    }
  }
}
