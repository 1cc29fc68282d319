/*
 * Drives the profile screen against a BackendServer started once for the class, and checks that
 * edits reach the screen, the backend's "users" list and the my tab. profile() opens
 * PersonalInfoActivity with the signed-in user's stored info. openSetInfo() taps the name row and
 * builds a SetInfoActivity from the intent the profile started for result, and save() presses the
 * toolbar's action_add item. SetInfoActivity's result reaches the profile only when a test hands
 * it over with receiveResult. The nickname test therefore keeps the order open, save, wait for
 * finishing, receive.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.entity.LoginEntity;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The profile: change the nickname and sex, see the new name on the my tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class PersonalInfoActivityTest {

    /**
     * Shared by every test in the class. It is started before the first test and stopped after the
     * last. The tests read entry 0 of its "users" list as the signed-in user's record.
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
     * The activity takes the user as a LoginEntity extra under JsonTags.userInfo, so the JSON
     * string kept in the preferences is decoded with Gson first. setup() then takes the activity
     * through its start-up lifecycle before it is returned.
     */
    private static PersonalInfoActivity profile(UserPreferences preferences) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class)
                .putExtra(JsonTags.userInfo, new Gson().fromJson(preferences.getUserInfo(), LoginEntity.class));
        return Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
    }

    /**
     * started is a one-element array used as an out-parameter, so the caller keeps the
     * IntentForResult that receiveResult needs later. The name row must start its screen with
     * request code 1002.
     */
    private static SetInfoActivity openSetInfo(PersonalInfoActivity personal, ShadowActivity.IntentForResult[] started) {
        AccountTesting.click(personal.findViewById(R.id.ll_personal_user_name));
        started[0] = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(1002, started[0].requestCode);
        return Robolectric.buildActivity(SetInfoActivity.class, started[0].intent).setup().get();
    }

    /**
     * Saving is a toolbar menu item rather than a view, so it is fired through the menu with
     * performIdentifierAction.
     */
    private static void save(SetInfoActivity setInfo) {
        ((Toolbar) setInfo.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void changeTheNicknameAndSeeItOnTheMyTab() {
        PersonalInfoActivity personal = profile(AccountTesting.signIn());
        // The signed-in account starts with the name 张三, and the changed name below is checked
        // against this.
        assertEquals("张三", ((TextView) personal.findViewById(R.id.tv_personal_user_name)).getText().toString());

        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        SetInfoActivity setInfo = openSetInfo(personal, started);
        ((EditText) setInfo.findViewById(R.id.et_user_name_set)).setText("张小三");
        // Choosing rl_woman is what makes the profile show 女 further down.
        AccountTesting.click(setInfo.findViewById(R.id.rl_woman));
        save(setInfo);
        // The save finishes only after the backend answers, so the test waits for isFinishing
        // before reading the result code.
        MainLooper.runUntil("the profile saved", setInfo::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(setInfo).getResultCode());
        // Passes SetInfoActivity's result intent back under the original request, which is what
        // refreshes the profile's name and sex views.
        shadowOf(personal).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(setInfo).getResultIntent());

        assertEquals("张小三", ((TextView) personal.findViewById(R.id.tv_personal_user_name)).getText().toString());
        assertEquals("女", ((TextView) personal.findViewById(R.id.tv_personal_user_sex)).getText().toString());
        // The same values must also be stored on the backend, not only shown.
        assertEquals("张小三", backend.data().list("users").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("女", backend.data().list("users").get(0).getAsJsonObject().get("sex").getAsString());

        // A fresh MainActivity reads the name on its own; runFor(300) lets the my tab load before
        // its label is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountTesting.click(main.findViewById(R.id.ly_tab_menu_my));
        MainLooper.runFor(300);
        assertEquals("张小三", ((TextView) main.findViewById(R.id.tv_userName_my)).getText().toString());
    }

    @Test
    public void uploadAHeadPictureFromTheAlbum() throws Exception {
        UserPreferences preferences = AccountTesting.signIn();
        PersonalInfoActivity personal = profile(preferences);
        AccountTesting.click(personal.findViewById(R.id.ll_personal_user_head));
        PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        choose.getContentView().findViewById(R.id.tv_albums).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // The picked image comes back as a content URI with media id 7.
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(personal).getNextStartedActivityForResult();
        // The crop intent names its output file in EXTRA_OUTPUT. The parent directory is created
        // because the test must write that file itself before the crop result is delivered.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // Writes seven bytes as the cropped picture, since no cropper produces one here.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(personal).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The upload is asynchronous; the toast 上传成功 marks its end.
        MainLooper.runUntil("the upload", () -> "上传成功".equals(AccountTesting.lastToast()));

        String head = backend.data().list("users").get(0).getAsJsonObject().get("head").getAsString();
        // The backend's head path must end in "/1_7.jpg", and the preferences must now hold the
        // same path, so the local copy is updated too.
        assertTrue(head.endsWith("/1_7.jpg"));
        assertEquals(head, new Gson().fromJson(preferences.getUserInfo(), LoginEntity.class).getData().getUser_head());
    }

    @Test
    public void anEmptyNameIsRefusedAndAnUnchangedOneSendsNothing() {
        PersonalInfoActivity personal = profile(AccountTesting.signIn());
        // The started array is thrown away here because no result is passed back in this test.
        SetInfoActivity setInfo = openSetInfo(personal, new ShadowActivity.IntentForResult[1]);

        EditText name = (EditText) setInfo.findViewById(R.id.et_user_name_set);
        name.setText("");
        save(setInfo);
        // An empty name is refused with a toast, and the screen stays open.
        assertEquals("姓名不能为空！", AccountTesting.lastToast());
        assertFalse(setInfo.isFinishing());

        // The last request is recorded before saving the unchanged name 张三. If it is equal
        // afterwards, that save sent nothing, yet it still finished with RESULT_OK.
        Object before = backend.lastRequest();
        name.setText("张三");
        save(setInfo);
        assertTrue(setInfo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setInfo).getResultCode());
        assertEquals(before, backend.lastRequest());
    }
}
