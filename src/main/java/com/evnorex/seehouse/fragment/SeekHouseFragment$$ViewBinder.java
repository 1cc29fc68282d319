/*
 * Binds the list, refresh layout, progress view, title and red-packet button from a layout onto a
 * SeekHouseFragment, and returns an unbinder that clears them again. bind looks up each required
 * view by id and casts it to the field type. It also installs a debounced click listener on the
 * red-packet button that forwards to the fragment's OnClick. The unbinder holds the target and the
 * button view so unbind can null the fields and detach that listener; it works once, and a second
 * call throws.
 */
package com.evnorex.seehouse.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.ProgressActivity;

public class SeekHouseFragment$$ViewBinder<T extends com.evnorex.seehouse.fragment.SeekHouseFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the button view can be stored on it as soon as it is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.autoLoadListView, "field 'autoLoadListView'");
        target.autoLoadListView = finder.castView(view, R.id.autoLoadListView, "field 'autoLoadListView'");
        view = finder.findRequiredView(source, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
        target.commonSwipeRefreshLayout = finder.castView(view, R.id.common_swipe_refresh_layout, "field 'commonSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressActivity, "field 'progressActivity'");
        target.progressActivity = finder.castView(view, R.id.progressActivity, "field 'progressActivity'");
        target.title = finder.findRequiredView(source, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.ib_red_packet, "field 'ibRedPacket' and method 'OnClick'");
        target.ibRedPacket = finder.castView(view, R.id.ib_red_packet, "field 'ibRedPacket'");
        // Kept on the unbinder because unbind must remove the click listener from this view, and
        // it clears the target's field for the button only after doing so.
        unbinder.ibRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.evnorex.seehouse.fragment.SeekHouseFragment> implements Unbinder {
        private T target;

        View ibRedPacketView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeat call fails here instead of
            // clearing fields a second time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.autoLoadListView = null;
            target.commonSwipeRefreshLayout = null;
            target.progressActivity = null;
            target.title = null;
            ibRedPacketView.setOnClickListener(null);
            target.ibRedPacket = null;
        }
    }
}
