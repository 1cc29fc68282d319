package com.evnorex.seehouse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.entity.CityListEntity;
import com.evnorex.seehouse.testing.Launcher;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;

/** The start: splash, the main screen's home tab for the stored city, the city switch, push-opened screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class StartTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static UserPreferences preferences() {
        return Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class);
    }

    private static MainActivity mainScreen() throws Exception {
        Activity splash = Launcher.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity main = Launcher.next(splash);
        assertTrue(splash.isFinishing());
        return (MainActivity) main;
    }

    private static void runUntilHomeFilled(MainActivity main) {
        final GridView icons = (GridView) main.findViewById(R.id.gv_big_type);
        MainLooper.runUntil("the home icons", () -> icons.getAdapter().getCount() > 0);
    }

    @Test
    public void launchShowsTheHomeTabOfTheStoredCity() throws Exception {
        MainActivity main = mainScreen();
        runUntilHomeFilled(main);

        assertEquals("合肥", ((TextView) main.findViewById(R.id.iv_title_address)).getText().toString());
        assertEquals("搜索合肥的楼盘", App.searchDefault);
        assertEquals(8, ((GridView) main.findViewById(R.id.gv_big_type)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ly_tab_menu_see_roll).getVisibility());
    }

    @Test
    public void choosingAnotherCityReloadsTheHomeTab() throws Exception {
        MainActivity main = mainScreen();
        runUntilHomeFilled(main);

        main.findViewById(R.id.iv_title_address).performClick();
        ListView cities = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.spinner_list);
        int nanjing = -1;
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (((CityListEntity.DataEntity) cities.getAdapter().getItem(i)).getCityname().equals("南京")) {
                nanjing = i;
            }
        }
        cities.performItemClick(null, nanjing, nanjing);
        MainLooper.runUntil("the Nanjing home page", () -> "搜索南京的楼盘".equals(App.searchDefault));

        assertEquals("320100", preferences().getCityId());
        assertEquals("南京", ((TextView) main.findViewById(R.id.iv_title_address)).getText().toString());
        // Nanjing has no ride service: its see-roll tab goes away
        assertEquals(View.GONE, main.findViewById(R.id.ly_tab_menu_see_roll).getVisibility());
    }

    @Test
    public void aCityWithoutHomePageShowsTheErrorView() throws Exception {
        preferences().setCityId("341500");
        MainActivity main = mainScreen();
        MainLooper.runUntil("the error view",
                () -> Launcher.visibleTexts(main.findViewById(R.id.fragment_container)).contains("网络不给力"));
    }

    @Test
    public void aPushPayloadOpensItsScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"" + JsonTags.pushType + "\":3,\"" + JsonTags.url + "\":\"img/news_1.html\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("img/news_1.html", opened.getExtras().getString(JsonTags.url));

        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
