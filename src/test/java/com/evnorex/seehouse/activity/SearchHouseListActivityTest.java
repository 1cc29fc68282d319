/*
 * Checks lookup as you type on SearchHouseListActivity against a BackendServer seeded once with
 * SearchTestData, with the city set to 340100 before each test. typed() opens the screen with a
 * JsonTags.type extra and types KEYWORD. It then waits for a visible, non-empty match list. Type 0
 * lists the matching village and then the new houses, and type 1 lists villages only. Each row's
 * type picks the screen it opens.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.entity.SearchHouseItemEntity;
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

/** Lookup as you type (title search of the main screen, and the second-hand search box). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class SearchHouseListActivityTest {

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

    /**
     * Waits on both conditions, so the assertions never read a visible but still empty list.
     */
    private static SearchHouseListActivity typed(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHouseListActivity.class).putExtra(JsonTags.type, type);
        SearchHouseListActivity activity = Robolectric.buildActivity(SearchHouseListActivity.class, intent).setup().get();
        activity.editSearch.setText(SearchTestData.KEYWORD);
        MainLooper.runUntil("matches", () -> activity.listviewSearchConnect.getVisibility() == View.VISIBLE
                && activity.listviewSearchConnect.getCount() > 0);
        return activity;
    }

    /**
     * Casts the list item at a position to the entity the adapter holds.
     */
    private static SearchHouseItemEntity.DataEntity item(ListView list, int position) {
        return (SearchHouseItemEntity.DataEntity) list.getItemAtPosition(position);
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void villageOpensItsSecondHandListAndHouseOpensItsDetail() {
        SearchHouseListActivity activity = typed(0);
        ListView list = activity.listviewSearchConnect;
        // The village is 云栖小区. The houses are 云栖湖畔 and 云栖府; 望湖城 matches only by address, and 云栖苑
        // is in another city.
        assertEquals(3, list.getCount()); // the village, then the two houses named with the keyword
        assertEquals("esf", item(list, 0).getType());
        // housecount "2" counts the two second-hand listings seeded for village 9951.
        assertEquals("2", item(list, 0).getHousecount());
        assertEquals("newhouse", item(list, 1).getType());

        list.performItemClick(null, 0, 0);
        Intent village = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchSecondHandHouseListActivity.class.getName(), village.getComponent().getClassName());
        // A village row opens its second-hand list with the village id and the typed keyword.
        assertEquals("9951", village.getStringExtra(JsonTags.villageid));
        assertEquals(SearchTestData.KEYWORD, village.getStringExtra(JsonTags.keyword));

        list.performItemClick(null, 1, 1);
        Intent house = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHouseDetailActivity.class.getName(), house.getComponent().getClassName());
        // A new-house row passes its getVillageid() value as the house id of the detail.
        assertEquals(item(list, 1).getVillageid(), house.getStringExtra(JsonTags.houseId));
    }

    @Test
    public void secondHandSearchListsVillagesOnly() {
        SearchHouseListActivity activity = typed(1);
        assertEquals(1, activity.listviewSearchConnect.getCount());
        assertEquals("云栖小区", item(activity.listviewSearchConnect, 0).getVillagename());

        // The list is checked right after clearing with no wait, so hiding it must happen at once.
        activity.editSearch.setText("");
        assertEquals(View.GONE, activity.listviewSearchConnect.getVisibility());
    }
}
