/*
 * Copies the dialog's eight widget fields out of an inflated view hierarchy and clears them again.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on target, then returns an InnerUnbinder that holds the same target. Calling unbind on
 * that object nulls those eight fields. A required id that is absent from source makes the lookup
 * fail, and the quoted field description names the field.
 */
package com.evnorex.seehouse.views.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class DropsSpecialCarDialog$$ViewBinder<T extends com.evnorex.seehouse.views.dialog.DropsSpecialCarDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    DropsSpecialCarDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_sms_code, "field 'editSmsCode'");
    target.editSmsCode = finder.castView(view, R.id.edit_sms_code, "field 'editSmsCode'");
    view = finder.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode'");
    target.tvSmsCode = finder.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'");
    view = finder.findRequiredView(source, R.id.rb_special_car, "field 'rbSpecialCar'");
    target.rbSpecialCar = finder.castView(view, R.id.rb_special_car, "field 'rbSpecialCar'");
    view = finder.findRequiredView(source, R.id.rb_self_driving, "field 'rbSelfDriving'");
    target.rbSelfDriving = finder.castView(view, R.id.rb_self_driving, "field 'rbSelfDriving'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rg_type, "field 'rgType'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected DropsSpecialCarDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new DropsSpecialCarDialog$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evnorex.seehouse.views.dialog.DropsSpecialCarDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, rather than clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as spent and stops it from keeping the target
      // reachable.
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned; a field set in bind but not cleared here
     * would keep pointing at the old view.
     */
    protected void unbind(T target) {
      target.tvHouseName = null;
      target.editName = null;
      target.editPhone = null;
      target.editSmsCode = null;
      target.tvSmsCode = null;
      target.rbSpecialCar = null;
      target.rbSelfDriving = null;
      target.rgType = null;
    }
  }
}
