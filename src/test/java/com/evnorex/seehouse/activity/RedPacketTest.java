/*
 * Walks the red packet flows against a BackendServer started once for the class. The signed-in
 * test takes building 1001's 500元 packet from its group-buy detail and shares it. It then finds
 * the packet under 滨湖春晓 in my red packets and deletes it by long press. The guest test checks that
 * the same tap leads to login and records nothing. The list test checks which buildings appear and
 * where a row leads. packetsOfUser() counts the backend's "user_hongbaos" rows for a user, so each
 * step is checked on the server as well as on screen.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.views.dialog.ShareDialog;
import com.evnorex.seehouse.views.dialog.ShareRedPacketDialog;
import com.google.gson.JsonElement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Red packets: take a building's packet on its group-buy detail, find it in my red packets, delete it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class RedPacketTest {

    /**
     * Shared by all tests; started before the first and stopped after the last.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Counts rows whose "userid" string equals the given id. For example, rows with userids "1",
     * "2" and "1" give 2 for "1". A row without "userid" makes get() return null and the call
     * throw.
     */
    private int packetsOfUser(String userid) {
        int n = 0;
        for (JsonElement e : backend.data().list("user_hongbaos")) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(userid)) n++;
        }
        return n;
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void takeABuildingsRedPacketFindItInMyRedPacketsAndDeleteIt() {
        AccountTesting.signIn();
        AFC_DetailActivity detail = GroupTesting.start(AFC_DetailActivity.class, JsonTags.houseId, "1001");
        // The detail loads asynchronously; the packet amount 500元 shows that it has.
        GroupTesting.waitText(detail, R.id.tv_red_packet_money, "500元");

        detail.findViewById(R.id.view_red_packet).performClick();
        // The dialog appears only after the backend answers, so the test waits for it.
        MainLooper.runUntil("share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareRedPacketDialog);
        assertNotNull(GroupTesting.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "500元"));
        // The packet is already recorded once the dialog shows, before anything is shared.
        assertEquals(1, packetsOfUser("1"));
        // Pressing 分享给好友 replaces the packet dialog with the share dialog.
        GroupTesting.pressInLatestDialog("分享给好友");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        RedPacketListActivity mine = GroupTesting.start(RedPacketListActivity.class, null, null);
        final ListView list = (ListView) mine.findViewById(R.id.common_swipe_refresh_list_view);
        // The list is filled from the backend, so the test waits for the building name 滨湖春晓.
        MainLooper.runUntil("my red packets", () -> GroupTesting.find(list, "滨湖春晓") != null);

        // The long-press listener is called directly on row 0 to raise the delete confirmation,
        // which 确定 accepts.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        GroupTesting.pressInLatestDialog("确定");
        // The backend row goes first, then the list row; the two waits check each separately.
        MainLooper.runUntil("packet deleted", () -> packetsOfUser("1") == 0);
        MainLooper.runUntil("row removed", () -> GroupTesting.find(list, "滨湖春晓") == null);
    }

    @Test
    public void takingARedPacketAsksAGuestToLogIn() {
        // No signIn() here, so the tap is made as a guest.
        AFC_DetailActivity detail = GroupTesting.start(AFC_DetailActivity.class, JsonTags.houseId, "1001");
        GroupTesting.waitText(detail, R.id.tv_red_packet_money, "500元");

        detail.findViewById(R.id.view_red_packet).performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The guest is sent to LoginActivity, and user "1" still has no packet.
        assertEquals(0, packetsOfUser("1"));
    }

    @Test
    public void buildingsWithRedPacketsOpenTheirDetail() {
        HouseRedPacketListActivity buildings = GroupTesting.start(HouseRedPacketListActivity.class, null, null);
        final ListView list = (ListView) buildings.findViewById(R.id.common_swipe_refresh_list_view);
        // Waiting for 政务花园 means the list has loaded.
        MainLooper.runUntil("buildings", () -> GroupTesting.find(list, "政务花园") != null);
        assertTrue(GroupTesting.find(list, "滨湖春晓") != null);
        assertTrue(GroupTesting.find(list, "湖畔新城") == null); // no packet

        // Row 0 is building 1001: clicking it must open its new-house detail with that id.
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent next = shadowOf(buildings).getNextStartedActivity();
        assertEquals(NewHouseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra(JsonTags.houseId));
    }
}
