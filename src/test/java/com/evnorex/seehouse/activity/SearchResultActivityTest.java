/*
 * Checks the results screen for a keyword against a BackendServer seeded once with SearchTestData,
 * with the city set to 340100 before each test. resultsOf() opens SearchResultActivity with the
 * keyword extra. It then waits until textListType has text, which marks loaded results. One test
 * checks the matches and the detail they open. The other checks the no-data header when nothing
 * matches.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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

/** The search results of a keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class SearchResultActivityTest {

    private static BackendServer backend;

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
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340100");
    }

    private static SearchResultActivity resultsOf(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra(JsonTags.keyword, keyword);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        MainLooper.runUntil("results", () -> activity.textListType.getText().length() > 0);
        return activity;
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void resultsHoldTheKeywordAndOpenTheDetail() {
        SearchResultActivity activity = resultsOf(SearchTestData.KEYWORD);
        assertEquals(SearchTestData.KEYWORD, activity.textKeywords.getText().toString());
        // The adapter count includes one footer row, so 1 is taken off.
        int results = activity.listviewSearchResult.getCount() - 1; // without the footer
        // 9901 and 9902 match by name and 9903 by its address 云栖路对面. 9904 matches too but is in
        // city 320100.
        assertEquals(3, results); // by name or address, in the user's city only
        for (int i = 0; i < results; i++) {
            HouseListItem house = (HouseListItem) activity.listviewSearchResult.getItemAtPosition(i);
            assertTrue(house.getHouse_name().contains(SearchTestData.KEYWORD) || house.getAddress().contains(SearchTestData.KEYWORD));
        }
        // below them the city's other houses of the same district
        assertEquals("周边楼盘", activity.textListType.getText().toString());

        // Row 0 opens the detail with that row's house id.
        activity.listviewSearchResult.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((HouseListItem) activity.listviewSearchResult.getItemAtPosition(0)).getHouse_id(),
                detail.getStringExtra(JsonTags.houseId));
    }

    @Test
    public void noMatchShowsTheNoDataHeader() {
        SearchResultActivity activity = resultsOf("不存在的楼盘");
        // One header view shows the no-data state, and the list type label stays visible.
        assertEquals(1, activity.listviewSearchResult.getHeaderViewsCount());
        assertEquals(View.VISIBLE, activity.textListType.getVisibility());
    }
}
