/*
 * Tests the floor-plan screens. HouseTypeImgListActivity lists a house's or a village's plans in
 * an ExpandableListView grouped by room count, optionally narrowed by sizeIds. A tapped plan opens
 * HouseTypePicActivity for a house, or HouseTypeActivity for a village. HouseTypePicActivity is
 * checked for its figures, for double-tap zoom on a TouchImageView, read through its image matrix,
 * and for the loan calculator intent. The helpers read group titles from the adapter, find the
 * picture of the page on screen, read its horizontal scale and send a synthetic double tap.
 */
package com.evnorex.seehouse.activity;

import static com.evnorex.seehouse.testing.Launcher.text;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.views.TouchImageView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** House types: a house's floor plans grouped by rooms, one plan opened, zoomed, and its loan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class HouseTypePicActivityTest {

    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void floorPlansAreListedByRoomsAndOpenThePlanTapped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseTypeImgListActivity.class)
                .putExtra(HouseTypeImgListActivity.REQUEST_TYPE, JsonTags.houseId)
                .putExtra(HouseTypeImgListActivity.REQUEST_ID, "1001");
        HouseTypeImgListActivity activity = Robolectric.buildActivity(HouseTypeImgListActivity.class, intent).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expandable_listView);
        // The adapter is set only once the plans arrive, so its presence marks the load as done.
        MainLooper.runUntil("floor plans", () -> list.getExpandableListAdapter() != null);
        // 1001's plans: A (2 rooms), B (3 rooms); all groups open
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // With every group expanded, the flat list holds 2 group headers plus 2 plan rows: 4 rows
        // in all.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("三室", groupTitle(list, 1));
        // getChildView with a null convertView inflates a fresh row, so the row's texts can be
        // read without it being on screen.
        View planB = list.getExpandableListAdapter().getChildView(1, 0, false, null, list);
        assertEquals("B户型", text(planB, R.id.tv_house_type_title));
        assertEquals("3室2厅2卫 130㎡", text(planB, R.id.tv_house_type_desc));
        assertEquals("约205万/套", text(planB, R.id.tv_house_type_price));
        assertEquals("在售", text(planB, R.id.tv_house_type_sell_status));

        // Flat position 3 is group 1's first child, after row 0 for group 0's header, row 1 for
        // its plan and row 2 for group 1's header; the intent must carry that plan's picture id
        // 10013 with type hxt.
        list.performItemClick(planB, 3, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseTypePicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10013", started.getStringExtra(JsonTags.imgId));
        assertEquals("1001", started.getStringExtra(JsonTags.houseId));
        assertEquals("hxt", started.getStringExtra(JsonTags.imgType));
    }

    @Test
    public void roomCountsChosenInTheSearchNarrowThePlans() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseTypeImgListActivity.class)
                .putExtra(HouseTypeImgListActivity.REQUEST_TYPE, JsonTags.houseId)
                .putExtra(HouseTypeImgListActivity.REQUEST_ID, "1001").putExtra(JsonTags.sizeIds, "2");
        HouseTypeImgListActivity activity = Robolectric.buildActivity(HouseTypeImgListActivity.class, intent).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expandable_listView);
        MainLooper.runUntil("floor plans", () -> list.getExpandableListAdapter() != null);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("二室", groupTitle(list, 0));
    }

    @Test
    public void aPlanShowsItsFiguresZoomsAndOpensTheLoanWithItsPrice() throws Exception {
        // The same one-business-rate, one-public-rate config as in the listing test; the loan
        // intent below must carry the single business rate.
        new DiskLruCacheHelper(RuntimeEnvironment.getApplication()).put(DiskLruCacheTags.loanCalculateConfig,
                "{\"data\":{\"business\":[{\"rateStr\":\"基准利率\",\"rateString\":\"4.9%\",\"rate\":4.9}],"
                        + "\"public\":[{\"rateStr\":\"基准利率\",\"rateString\":\"3.25%\",\"rate\":3.25}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseTypePicActivity.class)
                .putExtra(JsonTags.houseId, "1001").putExtra(JsonTags.imgId, "10013").putExtra(JsonTags.imgType, "hxt");
        HouseTypePicActivity activity = Robolectric.buildActivity(HouseTypePicActivity.class, intent).setup().get();
        LinearLayout typeTabs = activity.findViewById(R.id.ly_house_type);
        // Five children in ly_house_type is the condition used to mark the plan as shown.
        MainLooper.runUntil("plan shown", () -> typeTabs.getChildCount() == 5);
        assertEquals("B户型 3室2厅2卫", text(activity.getWindow().getDecorView(), R.id.tv_number));
        // 2/2: plan B, the picture opened, is the second of the house's two plans.
        assertEquals("2/2", text(activity.getWindow().getDecorView(), R.id.tv_position));
        assertEquals("约205万/套", text(activity.getWindow().getDecorView(), R.id.img_desc_price));
        assertEquals("在售", text(activity.getWindow().getDecorView(), R.id.img_desc_sell_status));
        assertEquals("130㎡", text(activity.getWindow().getDecorView(), R.id.img_desc_area));

        // a double tap zooms the plan in: the picture then pans before the pager turns; again: back
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Pages and their drawables arrive later than the figures, so both the page's picture and
        // its drawable are waited for.
        MainLooper.runUntil("plan picture", () -> currentPicture(pager) != null && currentPicture(pager).getDrawable() != null);
        TouchImageView picture = currentPicture(pager);
        // The scale at fit; at that scale the picture cannot scroll right, so a horizontal drag
        // turns the pager.
        float fitted = scale(picture);
        assertFalse(picture.canScrollHorizontally(1));
        doubleTap(picture);
        // One double tap doubles the matrix scale, and canScrollHorizontally(1) turns true, so a
        // drag then pans the picture first; a second double tap brings the scale back to the
        // fitted value.
        assertEquals(2 * fitted, scale(picture), 0.001);
        assertTrue(picture.canScrollHorizontally(1));
        doubleTap(picture);
        assertEquals(fitted, scale(picture), 0.001);

        activity.findViewById(R.id.tv_img_desc_loan).performClick();
        Intent loan = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.example.administrator.loancalculate.MainActivity.class.getName(), loan.getComponent().getClassName());
        // 约205万/套 becomes the int 2,050,000.
        assertEquals(2050000, loan.getIntExtra("price", 0));
        assertEquals(1, loan.getParcelableArrayListExtra("rate_list_business").size());
    }

    @Test
    public void villagePlansOpenFromTheListWithoutAnotherRequest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseTypeImgListActivity.class)
                .putExtra(HouseTypeImgListActivity.REQUEST_TYPE, JsonTags.villageid)
                .putExtra(HouseTypeImgListActivity.REQUEST_ID, "3001");
        HouseTypeImgListActivity list = Robolectric.buildActivity(HouseTypeImgListActivity.class, intent).setup().get();
        ExpandableListView listView = list.findViewById(R.id.expandable_listView);
        MainLooper.runUntil("village plans", () -> listView.getExpandableListAdapter() != null);
        // Child 0 of group 1 is the village's first plan in the second group, 三室户; a village plan
        // hides its price view.
        View plan = listView.getExpandableListAdapter().getChildView(1, 0, true, null, listView);
        assertEquals("三室户", text(plan, R.id.tv_house_type_title));
        // a village's plans have no price or sale status
        assertEquals(View.GONE, plan.findViewById(R.id.tv_house_type_price).getVisibility());

        // Flat position 3 is that same child, with group 0 holding one plan: rows 0 and 1 for
        // group 0, row 2 for group 1's header.
        listView.performItemClick(plan, 3, 0);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(HouseTypeActivity.class.getName(), started.getComponent().getClassName());
        // The last request is captured before HouseTypeActivity is built; assertSame afterwards
        // proves that opening it sent no request.
        Object before = backend.lastRequest();
        HouseTypeActivity plans = Robolectric.buildActivity(HouseTypeActivity.class, started).setup().get();
        MainLooper.runFor(200);
        assertSame(before, backend.lastRequest());
        // 2/2 and the 三室户 title show it opened on the tapped plan.
        assertEquals("2/2", text(plans.getWindow().getDecorView(), R.id.tv_img_position));
        assertEquals("三室户", text(plans.getWindow().getDecorView(), R.id.tv_title));
    }

    private static String groupTitle(ExpandableListView list, int group) {
        // A null convertView makes the adapter inflate a fresh header view to read the title from.
        return text(list.getExpandableListAdapter().getGroupView(group, true, null, list), R.id.tv_group_title);
    }

    /** The picture of the page the pager shows. */
    private static TouchImageView currentPicture(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // A ViewPager keeps neighbouring pages as children; the one whose left edge equals the
            // pager's scroll offset is the page on screen, and requiring a width above zero skips
            // pages not yet laid out.
            if (child instanceof TouchImageView && child.getWidth() > 0 && child.getLeft() == pager.getScrollX()) {
                return (TouchImageView) child;
            }
        }
        return null;
    }

    private static float scale(TouchImageView picture) {
        float[] values = new float[9];
        picture.getImageMatrix().getValues(values);
        // MSCALE_X is the index of the horizontal scale among the matrix's nine values, so the
        // fitted and zoomed scales compare directly.
        return values[Matrix.MSCALE_X];
    }

    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        // Two taps, at 0–50 ms and at 150–200 ms: the second DOWN comes 100 ms after the first UP,
        // within the platform's double-tap timeout, so the view reads them as a double tap.
        long[] times = {0, 50, 150, 200};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + times[i], actions[i], x, y, 0);
            view.dispatchTouchEvent(event);
            // Each event is recycled after dispatch, since MotionEvent.obtain takes it from a
            // shared pool.
            event.recycle();
        }
    }
}
