/*
 * Exercises the house-viewing tour screens under Robolectric against a stub backend that the class
 * starts once: the signed-in user's tour list, a tour's header and the phone dialog for signing
 * up. Helpers build screens and read rendered rows: tourHeader waits for the tour's header,
 * myTours waits for the list to have rows, and signUp fills and confirms the dialog through the
 * recursive view search find. Assertions compare the screen with the backend's stored records
 * (houses, tour_signups), read through backend.data(). Because a sign-up changes those records,
 * tour ids are chosen so that tests don't touch each other's counts.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.Launcher;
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
import org.robolectric.shadows.ShadowDialog;

/** House-viewing tours: my tours, a tour's detail, signing up for it (stubs/data/tours.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class SeeHouseDetailsActivityTest {

    /**
     * Started once for the class and stopped after the last test. Its data is the same store that
     * the sign-up requests write to.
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

    /** The tour screen of tuanId, once its header (list position 0) is filled. */
    private static View tourHeader(String tuanId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeHouseDetailsActivity.class);
        intent.putExtra(JsonTags.tuanId, tuanId);
        SeeHouseDetailsActivity activity = Robolectric.buildActivity(SeeHouseDetailsActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // The header is added only after the tour has loaded, so a header count of 1 shows that
        // the data is in.
        MainLooper.runUntil("the tour", () -> list.getHeaderViewsCount() == 1);
        // With a header present, the adapter is a header-wrapping one, and getView(0) returns the
        // header view itself.
        return list.getAdapter().getView(0, null, list);
    }

    /** The rows of my tours as shown: title, then the sign-up count. */
    private static ListView myTours() {
        MySeeHouseListActivity activity = Robolectric.buildActivity(MySeeHouseListActivity.class).setup().get();
        // The list may not exist yet when the wait starts, so the null check comes before the cast
        // and the count.
        MainLooper.runUntil("my tours", () -> activity.findViewById(R.id.listview) != null
                && ((ListView) activity.findViewById(R.id.listview)).getCount() > 0);
        return (ListView) activity.findViewById(R.id.listview);
    }

    private static String rowText(ListView list, int position, int id) {
        // Asks the adapter for a fresh row rather than a laid-out child. The text therefore comes
        // straight from the adapter's binding, whether or not the list has drawn.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Taps join on the tour header and confirms the phone dialog with phone (null: as filled in). */
    private static void signUp(View header, String phone) {
        // The join button opens the phone dialog, so the latest dialog is the one it just showed.
        header.findViewById(R.id.btn_join).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first EditText found depth-first. Passing null keeps whatever the dialog
        // filled in.
        EditText edit = find(dialog.getWindow().getDecorView(), EditText.class, null);
        if (phone != null) edit.setText(phone);
        find(dialog.getWindow().getDecorView(), Button.class, "确定").performClick();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, Class<V> type, String text) {
        // Checks the view itself before its children, depth-first and in child order, and returns
        // the first match. A text can be given only for TextView types, because the view is cast
        // to TextView to compare it.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        // Null when neither the view nor any descendant matches.
        return null;
    }

    /** A tour row's title: "[area]name" of its first house (stubs/data/newhouse.json). */
    private static String houseTitle(String houseId) {
        // Reads the backend's house records, not the screen. For area_text "A" and house_name "B"
        // it returns "[A]B".
        for (JsonElement element : backend.data().list("houses")) {
            JsonObject house = (JsonObject) element;
            if (house.get("house_id").getAsString().equals(houseId)) {
                return "[" + house.get("area_text").getAsString() + "]" + house.get("house_name").getAsString();
            }
        }
        return null;
    }

    /**
     * Counts sign-up records whose lineid equals the tour id. This checks what the backend stored,
     * not what the screen shows.
     */
    private static int signupsOf(String lineid) {
        int count = 0;
        for (JsonElement element : backend.data().list("tour_signups")) {
            if (((JsonObject) element).get("lineid").getAsString().equals(lineid)) count++;
        }
        return count;
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void signingUpForATourStoresItAndItShowsInMyTours() throws Exception {
        // A signed-in user is needed for both my tours and the sign-up. Before the sign-up, that
        // user has 2 tours.
        AccountTesting.signIn();
        ListView before = myTours();
        assertEquals(2, before.getCount());
        assertEquals(houseTitle("1001"), rowText(before, 0, R.id.tv_title));

        View header = tourHeader("2");
        assertEquals("周日高新区看房团", ((TextView) header.findViewById(R.id.text_title)).getText().toString());
        // Tour 2 starts with no sign-ups, which lets the test show 1 afterwards and expect exactly
        // one record.
        assertEquals("已参团0人", ((TextView) header.findViewById(R.id.text_join_num)).getText().toString());
        assertEquals("集合地点：高新区管委会南门", ((TextView) header.findViewById(R.id.text_meet_address)).getText().toString());
        // null keeps the prefilled phone. The request's telephone then has to equal the signed-in
        // user's phone, as the check below asserts.
        signUp(header, null);
        MainLooper.runUntil("the sign-up", () -> "报名成功".equals(AccountTesting.lastToast()));
        assertEquals(1, signupsOf("2"));
        assertEquals(AccountTesting.PHONE, backend.lastRequest().param("telephone"));

        ListView after = myTours();
        // The new tour appears at row 1, between the two earlier ones. Its count of "1人报名" matches
        // the single stored record.
        assertEquals(3, after.getCount());
        assertEquals(houseTitle("1005"), rowText(after, 1, R.id.tv_title));
        assertEquals("1人报名", rowText(after, 1, R.id.tv_number));
        // my tours show neither the join button nor its bar
        assertEquals(View.GONE, after.getAdapter().getView(1, null, after).findViewById(R.id.layout_lefttime).getVisibility());
        // Calls the item listener directly. The started intent is read from the activity that owns
        // the list.
        after.performItemClick(null, 1, 1);
        Intent opened = shadowOf((Activity) after.getContext()).getNextStartedActivity();
        assertEquals(SeeHouseDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getExtras().getString(JsonTags.tuanId));
    }

    @Test
    public void signUpRulesAndAFinishedTour() {
        AccountTesting.signIn();
        View header = tourHeader("1");
        assertEquals("已参团2人", ((TextView) header.findViewById(R.id.text_join_num)).getText().toString());
        // An empty phone and a 5-digit phone are refused with a toast right away, without a looper
        // wait, so no request is sent for them.
        signUp(header, "");
        assertEquals("请输入手机号", AccountTesting.lastToast());
        signUp(header, "12345");
        assertEquals("请输入正确的手机号", AccountTesting.lastToast());
        // the signed-in user's phone is already on this tour
        signUp(header, AccountTesting.PHONE);
        MainLooper.runUntil("the refusal", () -> "该手机号已报名此看房团".equals(AccountTesting.lastToast()));
        assertEquals(2, signupsOf("1"));

        // Tour 3 is over, so its header hides the bottom bar and the time bar.
        View over = tourHeader("3");
        assertEquals(View.GONE, over.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals(View.GONE, over.findViewById(R.id.layout_lefttime).getVisibility());
    }

    @Test
    public void myToursAskForSignIn() {
        // Clearing both the user info and the only-id leaves no signed-in user. The list screen
        // then shows its error view instead of rows.
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).clearUserInfo();
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setOnlyId("");
        MySeeHouseListActivity activity = Robolectric.buildActivity(MySeeHouseListActivity.class).setup().get();
        MainLooper.runUntil("the error view",
                () -> Launcher.visibleTexts(activity.findViewById(R.id.fragment_container)).contains("网络不给力"));
    }
}
