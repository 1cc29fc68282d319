/*
 * Drives the second-hand listing screen and a village's listing screen under Robolectric against a
 * stub backend that the class starts once. Each test builds its activity, waits with
 * MainLooper.runUntil until rows appear, then acts through clicks, item clicks or a synthetic drag
 * and waits again. Assertions read both the rows the list shows and the parameters of the
 * backend's last request. The static helpers item, latestWindow and dragUp hold the row indexing,
 * popup lookup and touch sequence the tests share.
 */
package com.evnorex.seehouse.activity;

import static com.evnorex.seehouse.testing.Launcher.rows;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.entity.SecondHandHouseItem;
import com.evnorex.seehouse.testing.Launcher;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The second-hand list (stubs/data/esf.json: 7 listings in Hefei, pages of 4) and a village's listings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class SecondHandHouseListActivityTest {

    /**
     * Shared by every test in the class. It is started before the first test and stopped after the
     * last, so lastRequest is read right after the wait that its request satisfied.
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
        // Runs before each test, so the city id is already stored when the activity is built and
        // sends its first request.
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340100");
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void listIsPagedFilteredAndOpensAListing() {
        // setup() takes the activity through create, start and resume, so the first page request
        // is already under way when this returns.
        SecondHandHouseListActivity activity = Robolectric.buildActivity(SecondHandHouseListActivity.class).setup().get();
        // the layout's own (hidden) list has the same id: the fragment's is in the container
        View container = activity.findViewById(R.id.container);
        ListView list = container.findViewById(R.id.common_swipe_refresh_list_view);
        // A first page holds 4 of the 7 listings. Waiting until exactly 4 rows are shown makes
        // sure that page has been bound before items are read.
        MainLooper.runUntil("first page", () -> rows(list) == 4);
        assertEquals("5001", item(list, 0).getEsfid());
        assertEquals("120万", item(list, 0).getAllprice());
        assertEquals("13408元/㎡", item(list, 0).getAvgprice());

        // dragging to the end loads the rest of the city's listings after the last esfid
        dragUp(list);
        // The second page is appended rather than replacing the first: 4 + 3 = 7 rows, and the
        // last listing sits at index 6.
        MainLooper.runUntil("second page", () -> rows(list) == 7);
        assertEquals("5007", item(list, 6).getEsfid());

        // size filter "二室": the popup's list starts with "不限"
        container.findViewById(R.id.radio3).performClick();
        // The size popup is the window added most recently, so its root holds the option list.
        ListView sizes = latestWindow(activity).findViewById(R.id.spinner_list);
        // Position 0 is "不限", so position 2 is the second size option, "二室". It is sent as
        // hsizekey "2".
        shadowOf(sizes).performItemClick(2);
        MainLooper.runUntil("filtered list", () -> rows(list) == 3);
        assertEquals("2", backend.lastRequest().param(JsonTags.hsizekey));
        // Changing a filter starts again from the first page: lastid is "0", not the esfid of the
        // last listing loaded.
        assertEquals("0", backend.lastRequest().param(JsonTags.lastid));
        for (int i = 0; i < 3; i++) {
            // Only three listings match "二室", and the size text of each one starts with "2室".
            assertTrue(item(list, i).getEsfhsize().startsWith("2室"));
        }
        // The tab takes the chosen option's text in place of its own label.
        assertEquals("二室", ((TextView) container.findViewById(R.id.radio3)).getText().toString());

        // Clicks the second row of the filtered list. The listing it opens travels as the esfid
        // extra, "5004".
        shadowOf(list).performItemClick(1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        MainLooper.runFor(100);
        assertEquals(HouseResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5004", detail.getStringExtra(JsonTags.esfid));

        // the map button opens the map search on the second-hand tab
        AccountTesting.click(activity.findViewById(R.id.tv_map));
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapSearchHouseActivity.class.getName(), map.getComponent().getClassName());
        // The default of 0 makes the assertion fail if the type extra is missing, not only if it
        // has another value.
        assertEquals(2, map.getIntExtra(JsonTags.type, 0));
    }

    @Test
    public void extraFiltersThatMatchNothingShowTheEmptyView() {
        SecondHandHouseListActivity activity = Robolectric.buildActivity(SecondHandHouseListActivity.class).setup().get();
        View container = activity.findViewById(R.id.container);
        ListView list = container.findViewById(R.id.common_swipe_refresh_list_view);
        MainLooper.runUntil("first page", () -> rows(list) == 4);

        // "近地铁" and "朝东": no listing of esf.json has both
        container.findViewById(R.id.radio4).performClick();
        // Like the size popup, the extra-filter popup is the last window added.
        View extra = latestWindow(activity);
        GridView features = extra.findViewById(R.id.grid_feature);
        GridView faces = extra.findViewById(R.id.grid_direction);
        // Both grids are filled after a request, so the test waits. The counts must exceed 1 and 2
        // because positions 1 and 2 are clicked next.
        MainLooper.runUntil("the filter options", () -> features.getAdapter() != null && features.getAdapter().getCount() > 1
                && faces.getAdapter() != null && faces.getAdapter().getCount() > 2);
        // Calls the item listener directly with no row view. Position 1 of the feature grid is
        // sent as featurekey "2", and position 2 of the direction grid as facekey "3". Keys and
        // positions differ by one.
        features.performItemClick(null, 1, 1);
        faces.performItemClick(null, 2, 2);
        // The two choices take effect only on OK, which sends one request that carries both keys.
        extra.findViewById(R.id.btn_ok).performClick();
        // The empty view's text, not the row count, tells that the answer has arrived. A row count
        // of 0 would already hold before the request returned.
        MainLooper.runUntil("empty view", () -> Launcher.visibleTexts(container).contains("暂无数据"));
        assertEquals("2", backend.lastRequest().param(JsonTags.featurekey));
        assertEquals("3", backend.lastRequest().param(JsonTags.facekey));
        assertEquals(0, rows(list));
    }

    @Test
    public void aVillagesListingsAreListedUnderItsName() {
        // The village screen is started from an intent with the village id and a keyword. The
        // keyword is shown as the screen's title text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSecondHandHouseListActivity.class);
        intent.putExtra(JsonTags.villageid, "3001");
        intent.putExtra(JsonTags.keyword, "滨湖花园");
        SearchSecondHandHouseListActivity activity = Robolectric.buildActivity(SearchSecondHandHouseListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview_search_result);
        // The adapter is read directly here, without the header offset that item() applies to the
        // second-hand list.
        MainLooper.runUntil("village listings", () -> list.getAdapter().getCount() == 3);

        assertEquals("滨湖花园", ((TextView) activity.findViewById(R.id.text_keywords)).getText().toString());
        for (int i = 0; i < 3; i++) {
            assertEquals("滨湖花园", ((SecondHandHouseItem) list.getAdapter().getItem(i)).getVillagename());
        }
        // Position 2 is the third of the village's listings, which opens esfid "5003".
        shadowOf(list).performItemClick(2);
        assertEquals("5003", shadowOf(activity).getNextStartedActivity().getStringExtra(JsonTags.esfid));
    }

    /**
     * getItemAtPosition counts header views as positions. Adding the header count maps a data row
     * to its list position: with one header, row 0 is position 1.
     */
    static SecondHandHouseItem item(ListView list, int row) {
        return (SecondHandHouseItem) list.getItemAtPosition(row + list.getHeaderViewsCount());
    }

    /** The root view of the window shown last (a popup's). */
    static View latestWindow(Activity activity) {
        // Robolectric's window manager shadow keeps the views added to it in order, so a popup
        // shown by the last click is at the end.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        java.util.List<View> views = windows.getViews();
        // With no window added, size() - 1 is -1 and get throws.
        return views.get(views.size() - 1);
    }

    /** A finger drawn from the bottom of the list to its top. */
    static void dragUp(View view) {
        // All events share the down time t. Their event times rise in 16 ms steps, as a real
        // gesture's do.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Starts 10 px above the bottom. The 10 moves of height/12 each cover 10/12 of the height.
        // For a height of 1200: y runs from 1190 in steps of 100 and ends at 190.
        float y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            y -= view.getHeight() / 12f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, y, 0));
            // Running the looper 20 ms between moves lets the list handle each move before the
            // next one arrives.
            MainLooper.runFor(20);
        }
        // The up event at the last position ends the gesture, so the list can react to the end of
        // the drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
    }
}
