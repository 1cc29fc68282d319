/*
 * Exercises HouseNewsActivity's two tabs against a BackendServer shared by the class. The news
 * test waits for the first page and the banner, then uses dragUp to scroll the list to its end
 * again and again until the row count stops growing, and finally taps a row and checks the
 * WebViewActivity intent. The guide test selects the second tab, checks the request's type
 * parameter, then recreates the activity through its controller and waits for the guide list
 * again. listOf and dragUp are package-visible statics.
 */
package com.evnorex.seehouse.activity;

import static com.evnorex.seehouse.testing.Launcher.rows;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.ListView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.views.MyAdGallery;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** News and guide tabs: banner, a list paged to its end as the user scrolls, an article opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class HouseNewsActivityTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static ListView listOf(Fragment fragment) {
        // Each tab's fragment has its own list under the same id, so the list is looked up inside
        // the fragment's view and not in the activity's.
        return (ListView) fragment.getView().findViewById(R.id.common_swipe_refresh_list_view);
    }

    /** A finger drag upwards over the list, as when the user scrolls to its end. */
    static void dragUp(ListView list) {
        // Selecting the last item scrolls the list to its end; the short run lets layout happen,
        // so that the child views used below exist.
        list.setSelection(list.getCount() - 1);
        MainLooper.runFor(50);
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Two pixels above the bottom edge of the last visible child keeps the touch inside that
        // row.
        float y = list.getChildAt(list.getChildCount() - 1).getBottom() - 2; // on the last row
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of 40 px, 10 ms apart, drag the finger 200 px upwards in 50 ms, and the UP at
        // 60 ms ends at that height, so the list gets a real upward drag rather than a tap.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void newsPagesToItsEndAndOpensAnArticle() {
        HouseNewsActivity activity = Robolectric.buildActivity(HouseNewsActivity.class).setup().get();
        assertEquals("资讯", activity.idTablyout.getTabAt(0).getText().toString());
        assertEquals("导购", activity.idTablyout.getTabAt(1).getText().toString());
        Fragment news = activity.getSupportFragmentManager().getFragments().get(0);
        ListView list = listOf(news);
        // Five rows on the first page; after one drag the count must reach 7.
        MainLooper.runUntil("first page", () -> rows(list) == 5);
        // two of the news carry a banner slide
        MyAdGallery banner = (MyAdGallery) news.getView().findViewById(R.id.myAdGallery);
        // The banner's adapter is set only once banner slides are bound.
        MainLooper.runUntil("banner", () -> banner.getAdapter() != null);

        dragUp(list);
        MainLooper.runUntil("second page", () -> rows(list) == 7);
        dragUp(list);
        // After the last page a further drag must add nothing; runFor gives a stray request 300 ms
        // to land before the count is checked.
        MainLooper.runFor(300);
        assertEquals(7, rows(list)); // the last page was reached: no further request

        // row 1 after the banner header: the newest news
        list.performItemClick(null, 1, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the end of the url is compared, so the test does not depend on the backend's host.
        assertTrue(web.getStringExtra(JsonTags.url).endsWith("/news/article?id=107"));
    }

    @Test
    public void guideTabListsTheGuides() {
        ActivityController<HouseNewsActivity> controller = Robolectric.buildActivity(HouseNewsActivity.class).setup();
        HouseNewsActivity activity = controller.get();
        // Selecting tab 1 is what brings in the second fragment, so the wait checks the fragment
        // count before indexing into it.
        activity.idTablyout.getTabAt(1).select();
        MainLooper.runUntil("guide page", () -> activity.getSupportFragmentManager().getFragments().size() >= 2
                && rows(listOf(activity.getSupportFragmentManager().getFragments().get(1))) == 3);
        assertEquals("guide", backend.lastRequest().param("type"));

        // re-created by the system, as on a rotation: the guide tab still lists the guides
        HouseNewsActivity recreated = controller.recreate().get();
        // The recreated activity gets a fresh fragment manager, so the same guard on the count
        // comes before get(1).
        MainLooper.runUntil("guide page again", () -> recreated.getSupportFragmentManager().getFragments().size() >= 2
                && rows(listOf(recreated.getSupportFragmentManager().getFragments().get(1))) == 3);
    }
}
