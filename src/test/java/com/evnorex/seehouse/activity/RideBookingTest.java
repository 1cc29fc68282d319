/*
 * Books a ride from the see-roll tab of MainActivity as the signed-in user and checks the orders
 * the backend keeps in "didi_orders". The list holds 2 orders at the start, so the first booking
 * is entry 2 and the second is entry 3. The dialog's own checks come first: no code gives a toast,
 * and a wrong code adds no order. Then the real code sent to the phone books a self-driving ride
 * of type "2". A reopened dialog starts on 专车 again and books type "1". okButton() finds the
 * confirm button by its label in the dialog's view tree.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Booking a ride to view houses from the see-roll tab: the SMS code is checked, the booking kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class RideBookingTest {

    /**
     * Shared by the single test; started before it and stopped after it.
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

    /**
     * Depth-first search of the view tree for the first Button whose text is exactly 确定. Children
     * are tried in index order, and the first match wins. It returns null when there is none, so a
     * caller that clicks the result would then throw.
     */
    private static Button okButton(View view) {
        if (view instanceof Button && "确定".contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = okButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void aRideIsBookedWithTheSmsCodeAndAWrongCodeIsRefused() {
        AccountTesting.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ly_tab_menu_see_roll).performClick();
        // The see-roll content is built after the tab click, so the test waits until the
        // personal-tailor icon exists.
        MainLooper.runUntil("the see-roll tab", () -> main.findViewById(R.id.iv_personal_tailor) != null);
        main.findViewById(R.id.iv_personal_tailor).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.edit_name);
        EditText phone = (EditText) dialog.findViewById(R.id.edit_phone);
        EditText code = (EditText) dialog.findViewById(R.id.edit_sms_code);
        // the signed-in user's name and phone are filled in
        assertEquals("张三", name.getText().toString());
        assertEquals(AccountTesting.PHONE, phone.getText().toString());
        // Self-driving is the choice stored as type "2" below.
        dialog.findViewById(R.id.rb_self_driving).performClick();

        Button ok = okButton(dialog.getWindow().getDecorView());
        ok.performClick();
        // With no code typed, the dialog refuses with 请输入验证码.
        assertEquals("请输入验证码", AccountTesting.lastToast());

        TextView getCode = (TextView) dialog.findViewById(R.id.tv_sms_code);
        // smsCodeAfter runs the click and returns the code the backend sent to PHONE.
        String sent = AccountTesting.smsCodeAfter(AccountTesting.PHONE, getCode::performClick);
        // The countdown text ending in 秒后重试 shows the request went through.
        MainLooper.runUntil("the countdown", () -> getCode.getText().toString().endsWith("秒后重试"));

        // Picks a code sure to differ from the one sent: "111111" if the sent code is "000000",
        // otherwise "000000".
        code.setText(sent.equals("000000") ? "111111" : "000000");
        ok.performClick();
        MainLooper.runUntil("the refusal", () -> String.valueOf(AccountTesting.lastToast()).endsWith("验证码错误"));
        // Still 2 orders, so the wrong code added none.
        assertEquals(2, backend.data().list("didi_orders").size());

        code.setText(sent);
        ok.performClick();
        MainLooper.runUntil("the booking", () -> "报名成功".equals(AccountTesting.lastToast()));
        assertTrue(!dialog.isShowing());
        // Entry 2 is the order just made. Its name and userid come from the signed-in account.
        JsonObject order = backend.data().list("didi_orders").get(2).getAsJsonObject();
        assertEquals("2", order.get("type").getAsString());
        assertEquals("张三", order.get("name").getAsString());
        assertEquals("1", order.get("userid").getAsString());

        // the next booking sends the type its form shows, 专车 at first
        MainLooper.runFor(100);
        main.findViewById(R.id.iv_personal_tailor).performClick();
        Dialog next = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) next.findViewById(R.id.rb_special_car)).isChecked());
        ((EditText) next.findViewById(R.id.edit_sms_code)).setText(sent);
        okButton(next.getWindow().getDecorView()).performClick();
        // The same sent code is entered again, and the test expects it to be accepted for a second
        // booking.
        MainLooper.runUntil("the second booking", () -> backend.data().list("didi_orders").size() == 4);
        assertEquals("1", backend.data().list("didi_orders").get(3).getAsJsonObject().get("type").getAsString());
    }
}
