package com.evnorex.seehouse.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.util.DrivingRouteOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import com.evnorex.seehouse.testing.MainLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Surroundings of a house (玄武区, 南京): nearby places of the chosen category from the Baidu
 * search stand-in's data (stubs/data/baidu_poi.json) and the driving route from the device's
 * location (the location stand-in's default, 32.0603,118.7969).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class LocationSurroundActivityTest {

    @Test
    public void nearbyPlacesOfTheChosenCategoryAndTheRouteToTheHouse() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationSurroundActivity.class)
                .putExtra(JsonTags.lat, 32.0720).putExtra(JsonTags.lng, 118.8060)
                .putExtra(JsonTags.houseName, "锦绣东方").putExtra(JsonTags.type, 1);
        LocationSurroundActivity activity = Robolectric.buildActivity(LocationSurroundActivity.class, intent).setup().get();
        // a new house: the last category searches buildings
        assertEquals("楼盘", ((TextView) activity.findViewById(R.id.radio_house)).getText().toString());

        // once the map is loaded the first category (bus) is searched, within 3 km, nearest first
        MainLooper.runUntil("bus stops", () -> activity.overlay.getPoiResult() != null);
        assertEquals(List.of("珠江路公交站", "中山路公交站"), names(activity.overlay.getPoiResult()));

        activity.findViewById(R.id.radio_school).performClick();
        MainLooper.runUntil("schools", () -> names(activity.overlay.getPoiResult()).contains("玄武实验小学"));
        assertEquals(List.of("玄武实验小学", "鼓楼中学"), names(activity.overlay.getPoiResult()));

        // the house's marker and one per school
        assertEquals(3, markers(activity));

        // no subway station within 3 km: a tip, and the schools' markers are taken off the map
        activity.findViewById(R.id.radio_train).performClick();
        MainLooper.runUntil("no subway", () -> markers(activity) == 1);
        assertEquals("抱歉，未找到结果", latestToast());

        // the route, by the toolbar's button, from the device's location: 1.6 km in two steps
        activity.findViewById(R.id.action_route).performClick();
        MainLooper.runUntil("route", () -> route(activity) != null);
        assertEquals("自驾路线规划完毕", latestToast());
        assertEquals(2, route(activity).getAllStep().size());
        assertEquals(1558, route(activity).getDistance(), 2);
        // start, a node per step, end
        assertEquals(1 + 4, markers(activity));

        // tapping the node of the second step shows its instruction
        tapAt(activity, route(activity).getAllStep().get(1).getEntrance().getLocation());
        assertEquals(route(activity).getAllStep().get(1).getInstructions(),
                activity.mapText.getText().toString());
    }

    private static List<String> names(PoiResult result) {
        List<String> names = new ArrayList<>();
        if (result != null) {
            for (PoiInfo poi : result.getAllPoi()) {
                names.add(poi.name);
            }
        }
        return names;
    }

    private static DrivingRouteLine route(LocationSurroundActivity activity) {
        DrivingRouteOverlay overlay = activity.routeOverlay;
        return overlay.getRouteLine();
    }

    /** The markers on the map (read from the map stand-in, which draws nothing). */
    private static int markers(LocationSurroundActivity activity) {
        try {
            java.lang.reflect.Field field = activity.baiduMap.getClass().getDeclaredField("mOverlays");
            field.setAccessible(true);
            int count = 0;
            for (Object overlay : (List<?>) field.get(activity.baiduMap)) {
                count += overlay instanceof com.baidu.mapapi.map.Marker ? 1 : 0;
            }
            return count;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tapAt(LocationSurroundActivity activity, com.baidu.mapapi.model.LatLng point) {
        MapView map = activity.findViewById(R.id.map_view);
        Point p = activity.baiduMap.getProjection().toScreenLocation(point);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 5, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, p.x, p.y - 5, 0));
    }

    private static String latestToast() {
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString();
    }
}
