/*
 * Covers the lazy-house request screens against a backend started once for the class, with a fixed
 * city and a signed-in user. The city's list shows only approved requests. Publishing fills
 * location, price and size dialogs and tags before committing. My-requests then shows the stored
 * values. Phone and tag checks refuse a commit before any request, and in a second city the
 * location row fetches the options again. Helpers unwrap the list's header adapter, click dialog
 * rows and drag the price bar by synthetic touch events.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.LazyHouseListAdapter;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.entity.LazyMyNeedList;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.rangebar.RangeBar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Lazy-house requests: the city's request list, publishing a request, my requests, and the phone rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class LazyHouseIssueActivityTest {

    /**
     * Shared by the class. The lazy_requires collection is counted before refused commits, so
     * checks do not depend on earlier tests.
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
    public void signedInInHefei() {
        // Each test starts with the same city and account. One test switches the city afterwards.
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340100");
        AccountTesting.signIn();
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void requestListShowsTheCityApprovedRequestsAndOpensPublishing() {
        LazyHouseListActivity activity = Robolectric.buildActivity(LazyHouseListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.common_swipe_refresh_list_view);
        // The adapter is null until the list is set up, so it is checked before being unwrapped.
        MainLooper.runUntil("request list", () -> list.getAdapter() != null && adapter(list).getCount() > 0);
        // approved requests of 合肥 (stubs/data/lazy.json), newest first; the pending one isn't listed
        assertEquals(2, adapter(list).getCount());
        LazyMyNeedList.DataEntity.PageListEntity first = adapter(list).getItem(0);
        assertEquals("200-300万", first.getBudget());
        assertEquals("包河区", first.getArea());
        assertEquals("滨湖新区", first.getBlock());
        assertEquals("三室", first.getHsize());
        // Tags are returned as a list, so its toString shows both tags in brackets.
        assertEquals("[精装修, 南北通透]", first.getTagsArray().toString());

        // The my-issue view only has to start the publishing screen, which later tests build
        // directly.
        activity.findViewById(R.id.tv_my_issue).performClick();
        assertEquals(LazyHouseIssueActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishedRequestShowsInMyRequestsWithItsValues() {
        LazyHouseIssueActivity activity = openIssue();
        TextView location = activity.findViewById(R.id.tv_location);

        activity.findViewById(R.id.ry_location).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        pick(address, R.id.listview1, 1);   // 0 is the "不限" the screen puts first
        pick(address, R.id.listview2, 2);   // 0 is "不限" again
        address.findViewById(R.id.btn_commit).performClick();
        // Rows 1 and 2 of the two lists join into the district-block text, with a hyphen between
        // them.
        assertEquals("蜀山区-三里庵", location.getText().toString());

        activity.findViewById(R.id.ry_price).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        // Lets the price dialog lay out its range bar, so the bar has a width before it is
        // dragged.
        MainLooper.runFor(100);
        dragRightPinToTick((RangeBar) price.findViewById(R.id.rangebar), 5); // ticks 5..30: the 6th is 10
        price.findViewById(R.id.btn_commit).performClick();
        // With the right pin on the tick valued 10, the label reads 50.0--100.0万元. The stored
        // budget further down reads 50-100万.
        assertEquals("50.0--100.0万元", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());

        activity.findViewById(R.id.ry_house_size).performClick();
        Dialog size = ShadowDialog.getLatestDialog();
        pick(size, R.id.listview, 2);
        size.findViewById(R.id.btn_commit).performClick();
        assertEquals("两室", ((TextView) activity.findViewById(R.id.tv_house_size)).getText().toString());

        ViewGroup tags = activity.findViewById(R.id.tagFlowLayout_feature);
        // The first two offered tags are chosen. They come back below as the request's two tags.
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        ((TextView) activity.findViewById(R.id.edit_phone)).setText("13800000001");
        ((TextView) activity.findViewById(R.id.edit_info)).setText("想在三里庵附近买两室");
        activity.findViewById(R.id.btn_commit).performClick();
        // Publishing finishes asynchronously, and the success toast marks the response.
        MainLooper.runUntil("published", () -> "发布成功".equals(AccountTesting.lastToast()));
        // The typed phone reaches the backend as the telephone parameter of the last request.
        assertEquals("13800000001", backend.lastRequest().param("telephone"));

        MyLazyHouseListActivity mine = Robolectric.buildActivity(MyLazyHouseListActivity.class).setup().get();
        ListView list = mine.findViewById(R.id.common_swipe_refresh_list_view);
        MainLooper.runUntil("my requests", () -> list.getAdapter() != null && adapter(list).getCount() > 0);
        // Exactly one request is listed for this user, the one just published.
        assertEquals(1, adapter(list).getCount());
        LazyMyNeedList.DataEntity.PageListEntity request = adapter(list).getItem(0);
        assertEquals("蜀山区", request.getArea());
        assertEquals("三里庵", request.getBlock());
        assertEquals("50-100万", request.getBudget());
        assertEquals("两室", request.getHsize());
        assertEquals("[学区房, 近地铁]", request.getTagsArray().toString());
        assertEquals("想在三里庵附近买两室", request.getRequire());
        View row = list.getAdapter().getView(0, null, list);
        // A newly published request is listed as under review, the same status label the entrust
        // list uses.
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void missingOrMalformedPhoneAndMissingTagsAreRefused() {
        LazyHouseIssueActivity activity = openIssue();
        TextView phone = activity.findViewById(R.id.edit_phone);
        View commit = activity.findViewById(R.id.btn_commit);
        // Counted first, so the equality at the end shows that no refused commit reached the
        // backend.
        int calls = backend.data().list("lazy_requires").size();

        // Three refusals in order: empty phone, seven digits, then valid phone but no tag chosen.
        // Each is decided on the device.
        commit.performClick();
        assertEquals("请输入手机号", AccountTesting.lastToast());
        phone.setText("1380000");
        commit.performClick();
        assertEquals("手机号格式不正确", AccountTesting.lastToast());
        phone.setText("13800000001");
        commit.performClick();
        assertEquals("请选择符合您的标签", AccountTesting.lastToast());
        assertEquals(calls, backend.data().list("lazy_requires").size());
    }

    @Test
    public void inACityWithoutTheServiceTheLocationRowAsksForTheOptionsAgain() throws Exception {
        // Switches to another city after setup signed in.
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340200");
        // Removes the cached options, so the screen must ask the backend again for this city.
        new DiskLruCacheHelper(RuntimeEnvironment.getApplication()).remove(DiskLruCacheTags.lazyHouseConfig);
        LazyHouseIssueActivity activity = Robolectric.buildActivity(LazyHouseIssueActivity.class).setup().get();
        MainLooper.settle();

        activity.findViewById(R.id.ry_location).performClick();
        MainLooper.settle();
        // Tapping the location row sent requireConfig as the backend's most recent request.
        assertTrue(backend.lastRequest().path.endsWith("V2/requireConfig"));
    }

    private static LazyHouseIssueActivity openIssue() {
        LazyHouseIssueActivity activity = Robolectric.buildActivity(LazyHouseIssueActivity.class).setup().get();
        ViewGroup tags = activity.findViewById(R.id.tagFlowLayout_feature);
        // The tag layout fills only after the request options arrive, so callers get a screen
        // ready for its dialogs.
        MainLooper.runUntil("request options", () -> tags.getChildCount() > 0);
        return activity;
    }

    private static LazyHouseListAdapter adapter(ListView list) {
        // The list wraps its adapter for headers and footers, so the cast unwraps it to reach
        // typed items.
        return (LazyHouseListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static void pick(Dialog dialog, int listId, int position) {
        ListView list = dialog.findViewById(listId);
        // Clicks by position only, with no view, which is enough for these dialog lists.
        list.performItemClick(null, position, position);
    }

    /** Drags the right pin of the bar (no padding, pins of 10dp) onto the tick of the index. */
    private static void dragRightPinToTick(RangeBar bar, int index) {
        // Ten dp converted to pixels with the screen density.
        float radius = 10 * bar.getResources().getDisplayMetrics().density;
        // The track runs from two radii inside each edge, and the vertical centre is the touch
        // height.
        float left = radius * 2, right = bar.getWidth() - radius * 2, y = bar.getHeight() / 2f;
        // Ticks 5 to 30 leave 25 gaps, so index 5 lands one fifth of the way along the track.
        float x = left + (right - left) * index / 25f;
        long now = SystemClock.uptimeMillis();
        // Down on the right end where the right pin rests, then a move and an up at the tick, each
        // 10 ms later.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, right, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        // With zero width the right end would sit left of the left end and the drag would mean
        // nothing, so the width is asserted.
        assertTrue("range bar laid out", bar.getWidth() > 0);
    }
}
