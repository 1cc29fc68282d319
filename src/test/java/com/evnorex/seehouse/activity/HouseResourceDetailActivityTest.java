/*
 * Covers HouseResourceDetailActivity for a second-hand listing and VillageDetailActivity for its
 * village, against a BackendServer shared by the class; the tests inspect the requests it records
 * and the data it stores. Before each test the preferences hold a city id and an empty user info.
 * One test walks from a listing to a neighbour, the loan calculator, the village and the village's
 * listings. Another checks the error view for unknown ids. The last drives the bottom bar:
 * calling, sharing, and a favourite tried before and after sign-in, checked against the backend's
 * favourites.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.Launcher;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.UserPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

/** A second-hand listing's detail and its village (stubs/data/esf.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class HouseResourceDetailActivityTest {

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
    public void signedOutInHefei() {
        UserPreferences preferences = Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class);
        preferences.setCityId("340100");
        // An empty user info means no signed-in user, which is why the first favourite tap below
        // opens LoginActivity.
        preferences.setUserInfo("");
    }

    /**
     * Builds and sets up any activity with a single string extra, because both detail screens read
     * their target id from the intent under that key.
     */
    static <T extends Activity> T open(Class<T> type, String key, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra(key, id);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view under this id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void listingShowsItsVillageAndItsNeighbours() throws Exception {
        // Puts the loan-rate config into the disk cache before the activity starts: one business
        // rate and one public rate. The calculator intent built later reads its rate lists from
        // there.
        new DiskLruCacheHelper(RuntimeEnvironment.getApplication()).put(DiskLruCacheTags.loanCalculateConfig,
                "{\"data\":{\"business\":[{\"rateStr\":\"基准利率\",\"rateString\":\"4.9%\",\"rate\":4.9}],"
                        + "\"public\":[{\"rateStr\":\"基准利率\",\"rateString\":\"3.25%\",\"rate\":3.25}]}}");
        HouseResourceDetailActivity detail = open(HouseResourceDetailActivity.class, JsonTags.esfid, "5001");
        View bottom = detail.findViewById(R.id.layout_bottom);
        // The bottom bar is shown once the detail is bound, so its visibility marks the load as
        // done.
        MainLooper.runUntil("detail", () -> bottom.getVisibility() == View.VISIBLE);
        assertEquals("滨湖花园 南北通透两居 满五唯一", text(detail, R.id.tv_house_resource_title));
        assertEquals("13408元/㎡", text(detail, R.id.tv_house_resource_price));
        assertEquals("36万", text(detail, R.id.tv_down_payment));
        assertEquals("6层/共18层", text(detail, R.id.tv_floor));
        assertEquals("看房记录(1次)", text(detail, R.id.see_house_record));
        // 3 listings in the village: this one and 2 others
        assertEquals("同小区房源(2套)", text(detail, R.id.same_village));
        ListView neighbours = detail.findViewById(R.id.listView_village);
        assertEquals(2, neighbours.getCount());

        // a neighbour replaces the listing shown, in the same screen
        shadowOf(neighbours).performItemClick(0);
        MainLooper.runUntil("neighbour", () -> text(detail, R.id.tv_house_resource_title).equals("滨湖花园 三居室 近地铁"));
        assertEquals("5002", backend.lastRequest().param(JsonTags.esfid));
        assertEquals("168万", text(detail, R.id.tv_total_price));
        // After the reload the list still has 2 rows: the village's other listings as seen from
        // 5002.
        assertEquals(2, neighbours.getCount());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // the loan calculator opens with the listing's price
        AccountTesting.click(detail.findViewById(R.id.mortgage_calculator));
        Intent loan = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.example.administrator.loancalculate.MainActivity.class.getName(), loan.getComponent().getClassName());
        // The price extra is an int in yuan: 168万 is 1,680,000, which matches the total price
        // shown.
        assertEquals(1680000, loan.getIntExtra("price", 0));

        AccountTesting.click(detail.findViewById(R.id.tv_house_resource_name));
        Intent villageIntent = shadowOf(detail).getNextStartedActivity();
        // The listing's village id is 3001; Robolectric does not start activities on its own, so
        // the captured intent is used to build VillageDetailActivity by hand.
        assertEquals("3001", villageIntent.getStringExtra(JsonTags.villageid));

        VillageDetailActivity village = Robolectric.buildActivity(VillageDetailActivity.class, villageIntent).setup().get();
        MainLooper.runUntil("village", () -> text(village, R.id.tv_house_name).equals("滨湖花园"));
        assertEquals("包河区广西路100号", text(village, R.id.tv_village_address));
        assertEquals("小区房源(3套)", text(village, R.id.same_village));
        // the mean price per ㎡ of its 3 listings
        assertEquals("13382元/㎡", text(village, R.id.tv_average_price));
        ListView listings = village.findViewById(R.id.listView_village);
        // Row 2 is the village's third listing, and the detail opened from it must carry esfid
        // 5003; runFor lets queued work finish before the next click.
        shadowOf(listings).performItemClick(2);
        assertEquals("5003", shadowOf(village).getNextStartedActivity().getStringExtra(JsonTags.esfid));
        MainLooper.runFor(100);

        AccountTesting.click(village.findViewById(R.id.same_village));
        Intent more = shadowOf(village).getNextStartedActivity();
        assertEquals(SearchSecondHandHouseListActivity.class.getName(), more.getComponent().getClassName());
        // The link to more listings searches second-hand houses using the village name as the
        // keyword.
        assertEquals("滨湖花园", more.getStringExtra(JsonTags.keyword));
    }

    @Test
    public void unknownListingOrVillageShowsTheErrorView() {
        // Id 9999 is unknown to the backend, so the load fails, the error text 网络不给力 appears, and
        // the bottom bar stays hidden.
        HouseResourceDetailActivity detail = open(HouseResourceDetailActivity.class, JsonTags.esfid, "9999");
        MainLooper.runUntil("error view", () -> Launcher.visibleTexts(detail.getWindow().getDecorView()).contains("网络不给力"));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_bottom).getVisibility());

        VillageDetailActivity village = open(VillageDetailActivity.class, JsonTags.villageid, "9999");
        MainLooper.runUntil("error view", () -> Launcher.visibleTexts(village.getWindow().getDecorView()).contains("网络不给力"));
    }

    @Test
    public void bottomBarCallsSharesAndKeepsTheFavourite() {
        // ACTION_CALL needs CALL_PHONE, so the permission is granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        HouseResourceDetailActivity detail = open(HouseResourceDetailActivity.class, JsonTags.esfid, "5004");
        View bottom = detail.findViewById(R.id.layout_bottom);
        MainLooper.runUntil("detail", () -> bottom.getVisibility() == View.VISIBLE);

        AccountTesting.click(detail.findViewById(R.id.tv_call));
        MainLooper.runFor(100);
        // The call goes through a confirm dialog; only after confirming is ACTION_CALL started,
        // with the listing's phone number as a tel: uri.
        AccountTesting.confirmDialog();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:05516600004", call.getData().toString());

        AccountTesting.click(detail.findViewById(R.id.iv_title_share));
        // The share dialog is the latest dialog shown; its share_wx button leads to the success
        // toast that the wait expects.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
        MainLooper.runUntil("share reported", () -> "分享成功啦".equals(AccountTesting.lastToast()));
        MainLooper.runFor(100);
        // the copied link is the app's download page, not an empty text
        AccountTesting.click(detail.findViewById(R.id.iv_title_share));
        // share_copy puts the link on the clipboard as the first item of the primary clip.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UrlConstants.APK_DOWNLOAD_URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(UrlConstants.APK_DOWNLOAD_URL.startsWith("http"));

        // a favourite needs a signed-in user
        AccountTesting.click(detail.findViewById(R.id.ll_favorite));
        // Signed out, the favourite tap opens LoginActivity and sends no favourite.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        AccountTesting.signIn();
        AccountTesting.click(detail.findViewById(R.id.ll_favorite));
        MainLooper.runUntil("favourite", () -> "收藏成功".equals(AccountTesting.lastToast()));
        // The favourite is checked in the backend's stored data, under type 2 for target 5004.
        assertTrue(favourite("2", "5004"));

        AccountTesting.click(detail.findViewById(R.id.ll_favorite));
        MainLooper.runUntil("favourite cancelled", () -> "取消收藏".equals(AccountTesting.lastToast()));
        // A second tap on a listing that is already a favourite cancels it, and the backend record
        // goes away.
        assertTrue(!favourite("2", "5004"));
    }

    /**
     * Scans the backend's favourites for an entry with this type and target id and user id 1.
     * Gson's get returns null for a missing key, so an entry without one of these fields makes
     * getAsString throw.
     */
    static boolean favourite(String type, String target) {
        for (JsonElement element : backend.data().list("favourites")) {
            JsonObject favourite = element.getAsJsonObject();
            if (favourite.get("type").getAsString().equals(type) && favourite.get("targetid").getAsString().equals(target)
                    && favourite.get("userid").getAsString().equals("1")) {
                return true;
            }
        }
        return false;
    }
}
