/*
 * Binds four views of the invite-code screen to the activity's fields: the code text, the reward
 * list, the label and the scroll view. bind finds each required view by id, casts it to the
 * field's type and returns an unbinder. That unbinder's one-shot unbind sets the four fields back
 * to null.
 */
package com.evnorex.seehouse.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.views.ListViewToScrollView;

public class InviteCodeActivity$$ViewBinder<T extends InviteCodeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view1 = (View) finder.findRequiredView(source, R.id.text_invite_code, "field 'textInviteCode'");
        target.textInviteCode = (TextView) finder.castView(view1, R.id.text_invite_code, "field 'textInviteCode'");

        View view2 = (View) finder.findRequiredView(source, R.id.list_reward, "field 'listReward'");
        target.listReward = (ListViewToScrollView) finder.castView(view2, R.id.list_reward, "field 'listReward'");

        View view3 = (View) finder.findRequiredView(source, R.id.text_label, "field 'textLabel'");
        target.textLabel = (TextView) finder.castView(view3, R.id.text_label, "field 'textLabel'");

        // Here the field name differs from the id. The description string carries the field name,
        // and that name is what appears in lookup errors.
        View view4 = (View) finder.findRequiredView(source, R.id.scrollview_invite, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view4, R.id.scrollview_invite, "field 'scrollView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends InviteCodeActivity> implements
            Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference is dropped after the first unbind, so any later call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This is overridable so that a subclass unbinder can clear more fields.
         */
        protected void unbind(T target) {
            target.textInviteCode = null;
            target.listReward = null;
            target.textLabel = null;
            target.scrollView = null;
        }
    }
}
