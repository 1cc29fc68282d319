/*
 * Drives the hot-house list and the cut-price list against one BackendServer that is started for
 * the class and stopped after it. Each test sets the city id in the Treasure-backed
 * UserPreferences before it builds its activity, because the lists depend on that city; the
 * cut-price test overrides the value set in @Before. Each test then waits on the main looper for
 * the rows, checks what was requested or shown, and settles the looper afterwards so that queued
 * work does not spill into the next test.
 */
package com.evnorex.seehouse.activity;

import com.evnorex.seehouse.testing.Launcher;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.entity.HouseListItem;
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
import org.robolectric.annotation.Config;

/** The hot and the cut-price house lists, paged by the last house id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class HouseHotListActivityTest {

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
        // Runs before each test, so every activity starts with this city id unless a test sets
        // another one before building.
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340100");
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void hotListPagesToTheEndAndOpensDetail() {
        HouseHotListActivity activity = Robolectric.buildActivity(HouseHotListActivity.class).setup().get();
        ListView list = activity.commonSwipeRefreshListView;
        MainLooper.runUntil("first page", () -> Launcher.rows(list) == 2);
        // Calls onLoadMore directly instead of scrolling; the request for the next page must then
        // carry lastId 1002, which the assertion below checks.
        activity.onLoadMore();
        MainLooper.runUntil("last page", () -> Launcher.rows(list) == 3);
        assertEquals("1002", backend.lastRequest().param(JsonTags.lastId));
        assertEquals("庐阳府", NewHouseListActivityTest.name(list, 2));

        // Position 2 is the third row, the one that came with the second page; its house id 1004
        // is what the detail intent must carry.
        list.performItemClick(null, 2, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1004", detail.getStringExtra(JsonTags.houseId));
    }

    @Test
    public void cutPriceListShowsTheCityCutPriceHouses() {
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("320100");
        // Built only after the city id is changed above, because the cut-price rows are loaded for
        // that city.
        HouseCutListActivity activity = Robolectric.buildActivity(HouseCutListActivity.class).setup().get();
        ListView list = activity.commonSwipeRefreshListView;
        MainLooper.runUntil("the one cut-price house of Nanjing", () -> Launcher.rows(list) == 1);
        assertEquals("河西名苑", NewHouseListActivityTest.name(list, 0));
        // Casts the row to HouseListItem to read its original price, which this row gives as
        // 45000元/㎡.
        assertEquals("45000元/㎡", ((HouseListItem) list.getItemAtPosition(0)).getOriginal_price());
    }
}
