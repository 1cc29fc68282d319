/*
 * Launches the app from its splash under Robolectric against a stub backend that the class starts
 * once, then checks what the main screen shows and opens. This covers the stored city's home tab,
 * the guessed houses, a banner's article page, the city switch, the see-roll and my tabs, the
 * seek-house filters, the calculator and scanner entries, JPush notification opens, the
 * stored-account login and the network screen. Most tests start at mainScreen, which launches the
 * app, asserts that the first screen is the splash and follows it to the main screen. Expected
 * values are often counted or looked up in backend.data() rather than written out, so they follow
 * the stub data. The static fields App.searchDefault and App.isNetworkConnected are read as
 * app-wide state.
 */
package com.evnorex.seehouse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.backend.Records;
import com.evnorex.seehouse.entity.CityListEntity;
import com.evnorex.seehouse.entity.HouseListItem;
import com.evnorex.seehouse.entity.SearchConfigItem;
import com.evnorex.seehouse.entity.SeeRollEntity;
import com.evnorex.seehouse.fragment.SeekHouseFragment;
import com.evnorex.seehouse.receiver.NetState;
import com.example.administrator.loancalculate.model.RateInfoBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.evnorex.seehouse.testing.Launcher;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The start: splash, the main screen's home tab for the stored city, the city switch, push-opened screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class StartTest {

    /**
     * Started before the first test and stopped after the last. Tests read its records and its
     * last request.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static UserPreferences preferences() {
        // The same preference store the app reads. Writing to it before the launch changes what
        // the launch does, as with the city id set in aCityWithoutHomePageShowsTheErrorView.
        return Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class);
    }

    private static MainActivity mainScreen() throws Exception {
        // The launched activity must be the splash. The screen it starts is built next, and the
        // splash has to be finishing by then.
        Activity splash = Launcher.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity main = Launcher.next(splash);
        assertTrue(splash.isFinishing());
        return (MainActivity) main;
    }

    private static void runUntilHomeFilled(MainActivity main) {
        final GridView icons = (GridView) main.findViewById(R.id.gv_big_type);
        // A non-empty icon grid is the sign that the home page has been loaded and bound.
        MainLooper.runUntil("the home icons", () -> icons.getAdapter().getCount() > 0);
    }

    @Test
    public void launchShowsTheHomeTabOfTheStoredCity() throws Exception {
        MainActivity main = mainScreen();
        runUntilHomeFilled(main);

        assertEquals("合肥", ((TextView) main.findViewById(R.id.iv_title_address)).getText().toString());
        // The home tab sets this static search hint from the city's name.
        // choosingAnotherCityReloadsTheHomeTab later waits on its change.
        assertEquals("搜索合肥的楼盘", App.searchDefault);
        assertEquals(8, ((GridView) main.findViewById(R.id.gv_big_type)).getAdapter().getCount());
        // The stored city shows the see-roll tab. Nanjing, checked later, hides it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ly_tab_menu_see_roll).getVisibility());
    }

    @Test
    public void theGuessedHousesShowTheirOwnRedPackets() throws Exception {
        MainActivity main = mainScreen();
        final ListView related = (ListView) main.findViewById(R.id.lv_related);
        // More than 2 rows means the guessed houses have arrived, not just an empty adapter.
        MainLooper.runUntil("the guessed houses", () -> related.getAdapter() != null && related.getAdapter().getCount() > 2);
        for (int i = 0; i < related.getAdapter().getCount(); i++) {
            String name = ((HouseListItem) related.getAdapter().getItem(i)).getHouse_name();
            // A fresh row from the adapter gives the red-packet label as bound for that house.
            TextView packet = (TextView) related.getAdapter().getView(i, null, related).findViewById(R.id.tv_red_packet_num);
            // stubs/data/group.json: 滨湖春晓 has a packet of 500, 湖畔新城 none
            if (name.equals("滨湖春晓")) assertEquals("￥500", packet.getText().toString());
            if (name.equals("湖畔新城")) assertEquals(View.GONE, packet.getVisibility());
        }
    }

    @Test
    public void aHomeBannerOpensAnArticlePageOfTheBackend() throws Exception {
        MainActivity main = mainScreen();
        final ViewGroup banner = (ViewGroup) main.findViewById(R.id.myAdGallery);
        MainLooper.runUntil("the banner", () -> banner.getChildCount() > 0);
        Intent web = null;
        // Clicks the banner items in turn until one opens the web screen. The inner loop drains
        // every started intent, so intents from other banners don't stay queued. The test relies
        // on at least one banner opening the web screen.
        for (int i = 0; i < banner.getChildCount() && web == null; i++) {
            banner.getChildAt(i).performClick();
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (started.getComponent().getClassName().equals(WebViewActivity.class.getName())) web = started;
            }
        }
        // The url extra is fetched over HTTP, so the check covers what the backend serves at that
        // address: its content type and the page title.
        HttpURLConnection page = (HttpURLConnection) new URL(web.getStringExtra(JsonTags.url)).openConnection();
        assertEquals("text/html; charset=utf-8", page.getContentType());
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<title>合肥滨湖新区三宗宅地今日挂牌</title>"));
    }

    @Test
    public void choosingAnotherCityReloadsTheHomeTab() throws Exception {
        MainActivity main = mainScreen();
        runUntilHomeFilled(main);

        main.findViewById(R.id.iv_title_address).performClick();
        ListView cities = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.spinner_list);
        // Finds Nanjing by name, so the test does not depend on the list's order. If several rows
        // match, the last one wins.
        int nanjing = -1;
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (((CityListEntity.DataEntity) cities.getAdapter().getItem(i)).getCityname().equals("南京")) {
                nanjing = i;
            }
        }
        cities.performItemClick(null, nanjing, nanjing);
        // The reload rewrites the static search hint, so its new value shows that Nanjing's home
        // page has been applied.
        MainLooper.runUntil("the Nanjing home page", () -> "搜索南京的楼盘".equals(App.searchDefault));

        // The choice is stored, so the next launch would start in Nanjing.
        assertEquals("320100", preferences().getCityId());
        assertEquals("南京", ((TextView) main.findViewById(R.id.iv_title_address)).getText().toString());
        // Nanjing has no ride service: its see-roll tab goes away
        assertEquals(View.GONE, main.findViewById(R.id.ly_tab_menu_see_roll).getVisibility());
    }

    @Test
    public void theSeeRollAndMyTabsShowTheirData() throws Exception {
        // Signs in before the launch, so the my tab loads this user's order count.
        AccountTesting.signIn();
        MainActivity main = mainScreen();

        main.findViewById(R.id.ly_tab_menu_see_roll).performClick();
        final TextView area = (TextView) main.findViewById(R.id.tv_didi_title_address);
        // the city's first area is chosen, and its new houses listed with their sign-up counts
        MainLooper.runUntil("the ride areas", () -> area.getText().toString().equals("包河"));
        final ListView rides = (ListView) main.findViewById(R.id.listview);
        // More than 2 rows means the ride list is filled, beyond any fixed rows.
        MainLooper.runUntil("the ride list", () -> rides.getAdapter() != null && rides.getAdapter().getCount() > 2);
        for (int i = 0; i < rides.getAdapter().getCount(); i++) {
            Object ride = rides.getAdapter().getItem(i);
            // Only ride entries are checked. Other row types, such as the banner row at position
            // 0, are skipped.
            if (ride instanceof SeeRollEntity.DataEntity.PageListEntity) {
                assertEquals("包河", ((SeeRollEntity.DataEntity.PageListEntity) ride).getArea_text());
            }
        }

        main.findViewById(R.id.ly_tab_menu_my).performClick();
        final TextView orders = (TextView) main.findViewById(R.id.tv_order_number);
        int mine = 0;
        // The expected count is taken from the backend's order records whose userid is "1", so it
        // follows the stub data.
        for (JsonElement order : backend.data().list("orders")) {
            if (order.getAsJsonObject().get("userid").getAsString().equals("1")) mine++;
        }
        final String expected = String.valueOf(mine);
        // The count appears after a request, so the test waits for the text rather than asserting
        // it at once.
        MainLooper.runUntil("my order count", () -> expected.equals(orders.getText().toString()));
    }

    @Test
    public void tappingTheSeeRollBannerRowOpensNoRide() throws Exception {
        MainActivity main = mainScreen();
        main.findViewById(R.id.ly_tab_menu_see_roll).performClick();
        final ListView rides = (ListView) main.findViewById(R.id.listview);
        MainLooper.runUntil("the ride list", () -> rides.getAdapter() != null && rides.getAdapter().getCount() > 2);
        // Earlier launches and tab changes may have started activities. Clearing them leaves only
        // what the tap starts.
        shadowOf(main).clearNextStartedActivities();
        rides.performItemClick(null, 0, 0);
        // Row 0 is the banner row, and tapping it starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aCityWithoutHomePageShowsTheErrorView() throws Exception {
        // A city the backend has no home page for. The main screen's fragment shows the error text
        // instead of the home tab.
        preferences().setCityId("341500");
        MainActivity main = mainScreen();
        MainLooper.runUntil("the error view",
                () -> Launcher.visibleTexts(main.findViewById(R.id.fragment_container)).contains("网络不给力"));
    }

    @Test
    public void anOpenedNotificationOpensTheScreenOfItsPayload() throws Exception {
        // The payload is JSON with a push type of 3 and a relative url. It opens the web screen
        // with that url unchanged as its extra.
        MainActivity main = openedNotification("{\"" + JsonTags.pushType + "\":3,\"" + JsonTags.url + "\":\"img/news_1.html\"}");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("img/news_1.html", opened.getExtras().getString(JsonTags.url));

        // An empty payload still starts the main screen, but the main screen then opens nothing
        // further.
        assertNull(shadowOf(openedNotification("{}")).getNextStartedActivity());
    }

    /** Sends JPush's "notification opened" broadcast as the system delivers it; builds the screen it starts. */
    private static MainActivity openedNotification(String payload) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent broadcast = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // An intent is delivered only to filters that list all of its categories. Adding the
        // package name as a category limits delivery to the app's own receiver.
        broadcast.addCategory(app.getPackageName());
        broadcast.putExtra(JPushInterface.EXTRA_EXTRA, payload);
        app.sendBroadcast(broadcast);
        // The broadcast is handled on the main looper, so the looper has to run before the started
        // activity can be read.
        MainLooper.runFor(100);
        Intent started = shadowOf(app).getNextStartedActivity();
        // An activity started from a receiver's context has no task of its own, so Android
        // requires FLAG_ACTIVITY_NEW_TASK. Without the flag, the start would fail on a device.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return (MainActivity) Launcher.start(started);
    }

    @Test
    public void splashLogsTheStoredAccountInAgain() throws Exception {
        // Uses the first stored user. The user info holds only the phone, and the saved passwords
        // map that phone to its password.
        JsonObject user = backend.data().list("users").get(0).getAsJsonObject();
        String phone = user.get("phone").getAsString();
        UserPreferences preferences = preferences();
        preferences.setUserInfo("{\"data\":{\"user_phone\":\"" + phone + "\"}}");
        preferences.setAllAccoutNamePwd("{\"" + phone + "\":\"" + user.get("password").getAsString() + "\"}");
        // Clearing the only-id lets the wait below see the login: it succeeds once the only-id
        // equals the user's secretkey.
        preferences.setOnlyId("");

        Launcher.launch();
        MainLooper.runUntil("the login", () -> user.get("secretkey").getAsString().equals(preferences.getOnlyId()));

        // a password the server refuses clears the stored account, so the next start skips the login
        preferences.setAllAccoutNamePwd("{\"" + phone + "\":\"wrong\"}");
        Launcher.launch();
        // Either null or empty user info counts as cleared by the refused login.
        MainLooper.runUntil("the refused login", () -> preferences.getUserInfo() == null || preferences.getUserInfo().isEmpty());
    }

    @Test
    public void aStoredAccountWithoutSavedPasswordStillStarts() throws Exception {
        // signed in by SMS code, while only another phone's password was saved
        AccountTesting.signIn();
        // The saved passwords hold only another phone's entry, so no password exists for the
        // signed-in phone. mainScreen's own assertions are the check that the app still starts.
        preferences().setAllAccoutNamePwd("{\"13800000002\":\"abcdef\"}");
        mainScreen();
    }

    @Test
    public void aFilterNarrowsTheSeekHouseList() throws Exception {
        // Opening the seek tab creates its fragment, and the fragment's root view is searched from
        // here on.
        View seek = seekHouseTab(mainScreen());
        final ListView houses = (ListView) seek.findViewById(R.id.autoLoadListView);
        MainLooper.runUntil("the house list", () -> houses.getAdapter() != null && houses.getAdapter().getCount() > 1);
        MainLooper.runFor(500);

        // the house-type popup: row 0 is "不限", row 1 the first size
        seek.findViewById(R.id.radio3).performClick();
        ListView sizes = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.spinner_list);
        // Row 0 is "不限", so row 1's key is the first real house type.
        MainLooper.runUntil("the house types", () -> sizes.getAdapter().getCount() > 1);
        final String key = ((SearchConfigItem) sizes.getAdapter().getItem(1)).getKey();
        // If the unfiltered page already matched, the final wait would pass with no filtering at
        // all. That case is therefore ruled out first.
        assertFalse("the unfiltered first page already matches", allHave(houses, key));
        sizes.performItemClick(null, 1, 1);
        // The count condition rules out an empty list, for which allHave would also be true.
        MainLooper.runUntil("the filtered list", () -> houses.getAdapter().getCount() > 1 && allHave(houses, key));
    }

    @Test
    public void theNoLimitAreaRowClearsAChosenArea() throws Exception {
        View seek = seekHouseTab(mainScreen());
        final ListView houses = (ListView) seek.findViewById(R.id.autoLoadListView);
        MainLooper.runUntil("the house list", () -> houses.getAdapter() != null && houses.getAdapter().getCount() > 1);
        MainLooper.settle(); // the city's search options may still reset the tabs
        TextView areaTab = (TextView) seek.findViewById(R.id.radio1);

        // 包河, then its "不限" trade row, leaves the houses of 包河
        areaTab.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The area popup holds two lists: areas, and the trades of the chosen area.
        ListView areas = (ListView) popup.findViewById(R.id.sub_listview);
        ListView trades = (ListView) popup.findViewById(R.id.child_listview);
        MainLooper.runUntil("the areas", () -> areas.getAdapter().getCount() > 1);
        // Area row 1 is 包河, and trade row 0 is its "不限", so the filter covers the whole area.
        areas.performItemClick(null, 1, 1);
        trades.performItemClick(null, 0, 0);
        MainLooper.runUntil("the houses of 包河", () -> allInBaohe(houses));
        assertEquals("包河", areaTab.getText().toString());

        // the area row "不限" lists the houses of all areas again
        MainLooper.runFor(100);
        areaTab.performClick();
        // Area row 0, "不限", clears the area. The tab goes back to "区域", and the request's areaIds
        // parameter is empty.
        areas.performItemClick(null, 0, 0);
        MainLooper.runUntil("the houses of all areas", () -> houses.getAdapter().getCount() > 1 && !allInBaohe(houses));
        assertEquals("区域", areaTab.getText().toString());
        assertEquals("", backend.lastRequest().param(JsonTags.areaIds));
    }

    private static View seekHouseTab(MainActivity main) {
        main.findViewById(R.id.ly_tab_menu_seek_house).performClick();
        // The tab click adds the fragment. The result is null if no SeekHouseFragment is found.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SeekHouseFragment) return fragment.getView();
        }
        return null;
    }

    /** Whether every house in the list has the house type key. */
    private static boolean allHave(ListView houses, String key) {
        // Each shown house's record must list the key in hsizeids. Gson's JsonPrimitive equality
        // treats the string "2" and the number 2 as different, so the key has to match the stored
        // form. An empty list passes.
        return records(houses).stream().allMatch(house -> house.getAsJsonArray("hsizeids").contains(new JsonPrimitive(key)));
    }

    /** Whether the list has houses and every one of them lies in 包河 (340111). */
    private static boolean allInBaohe(ListView houses) {
        List<JsonObject> records = records(houses);
        // Unlike allHave, an empty list fails here, so a list that is still loading is not taken
        // as filtered.
        return !records.isEmpty() && records.stream().allMatch(house -> "340111".equals(house.get("cityarea_id").getAsString()));
    }

    /** The backend's records of the houses the list shows. */
    private static List<JsonObject> records(ListView houses) {
        List<JsonObject> records = new ArrayList<JsonObject>();
        for (int i = 0; i < houses.getAdapter().getCount(); i++) {
            // Only house rows are mapped to records; other row types are skipped. Each house is
            // looked up in the backend's houses by house_id.
            Object item = houses.getAdapter().getItem(i);
            if (item instanceof HouseListItem) {
                records.add(Records.find(backend.data().list("houses"), "house_id", ((HouseListItem) item).getHouse_id()));
            }
        }
        return records;
    }

    @Test
    public void theCalculatorEntryOpensTheCalculatorWithTheLoadedRates() throws Exception {
        MainActivity main = mainScreen();
        runUntilHomeFilled(main);
        // Gives the rate data time to arrive before the entry is tapped, so the calculator is
        // started with loaded rates.
        MainLooper.runFor(1000);
        ViewGroup more = (ViewGroup) main.findViewById(R.id.ly_item_more);
        for (int i = 0; i < more.getChildCount(); i++) {
            // Clicks the child whose text is 房贷计算. Every child of the row is cast to TextView.
            if (((TextView) more.getChildAt(i)).getText().toString().equals("房贷计算")) more.getChildAt(i).performClick();
        }

        Intent calculator = shadowOf(main).getNextStartedActivity();
        assertEquals(com.example.administrator.loancalculate.MainActivity.class.getName(), calculator.getComponent().getClassName());
        ArrayList<RateInfoBean> rates = calculator.getExtras().getParcelableArrayList("rate_list_business");
        // The calculator receives as many business rates as the backend holds.
        assertEquals(backend.data().object("loan_rates").getAsJsonArray("business").size(), rates.size());
        // Building the calculator from this intent checks that it starts with these extras.
        Launcher.start(calculator);
    }

    @Test
    public void theScanButtonReadsAnAddressAndOpensItInTheWebScreen() throws Exception {
        // Granted before the launch, so the scanner can open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = mainScreen();
        main.findViewById(R.id.iv_qrcode).performClick();
        QRCodeActivity scanner = (QRCodeActivity) Launcher.start(shadowOf(main).getNextStartedActivity());

        // The scanner's camera is a private field, read by reflection to reach the same Camera
        // shadow that the scanner listens on.
        java.lang.reflect.Field field = QRCodeActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        Camera.Parameters parameters = camera.getParameters();
        // The preview size has to match the 240 x 240 frame below for the scanner to read it.
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        // a preview frame (NV21: the luminance plane, then the colour plane) showing the code
        BitMatrix code = new QRCodeWriter().encode("http://127.0.0.1/news/1.html", BarcodeFormat.QR_CODE, 240, 240);
        // NV21 takes 1.5 bytes per pixel: 240 * 240 = 57600 luminance bytes plus 28800 colour
        // bytes, 86400 in all. Filling everything with 128 leaves the colour plane neutral.
        byte[] frame = new byte[240 * 240 * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Only the luminance plane is drawn: 0 for a dark module, 255 for a light one, at
                // index y * 240 + x.
                frame[y * 240 + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Hands the frame to the preview callback as if the camera had captured it. The scanner
        // decodes it, opens the web screen with the address and finishes.
        shadowOf(camera).invokePreviewCallback(frame);

        Intent web = shadowOf(scanner).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news/1.html", web.getExtras().getString(JsonTags.url));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aDeniedCameraRefusesTheScanButKeepsTheMainScreen() throws Exception {
        // Denied before the launch, so the scan button gets the refusal toast, and the main screen
        // stays open.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = mainScreen();
        main.findViewById(R.id.iv_qrcode).performClick();
        assertEquals("抱歉！未获取到相机权限，该功能暂时无法使用", AccountTesting.lastToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void withoutNetworkTheNetworkScreenOpensUntilItIsBack() throws Exception {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // No active network, and both mobile and Wi-Fi are disconnected, so every connectivity
        // check reports no connection.
        connectivity.setActiveNetworkInfo(null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        // the splash goes straight on to the main screen, which opens the network screen
        Activity splash = Launcher.launch();
        // Follows the intent the splash started and builds the main screen from it.
        MainActivity main = (MainActivity) Launcher.start(shadowOf(splash).getNextStartedActivity());
        assertFalse(App.isNetworkConnected);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NetWorkActivity.class.getName(), opened.getComponent().getClassName());
        // Builds the network screen from the intent the main screen started. The controller is
        // kept so the screen can be destroyed at the end.
        ActivityController<NetWorkActivity> network = Robolectric.buildActivity(NetWorkActivity.class, opened).setup();

        // the connection comes back: the receiver the main screen registered closes it
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Calls onReceive directly on each registered NetState receiver, with the main screen as
        // the context, as the system would on a connectivity change.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof NetState) {
                wrapper.getBroadcastReceiver().onReceive(main, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
        assertTrue(App.isNetworkConnected);
        assertTrue(network.get().isFinishing());
        // The screen is only finishing, so it is destroyed here to complete its lifecycle.
        network.destroy();
    }
}
