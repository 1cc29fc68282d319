/*
 * Checks the invite-code screen and the message center against a backend started once for the
 * class. A signed-in user sees the code, a label and reward rows, and the help menu opens a web
 * page. Without sign-in the code never arrives, and share is refused. The message list is read
 * after it loads, newest first.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The invite code with its rewards, and the message center. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class InviteCodeActivityTest {

    /**
     * One server for every test in the class, started before the first test and stopped after the
     * last.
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

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void showsTheInviteCodeAndItsRewardsAndOpensTheRules() {
        AccountTesting.signIn();
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        TextView code = (TextView) invite.findViewById(R.id.text_invite_code);
        // The code comes back asynchronously, so the test waits for non-empty text before
        // comparing it.
        MainLooper.runUntil("invite code", () -> code.getText().length() > 0);

        assertEquals("ZS1001", code.getText().toString());
        assertEquals("已邀请1人，获得奖励10元", ((TextView) invite.findViewById(R.id.text_label)).getText().toString());
        ListView rewards = (ListView) invite.findViewById(R.id.list_reward);
        assertEquals(2, rewards.getAdapter().getCount()); // header + one reward
        // Position 0 of the reward list is a header, so position 1 is the only reward row.
        View row = rewards.getAdapter().getView(1, null, rewards);
        assertEquals("10元", ((TextView) row.findViewById(R.id.tv_reward_money)).getText().toString());

        ((Toolbar) invite.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_red_packet_help, 0);
        // Invoking the help item of the toolbar menu must start WebViewActivity on the invite help
        // url from UrlConstants.
        Intent help = shadowOf(invite).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(UrlConstants.getInviteCodeHelpUrl(), help.getStringExtra(JsonTags.url));
    }

    @Test
    public void shareIsRefusedUntilTheCodeArrived() {
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        MainLooper.runFor(500); // not signed in: the backend refuses, no code
        // With no code loaded, share shows a failure toast instead of starting anything.
        invite.findViewById(R.id.share_wx).performClick();
        assertEquals("邀请码获取失败", AccountTesting.lastToast());
        // No activity was started, so no share target was launched.
        assertNull(shadowOf(invite).getNextStartedActivity());
    }

    @Test
    public void messageCenterListsMessagesNewestFirst() {
        AccountTesting.signIn();
        PushMessageListActivity messages = Robolectric.buildActivity(PushMessageListActivity.class).setup().get();
        ListView list = (ListView) messages.findViewById(R.id.common_swipe_refresh_list_view);
        // The count includes footer views, so waiting for more than one means messages arrived.
        // Three remain after subtracting footers below.
        MainLooper.runUntil("messages", () -> list.getAdapter().getCount() > 1);

        // Position 0 holds the newest message.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("您的邀请奖励已到账", ((TextView) first.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
    }
}
