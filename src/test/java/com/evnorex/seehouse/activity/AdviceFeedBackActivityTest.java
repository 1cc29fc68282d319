/*
 * Runs AdviceFeedBackActivity under Robolectric against a backend started once for the class. The
 * first test signs in, so the phone field is filled in advance. It types content, submits, waits
 * until the screen finishes and then reads what the backend kept. The second test runs without
 * signing in: it checks that an empty phone keeps submit disabled and that a short phone is
 * refused with a toast while the screen stays open.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Feedback: submit enabled only while both fields are filled; what is sent is kept by the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class AdviceFeedBackActivityTest {

    /**
     * Shared by both tests. It is created in startBackend and stopped in stopBackend, so data one
     * test sends stays visible to the other.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void sendFeedback() {
        // Must run before the activity is built: the activity reads the stored user when it is
        // created to fill the phone field, as the next assertions check.
        AccountTesting.signIn();
        AdviceFeedBackActivity feedback = Robolectric.buildActivity(AdviceFeedBackActivity.class).setup().get();
        EditText phone = (EditText) feedback.findViewById(R.id.edit_phone);
        EditText content = (EditText) feedback.findViewById(R.id.edit_content);
        assertEquals(AccountTesting.PHONE, phone.getText().toString());
        // The phone is filled but the content is still empty, so submit starts disabled.
        assertFalse(feedback.findViewById(R.id.btn_submit).isEnabled());

        content.setText("地图找房希望能按地铁线筛选");
        assertTrue(feedback.findViewById(R.id.btn_submit).isEnabled());
        feedback.findViewById(R.id.btn_submit).performClick();
        // Finishing the screen is taken as the sign that the send was answered. Without this wait
        // the backend may not yet hold the entry.
        MainLooper.runUntil("feedback sent", feedback::isFinishing);

        JsonArray kept = backend.data().list("feedback");
        // The last entry is read rather than a fixed index, because the backend's feedback list
        // may already hold earlier entries.
        JsonObject last = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals("地图找房希望能按地铁线筛选", last.get("content").getAsString());
        assertEquals(AccountTesting.PHONE, last.get("phone").getAsString());
        assertEquals("1", last.get("userid").getAsString());
    }

    @Test
    public void emptyFieldDisablesSubmitAndBadPhoneIsRefused() {
        // Without signIn, the phone field starts empty. So content alone, set on the next line,
        // still leaves submit disabled.
        AdviceFeedBackActivity feedback = Robolectric.buildActivity(AdviceFeedBackActivity.class).setup().get();
        EditText phone = (EditText) feedback.findViewById(R.id.edit_phone);
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("好用");
        assertFalse(feedback.findViewById(R.id.btn_submit).isEnabled());

        // Any non-empty phone enables the button; the format is checked only when the button is
        // clicked.
        phone.setText("12345");
        assertTrue(feedback.findViewById(R.id.btn_submit).isEnabled());
        feedback.findViewById(R.id.btn_submit).performClick();
        // The refusal toast is read straight after the click with no looper run. The screen must
        // not finish.
        assertEquals("手机号码格式不正确！", AccountTesting.lastToast());
        assertFalse(feedback.isFinishing());
    }
}
