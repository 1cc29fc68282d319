/*
 * Looks up the three school row views by id for a SchoolAdapter.ViewHolder, failing when one is
 * absent, and returns an Unbinder. Calling unbind once nulls the three fields and releases the
 * holder; a second call throws IllegalStateException.
 */
package com.evnorex.seehouse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class SchoolAdapter$ViewHolder$$ViewBinder<T extends SchoolAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_school, "field 'textSchool'");
    target.textSchool = finder.castView(view, R.id.text_school, "field 'textSchool'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.school_phone, "field 'schoolPhone'");
    target.schoolPhone = finder.castView(view, R.id.school_phone, "field 'schoolPhone'");
    return unbinder;
  }

  /**
   * Overridable hook that makes the unbinder for the holder that bind is filling.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SchoolAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind set.
     */
    protected void unbind(T target) {
      target.textSchool = null;
      target.schoolName = null;
      target.schoolPhone = null;
    }
  }
}
