/*
 * Wires the views of a LazyHouseListActivity from its layout into the activity's fields, and
 * clears them again. bind looks up each required view by its resource id, casts it to the field's
 * type and assigns it. It then returns an InnerUnbinder that holds the activity. Calling unbind on
 * that nulls the same eight fields, and it may be called only once.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;

public class LazyHouseListActivity$$ViewBinder<T extends LazyHouseListActivity>
        implements ViewBinder<T> {
    /**
     * source is whatever the Finder searches in. findRequiredView throws instead of returning null
     * when an id is missing, and the quoted field name goes into that error message.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and keeps the target, so unbind can later
        // reach the same fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.tv_my_demand, "field 'tvMyDemand'");
        target.tvMyDemand = finder.castView(view, R.id.tv_my_demand, "field 'tvMyDemand'");
        view = finder.findRequiredView(source, R.id.tv_my_issue, "field 'tvMyIssue'");
        target.tvMyIssue = finder.castView(view, R.id.tv_my_issue, "field 'tvMyIssue'");
        view = finder.findRequiredView(source, R.id.common_swipe_refresh_list_view, "field 'commonSwipeRefreshListView'");
        target.commonSwipeRefreshListView = finder.castView(view, R.id.common_swipe_refresh_list_view, "field 'commonSwipeRefreshListView'");
        view = finder.findRequiredView(source, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
        target.commonSwipeRefreshLayout = finder.castView(view, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
        target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
        return unbinder;
    }

    /**
     * This factory is protected so that a subclass binder can return its own InnerUnbinder, which
     * can then clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends LazyHouseListActivity> implements Unbinder {
        /**
         * Set to null after the first unbind; that null is how a repeated call is detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Runs unbind(target) once and then drops the reference, so a second call hits the null
         * check and throws IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable hook that nulls every field that bind assigned, so the activity stops
         * holding the views.
         */
        protected void unbind(T target) {
            target.toolbar = null;
            target.appBar = null;
            target.tvHint = null;
            target.tvMyDemand = null;
            target.tvMyIssue = null;
            target.commonSwipeRefreshListView = null;
            target.commonSwipeRefreshLayout = null;
            target.progressActivity = null;
        }
    }
}
