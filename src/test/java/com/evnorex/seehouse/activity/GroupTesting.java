/*
 * Static helpers shared by the group-purchase tests. start and follow build activities with
 * Robolectric from an intent, either a new one with at most one string extra or the one the
 * previous screen started. text and waitText read a TextView by id, with waitText looping until it
 * matches. pressInLatestDialog uses find to click a shown view whose text matches exactly in the
 * last dialog.
 */
package com.evnorex.seehouse.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorex.seehouse.testing.MainLooper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper of the group-purchase screens: starting them, their dialogs, the next screen. */
final class GroupTesting {

    private GroupTesting() {
    }

    /**
     * With a null key, no extra is added; a non-null key with a null value still puts the extra.
     */
    static <T extends Activity> T start(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen an activity asked for, with the intent it asked with. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or a different activity was started; the message shows
        // the intent that was found, or null.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next);
        }
        // Building from the captured intent passes on its extras.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String text(Activity activity, int id) {
        // The view must exist and be a TextView; otherwise this throws instead of returning.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitText(final Activity activity, final int id, final String text) {
        // The expected text also serves as runUntil's label; the match is on the whole text.
        MainLooper.runUntil(text, () -> text.equals(text(activity, id)));
    }

    /** Presses the button showing text in the dialog shown last (MyDialog's 确定, a dialog's own buttons). */
    static void pressInLatestDialog(String text) {
        // Reads the last dialog Robolectric recorded, which may be one that has already closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no " + text + " in the dialog");
        button.performClick();
    }

    static View find(View view, String text) {
        // Depth-first in child order; the first shown TextView, Button included, whose whole text
        // equals the argument is returned. isShown also requires every ancestor to be visible.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
