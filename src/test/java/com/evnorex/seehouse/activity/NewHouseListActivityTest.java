/*
 * Checks the new-house list of one fixed city against a stub backend started once for the class.
 * The list's paging lives in the fragment in R.id.container: the test calls its load-more directly
 * and waits for the row count to grow two at a time, then narrows the list through the size tab's
 * popup and checks the filter reaches both the backend request and the detail intent. A second
 * test checks that the title bar starts the search and map screens. Rows are read both as adapter
 * items and as freshly built row views.
 */
package com.evnorex.seehouse.activity;

import com.evnorex.seehouse.testing.Launcher;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.fragment.SeekHouseFragment;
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

/** The new-house list: paged list of the city, the size filter, title search, map switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class NewHouseListActivityTest {

    /**
     * Shared by the tests of the class, started once before them and stopped after them.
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
        // Runs before each test so the list always loads the same city's houses.
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340100");
    }

    static String name(ListView list, int position) {
        return ((HouseListItem) list.getItemAtPosition(position)).getHouse_name();
    }

    /**
     * Asks the adapter for a new row view (no view to reuse), so the red packet text is read as
     * the row would show it, whatever is on screen.
     */
    static TextView packet(ListView list, int position) {
        return (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_red_packet_num);
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void listPagesToTheEndAndNarrowsBySize() {
        NewHouseListActivity activity = Robolectric.buildActivity(NewHouseListActivity.class).setup().get();
        // The paging and the filter tabs belong to this fragment, not to the activity.
        SeekHouseFragment fragment = (SeekHouseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ListView list = activity.findViewById(R.id.autoLoadListView);
        // the five houses of Hefei (stubs/data/newhouse.json), two a page
        MainLooper.runUntil("first page", () -> Launcher.rows(list) == 2);
        // Load-more is triggered directly; each call fetches the next page of two.
        fragment.onLoadMore();
        MainLooper.runUntil("second page", () -> Launcher.rows(list) == 4);
        // each row holds its house's red packet (stubs/data/group.json): 滨湖春晓 500, 湖畔新城 none
        assertEquals("滨湖春晓", name(list, 0));
        assertEquals("￥500", packet(list, 0).getText().toString());
        assertEquals("湖畔新城", name(list, 2));
        // A house without a red packet hides the packet text instead of showing an empty amount.
        assertEquals(View.GONE, packet(list, 2).getVisibility());
        fragment.onLoadMore();
        MainLooper.runUntil("last page", () -> Launcher.rows(list) == 5);
        // The last page's request is keyed by the id sent as lastId, not by a page number.
        assertEquals("1004", backend.lastRequest().param(JsonTags.lastId));
        assertEquals("高新云谷", name(list, 4));

        // the size tab's popup: "四室" (after "不限") leaves the one house that has it
        fragment.getView().findViewById(R.id.radio3).performClick();
        // The size tab shows its options in a popup window, found through the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView sizes = popup.getContentView().findViewById(R.id.spinner_list);
        // Five options in all: 不限 at position 0, and 四室 at position 4.
        MainLooper.runUntil("size options", () -> sizes.getCount() == 5);
        sizes.performItemClick(null, 4, 4);
        MainLooper.runUntil("filtered list", () -> Launcher.rows(list) == 1);
        assertEquals("政务花园", name(list, 0));
        // The chosen option's id goes to the backend as hsizeIds.
        assertEquals("4", backend.lastRequest().param(JsonTags.hsizeIds));

        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra(JsonTags.houseId));
        // The filter travels on to the detail, so it opens with the chosen floor-plan size.
        assertEquals("4", detail.getStringExtra(JsonTags.hsizeids));
    }

    @Test
    public void titleOpensSearchAndMap() {
        NewHouseListActivity activity = Robolectric.buildActivity(NewHouseListActivity.class).setup().get();
        activity.tvTitleSearch.performClick();
        assertEquals(SearchHouseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Lets the click debounce pass so the map click is not swallowed.
        MainLooper.runFor(100);
        activity.tvMap.performClick();
        MainLooper.runFor(100);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapSearchHouseActivity.class.getName(), map.getComponent().getClassName());
        // The map screen is opened with type 1.
        assertEquals(1, map.getIntExtra(JsonTags.type, 0));
    }
}
