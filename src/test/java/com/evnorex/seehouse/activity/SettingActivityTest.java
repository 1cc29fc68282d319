/*
 * Checks the settings screen under Robolectric. One test confirms that the push switch toggles
 * both the stored push state and JPush's stopped state. Another checks the cache-size label, the
 * update check and the about link for a user who is not signed in. The last checks that logout,
 * once confirmed, clears the user and returns to the main screen. Each test builds its own
 * SettingActivity. The signed-in tests keep the preferences object that AccountTesting.signIn
 * returns, to read the stored state after clicks.
 */
package com.evnorex.seehouse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.UISwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;

/** Settings: push switch, cache size, update check, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class SettingActivityTest {

    @Test
    public void pushSwitchStopsAndResumesPush() {
        UserPreferences preferences = AccountTesting.signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UISwitchButton push = (UISwitchButton) setting.findViewById(R.id.ck_push);
        // The switch starts checked for this signed-in user.
        assertTrue(push.isChecked());

        // One click changes two things, the stored preference and JPush itself. The second click
        // must restore both, so the two steps run in this order.
        push.performClick();
        assertFalse(preferences.getPushState());
        assertTrue(JPushInterface.isPushStopped(setting));

        push.performClick();
        assertTrue(preferences.getPushState());
        assertFalse(JPushInterface.isPushStopped(setting));
    }

    @Test
    public void showsCacheSizeAndChecksForUpdates() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Only the unit is checked, because the size depends on what is cached.
        assertTrue(((TextView) setting.findViewById(R.id.tv_data_size)).getText().toString().endsWith("KB"));
        // No sign-in in this test, so logout is hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.tv_login_out).getVisibility());

        setting.findViewById(R.id.ly_check_update).performClick();
        TextView hint = (TextView) setting.findViewById(R.id.tv_updata_hint);
        // The answer comes after the check is made, so the test waits for the hint text.
        MainLooper.runUntil("the update answer", () -> "当前已是最新版本".equals(hint.getText().toString()));

        setting.findViewById(R.id.tv_about_we).performClick();
        assertEquals(AboutWeActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheUserAndGoesHome() {
        UserPreferences preferences = AccountTesting.signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = setting.findViewById(R.id.tv_login_out);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        // Logout takes effect only after its confirmation dialog is accepted.
        AccountTesting.confirmDialog();

        // A null user info counts as cleared, just like an empty one.
        assertEquals("", preferences.getUserInfo() == null ? "" : preferences.getUserInfo());
        assertTrue(setting.isFinishing());
        // The screen finishes and hands over to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
