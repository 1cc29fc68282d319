/*
 * Runs the group-purchase screens under Robolectric against one backend per class. The first test
 * loads the list and picks an area from the popup menu, which narrows the list. It then opens a
 * building's detail screen from the intent the row click started and checks its fields and the
 * other group-buy buildings. The second test taps the area title while the activity is only
 * created, before any areas could load. It then checks that a later tap still opens the menu.
 */
package com.evnorex.seehouse.activity;

import com.evnorex.seehouse.testing.Launcher;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Group purchase: the city's group-buy buildings, filtered by area, open their group-buy detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class GroupPurchaseActivityTest {

    private static BackendServer backend;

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
    public void pickAnAreaAndOpenABuildingsGroupBuyDetail() {
        // Starts the screen with no extra.
        GroupPurchaseActivity group = GroupTesting.start(GroupPurchaseActivity.class, null, null);
        ListView list = (ListView) group.findViewById(R.id.list_view_group_purchase);
        // Waits until Launcher.rows reports three rows, the full list before any area is chosen.
        MainLooper.runUntil("group-buy list", () -> Launcher.rows(list) == 3); // 合肥's buildings
        assertEquals("全部区域", GroupTesting.text(group, R.id.tv_title_address_group_purchase));

        group.findViewById(R.id.tv_title_address_group_purchase).performClick();
        // The area menu is a PopupWindow. It is found as the latest one the application shadow
        // saw, not through the activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView areas = (ListView) popup.getContentView().findViewById(R.id.spinner_list);
        // Picks the row at position 2, which the next assertion expects to set the title to 蜀山区.
        areas.performItemClick(null, 2, 2);
        assertEquals("蜀山区", GroupTesting.text(group, R.id.tv_title_address_group_purchase));
        // Choosing an area reloads the list; the wait ends when it has narrowed to one building.
        MainLooper.runUntil("蜀山's buildings", () -> Launcher.rows(list) == 1);

        list.performItemClick(null, 1, 0); // row 0 is the banner
        // follow fails unless the row click started AFC_DetailActivity.
        AFC_DetailActivity detail = GroupTesting.follow(group, AFC_DetailActivity.class);
        GroupTesting.waitText(detail, R.id.tv_title_house_detail, "政务花园");
        assertEquals("待定", GroupTesting.text(detail, R.id.tv_house_sell_no_afc));
        assertEquals("300元", GroupTesting.text(detail, R.id.tv_red_packet_money));
        ListView others = (ListView) detail.findViewById(R.id.listView_other_afc);
        assertEquals(2, Launcher.rows(others)); // the city's other group-buy buildings
        assertTrue(detail.findViewById(R.id.view_red_packet).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theAreaMenuOpensAfterATapBeforeTheAreasCame() {
        // Only create has run, so the screen is not yet started or resumed and has had no chance
        // to load its areas.
        ActivityController<GroupPurchaseActivity> controller = Robolectric.buildActivity(GroupPurchaseActivity.class).create();
        GroupPurchaseActivity group = controller.get();
        // AccountTesting.click resets ButterKnife's click flag and idles the looper. That lets
        // this early tap and the later one both reach the listener.
        AccountTesting.click(group.findViewById(R.id.tv_title_address_group_purchase));
        controller.start().resume().visible();
        ListView list = (ListView) group.findViewById(R.id.list_view_group_purchase);
        MainLooper.runUntil("group-buy list", () -> Launcher.rows(list) == 3);

        // The second tap comes after the list has loaded. The menu must open even though the first
        // tap came before the areas existed.
        AccountTesting.click(group.findViewById(R.id.tv_title_address_group_purchase));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
    }
}
