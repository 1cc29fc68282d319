/*
 * Connects NewHouseDetailActivity's view fields to its layout. bind looks up each id in the given
 * source, casts the view to the field's type and stores it on the target. For twelve ids it also
 * installs a debouncing click listener that forwards to target.onClick. It returns an
 * InnerUnbinder that holds the target and those twelve clickable views. A later unbind call
 * detaches each stored listener and nulls the fields, so the activity's view fields must not be
 * used after that; a second unbind call throws.
 */
package com.evnorex.seehouse.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ExpandableLayout;
import com.evnorex.seehouse.views.ListViewToScrollView;
import com.evnorex.seehouse.views.MyAdGallery;
import com.evnorex.seehouse.views.MyScrollView;
import com.evnorex.seehouse.views.ProgressActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Typed on the activity or any subclass of it. Direct writes such as target.tvTitle require those
 * fields to stay non-private and in this package.
 */
public class NewHouseDetailActivity$$ViewBinder<T extends com.evnorex.seehouse.activity.NewHouseDetailActivity> implements ViewBinder<T> {
  /**
   * source is what the Finder searches in. Each required lookup throws if the id is absent, and
   * the quoted description names the field or method. A layout missing any of these ids therefore
   * fails here, rather than later with a null field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it while it is being bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the error message; it has no effect when the view is
    // found.
    view = finder.findRequiredView(source, R.id.myAdGallery_house_detail, "field 'myAdGallery'");
    // castView checks the found view against the field's declared type (MyAdGallery here) and
    // throws with the same description if the layout holds a different class.
    target.myAdGallery = finder.castView(view, R.id.myAdGallery_house_detail, "field 'myAdGallery'");
    view = finder.findRequiredView(source, R.id.ly_myAdGallery_oval_house_detail, "field 'lyMyAdGalleryOval'");
    target.lyMyAdGalleryOval = finder.castView(view, R.id.ly_myAdGallery_oval_house_detail, "field 'lyMyAdGalleryOval'");
    view = finder.findRequiredView(source, R.id.layout_img_list, "field 'layoutImgList'");
    target.layoutImgList = finder.castView(view, R.id.layout_img_list, "field 'layoutImgList'");
    view = finder.findRequiredView(source, R.id.ry_myAdGallery_house_detail, "field 'ryMyAdGallery'");
    target.ryMyAdGallery = finder.castView(view, R.id.ry_myAdGallery_house_detail, "field 'ryMyAdGallery'");
    view = finder.findRequiredView(source, R.id.layout_expand_parent, "field 'expandLayout'");
    target.expandLayout = finder.castView(view, R.id.layout_expand_parent, "field 'expandLayout'");
    // Views that also carry a click handler name both the field and 'onClick' in the description,
    // so an absent id reports both bindings.
    view = finder.findRequiredView(source, R.id.iv_house_detail_map, "field 'ivMap' and method 'onClick'");
    target.ivMap = finder.castView(view, R.id.iv_house_detail_map, "field 'ivMap'");
    // Kept on the unbinder so unbind can still remove this listener after target.ivMap has been
    // nulled.
    unbinder.ivMapView = view;
    // A debouncing listener ignores further debounced clicks until a reset posted to the view's
    // queue runs, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every click listener calls the same target.onClick, and the activity tells the views
        // apart by view.getId(). Each id bound here needs a matching case there, or the click
        // falls to its default branch and does nothing.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView_house_detail, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.scrollView_house_detail, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.ry_title_house_detail, "field 'ryTitle'");
    target.ryTitle = finder.castView(view, R.id.ry_title_house_detail, "field 'ryTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_house_detail, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title_house_detail, "field 'tvTitle'");
    // Back icon. interpolate swaps its drawable as the page scrolls, which leaves this listener in
    // place.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    unbinder.ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Share icon. The activity opens its share dialog only once both share strings have been
    // filled from a loaded response.
    view = finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onClick'");
    target.ivTitleShare = finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
    unbinder.ivTitleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_sell_status, "field 'tvSellStatus'");
    target.tvSellStatus = finder.castView(view, R.id.tv_sell_status, "field 'tvSellStatus'");
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.tvHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'tvHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // Price-change notice. onClick passes type 1 and the current houseId to SignUpUtil.
    view = finder.findRequiredView(source, R.id.tv_price_notification, "field 'tvPriceNotification' and method 'onClick'");
    target.tvPriceNotification = finder.castView(view, R.id.tv_price_notification, "field 'tvPriceNotification'");
    unbinder.tvPriceNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_sell_no, "field 'tvHouseSellNo'");
    target.tvHouseSellNo = finder.castView(view, R.id.tv_house_sell_no, "field 'tvHouseSellNo'");
    // Opening notice. It takes the same path as the price notice but with type 2.
    view = finder.findRequiredView(source, R.id.tv_house_sell_notification, "field 'tvHouseSellNotification' and method 'onClick'");
    target.tvHouseSellNotification = finder.castView(view, R.id.tv_house_sell_notification, "field 'tvHouseSellNotification'");
    unbinder.tvHouseSellNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    // Promotion sign-up. The activity routes it through LoginUtil.checkLogin before opening the
    // order screen.
    view = finder.findRequiredView(source, R.id.tv_promotion_info, "field 'tvPromotionInfo' and method 'onClick'");
    target.tvPromotionInfo = finder.castView(view, R.id.tv_promotion_info, "field 'tvPromotionInfo'");
    unbinder.tvPromotionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_school_time, "field 'tvSchoolTime'");
    target.tvSchoolTime = finder.castView(view, R.id.tv_school_time, "field 'tvSchoolTime'");
    view = finder.findRequiredView(source, R.id.tv_house_property_type, "field 'tvHousePropertyType'");
    target.tvHousePropertyType = finder.castView(view, R.id.tv_house_property_type, "field 'tvHousePropertyType'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view = finder.findRequiredView(source, R.id.tv_house_decorate_type, "field 'tvHouseDecorateType'");
    target.tvHouseDecorateType = finder.castView(view, R.id.tv_house_decorate_type, "field 'tvHouseDecorateType'");
    view = finder.findRequiredView(source, R.id.tv_house_num, "field 'tvHouseNum'");
    target.tvHouseNum = finder.castView(view, R.id.tv_house_num, "field 'tvHouseNum'");
    view = finder.findRequiredView(source, R.id.tv_plot_ratio, "field 'tvPlotRatio'");
    target.tvPlotRatio = finder.castView(view, R.id.tv_plot_ratio, "field 'tvPlotRatio'");
    view = finder.findRequiredView(source, R.id.tv_greening_rate, "field 'tvGreeningRate'");
    target.tvGreeningRate = finder.castView(view, R.id.tv_greening_rate, "field 'tvGreeningRate'");
    view = finder.findRequiredView(source, R.id.tv_parking_space, "field 'tvParkingSpace'");
    target.tvParkingSpace = finder.castView(view, R.id.tv_parking_space, "field 'tvParkingSpace'");
    view = finder.findRequiredView(source, R.id.tv_house_years, "field 'tvHouseYears'");
    target.tvHouseYears = finder.castView(view, R.id.tv_house_years, "field 'tvHouseYears'");
    view = finder.findRequiredView(source, R.id.tv_developers, "field 'tvDevelopers'");
    target.tvDevelopers = finder.castView(view, R.id.tv_developers, "field 'tvDevelopers'");
    view = finder.findRequiredView(source, R.id.tv_property_company, "field 'tvPropertyCompany'");
    target.tvPropertyCompany = finder.castView(view, R.id.tv_property_company, "field 'tvPropertyCompany'");
    view = finder.findRequiredView(source, R.id.tv_property_fee, "field 'tvPropertyFee'");
    target.tvPropertyFee = finder.castView(view, R.id.tv_property_fee, "field 'tvPropertyFee'");
    view = finder.findRequiredView(source, R.id.layout_expand, "field 'layoutExpand'");
    target.layoutExpand = finder.castView(view, R.id.layout_expand, "field 'layoutExpand'");
    view = finder.findRequiredView(source, R.id.tv_expand_handle, "field 'tvExpandHandle'");
    target.tvExpandHandle = finder.castView(view, R.id.tv_expand_handle, "field 'tvExpandHandle'");
    view = finder.findRequiredView(source, R.id.iv_expand_handle, "field 'ivExpandHandle'");
    target.ivExpandHandle = finder.castView(view, R.id.iv_expand_handle, "field 'ivExpandHandle'");
    view = finder.findRequiredView(source, R.id.layout_expand_handle, "field 'layoutExpandHandle'");
    target.layoutExpandHandle = finder.castView(view, R.id.layout_expand_handle, "field 'layoutExpandHandle'");
    view = finder.findRequiredView(source, R.id.layout_house_type, "field 'layoutHouseType'");
    target.layoutHouseType = finder.castView(view, R.id.layout_house_type, "field 'layoutHouseType'");
    // Opens the house type image list for whatever houseId the activity holds at click time.
    view = finder.findRequiredView(source, R.id.tv_all_house_type_img, "field 'tvAllHouseTypeImg' and method 'onClick'");
    target.tvAllHouseTypeImg = finder.castView(view, R.id.tv_all_house_type_img, "field 'tvAllHouseTypeImg'");
    unbinder.tvAllHouseTypeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.horizontalScrollView, "field 'horizontalScrollView'");
    target.horizontalScrollView = finder.castView(view, R.id.horizontalScrollView, "field 'horizontalScrollView'");
    view = finder.findRequiredView(source, R.id.tv_house_price_trend_chart, "field 'tvHousePriceTrendChart'");
    target.tvHousePriceTrendChart = finder.castView(view, R.id.tv_house_price_trend_chart, "field 'tvHousePriceTrendChart'");
    view = finder.findRequiredView(source, R.id.tv_house_address2, "field 'tvHouseAddress2'");
    target.tvHouseAddress2 = finder.castView(view, R.id.tv_house_address2, "field 'tvHouseAddress2'");
    // Favourite toggle. The icon that changes is the separate ivCollect bound further down, not
    // this layout.
    view = finder.findRequiredView(source, R.id.ll_favorite, "field 'llFavorite' and method 'onClick'");
    target.llFavorite = finder.castView(view, R.id.ll_favorite, "field 'llFavorite'");
    unbinder.llFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Dial button. The activity shows a tip instead of dialling when no phone number has been
    // loaded.
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    unbinder.tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Appointment button, which the activity handles through DropsSpecialCarDialog.
    view = finder.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onClick'");
    target.tvAppointment = finder.castView(view, R.id.tv_appointment, "field 'tvAppointment'");
    unbinder.tvAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_promotion_info, "field 'viewPromotionInfo'");
    target.viewPromotionInfo = finder.castView(view, R.id.view_promotion_info, "field 'viewPromotionInfo'");
    view = finder.findRequiredView(source, R.id.tv_primary_school, "field 'tvPrimarySchool'");
    target.tvPrimarySchool = finder.castView(view, R.id.tv_primary_school, "field 'tvPrimarySchool'");
    view = finder.findRequiredView(source, R.id.tv_middle_school, "field 'tvMiddleSchool'");
    target.tvMiddleSchool = finder.castView(view, R.id.tv_middle_school, "field 'tvMiddleSchool'");
    // tvToMap and ivMap lead to the same surround-map screen in onClick, both using the stored
    // coordinates.
    view = finder.findRequiredView(source, R.id.tv_to_map, "field 'tvToMap' and method 'onClick'");
    target.tvToMap = finder.castView(view, R.id.tv_to_map, "field 'tvToMap'");
    unbinder.tvToMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.listview_other_house_detail, "field 'listviewOther'");
    target.listviewOther = finder.castView(view, R.id.listview_other_house_detail, "field 'listviewOther'");
    view = finder.findRequiredView(source, R.id.diver_house_like_list, "field 'diverLikeList'");
    // The field type is plain View, so no cast is needed and the found view is stored as it is.
    target.diverLikeList = view;
    view = finder.findRequiredView(source, R.id.tv_house_like_list, "field 'tvLikeList'");
    target.tvLikeList = finder.castView(view, R.id.tv_house_like_list, "field 'tvLikeList'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.progress_activity_house_detail, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progress_activity_house_detail, "field 'progressActivity'");
    view = finder.findRequiredView(source, R.id.lineChartView_runChart_house_detail, "field 'lineChartView'");
    target.lineChartView = finder.castView(view, R.id.lineChartView_runChart_house_detail, "field 'lineChartView'");
    view = finder.findRequiredView(source, R.id.ll_price_trend_chart, "field 'llPriceTrendChart'");
    target.llPriceTrendChart = finder.castView(view, R.id.ll_price_trend_chart, "field 'llPriceTrendChart'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
    view = finder.findRequiredView(source, R.id.tv_house_number, "field 'tvHouseNumber'");
    target.tvHouseNumber = finder.castView(view, R.id.tv_house_number, "field 'tvHouseNumber'");
    view = finder.findRequiredView(source, R.id.view_red_packet, "field 'viewRedPacket'");
    target.viewRedPacket = finder.castView(view, R.id.view_red_packet, "field 'viewRedPacket'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_peoples, "field 'tvRedPacketPeoples'");
    target.tvRedPacketPeoples = finder.castView(view, R.id.tv_red_packet_peoples, "field 'tvRedPacketPeoples'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    target.tvRedPacketMoney = finder.castView(view, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_type, "field 'tvRedPacketMType'");
    target.tvRedPacketMType = finder.castView(view, R.id.tv_red_packet_type, "field 'tvRedPacketMType'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_use, "field 'tvRedPacketUse'");
    target.tvRedPacketUse = finder.castView(view, R.id.tv_red_packet_use, "field 'tvRedPacketUse'");
    view = finder.findRequiredView(source, R.id.view_get_type, "field 'viewGetType'");
    // Like diverLikeList, this is a plain View. The activity swaps its background between red and
    // gray packet drawables.
    target.viewGetType = view;
    view = finder.findRequiredView(source, R.id.ly_label, "field 'lyLabel'");
    target.lyLabel = finder.castView(view, R.id.ly_label, "field 'lyLabel'");
    view = finder.findRequiredView(source, R.id.tv_house_news, "field 'tvHouseNews'");
    target.tvHouseNews = finder.castView(view, R.id.tv_house_news, "field 'tvHouseNews'");
    view = finder.findRequiredView(source, R.id.tv_money_, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money_, "field 'tvMoney'");
    // Bound only for its click. The activity declares no field for this id, so nothing is cast or
    // stored on the target.
    view = finder.findRequiredView(source, R.id.tv_house_news_list, "method 'onClick'");
    // Recorded because this saved reference is the only way unbind can reach the view.
    unbinder.tvHouseNewsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The caller keeps this to call unbind later. bind itself keeps no state between calls.
    return unbinder;
  }

  /**
   * A separate method, so a subclass can return a wider unbinder type without repeating the
   * lookups in bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * A static nested class holding no reference to the binder. Its only link to the activity is
   * target, which unbind clears.
   */
  protected static class InnerUnbinder<T extends com.evnorex.seehouse.activity.NewHouseDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * The views that received click listeners, saved during bind. Each is non-null once bind
     * returns, and unbind(T) dereferences them without checks.
     */
    View ivMapView;
    View ivTitleBackView;
    View ivTitleShareView;
    View tvPriceNotificationView;
    View tvHouseSellNotificationView;
    View tvPromotionInfoView;
    View tvAllHouseTypeImgView;
    View llFavoriteView;
    View tvCallView;
    View tvAppointmentView;
    View tvToMapView;
    View tvHouseNewsListView;

    /**
     * Takes only the target; the click views are filled in one by one as bind proceeds.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so the cleared check and the clearing of target always run. A subclass can override
     * only unbind(T).
     */
    @Override public final void unbind() {
      // A second call throws IllegalStateException instead of reaching fields that are already
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Per-field clearing runs first while target is still set; the reference is dropped only
      // after it succeeds.
      unbind(target);
      target = null;
    }

    /**
     * Receives the still-set target and nulls each view field. For the twelve click views it
     * removes the listener before nulling, which releases the anonymous listeners that capture
     * target.
     */
    protected void unbind(T target) {
      target.myAdGallery = null;
      target.lyMyAdGalleryOval = null;
      target.layoutImgList = null;
      target.ryMyAdGallery = null;
      target.expandLayout = null;
      // Removed through the saved ivMapView, which at this point is the same view as target.ivMap.
      ivMapView.setOnClickListener(null);
      target.ivMap = null;
      target.myScrollView = null;
      target.ryTitle = null;
      target.tvTitle = null;
      ivTitleBackView.setOnClickListener(null);
      target.ivTitleBack = null;
      ivTitleShareView.setOnClickListener(null);
      target.ivTitleShare = null;
      target.tvHouseName = null;
      target.tvSellStatus = null;
      target.tvHouseAddress = null;
      target.tvPrice = null;
      tvPriceNotificationView.setOnClickListener(null);
      target.tvPriceNotification = null;
      target.tvHouseSellNo = null;
      tvHouseSellNotificationView.setOnClickListener(null);
      target.tvHouseSellNotification = null;
      target.tvInfo = null;
      tvPromotionInfoView.setOnClickListener(null);
      target.tvPromotionInfo = null;
      target.tvSchoolTime = null;
      target.tvHousePropertyType = null;
      target.tvHouseType = null;
      target.tvHouseDecorateType = null;
      target.tvHouseNum = null;
      target.tvPlotRatio = null;
      target.tvGreeningRate = null;
      target.tvParkingSpace = null;
      target.tvHouseYears = null;
      target.tvDevelopers = null;
      target.tvPropertyCompany = null;
      target.tvPropertyFee = null;
      target.layoutExpand = null;
      target.tvExpandHandle = null;
      target.ivExpandHandle = null;
      target.layoutExpandHandle = null;
      target.layoutHouseType = null;
      tvAllHouseTypeImgView.setOnClickListener(null);
      target.tvAllHouseTypeImg = null;
      target.horizontalScrollView = null;
      target.tvHousePriceTrendChart = null;
      target.tvHouseAddress2 = null;
      llFavoriteView.setOnClickListener(null);
      target.llFavorite = null;
      tvCallView.setOnClickListener(null);
      target.tvCall = null;
      tvAppointmentView.setOnClickListener(null);
      target.tvAppointment = null;
      target.viewPromotionInfo = null;
      target.tvPrimarySchool = null;
      target.tvMiddleSchool = null;
      tvToMapView.setOnClickListener(null);
      target.tvToMap = null;
      target.listviewOther = null;
      target.diverLikeList = null;
      target.tvLikeList = null;
      target.ivCollect = null;
      target.progressActivity = null;
      target.lineChartView = null;
      target.llPriceTrendChart = null;
      target.layout_bottom = null;
      target.tvHouseNumber = null;
      target.viewRedPacket = null;
      target.tvRedPacketPeoples = null;
      target.tvRedPacketMoney = null;
      target.tvRedPacketMType = null;
      target.tvRedPacketUse = null;
      target.viewGetType = null;
      target.lyLabel = null;
      target.tvHouseNews = null;
      target.tvMoney = null;
      // tvHouseNewsListView has no field on the target, so removing its listener is the only
      // clearing done for it.
      tvHouseNewsListView.setOnClickListener(null);
    }
  }
}
