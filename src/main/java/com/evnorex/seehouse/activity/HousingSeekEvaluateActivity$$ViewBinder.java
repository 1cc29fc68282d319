/*
 * Wires the views of the viewing-evaluation screen into its activity's fields, and clears them
 * again later. bind looks up each of eight required views by id in the source, casts each one to
 * its field's type and assigns it to the target. It then returns an unbinder holding that target.
 * Calling unbind on that object nulls the same eight fields, and it can be called only once.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;

public class HousingSeekEvaluateActivity$$ViewBinder<T extends HousingSeekEvaluateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built first but returned only at the end. If any lookup or cast throws,
        // the caller gets no unbinder and the fields already assigned stay set.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // The quoted string names the field in the message Butter Knife reports when the id is
        // absent or the view has the wrong type.
        View view1 = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view1, R.id.toolbar, "field 'toolbar'");

        View view2 = (View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = (AppBarLayout) finder.castView(view2, R.id.app_bar, "field 'appBar'");

        View view3 = (View) finder.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
        // There is no cast step here because the field is declared as a plain View.
        target.viewTitleLine = view3;

        View view4 = (View) finder.findRequiredView(source, R.id.edit_info, "field 'editInfo'");
        target.editInfo = (EditText) finder.castView(view4, R.id.edit_info, "field 'editInfo'");

        View view5 = (View) finder.findRequiredView(source, R.id.rb_real, "field 'rbReal'");
        target.rbReal = (RatingBar) finder.castView(view5, R.id.rb_real, "field 'rbReal'");

        View view6 = (View) finder.findRequiredView(source, R.id.rb_satisfaction, "field 'rbSatisfaction'");
        target.rbSatisfaction = (RatingBar) finder.castView(view6, R.id.rb_satisfaction, "field 'rbSatisfaction'");

        View view7 = (View) finder.findRequiredView(source, R.id.rb_specialty, "field 'rbSpecialty'");
        target.rbSpecialty = (RatingBar) finder.castView(view7, R.id.rb_specialty, "field 'rbSpecialty'");

        View view8 = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = (Button) finder.castView(view8, R.id.btn_submit, "field 'btnSubmit'");
        return unbinder;
    }

    /**
     * This is protected so that a subclass binder can return its own unbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HousingSeekEvaluateActivity> implements
            Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first call, so calling unbind again always throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.toolbar = null;
            target.appBar = null;
            target.viewTitleLine = null;
            target.editInfo = null;
            target.rbReal = null;
            target.rbSatisfaction = null;
            target.rbSpecialty = null;
            target.btnSubmit = null;
        }
    }
}
