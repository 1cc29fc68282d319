/*
 * Binds the fourteen views of the details header to the fields of a ViewHolder. Each view is
 * looked up by resource id in the source and cast to the field's type. bind returns an
 * InnerUnbinder that holds the holder until unbind clears every field and drops its own reference.
 * The label strings only name the field in the error raised when a view is missing or has the
 * wrong type.
 */
package com.evnorex.seehouse.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class SeeHouseDetailsActivity$ViewHolder$$ViewBinder<T extends SeeHouseDetailsActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and goes through a protected factory, so a
    // subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required. One missing id aborts the whole bind, which leaves fields bound
    // earlier in this method set and later ones unset.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    // castView fails if the view found is not of the field's declared type, for example a plain
    // View bound to a TextView field.
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_join_num, "field 'textJoinNum'");
    target.textJoinNum = finder.castView(view, R.id.text_join_num, "field 'textJoinNum'");
    view = finder.findRequiredView(source, R.id.text_left_time, "field 'textLeftTime'");
    target.textLeftTime = finder.castView(view, R.id.text_left_time, "field 'textLeftTime'");
    view = finder.findRequiredView(source, R.id.text_meet_address, "field 'textMeetAddress'");
    target.textMeetAddress = finder.castView(view, R.id.text_meet_address, "field 'textMeetAddress'");
    view = finder.findRequiredView(source, R.id.text_start_time, "field 'textStartTime'");
    target.textStartTime = finder.castView(view, R.id.text_start_time, "field 'textStartTime'");
    view = finder.findRequiredView(source, R.id.text_bus_station, "field 'textBusStation'");
    target.textBusStation = finder.castView(view, R.id.text_bus_station, "field 'textBusStation'");
    view = finder.findRequiredView(source, R.id.text_bus_line, "field 'textBusLine'");
    target.textBusLine = finder.castView(view, R.id.text_bus_line, "field 'textBusLine'");
    view = finder.findRequiredView(source, R.id.text_connect_person, "field 'textConnectPerson'");
    target.textConnectPerson = finder.castView(view, R.id.text_connect_person, "field 'textConnectPerson'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.btn_ask, "field 'btnAsk'");
    target.btnAsk = finder.castView(view, R.id.btn_ask, "field 'btnAsk'");
    view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin'");
    target.btnJoin = finder.castView(view, R.id.btn_join, "field 'btnJoin'");
    view = finder.findRequiredView(source, R.id.iv_map, "field 'ivMap'");
    target.ivMap = finder.castView(view, R.id.iv_map, "field 'ivMap'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    // The id layout_lefttime is bound to the field layoutLeftTime; the label names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.layout_lefttime, "field 'layoutLeftTime'");
    target.layoutLeftTime = finder.castView(view, R.id.layout_lefttime, "field 'layoutLeftTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SeeHouseDetailsActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran. Calling it twice is rejected rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the holder be collected and makes the null
      // check above catch repeat calls.
      target = null;
    }

    /**
     * Clears exactly the fourteen fields bind sets, in the same order; a field added to bind must
     * also be cleared here.
     */
    protected void unbind(T target) {
      target.textTitle = null;
      target.textJoinNum = null;
      target.textLeftTime = null;
      target.textMeetAddress = null;
      target.textStartTime = null;
      target.textBusStation = null;
      target.textBusLine = null;
      target.textConnectPerson = null;
      target.textPhone = null;
      target.btnAsk = null;
      target.btnJoin = null;
      target.ivMap = null;
      target.layoutBottom = null;
      target.layoutLeftTime = null;
    }
  }
}
