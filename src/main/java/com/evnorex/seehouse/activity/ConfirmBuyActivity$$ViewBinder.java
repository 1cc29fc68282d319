/*
 * Binds ConfirmBuyActivity's purchase form, four EditText inputs and the property name label, to
 * its fields by resource id. It returns an InnerUnbinder that holds the activity until unbind
 * nulls those five fields. The bind and unbind lists must list the same fields.
 */
package com.evnorex.seehouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class ConfirmBuyActivity$$ViewBinder<T extends ConfirmBuyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the returned unbinder already references the target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_build, "field 'editBuild'");
    target.editBuild = finder.castView(view, R.id.edit_build, "field 'editBuild'");
    view = finder.findRequiredView(source, R.id.edit_cell, "field 'editCell'");
    target.editCell = finder.castView(view, R.id.edit_cell, "field 'editCell'");
    view = finder.findRequiredView(source, R.id.edit_floor, "field 'editFloor'");
    target.editFloor = finder.castView(view, R.id.edit_floor, "field 'editFloor'");
    view = finder.findRequiredView(source, R.id.edit_house, "field 'editHouse'");
    target.editHouse = finder.castView(view, R.id.edit_house, "field 'editHouse'");
    view = finder.findRequiredView(source, R.id.text_house_name, "field 'textHouseName'");
    target.textHouseName = finder.castView(view, R.id.text_house_name, "field 'textHouseName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmBuyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: target is set to null after clearing, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the five fields that bind assigned.
     */
    protected void unbind(T target) {
      target.editBuild = null;
      target.editCell = null;
      target.editFloor = null;
      target.editHouse = null;
      target.textHouseName = null;
    }
  }
}
