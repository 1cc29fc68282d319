/*
 * Binds VillageDetailActivity's view fields to views looked up by id, and sends clicks on six of
 * those views to the activity's single onClick. bind looks up each view, casts it to the field's
 * type and stores it on the target. For each clickable view it attaches a debouncing listener and
 * also keeps that view in an InnerUnbinder. The returned unbinder later detaches those listeners
 * and nulls every field that bind set. It can be used once; a second unbind call throws.
 */
package com.evnorex.seehouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ListViewToScrollView;
import com.evnorex.seehouse.views.MyAdGallery;
import com.evnorex.seehouse.views.MyScrollView;
import com.evnorex.seehouse.views.ProgressActivity;

/**
 * Type parameter T lets a subclass of VillageDetailActivity reuse the same bindings, since every
 * access goes through the declared fields.
 */
public class VillageDetailActivity$$ViewBinder<T extends VillageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    InnerUnbinder<T>  unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception whose message includes the description string if
    // the id is absent from source, so a layout missing any of these ids aborts binding.
    view = finder.findRequiredView(source, R.id.ry_title_house_detail, "field 'layoutTitle'");
    // castView converts the found view to the field's declared type; a view of an incompatible
    // class causes an error that names the field.
    target.layoutTitle = finder.castView(view, R.id.ry_title_house_detail, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_house_detail, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title_house_detail, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.iv_title_back, "field 'titleBack'");
    // The view is kept in the unbinder, not just on the target, so unbind can clear its listener
    // by this reference.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap on
    // back or follow reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the views apart by getId, so
        // adding a clickable id requires a matching case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_share, "field 'titleShare' and method 'onClick'");
    target.titleShare = finder.castView(view, R.id.iv_title_share, "field 'titleShare'");
    unbinder.titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progress_activity_village, "field 'progressActivity'");
    target.progressActivity = finder.castView(view, R.id.progress_activity_village, "field 'progressActivity'");
    view = finder.findRequiredView(source, R.id.scrollView_village, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView_village, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ry_myAdGallery_village, "field 'layoutAdGallery'");
    target.layoutAdGallery = finder.castView(view, R.id.ry_myAdGallery_village, "field 'layoutAdGallery'");
    view = finder.findRequiredView(source, R.id.myAdGallery_village, "field 'myAdGallery'");
    target.myAdGallery = finder.castView(view, R.id.myAdGallery_village, "field 'myAdGallery'");
    view = finder.findRequiredView(source, R.id.ly_myAdGallery_oval_village, "field 'layoutGalleryLabel'");
    target.layoutGalleryLabel = finder.castView(view, R.id.ly_myAdGallery_oval_village, "field 'layoutGalleryLabel'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'villageName'");
    target.villageName = finder.castView(view, R.id.tv_house_name, "field 'villageName'");
    view = finder.findRequiredView(source, R.id.tv_village_address, "field 'villageAddress'");
    target.villageAddress = finder.castView(view, R.id.tv_village_address, "field 'villageAddress'");
    view = finder.findRequiredView(source, R.id.tv_average_price, "field 'averagePrice'");
    target.averagePrice = finder.castView(view, R.id.tv_average_price, "field 'averagePrice'");
    view = finder.findRequiredView(source, R.id.monthly_basis, "field 'monthlyBasis'");
    target.monthlyBasis = finder.castView(view, R.id.monthly_basis, "field 'monthlyBasis'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'houseType'");
    target.houseType = finder.castView(view, R.id.tv_house_type, "field 'houseType'");
    view = finder.findRequiredView(source, R.id.property_fee, "field 'propertyFee'");
    target.propertyFee = finder.castView(view, R.id.property_fee, "field 'propertyFee'");
    view = finder.findRequiredView(source, R.id.tv_build_time, "field 'buildTime'");
    target.buildTime = finder.castView(view, R.id.tv_build_time, "field 'buildTime'");
    view = finder.findRequiredView(source, R.id.house_num, "field 'houseNum'");
    target.houseNum = finder.castView(view, R.id.house_num, "field 'houseNum'");
    view = finder.findRequiredView(source, R.id.tv_floor_area, "field 'floorArea'");
    target.floorArea = finder.castView(view, R.id.tv_floor_area, "field 'floorArea'");
    view = finder.findRequiredView(source, R.id.plot_ratio, "field 'plotRatio'");
    target.plotRatio = finder.castView(view, R.id.plot_ratio, "field 'plotRatio'");
    view = finder.findRequiredView(source, R.id.tv_covered_area, "field 'coveredArea'");
    target.coveredArea = finder.castView(view, R.id.tv_covered_area, "field 'coveredArea'");
    view = finder.findRequiredView(source, R.id.greening_rate, "field 'greeningRate'");
    target.greeningRate = finder.castView(view, R.id.greening_rate, "field 'greeningRate'");
    view = finder.findRequiredView(source, R.id.tv_parking_space, "field 'parkingSpace'");
    target.parkingSpace = finder.castView(view, R.id.tv_parking_space, "field 'parkingSpace'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.layout_show, "field 'layoutShow'");
    target.layoutShow = finder.castView(view, R.id.layout_show, "field 'layoutShow'");
    view = finder.findRequiredView(source, R.id.text_all, "field 'textAll'");
    target.textAll = finder.castView(view, R.id.text_all, "field 'textAll'");
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.ivAll = finder.castView(view, R.id.iv_all, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.layout_img_list, "field 'layoutImgList'");
    target.layoutImgList = finder.castView(view, R.id.layout_img_list, "field 'layoutImgList'");
    // The map image is both a field, which initImageMap loads into, and a click target that opens
    // the surroundings screen.
    view = finder.findRequiredView(source, R.id.map, "field 'map' and method 'onClick'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    unbinder.mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_village, "field 'layoutVillage'");
    target.layoutVillage = finder.castView(view, R.id.layout_village, "field 'layoutVillage'");
    view = finder.findRequiredView(source, R.id.same_village, "field 'sameVillage' and method 'onClick'");
    target.sameVillage = finder.castView(view, R.id.same_village, "field 'sameVillage'");
    unbinder.sameVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView_village, "field 'listViewVillage'");
    target.listViewVillage = finder.castView(view, R.id.listView_village, "field 'listViewVillage'");
    // This view and the location view have listeners but no field on the activity; the unbinder's
    // references are the only way to detach them later.
    view = finder.findRequiredView(source, R.id.tv_all_village_house_type_img, "method 'onClick'");
    unbinder.houseTypeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location, "method 'onClick'");
    unbinder.locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind once when the views are no longer needed.
    return unbinder;
  }

  /**
   * createUnbinder is protected so a subclass binder can return its own InnerUnbinder subclass
   * carrying extra references.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * InnerUnbinder holds the target and the six views that received listeners; target becoming null
   * marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends VillageDetailActivity> implements Unbinder {
    private T target;

    /**
     * Set by bind, read only by unbind(T) to remove the click listener.
     */
    View titleBackView;

    View titleShareView;

    View mapView;

    View sameVillageView;

    /**
     * Holds the view for tv_all_village_house_type_img, which has no activity field.
     */
    View houseTypeImgView;

    View locationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of nulling fields on an
      // activity that may have been re-bound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be collected even if this unbinder
      // object lives on.
      target = null;
    }

    /**
     * Each clickable view has its listener removed through the stored reference, then the matching
     * field is nulled; the two field-less views are only detached, at the end.
     */
    protected void unbind(T target) {
      target.layoutTitle = null;
      target.title = null;
      // titleBackView is the same object stored in target.titleBack, so clearing it here happens
      // before that field is nulled.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      titleShareView.setOnClickListener(null);
      target.titleShare = null;
      target.progressActivity = null;
      target.scrollView = null;
      target.layoutAdGallery = null;
      target.myAdGallery = null;
      target.layoutGalleryLabel = null;
      target.villageName = null;
      target.villageAddress = null;
      target.averagePrice = null;
      target.monthlyBasis = null;
      target.houseType = null;
      target.propertyFee = null;
      target.buildTime = null;
      target.houseNum = null;
      target.floorArea = null;
      target.plotRatio = null;
      target.coveredArea = null;
      target.greeningRate = null;
      target.parkingSpace = null;
      target.description = null;
      target.layoutShow = null;
      target.textAll = null;
      target.ivAll = null;
      target.layoutImgList = null;
      mapView.setOnClickListener(null);
      target.map = null;
      target.layoutVillage = null;
      sameVillageView.setOnClickListener(null);
      target.sameVillage = null;
      target.listViewVillage = null;
      houseTypeImgView.setOnClickListener(null);
      locationView.setOnClickListener(null);
    }
  }
}
