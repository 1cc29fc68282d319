/*
 * Connects the views of the listing detail screen to the matching fields of a
 * HouseResourceDetailActivity and sends taps on ten of them to its onClick. bind looks up each
 * view by id, checks its type and stores it on the target. For every clickable view it also
 * attaches a listener and keeps the view on the returned InnerUnbinder. A later call to unbind on
 * that object sets the fields back to null and removes those listeners, and a second call is
 * refused. The caller must therefore hold on to the Unbinder that bind returns.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type parameter lets the same binder fill any subclass of the activity, because every
 * assignment goes through T's inherited fields.
 */
public class HouseResourceDetailActivity$$ViewBinder<T extends HouseResourceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so each clickable view can be recorded on it at
    // the moment its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and it uses the quoted description
    // in the message. If that happens midway, the fields already assigned stay set and no Unbinder
    // is returned.
    view = finder.findRequiredView(source, R.id.ry_title_house_detail, "field 'layoutTitle'");
    // castView fails with an exception naming the field when the found view is not a
    // RelativeLayout. A layout change that swaps a view's class breaks binding here.
    target.layoutTitle = (RelativeLayout) finder.castView(view, R.id.ry_title_house_detail, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_house_detail, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title_house_detail, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = (ImageView) finder.castView(view, R.id.iv_title_back, "field 'titleBack'");
    // The unbinder keeps its own reference because unbind nulls target.titleBack and still needs
    // the view to remove the listener.
    unbinder.titleBackView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners. After a
    // click it ignores further clicks until the main thread runs the re-enable it posts, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same target.onClick, which tells the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_share, "field 'titleShare' and method 'onClick'");
    target.titleShare = (ImageView) finder.castView(view, R.id.iv_title_share, "field 'titleShare'");
    unbinder.titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progress_activity_house_resource, "field 'progressActivity'");
    target.progressActivity = (ProgressActivity) finder.castView(view, R.id.progress_activity_house_resource, "field 'progressActivity'");
    view = finder.findRequiredView(source, R.id.scrollView_house_resource, "field 'scrollView'");
    target.scrollView = (MyScrollView) finder.castView(view, R.id.scrollView_house_resource, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ry_myAdGallery_house_resource, "field 'layoutAdGallery'");
    target.layoutAdGallery = (RelativeLayout) finder.castView(view, R.id.ry_myAdGallery_house_resource, "field 'layoutAdGallery'");
    view = finder.findRequiredView(source, R.id.myAdGallery_house_resource, "field 'myAdGallery'");
    target.myAdGallery = (MyAdGallery) finder.castView(view, R.id.myAdGallery_house_resource, "field 'myAdGallery'");
    view = finder.findRequiredView(source, R.id.ly_myAdGallery_oval_house_resource, "field 'layoutGalleryLabel'");
    target.layoutGalleryLabel = (LinearLayout) finder.castView(view, R.id.ly_myAdGallery_oval_house_resource, "field 'layoutGalleryLabel'");
    view = finder.findRequiredView(source, R.id.tv_house_resource_title, "field 'houseResourceTitle'");
    target.houseResourceTitle = (TextView) finder.castView(view, R.id.tv_house_resource_title, "field 'houseResourceTitle'");
    // Both the field name and the method appear in the description, so the failure message covers
    // both bindings.
    view = finder.findRequiredView(source, R.id.tv_house_resource_name, "field 'houseResource' and method 'onClick'");
    target.houseResource = (TextView) finder.castView(view, R.id.tv_house_resource_name, "field 'houseResource'");
    unbinder.houseResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.real_house_resource, "field 'realHouseResource'");
    target.realHouseResource = (ImageView) finder.castView(view, R.id.real_house_resource, "field 'realHouseResource'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'totalPrice'");
    target.totalPrice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'houseType'");
    target.houseType = (TextView) finder.castView(view, R.id.tv_house_type, "field 'houseType'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'houseArea'");
    target.houseArea = (TextView) finder.castView(view, R.id.tv_area, "field 'houseArea'");
    view = finder.findRequiredView(source, R.id.layout_tag, "field 'layoutTag'");
    target.layoutTag = (LinearLayout) finder.castView(view, R.id.layout_tag, "field 'layoutTag'");
    view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'tagFlowLayout'");
    target.tagFlowLayout = (TagFlowLayout) finder.castView(view, R.id.tagFlowLayout, "field 'tagFlowLayout'");
    view = finder.findRequiredView(source, R.id.tv_house_resource_price, "field 'houseResourcePrice'");
    target.houseResourcePrice = (TextView) finder.castView(view, R.id.tv_house_resource_price, "field 'houseResourcePrice'");
    view = finder.findRequiredView(source, R.id.tv_down_payment, "field 'downPayment'");
    target.downPayment = (TextView) finder.castView(view, R.id.tv_down_payment, "field 'downPayment'");
    view = finder.findRequiredView(source, R.id.monthly_payment, "field 'monthlyPayment'");
    target.monthlyPayment = (TextView) finder.castView(view, R.id.monthly_payment, "field 'monthlyPayment'");
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'floor'");
    target.floor = (TextView) finder.castView(view, R.id.tv_floor, "field 'floor'");
    view = finder.findRequiredView(source, R.id.orientation, "field 'orientation'");
    target.orientation = (TextView) finder.castView(view, R.id.orientation, "field 'orientation'");
    view = finder.findRequiredView(source, R.id.tv_elevator, "field 'elevator'");
    target.elevator = (TextView) finder.castView(view, R.id.tv_elevator, "field 'elevator'");
    view = finder.findRequiredView(source, R.id.elevator_proportion, "field 'elevatorProportion'");
    target.elevatorProportion = (TextView) finder.castView(view, R.id.elevator_proportion, "field 'elevatorProportion'");
    view = finder.findRequiredView(source, R.id.tv_decorating, "field 'decorating'");
    target.decorating = (TextView) finder.castView(view, R.id.tv_decorating, "field 'decorating'");
    view = finder.findRequiredView(source, R.id.build_time, "field 'buildTime'");
    target.buildTime = (TextView) finder.castView(view, R.id.build_time, "field 'buildTime'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (TextView) finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.layout_show, "field 'layoutShow'");
    target.layoutShow = (RelativeLayout) finder.castView(view, R.id.layout_show, "field 'layoutShow'");
    view = finder.findRequiredView(source, R.id.text_all, "field 'textAll'");
    target.textAll = (TextView) finder.castView(view, R.id.text_all, "field 'textAll'");
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.ivAll = (ImageView) finder.castView(view, R.id.iv_all, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.listView_school, "field 'listViewSchool'");
    target.listViewSchool = (ListViewToScrollView) finder.castView(view, R.id.listView_school, "field 'listViewSchool'");
    view = finder.findRequiredView(source, R.id.see_house_record, "field 'seeHouseRecord'");
    target.seeHouseRecord = (TextView) finder.castView(view, R.id.see_house_record, "field 'seeHouseRecord'");
    view = finder.findRequiredView(source, R.id.listView_record, "field 'listViewRecord'");
    target.listViewRecord = (ListViewToScrollView) finder.castView(view, R.id.listView_record, "field 'listViewRecord'");
    view = finder.findRequiredView(source, R.id.layout_look_record, "field 'layoutLookRecord'");
    target.layoutLookRecord = (LinearLayout) finder.castView(view, R.id.layout_look_record, "field 'layoutLookRecord'");
    view = finder.findRequiredView(source, R.id.layout_listView_school, "field 'layoutListViewSchool'");
    target.layoutListViewSchool = (LinearLayout) finder.castView(view, R.id.layout_listView_school, "field 'layoutListViewSchool'");
    // The map preview is bound as a field and as a click source, so it is both stored on the
    // target and recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.map, "field 'map' and method 'onClick'");
    target.map = (ImageView) finder.castView(view, R.id.map, "field 'map'");
    unbinder.mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.same_village, "field 'sameVillage' and method 'onClick'");
    target.sameVillage = (TextView) finder.castView(view, R.id.same_village, "field 'sameVillage'");
    unbinder.sameVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView_village, "field 'listViewVillage'");
    target.listViewVillage = (ListViewToScrollView) finder.castView(view, R.id.listView_village, "field 'listViewVillage'");
    view = finder.findRequiredView(source, R.id.layout_village, "field 'layoutVillage'");
    target.layoutVillage = (LinearLayout) finder.castView(view, R.id.layout_village, "field 'layoutVillage'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = (LinearLayout) finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
    // The favourite container takes the click, while the icon inside it, ivCollect, is bound as a
    // plain field further down.
    view = finder.findRequiredView(source, R.id.ll_favorite, "field 'llFavorite' and method 'onClick'");
    target.llFavorite = (LinearLayout) finder.castView(view, R.id.ll_favorite, "field 'llFavorite'");
    unbinder.favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = (TextView) finder.castView(view, R.id.tv_call, "field 'tvCall'");
    unbinder.callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onClick'");
    target.tvAppointment = (TextView) finder.castView(view, R.id.tv_appointment, "field 'tvAppointment'");
    unbinder.appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    // The mortgage calculator view has a click binding but no field on the activity. The only
    // reference to it is the one kept on the unbinder.
    view = finder.findRequiredView(source, R.id.mortgage_calculator, "method 'onClick'");
    unbinder.mortgageCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The location view has only a click binding, like the calculator, so without the unbinder's
    // reference its listener could not be removed.
    view = finder.findRequiredView(source, R.id.location, "method 'onClick'");
    unbinder.locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // After this return the activity fields hold the views and the unbinder holds the ten
    // clickable views.
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return an InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target together with every view that received a click listener, which is what
   * unbind needs to undo the binding.
   */
  protected static class InnerUnbinder<T extends HouseResourceDetailActivity> implements Unbinder {
    /**
     * This reference is set to null after the first unbind and also serves as the flag that makes
     * unbinding work only once.
     */
    private T target;

    /**
     * Each of these view fields is package-private and is assigned only by bind, one for each
     * listener it attached.
     */
    View titleBackView;

    View houseResourceView;

    View mapView;

    View sameVillageView;

    View favoriteView;

    View callView;

    View appointmentView;

    View titleShareView;

    View mortgageCalculatorView;

    View locationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here instead of dereferencing views whose fields were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload runs before target is cleared, so an overriding subclass still
      // receives the live activity.
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned and detaches all ten listeners. The views themselves
     * are not changed in any other way.
     */
    protected void unbind(T target) {
      target.layoutTitle = null;
      target.title = null;
      // The listener is detached through the unbinder's stored view before the matching activity
      // field is set to null.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      titleShareView.setOnClickListener(null);
      target.titleShare = null;
      target.progressActivity = null;
      target.scrollView = null;
      target.layoutAdGallery = null;
      target.myAdGallery = null;
      target.layoutGalleryLabel = null;
      target.houseResourceTitle = null;
      houseResourceView.setOnClickListener(null);
      target.houseResource = null;
      target.realHouseResource = null;
      target.totalPrice = null;
      target.houseType = null;
      target.houseArea = null;
      target.layoutTag = null;
      target.tagFlowLayout = null;
      target.houseResourcePrice = null;
      target.downPayment = null;
      target.monthlyPayment = null;
      target.floor = null;
      target.orientation = null;
      target.elevator = null;
      target.elevatorProportion = null;
      target.decorating = null;
      target.buildTime = null;
      target.description = null;
      target.layoutShow = null;
      target.textAll = null;
      target.ivAll = null;
      target.listViewSchool = null;
      target.seeHouseRecord = null;
      target.listViewRecord = null;
      target.layoutLookRecord = null;
      target.layoutListViewSchool = null;
      mapView.setOnClickListener(null);
      target.map = null;
      sameVillageView.setOnClickListener(null);
      target.sameVillage = null;
      target.listViewVillage = null;
      target.layoutVillage = null;
      target.layout_bottom = null;
      favoriteView.setOnClickListener(null);
      target.llFavorite = null;
      callView.setOnClickListener(null);
      target.tvCall = null;
      appointmentView.setOnClickListener(null);
      target.tvAppointment = null;
      target.ivCollect = null;
      // These last two views have no activity field to clear, so removing their listeners is all
      // that is left to do.
      mortgageCalculatorView.setOnClickListener(null);
      locationView.setOnClickListener(null);
    }
  }
}
