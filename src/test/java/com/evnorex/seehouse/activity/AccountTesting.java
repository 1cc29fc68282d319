package com.evnorex.seehouse.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helper of the account screens: SMS codes read from the backend's log line, toasts, login. */
final class AccountTesting {

    /** Seed user of stubs/data/account.json. */
    static final String PHONE = "13800000001", PASSWORD = "123456",
            SECRETKEY = "a1b2c3d4e5f60718293a4b5c6d7e8f90";

    private AccountTesting() {
    }

    /**
     * Clicks the view and idles the main looper. ButterKnife's click listeners ignore every click
     * until a message they post after a click has run; a test that ends right after such a click
     * leaves that message unrun (the looper is reset between tests), so the flag is set back first.
     */
    static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the click that asks for an SMS code and returns the code from "SMS code for <phone>: <code>". */
    static String smsCodeAfter(String phone, Runnable click) {
        PrintStream out = System.out;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            click.run();
            final Pattern line = Pattern.compile("SMS code for " + phone + ": (\\d+)");
            MainLooper.runUntil("SMS code for " + phone, () -> line.matcher(log.toString()).find());
            MainLooper.runFor(100);
            Matcher m = line.matcher(log.toString());
            m.find();
            return m.group(1);
        } finally {
            System.setOut(out);
        }
    }

    /** The text of the last toast (TipsUtil shows its own toast view). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** Taps the confirm button (the last button) of the dialog shown last (MyDialog). */
    static void confirmDialog() {
        List<Button> buttons = new ArrayList<Button>();
        buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttons);
        click(buttons.get(buttons.size() - 1));
    }

    private static void buttons(View view, List<Button> found) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) found.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Signs the seed user in as the login screen does: the login answer kept as userInfo, its key as onlyid. */
    static UserPreferences signIn() {
        UserPreferences preferences = Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class);
        preferences.setUserInfo("{\"status\":1,\"tips\":\"登录成功\",\"data\":{\"user_app_secretkey\":\"" + SECRETKEY
                + "\",\"user_name\":\"张三\",\"user_phone\":\"" + PHONE + "\",\"user_sex\":\"男\",\"user_head\":\"\"}}");
        preferences.setOnlyId(SECRETKEY);
        return preferences;
    }
}
