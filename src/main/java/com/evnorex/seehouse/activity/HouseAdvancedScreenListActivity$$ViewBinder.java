/*
 * Fills the five view fields of a HouseAdvancedScreenListActivity from a view source and returns
 * an Unbinder that later clears them. bind looks each view up by its resource id through the
 * Finder, casts it to the field's type and stores it on the target. The returned InnerUnbinder
 * holds that same target until unbind is called once, after which it drops its reference.
 */
package com.evnorex.seehouse.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;

public class HouseAdvancedScreenListActivity$$ViewBinder<T extends HouseAdvancedScreenListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, so it refers to the same target whose fields
        // are filled below; a subclass can supply its own InnerUnbinder by overriding
        // createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.common_swipe_refresh_list_view, "field 'commonSwipeRefreshListView'");
        target.commonSwipeRefreshListView = finder.castView(view, R.id.common_swipe_refresh_list_view, "field 'commonSwipeRefreshListView'");
        view = finder.findRequiredView(source, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
        target.commonSwipeRefreshLayout = finder.castView(view, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
        target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HouseAdvancedScreenListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws because the first one set target to null; nulling it
            // also stops this unbinder from keeping the activity reachable.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the five fields set in bind, in the same order; subclasses may override
         * this to release more.
         */
        protected void unbind(T target) {
            target.toolbar = null;
            target.appBar = null;
            target.commonSwipeRefreshListView = null;
            target.commonSwipeRefreshLayout = null;
            target.progressActivity = null;
        }
    }
}
