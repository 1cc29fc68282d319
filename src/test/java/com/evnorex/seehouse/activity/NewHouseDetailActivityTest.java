/*
 * Checks the new-house detail screen against a stub backend started once for the class, with each
 * test starting signed out and in one fixed city. A detail is opened either directly through an
 * intent with a house id and an optional floor-plan id, or by clicking a row of the new-house list
 * so the detail gets what the list passes. Each test waits for the bottom bar to become visible as
 * the sign that the detail has loaded, then checks filled texts, the fold of the info section,
 * sharing, the map, favourites and the red packet. The unknown-house test shows the bottom bar
 * stays hidden when loading fails, and the last test pages through a building's news.
 */
package com.evnorex.seehouse.activity;

import static com.evnorex.seehouse.testing.Launcher.rows;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.entity.HouseNewsListEntity;
import com.evnorex.seehouse.testing.Launcher;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.dialog.ShareRedPacketDialog;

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
import org.robolectric.shadows.ShadowToast;

/** A new house's detail (stubs/data/newhouse.json), its sharing and a building's news. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class NewHouseDetailActivityTest {

    /**
     * Shared by every test of the class, started once before them and stopped after them.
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

    /**
     * Runs before each test: fixes the city id the city-dependent lists use and clears the stored
     * user info, which the favourite test relies on to be sent to login.
     */
    @Before
    public void signedOutInHefei() {
        UserPreferences preferences = Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class);
        preferences.setCityId("340100");
        preferences.setUserInfo("");
    }

    /**
     * hsizeids may be null, as most tests pass; setup takes the activity through create, start and
     * resume, so its loading has begun when this returns.
     */
    static NewHouseDetailActivity open(String houseId, String hsizeids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseDetailActivity.class);
        intent.putExtra(JsonTags.houseId, houseId);
        intent.putExtra(JsonTags.hsizeids, hsizeids);
        return Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup().get();
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void detailIsFilledFromTheBackendAndShared() {
        NewHouseDetailActivity activity = open("1001", "2");
        // The bottom bar becomes visible only after the detail has loaded; on an unknown house it
        // stays hidden, as the error test shows.
        MainLooper.runUntil("detail", () -> activity.layout_bottom.getVisibility() == View.VISIBLE);

        assertEquals("滨湖春晓", activity.tvHouseName.getText().toString());
        assertEquals("在售", activity.tvSellStatus.getText().toString());
        assertEquals("15800元/㎡", activity.tvPrice.getText().toString());
        assertEquals("3号楼", activity.tvHouseNumber.getText().toString());
        assertEquals("小学：滨湖一小", activity.tvPrimarySchool.getText().toString());
        // the building's red packet of stubs/data/group.json, the two floor plans, the price chart
        assertEquals("500元", activity.tvRedPacketMoney.getText().toString());
        // One child per floor plan of the house, here two.
        assertEquals(2, activity.layoutImgList.getChildCount());
        assertEquals(View.VISIBLE, activity.llPriceTrendChart.getVisibility());
        assertEquals(2, activity.lyLabel.getChildCount());
        // other houses of the city, those of the same district first
        assertTrue(activity.listviewOther.getCount() > 0);
        // The other-houses list puts houses of the same district first, so 湖畔新城 comes before the
        // others of the city.
        assertEquals("湖畔新城", ((HouseListItem) activity.listviewOther.getItemAtPosition(0)).getHouse_name());

        // the info section folds and opens again
        assertTrue(activity.expandLayout.isExpand());
        activity.layoutExpandHandle.performClick();
        // Folding is animated; 500 ms lets it end before the fold state and the handle's text are
        // read.
        MainLooper.runFor(500);
        assertFalse(activity.expandLayout.isExpand());
        assertEquals(View.GONE, activity.layoutExpand.getVisibility());
        assertEquals("展开", activity.tvExpandHandle.getText().toString());

        // Sharing opens a dialog, read back through Robolectric's record of the latest dialog.
        activity.ivTitleShare.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        MainLooper.runFor(100); // ButterKnife lets the next click through once the last one is handled
        share.findViewById(R.id.share_wx).performClick();
        // The share result is reported through a toast, so the wait is on its text.
        MainLooper.runUntil("share reported", () -> "分享成功啦".equals(AccountTesting.lastToast()));
        // Again lets the click debounce pass before the next click.
        MainLooper.runFor(100);

        activity.findViewById(R.id.tv_house_news_list).performClick();
        MainLooper.runFor(100);
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseNewsListActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("1001", news.getStringExtra(JsonTags.houseId));
    }

    @Test
    public void theMapOfADetailOpenedFromTheListGetsTheHousesPosition() throws Exception {
        NewHouseListActivity list = Robolectric.buildActivity(NewHouseListActivity.class).setup().get();
        AutoLoadListView houses = list.findViewById(R.id.autoLoadListView);
        MainLooper.runUntil("the list", () -> rows(houses) > 0);
        // A click on position 0 starts the detail of the first house; the view may be null for a
        // ListView's item click.
        houses.performItemClick(null, 0, 0);
        // Launcher.start builds the activity from the intent the list started, so it runs with
        // that intent's extras.
        NewHouseDetailActivity detail = (NewHouseDetailActivity) Launcher.start(shadowOf(list).getNextStartedActivity());
        MainLooper.runUntil("detail", () -> detail.layout_bottom.getVisibility() == View.VISIBLE);

        // The map screen receives the house's coordinates as double extras.
        detail.findViewById(R.id.tv_to_map).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(LocationSurroundActivity.class.getName(), map.getComponent().getClassName());
        // 滨湖春晓 of stubs/data/newhouse.json lies at 31.74 / 117.30
        assertEquals(31.74, map.getDoubleExtra(JsonTags.lat, 0), 1e-9);
        assertEquals(117.30, map.getDoubleExtra(JsonTags.lng, 0), 1e-9);
    }

    @Test
    public void favouriteAndRedPacketOfTheSignedInUser() {
        NewHouseDetailActivity activity = open("1002", null);
        MainLooper.runUntil("detail", () -> activity.layout_bottom.getVisibility() == View.VISIBLE);
        // With no user info the favourite click leads to login instead of storing anything.
        activity.llFavorite.performClick();
        MainLooper.runFor(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AccountTesting.signIn();
        NewHouseDetailActivity signedIn = open("1002", null);
        MainLooper.runUntil("detail", () -> signedIn.layout_bottom.getVisibility() == View.VISIBLE);
        // Clears earlier toasts so the wait below cannot be met by one shown before this click.
        ShadowToast.reset();
        signedIn.llFavorite.performClick();
        MainLooper.runFor(100);
        MainLooper.runUntil("favourite kept", () -> "收藏成功".equals(AccountTesting.lastToast()));
        // the favourite is kept: the detail opened again shows it
        NewHouseDetailActivity again = open("1002", null);
        MainLooper.runUntil("detail", () -> again.layout_bottom.getVisibility() == View.VISIBLE);
        // Compares the resource the icon's drawable was made from, as recorded by Robolectric.
        assertEquals(R.mipmap.house_icon_favorite_selected, shadowOf(again.ivCollect.getDrawable()).getCreatedFromResId());

        // the building's red packet: taken once, then greyed, and the share offer shows
        assertEquals("300元", again.tvRedPacketMoney.getText().toString());
        again.viewRedPacket.performClick();
        // The packet view stops being clickable once taken, which is the signal that the backend
        // call has returned.
        MainLooper.runUntil("packet taken", () -> !again.viewRedPacket.isClickable());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareRedPacketDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownHouseShowsTheErrorView() {
        // The house id 9999 does not exist in the stub data, so loading fails.
        NewHouseDetailActivity activity = open("9999", null);
        // The error text is searched among the visible texts of the progress view.
        MainLooper.runUntil("error view", () -> Launcher.visibleTexts(activity.progressActivity).contains("网络不给力"));
        assertEquals(View.GONE, activity.layout_bottom.getVisibility());
    }

    @Test
    public void buildingNewsPagesToTheEnd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseNewsListActivity.class);
        intent.putExtra(JsonTags.houseId, "1001");
        HouseNewsListActivity activity = Robolectric.buildActivity(HouseNewsListActivity.class, intent).setup().get();
        AutoLoadListView list = activity.commonSwipeRefreshListView;
        // The first page holds two news items and the second one, three in all.
        MainLooper.runUntil("first page", () -> rows(list) == 2);
        // Load-more is called directly instead of scrolling to the list's end.
        activity.onLoadMore();
        MainLooper.runUntil("last page", () -> rows(list) == 3);
        assertEquals("滨湖春晓取得预售证", ((HouseNewsListEntity.DataEntity.PageListEntity) list.getItemAtPosition(2)).getNews());
    }
}
