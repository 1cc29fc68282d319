/*
 * Binds the fragment's form views by id and wires four of them to the fragment's shared click
 * handler. bind looks up each view in the source, casts it to its field's type, and stores it on
 * the target. For each clickable view it also records the view in the returned unbinder. Later,
 * unbind detaches those listeners and nulls every field exactly once.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ListViewToScrollView;

public class HouseEntrustOneFragment$$ViewBinder<T extends HouseEntrustOneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every one of these views must exist in the inflated layout; castView then converts the view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.edit_community, "field 'editCommunity'");
    target.editCommunity = finder.castView(view, R.id.edit_community, "field 'editCommunity'");
    view = finder.findRequiredView(source, R.id.edit_building, "field 'editBuilding'");
    target.editBuilding = finder.castView(view, R.id.edit_building, "field 'editBuilding'");
    view = finder.findRequiredView(source, R.id.id_arrow_building, "field 'idArrowBuilding' and method 'onClick'");
    target.idArrowBuilding = finder.castView(view, R.id.id_arrow_building, "field 'idArrowBuilding'");
    // The untyped view is kept in the unbinder so unbind can reach it to clear its click listener.
    unbinder.idArrowBuildingView = view;
    // All four listeners forward to the same target.onClick, which tells the views apart by id;
    // the debouncing base class drops clicks repeated in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_house_type, "field 'editHouseType'");
    target.editHouseType = finder.castView(view, R.id.edit_house_type, "field 'editHouseType'");
    view = finder.findRequiredView(source, R.id.id_arrow_house_type, "field 'idArrowHouseType' and method 'onClick'");
    target.idArrowHouseType = finder.castView(view, R.id.id_arrow_house_type, "field 'idArrowHouseType'");
    unbinder.idArrowHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
    target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
    view = finder.findRequiredView(source, R.id.edit_unit, "field 'editUnit'");
    target.editUnit = finder.castView(view, R.id.edit_unit, "field 'editUnit'");
    view = finder.findRequiredView(source, R.id.id_arrow_unit, "field 'idArrowUnit' and method 'onClick'");
    target.idArrowUnit = finder.castView(view, R.id.id_arrow_unit, "field 'idArrowUnit'");
    unbinder.idArrowUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_number, "field 'editNumber'");
    target.editNumber = finder.castView(view, R.id.edit_number, "field 'editNumber'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listViewToScrollView, "field 'listViewToScrollView'");
    target.listViewToScrollView = finder.castView(view, R.id.listViewToScrollView, "field 'listViewToScrollView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra bindings of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the four views that received listeners; it can be used for one unbind
   * only.
   */
  protected static class InnerUnbinder<T extends HouseEntrustOneFragment> implements Unbinder {
    private T target;

    View idArrowBuildingView;

    View idArrowHouseTypeView;

    View idArrowUnitView;

    View nextStepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one set target to null after clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled; fields without listeners are simply
     * released.
     */
    protected void unbind(T target) {
      target.editCommunity = null;
      target.editBuilding = null;
      idArrowBuildingView.setOnClickListener(null);
      target.idArrowBuilding = null;
      target.editHouseType = null;
      idArrowHouseTypeView.setOnClickListener(null);
      target.idArrowHouseType = null;
      target.editArea = null;
      target.editUnit = null;
      idArrowUnitView.setOnClickListener(null);
      target.idArrowUnit = null;
      target.editNumber = null;
      nextStepView.setOnClickListener(null);
      target.btnNextStep = null;
      target.listViewToScrollView = null;
    }
  }
}
