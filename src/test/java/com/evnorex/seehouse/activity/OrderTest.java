/*
 * Runs the order flow through the screens against a stub backend started once for the class,
 * reading the backend's "orders", "user_hongbaos", "alipay_notifications" and "refunds" data to
 * check what each step stored. commitOrder walks group-buy detail → commit screen → payment
 * screen, each screen followed from the intent the one before started. The Alipay outcome is set
 * through PayTaskResult: one test leaves it at its reset value so paying fails, another sets it
 * and appends a server notification so the payment goes through. Other tests cover my orders,
 * deleting, a refund with a reason and the cases where committing or subscribing is refused.
 */
package com.evnorex.seehouse.activity;

import com.evnorex.seehouse.testing.Launcher;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTaskResult;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Orders: commit one from a group-buy building, pay (unpaid and paid), my orders, delete, refund. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class OrderTest {

    /**
     * Shared by all tests of the class; later tests see the orders and refunds that earlier ones
     * wrote.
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
     * Returns null when no order has the id, which the delete check relies on.
     */
    private static JsonObject order(String id) {
        for (JsonElement e : backend.data().list("orders")) {
            if (e.getAsJsonObject().get("order_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Commits an order of the building from its group-buy detail and returns the payment screen. */
    private static ConfirmOrderActivity commitOrder(String houseId) {
        AFC_DetailActivity detail = GroupTesting.start(AFC_DetailActivity.class, JsonTags.houseId, houseId);
        // The title filling in is the sign that the detail has loaded.
        MainLooper.runUntil("detail", () -> GroupTesting.text(detail, R.id.tv_title_house_detail).length() > 0);
        detail.findViewById(R.id.tv_get_privilege).performClick();
        CommitOrderActivity commit = GroupTesting.follow(detail, CommitOrderActivity.class);
        // Waits until the button is enabled and the amount text has more than one character before
        // committing.
        MainLooper.runUntil("order info", () -> commit.findViewById(R.id.btn_commit).isEnabled()
                && GroupTesting.text(commit, R.id.tv_pay_money).length() > 1);
        commit.findViewById(R.id.btn_commit).performClick();
        // The commit screen finishes once the backend has created the order and the payment screen
        // has been started.
        MainLooper.runUntil("order committed", commit::isFinishing);
        return GroupTesting.follow(commit, ConfirmOrderActivity.class);
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void commitAnOrderWithMyRedPacketPayUnpaidFindItInMyOrdersAndDeleteIt() {
        // Resets the Alipay result first, so the pay click below fails.
        PayTaskResult.reset();
        AccountTesting.signIn();
        // The record links the user's taken red packet to no order yet; committing must fill in
        // its order_id.
        JsonObject taken = new JsonObject(); // the red packet of 滨湖春晓 (500) taken by the user before
        taken.addProperty("id", "9");
        taken.addProperty("userid", "1");
        taken.addProperty("hongbao_id", "11");
        taken.addProperty("status", "2");
        taken.addProperty("addtime", "1765000000");
        taken.addProperty("order_id", "");
        backend.data().list("user_hongbaos").add(taken);

        ConfirmOrderActivity pay = commitOrder("1001");
        String orderId = pay.getIntent().getStringExtra(JsonTags.orderId);
        // The 500 of the red packet is deducted from what the order costs.
        assertEquals("19500", order(orderId).get("really_money").getAsString());
        assertEquals(orderId, taken.get("order_id").getAsString());
        assertEquals("￥19500", GroupTesting.text(pay, R.id.tv_pay_money));
        assertEquals("-￥500", GroupTesting.text(pay, R.id.tv_red_packet_money));

        pay.findViewById(R.id.btn_pay).performClick();
        MainLooper.runUntil("not paid", () -> "支付失败".equals(AccountTesting.lastToast()));
        MainLooper.runUntil("pay enabled", () -> pay.findViewById(R.id.btn_pay).isEnabled());
        // A failed payment stays on the payment screen and starts nothing.
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The order remains at status 1 after the failed payment.
        assertEquals("1", order(orderId).get("order_status").getAsString());

        MyOrderListActivity orders = GroupTesting.start(MyOrderListActivity.class, null, null);
        ListView list = (ListView) orders.findViewById(R.id.common_swipe_refresh_list_view);
        MainLooper.runUntil("my orders", () -> GroupTesting.find(list, "滨湖春晓") != null);
        // Counted from the backend because the list must show every order of user 1, including
        // ones other tests added.
        int mine = 0; // with the paid one of 政务花园
        for (JsonElement e : backend.data().list("orders")) {
            if (e.getAsJsonObject().get("userid").getAsString().equals("1")) mine++;
        }
        assertEquals(mine, Launcher.rows(list));
        // Position 0 is the order just committed, as its unpaid status below shows.
        list.performItemClick(null, 0, 0);
        MyOrderInfoActivity info = GroupTesting.follow(orders, MyOrderInfoActivity.class);
        GroupTesting.waitText(info, R.id.tv_status, "待支付");
        assertEquals("￥19500", GroupTesting.text(info, R.id.tv_pay_money));

        info.findViewById(R.id.btn_delete).performClick();
        // Deleting asks for confirmation first.
        GroupTesting.pressInLatestDialog("确定");
        MainLooper.runUntil("order deleted", info::isFinishing);
        assertNull(order(orderId));
    }

    @Test
    public void anOrderPaidAtAlipayWaitsForTheServerThenSucceeds() {
        AccountTesting.signIn();
        ConfirmOrderActivity pay = commitOrder("1003");
        String orderId = pay.getIntent().getStringExtra(JsonTags.orderId);
        // Held in try/finally so a failing assertion cannot leave this result set for other tests.
        PayTaskResult.set("9000");
        try {
            // paid at Alipay, not yet confirmed to the server: the waiting screen
            pay.findViewById(R.id.btn_pay).performClick();
            // Peeks so the started intent is still there for the next line to take.
            MainLooper.runUntil("waiting", () -> shadowOf(pay).peekNextStartedActivity() != null);
            assertEquals(PayWaitingActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
            // Paying at Alipay alone does not change the order's status at the server.
            assertEquals("1", order(orderId).get("order_status").getAsString());

            JsonObject notification = new JsonObject(); // what Alipay's server posts once paid
            notification.addProperty("order_id", orderId);
            // With this notification in the backend data, the next pay click is confirmed by the
            // server.
            backend.data().list("alipay_notifications").add(notification);

            pay.findViewById(R.id.btn_pay).performClick();
            MainLooper.runUntil("paid", pay::isFinishing);
        } finally {
            PayTaskResult.reset();
        }
        PaySuccessActivity success = GroupTesting.follow(pay, PaySuccessActivity.class);
        assertEquals("成功付款￥5000元", GroupTesting.text(success, R.id.tv_money));
        assertEquals("2", order(orderId).get("order_status").getAsString());
    }

    @Test
    public void refundAPaidOrderWithAReason() {
        AccountTesting.signIn();
        MyOrderInfoActivity info = GroupTesting.start(MyOrderInfoActivity.class, JsonTags.orderId, "1");
        GroupTesting.waitText(info, R.id.tv_status, "认筹成功");
        // A paid order cannot be deleted, so its delete button is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.btn_delete).getVisibility());

        info.findViewById(R.id.btn_back_raise).performClick();
        GroupTesting.pressInLatestDialog("确定");
        RefundActivity refund = GroupTesting.follow(info, RefundActivity.class);
        ((EditText) refund.findViewById(R.id.edit_reason)).setText("工作调动");
        // The counter shows the reason's four characters against a limit of 100.
        assertEquals("4/100", GroupTesting.text(refund, R.id.text_num));
        refund.findViewById(R.id.btn_submit).performClick();
        MainLooper.runUntil("refund asked", refund::isFinishing);

        // Reads the first refund, so the data must hold no refund from before this test.
        JsonObject asked = backend.data().list("refunds").get(0).getAsJsonObject();
        assertEquals("1", asked.get("order_id").getAsString());
        assertEquals("1", asked.get("reason_id").getAsString());
        assertEquals("工作调动", asked.get("reason").getAsString());
        // Asking for a refund moves order 1 to status 3.
        assertEquals("3", order("1").get("order_status").getAsString());
    }

    @Test
    public void orderRefusals() {
        // no building: the commit screen closes at once
        CommitOrderActivity noHouse = GroupTesting.start(CommitOrderActivity.class, null, null);
        // Without a building id the screen finishes during setup, before any request.
        assertTrue(noHouse.isFinishing());
        assertEquals("楼盘ID不能为空", AccountTesting.lastToast());

        // a guest is sent to log in (through LoginUtil) before ordering
        AFC_DetailActivity detail = GroupTesting.start(AFC_DetailActivity.class, JsonTags.houseId, "1002");
        detail.findViewById(R.id.tv_get_privilege).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // LoginUtil is started as an activity here.
        assertEquals(LoginUtil.class.getName(), next.getComponent().getClassName());

        // the buyer's name is needed
        AccountTesting.signIn();
        // Taken before the attempt so the check below proves no order was added.
        int orders = backend.data().list("orders").size();
        CommitOrderActivity commit = GroupTesting.start(CommitOrderActivity.class, JsonTags.houseId, "1002");
        MainLooper.runUntil("order info", () -> commit.findViewById(R.id.btn_commit).isEnabled());
        ((EditText) commit.findViewById(R.id.edit_name)).setText(" ");
        commit.findViewById(R.id.btn_commit).performClick();
        // String.valueOf keeps the check from throwing while no toast has been shown yet.
        MainLooper.runUntil("refused", () -> String.valueOf(AccountTesting.lastToast()).endsWith("请填写姓名"));
        assertFalse(commit.isFinishing());
        assertEquals(orders, backend.data().list("orders").size());

        // the subscription form needs the building, floor and room numbers
        ConfirmBuyActivity buy = GroupTesting.start(ConfirmBuyActivity.class, JsonTags.orderId, "1");
        ((EditText) buy.findViewById(R.id.edit_build)).setText("3");
        // Called directly with a null view; the building is filled but the floor is empty, so the
        // floor message comes first.
        buy.submit(null);
        assertEquals("请输入楼层", AccountTesting.lastToast());
    }
}
