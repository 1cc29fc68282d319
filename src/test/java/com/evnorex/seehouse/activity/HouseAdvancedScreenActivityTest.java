/*
 * Runs the advanced house search under Robolectric, with the city set to 340100 before each test.
 * open builds the search screen and waits for its three area tags. results presses commit, builds
 * the results screen from the intent it started, and waits for an exact row count. After that,
 * backend.lastRequest holds that screen's search, so each test checks rows and request parameters
 * one after the other. One test narrows the search by an area tag; the other drags the slider's
 * high thumb to lower the top price.
 */
package com.evnorex.seehouse.activity;

import com.evnorex.seehouse.testing.Launcher;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.SeekBarPressure;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Advanced search: area tags and the price slider, then the results screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class HouseAdvancedScreenActivityTest {

    /**
     * Shared by both tests; lastRequest is read right after each results load.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void inHefei() {
        // The city must be stored before open builds the screen, as its area tags and results
        // depend on it.
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340100");
    }

    static HouseAdvancedScreenActivity open() {
        HouseAdvancedScreenActivity activity = Robolectric.buildActivity(HouseAdvancedScreenActivity.class).setup().get();
        // the city's three districts of stubs/data/newhouse.json
        MainLooper.runUntil("area tags", () -> activity.tagFlowLayoutArea.getChildCount() == 3);
        return activity;
    }

    /** Commits the search and opens the results screen it starts; returns its list once loaded. */
    static ListView results(HouseAdvancedScreenActivity activity, int rows) {
        // Each commit starts a new results screen. Calling results twice on one search screen
        // gives two separate lists and requests.
        activity.btnCommit.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseAdvancedScreenListActivity.class.getName(), next.getComponent().getClassName());
        HouseAdvancedScreenListActivity list = Robolectric.buildActivity(HouseAdvancedScreenListActivity.class, next).setup().get();
        // Waits for the exact count: a list that never reaches it keeps the wait going rather than
        // passing early.
        MainLooper.runUntil(rows + " results", () -> Launcher.rows(list.commonSwipeRefreshListView) == rows);
        return list.commonSwipeRefreshListView;
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void areaTagNarrowsTheResults() {
        HouseAdvancedScreenActivity activity = open();
        // unmoved slider: 7K to 13K, two houses of the city
        ListView all = results(activity, 2);
        assertEquals("庐阳府", NewHouseListActivityTest.name(all, 0));
        // With no area tag chosen, the request carries no areaIds parameter at all.
        assertNull(backend.lastRequest().param(JsonTags.areaIds));
        assertEquals("7000.0", backend.lastRequest().param(JsonTags.startPrice));

        activity.tagFlowLayoutArea.getChildAt(1).performClick(); // 蜀山
        // The 蜀山 tag stays selected, so this second search sends its area id and returns one
        // house.
        ListView shushan = results(activity, 1);
        assertEquals("高新云谷", NewHouseListActivityTest.name(shushan, 0));
        assertEquals("340104", backend.lastRequest().param(JsonTags.areaIds));
    }

    @Test
    public void sliderSetsThePriceRange() {
        HouseAdvancedScreenActivity activity = open();
        SeekBarPressure slider = activity.seekbarPressure;
        // price points 0, 10, 15, 20 (K); the high thumb is dragged from the right end to the middle
        float y = slider.getHeight() / 2f;
        // Presses one pixel inside the right padding edge, where the high thumb sits at its right
        // end.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() - slider.getPaddingRight() - 1, y);
        // Dragging to half the width moves the high thumb to the middle price point; the label
        // below shows the range as 10.0K.
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() / 2f, y);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() / 2f, y);
        assertEquals("价格区间.0K--10.0K", activity.tvShowChoose.getText().toString());

        ListView cheap = results(activity, 1);
        assertEquals("高新云谷", NewHouseListActivityTest.name(cheap, 0));
        // The top price of 10.0K goes out as 10000.0, so only the one cheaper house is returned.
        assertEquals("10000.0", backend.lastRequest().param(JsonTags.endPrice));
    }

    private static void touch(SeekBarPressure slider, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and metaState is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        slider.dispatchTouchEvent(event);
        // The event is returned to the pool after dispatch, so it must not be used again.
        event.recycle();
    }
}
