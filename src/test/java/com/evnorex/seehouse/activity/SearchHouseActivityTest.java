/*
 * Covers the search entry screen against a BackendServer seeded once with SearchTestData. The city
 * is set to 340100 (Hefei) before each test so the seeded houses there match. open() builds the
 * activity and waits until the hot keyword block is visible. The tests reach into the activity's
 * fields for its views. History checks close one instance with pause() and stop() before building
 * the next, and read the history kept from it. textIn() and latestToast() read text out of nested
 * views.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.entity.SearchConnectItem;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Search entry screen: hot keywords, suggestions, history, and the refusal of an empty keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class SearchHouseActivityTest {

    /**
     * Seeded once for the class, so every test sees the added houses.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
        SearchTestData.addHouses(backend);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void inHefei() {
        // The seeded houses that should match are in city 340100, and 9904 in 320100 must stay
        // out.
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340100");
    }

    private static SearchHouseActivity open() {
        SearchHouseActivity activity = Robolectric.buildActivity(SearchHouseActivity.class).setup().get();
        // The hot keywords come from the backend; the layout turning visible marks their arrival.
        MainLooper.runUntil("hot keywords", () -> activity.layoutHotSearch.getVisibility() == View.VISIBLE);
        return activity;
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void typedKeywordSuggestsHousesThenSearchesAndIsKeptInHistory() {
        ActivityController<SearchHouseActivity> controller = Robolectric.buildActivity(SearchHouseActivity.class).setup();
        SearchHouseActivity activity = controller.get();
        MainLooper.runUntil("hot keywords", () -> activity.layoutHotSearch.getVisibility() == View.VISIBLE);
        // the city's most searched keywords (stubs/data/search.json), most searched first
        assertEquals(5, activity.idFlowlayout.getChildCount());
        assertEquals("滨湖", textIn(activity.idFlowlayout.getChildAt(0)));
        assertEquals(0, activity.listviewSearchHistory.getCount());

        activity.editSearch.setText(SearchTestData.KEYWORD);
        MainLooper.runUntil("suggestions", () -> activity.listviewSearchConnect.getVisibility() == View.VISIBLE);
        ListView suggestions = activity.listviewSearchConnect;
        // Two suggestions: 云栖湖畔 and 云栖府 match by name in 340100. 望湖城 only has the keyword in its
        // address, and 云栖苑 is in another city.
        assertEquals(2, suggestions.getCount());
        for (int i = 0; i < suggestions.getCount(); i++) {
            assertTrue(((SearchConnectItem.DataEntity) suggestions.getItemAtPosition(i)).getHouse_name().contains(SearchTestData.KEYWORD));
        }

        activity.textRightSearch.performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(SearchTestData.KEYWORD, result.getStringExtra(JsonTags.keyword));
        // Closes this instance before the next one is opened and its history read.
        controller.pause().stop();

        // next time the keyword is in the history, with the clear button below it
        SearchHouseActivity again = open();
        assertEquals(SearchTestData.KEYWORD, again.listviewSearchHistory.getItemAtPosition(0));
        // The single footer is the clear button under the history.
        assertEquals(1, again.listviewSearchHistory.getFooterViewsCount());

        // the delete icon at the right end of the field empties it and hides the suggestions
        again.editSearch.requestFocus();
        again.editSearch.setText(SearchTestData.KEYWORD);
        MainLooper.runUntil("suggestions", () -> again.listviewSearchConnect.getVisibility() == View.VISIBLE);
        // The tap must land on the field's right-end icon. It empties the text and hides the
        // suggestions within the runFor wait.
        tapRightEnd(again.editSearch);
        assertEquals("", again.editSearch.getText().toString());
        assertEquals(View.GONE, again.listviewSearchConnect.getVisibility());
    }

    @Test
    public void emptyKeywordIsRefusedByButtonAndKeyboard() {
        SearchHouseActivity activity = open();

        activity.textRightSearch.performClick();
        // The button refuses an empty keyword with a toast.
        assertEquals("请输入关键字", latestToast());
        // The toast is reset so the next assertion sees the keyboard's toast, not the button's.
        ShadowToast.reset();
        activity.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", latestToast());
        // Neither path may start the results screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void suggestionOpensHouseDetailAndHotKeywordOpensResults() {
        SearchHouseActivity activity = open();

        activity.idFlowlayout.getChildAt(1).performClick();
        // The hot keyword at index 1 is 政务, and tapping it starts the results with that keyword.
        assertEquals("政务", shadowOf(activity).getNextStartedActivity().getStringExtra(JsonTags.keyword));

        activity.editSearch.setText(SearchTestData.KEYWORD);
        MainLooper.runUntil("suggestions", () -> activity.listviewSearchConnect.getVisibility() == View.VISIBLE);
        ListView suggestions = activity.listviewSearchConnect;
        SearchConnectItem.DataEntity first = (SearchConnectItem.DataEntity) suggestions.getItemAtPosition(0);
        // performItemClick with a null view still reaches the item listener for position 0.
        suggestions.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getHouse_id(), detail.getStringExtra(JsonTags.houseId));
    }

    @Test
    public void clearButtonEmptiesTheHistoryAfterAFurtherSearch() {
        ActivityController<SearchHouseActivity> first = Robolectric.buildActivity(SearchHouseActivity.class).setup();
        // Stores one history entry directly, then closes the instance so a new one reads it.
        first.get().saveHistory("政务");
        first.pause().stop();

        ActivityController<SearchHouseActivity> controller = Robolectric.buildActivity(SearchHouseActivity.class).setup();
        SearchHouseActivity activity = controller.get();
        ListView history = activity.listviewSearchHistory;
        assertEquals(2, history.getCount()); // the keyword and the clear button
        // one more search, then back to this screen: the clear button is still the row after "政务"
        activity.editSearch.setText(SearchTestData.KEYWORD);
        activity.textRightSearch.performClick();
        assertEquals(SearchTestData.KEYWORD, shadowOf(activity).getNextStartedActivity().getStringExtra(JsonTags.keyword));
        // Pausing and resuming stands for coming back from the results screen.
        controller.pause().resume();
        // Row 1 is the clear button. Tapping it hides the history and starts nothing, and a later
        // open finds it empty.
        history.performItemClick(history.getChildAt(1), 1, 1);
        assertEquals(View.GONE, history.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals(0, open().listviewSearchHistory.getCount());
    }

    /**
     * Follows child 0 down through ViewGroups until a TextView is reached. Any other leaf view
     * fails the cast and throws.
     */
    static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        return textIn(((ViewGroup) view).getChildAt(0));
    }

    static String latestToast() {
        // The message sits in child 1 of the toast's view. If no toast was shown, getLatestToast()
        // gives null and this throws.
        return textIn(((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1));
    }

    private static void tapRightEnd(View view) {
        long now = SystemClock.uptimeMillis();
        // Aims 2 pixels inside the right padding at mid height. For example, width 300 and right
        // padding 10 give x 288.
        float x = view.getWidth() - view.getPaddingRight() - 2, y = view.getHeight() / 2f;
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Sends DOWN then UP 10 ms later at the same point; runFor(100) then lets posted work run.
        view.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        MainLooper.runFor(100);
    }
}
