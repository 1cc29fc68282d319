/*
 * Drives the account screens against one backend started for the whole class: it types into form
 * fields, clicks buttons and pumps the main looper until an activity finishes or an expected toast
 * shows. Register and reset are checked by their result code and result intent. Logins are checked
 * by result code 1001 and by what UserPreferences holds afterwards. Failed attempts are checked by
 * the toast and by the activity staying open. The backend's data lives as long as the class, so
 * what one test writes there, such as a new user, a reset password or an added account, is still
 * there for the tests that run after it.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.fragment.LoginForPWDFragment;
import com.evnorex.seehouse.fragment.LoginForSMSCodeFragment;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Register, log in with the password and with an SMS code, reset the password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class LoginActivityTest {

    /**
     * Shared by every test in the class; set before the first test and stopped after the last.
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
     * Replaces the whole text of the view with that id under root; the cast fails the test if that
     * view is not an EditText.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Scans the fragments attached to the activity's support fragment manager and returns the view
     * of the first one of that type. If none is attached, the test fails with an AssertionError
     * naming the type.
     */
    private static <T extends Fragment> View page(LoginActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Pumps the main looper until the activity calls finish; the label passed along names the
     * activity's class.
     */
    private static void waitFinished(Activity activity) {
        MainLooper.runUntil(activity.getClass().getSimpleName() + " to finish", activity::isFinishing);
    }

    /**
     * Compares with text.equals, so a null last toast just means keep waiting rather than a
     * failure.
     */
    private static void waitToast(String text) {
        MainLooper.runUntil("toast " + text, () -> text.equals(AccountTesting.lastToast()));
    }

    /**
     * Builds a fresh LoginActivity, fills its password page and clicks login, then returns at
     * once. The caller chooses what to wait for: waitFinished on success, or waitToast on a
     * refusal.
     */
    private static LoginActivity loginWithPassword(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View pwd = page(login, LoginForPWDFragment.class);
        type(pwd, R.id.edit_phone, phone);
        type(pwd, R.id.edit_pwd, password);
        AccountTesting.click(pwd.findViewById(R.id.btn_login));
        return login;
    }

    /**
     * Linear scan of the backend's users list by phone string; returns null when no user has that
     * phone.
     */
    private static JsonObject user(String phone) {
        for (JsonElement user : backend.data().list("users")) {
            if (user.getAsJsonObject().get("phone").getAsString().equals(phone)) return user.getAsJsonObject();
        }
        return null;
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void registerWithSmsCodeThenLogInWithThePassword() {
        // The SMS code is read back by AccountTesting.smsCodeAfter, given the phone and the click
        // that asks for a code.
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = register.getWindow().getDecorView();
        type(root, R.id.edit_phone, "13900000009");
        String code = AccountTesting.smsCodeAfter("13900000009", () -> AccountTesting.click(register.findViewById(R.id.tv_sms_code)));
        type(root, R.id.edit_sms_code, code);
        type(root, R.id.edit_pwd, "secret9");
        AccountTesting.click(register.findViewById(R.id.btn_login));
        waitFinished(register);

        // A finished registration returns RESULT_OK with the phone and password in its result
        // intent, and the backend now holds the user.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        Intent back = shadowOf(register).getResultIntent();
        assertEquals("13900000009", back.getStringExtra(JsonTags.telephone));
        assertEquals("secret9", back.getStringExtra(JsonTags.password));
        assertNotNull(user("13900000009"));

        LoginActivity login = loginWithPassword("13900000009", "secret9");
        waitFinished(login);
        // 1001 is the result code every successful login in this class is expected to end with.
        // After it, the stored user info contains the phone, and the stored id equals that user's
        // secretkey in the backend.
        assertEquals(1001, shadowOf(login).getResultCode());
        UserPreferences preferences = Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class);
        assertTrue(preferences.getUserInfo().contains("13900000009"));
        assertEquals(user("13900000009").get("secretkey").getAsString(), preferences.getOnlyId());
    }

    @Test
    public void logInWithAnSmsCode() {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final View sms = page(login, LoginForSMSCodeFragment.class);
        type(sms, R.id.edit_phone, AccountTesting.PHONE);
        String code = AccountTesting.smsCodeAfter(AccountTesting.PHONE, () -> AccountTesting.click(sms.findViewById(R.id.tv_sms_code)));
        type(sms, R.id.edit_sms_code, code);
        AccountTesting.click(sms.findViewById(R.id.btn_login));
        waitFinished(login);

        assertEquals(1001, shadowOf(login).getResultCode());
        assertEquals(AccountTesting.SECRETKEY,
                Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).getOnlyId());
    }

    @Test
    public void wrongPasswordOrCodeIsRefusedWithTheBackendsMessage() {
        // A refused password shows the backend's message as a toast and leaves the activity open.
        LoginActivity login = loginWithPassword(AccountTesting.PHONE, "654321");
        waitToast("密码错误");
        assertFalse(login.isFinishing());

        // The same activity's SMS page is used next, so one LoginActivity shows both refusals.
        View sms = page(login, LoginForSMSCodeFragment.class);
        type(sms, R.id.edit_phone, AccountTesting.PHONE);
        type(sms, R.id.edit_sms_code, "000000x");
        AccountTesting.click(sms.findViewById(R.id.btn_login));
        waitToast("验证码错误");

        // The activity built here is dropped. The check below is still on the first activity,
        // which must not have finished after three refusals.
        loginWithPassword("13911112222", "123456");
        waitToast("该手机号未注册");
        assertFalse(login.isFinishing());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        // The reset screen is opened with a title extra, as its callers pass one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPassWordActivity.class).putExtra("title", "找回密码");
        final ForgetPassWordActivity reset = Robolectric.buildActivity(ForgetPassWordActivity.class, intent).setup().get();
        View root = reset.getWindow().getDecorView();
        type(root, R.id.edit_phone, "13800000002");
        String code = AccountTesting.smsCodeAfter("13800000002", () -> AccountTesting.click(reset.findViewById(R.id.tv_sms_code)));
        type(root, R.id.edit_sms_code, code);
        type(root, R.id.edit_pwd, "newpass2");
        AccountTesting.click(reset.findViewById(R.id.btn_login));
        waitFinished(reset);
        // A finished reset returns RESULT_OK and hands the new password back in its result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals("newpass2", shadowOf(reset).getResultIntent().getStringExtra(JsonTags.password));

        // After the reset, a password other than the new one is refused with the wrong-password
        // message.
        loginWithPassword("13800000002", "abcdef");
        waitToast("密码错误");
        LoginActivity login = loginWithPassword("13800000002", "newpass2");
        waitFinished(login);
        assertEquals(1001, shadowOf(login).getResultCode());
    }

    @Test
    public void rememberedAccountsFillTheFormAndCanBeSwitched() {
        JsonObject other = new JsonObject();
        other.addProperty("userid", "9");
        other.addProperty("phone", "13800000009");
        other.addProperty("password", "pass99");
        other.addProperty("name", "王五");
        other.addProperty("sex", "男");
        other.addProperty("head", "");
        other.addProperty("secretkey", "99999999999999999999999999999999");
        // A second user is appended straight into the backend's users list. Both accounts then log
        // in, so the login screen remembers two accounts.
        backend.data().list("users").add(other);
        waitFinished(loginWithPassword(AccountTesting.PHONE, AccountTesting.PASSWORD));
        waitFinished(loginWithPassword("13800000009", "pass99"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View pwd = page(login, LoginForPWDFragment.class);
        // A fresh login screen is filled with AccountTesting.PHONE's credentials even though the
        // other account logged in last.
        assertEquals(AccountTesting.PHONE, ((EditText) pwd.findViewById(R.id.edit_phone)).getText().toString());
        assertEquals(AccountTesting.PASSWORD, ((EditText) pwd.findViewById(R.id.edit_pwd)).getText().toString());
        AccountTesting.click(pwd.findViewById(R.id.iv_more_account));
        // The more-accounts icon opens a popup window; its list is taken from the latest popup the
        // application shadow recorded.
        ListView accounts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.spinner_list);
        assertEquals(2, accounts.getAdapter().getCount());
        // Position 1 is the second remembered account; picking it fills both fields with that
        // account's phone and password.
        accounts.performItemClick(null, 1, 1);
        assertEquals("13800000009", ((EditText) pwd.findViewById(R.id.edit_phone)).getText().toString());
        assertEquals("pass99", ((EditText) pwd.findViewById(R.id.edit_pwd)).getText().toString());
    }

    @Test
    public void aLoginGatedActionRunsOnceTheUserLoggedIn() {
        // checkLogin from a host activity starts LoginUtil, which asks LoginActivity for a result.
        // The action must run only after that result reaches the gate.
        Activity host = Robolectric.buildActivity(AboutWeActivity.class).setup().get();
        final int[] runs = {0};
        LoginUtil.checkLogin(host, () -> runs[0]++);
        LoginUtil gate = Robolectric.buildActivity(LoginUtil.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(gate).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
        View pwd = page(login, LoginForPWDFragment.class);
        type(pwd, R.id.edit_phone, AccountTesting.PHONE);
        type(pwd, R.id.edit_pwd, AccountTesting.PASSWORD);
        AccountTesting.click(pwd.findViewById(R.id.btn_login));
        waitFinished(login);
        // Robolectric does not pass a result between separately built activities. The action has
        // therefore not run yet, and the result is handed to the gate by hand on the next line.
        assertEquals(0, runs[0]);
        shadowOf(gate).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(1, runs[0]);
        assertTrue(gate.isFinishing());

        // With a user now stored, checkLogin runs the action at once without starting anything.
        LoginUtil.checkLogin(host, () -> runs[0]++); // signed in now: runs at once
        assertEquals(2, runs[0]);
    }

    @Test
    public void formChecksComeBeforeAnyCall() {
        // Pumping first lets any request still in flight land, so the baseline taken next stays
        // fixed.
        MainLooper.runFor(500);
        Object before = backend.lastRequest();
        // Each case is a phone, a password and the toast expected. Example: a ten-digit phone with
        // a valid password expects the "correct phone number" message.
        String[][] cases = {{"", "123456", "请输入手机号"}, {"1380000000", "123456", "请输入正确的手机号"},
                {AccountTesting.PHONE, "", "请输入密码"}, {AccountTesting.PHONE, "12345", "密码不能低于6位"}};
        for (String[] c : cases) {
            LoginActivity login = loginWithPassword(c[0], c[1]);
            // The toast is read right after the click with no looper pumping, so these checks must
            // happen synchronously on the click.
            assertEquals(c[2], AccountTesting.lastToast());
            assertFalse(login.isFinishing());
        }
        // assertSame on the request object proves that none of the four attempts reached the
        // backend.
        assertSame(before, backend.lastRequest());
    }
}
