/*
 * Runs the map search screen against a backend and reads its state back from the MapView through
 * MapTesting. Each marker carries its entity as a Parcelable under JsonTags.type in its extra
 * info, and entity, entities and marker pull those entities out. On the second-hand tab (type 2),
 * tapping a district, a trade area and then a village marker moves the zoom from 14 to 16 to 18.
 * Every shown count must equal what listings computes from the backend's villages and esf_houses.
 * Without a type, the new-house tab shows districts and then the houses near one. Each test writes
 * the city, the location and an open flag to UserPreferences before building the activity.
 */
package com.evnorex.seehouse.activity;

import com.evnorex.seehouse.testing.Launcher;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapTesting;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.entity.AreaOfMapEntity;
import com.evnorex.seehouse.entity.HouseOfMapEntity;
import com.evnorex.seehouse.entity.MapAreaEntity;
import com.evnorex.seehouse.entity.MapTradeEntity;
import com.evnorex.seehouse.entity.MapVillageEntity;
import com.evnorex.seehouse.entity.SecondHandHouseItem;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The second-hand map search: districts at a far zoom, trade areas nearer, villages at a near
 * zoom, a village's listings on tapping its marker; the counts are those of stubs/data/esf.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class, qualifiers = "w360dp-h640dp")
public class MapSearchHouseActivityTest {

    /**
     * Package-visible and shared by both tests; set before the first and stopped after the last.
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

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void districtsTradeAreasVillagesAndAVillagesListings() {
        UserPreferences preferences = Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class);
        preferences.setCityId("340100");
        preferences.setLatitude("31.869766");
        preferences.setLongitude("117.2901");
        preferences.setIsOldHouseOpen(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSearchHouseActivity.class);
        intent.putExtra(JsonTags.type, 2);
        MapSearchHouseActivity activity = Robolectric.buildActivity(MapSearchHouseActivity.class, intent).setup().get();
        MapView map = activity.findViewById(R.id.map_view);

        // zoom 14: the city's districts that have listings, each with its count
        MainLooper.runUntil("district markers", () -> entities(map, MapAreaEntity.DataEntity.class).size() == 3);
        // A float zoom compared with a tolerance of 0.01.
        assertEquals(14f, map.getMap().getMapStatus().zoom, 0.01);
        // Each district's housecount string must equal the number of backend listings whose
        // village has that areaid. For example, two listings in villages of one area must show
        // "2".
        for (MapAreaEntity.DataEntity area : entities(map, MapAreaEntity.DataEntity.class)) {
            assertEquals(String.valueOf(listings("areaid", area.getAreaid())), area.getHousecount());
        }

        // a district's marker zooms to 16: trade areas around it
        MainLooper.settle();
        // Markers are found by the name their entity shows, so the tap lands on that district's
        // marker.
        MapTesting.tap(map, marker(map, "包河"));
        MainLooper.runUntil("trade markers", () -> marker(map, "滨湖新区") != null);
        assertEquals(16f, map.getMap().getMapStatus().zoom, 0.01);
        for (MapTradeEntity.DataEntity trade : entities(map, MapTradeEntity.DataEntity.class)) {
            assertEquals(String.valueOf(listings("tradingid", trade.getTradingid())), trade.getHousecount());
        }

        // a trade area's marker zooms to 18: the villages in sight
        MapTesting.tap(map, marker(map, "滨湖新区"));
        MainLooper.runUntil("village markers", () -> marker(map, "滨湖花园") != null && marker(map, "湖畔雅苑") != null);
        assertEquals(18f, map.getMap().getMapStatus().zoom, 0.01);
        // The village's count is checked against the listings in village 3001 alone.
        MapVillageEntity.DataEntity village = (MapVillageEntity.DataEntity) entity(marker(map, "滨湖花园"));
        assertEquals(String.valueOf(listings("villageid", "3001")), village.getHousecount());

        // a village's marker lists its listings under the map
        MapTesting.tap(map, marker(map, "滨湖花园"));
        ListView houses = activity.findViewById(R.id.house_listview);
        // Tapping a village fills the list under the map. Launcher.rows must reach 3 before the
        // header texts are read.
        MainLooper.runUntil("village listings", () -> Launcher.rows(houses) == 3);
        assertEquals("滨湖花园", ((TextView) houses.findViewById(R.id.text_village)).getText().toString());
        assertEquals("在售3套", ((TextView) houses.findViewById(R.id.text_house_count)).getText().toString());
        SecondHandHouseItem first = SecondHandHouseListActivityTest.item(houses, 0);
        assertEquals("滨湖花园", first.getVillagename());

        // Position 1 of the ListView opens the listing that item(houses, 0) returned. The detail's
        // esfid shows that the list's positions are one ahead of the items'.
        shadowOf(houses).performItemClick(1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getEsfid(), detail.getStringExtra(JsonTags.esfid));
        MainLooper.runFor(100);

        // a size filter ("二室") recounts the villages in sight
        activity.findViewById(R.id.radio3).performClick();
        // The size filter's choices come up in the latest popup window; position 2 is the two-room
        // choice.
        ListView sizes = SecondHandHouseListActivityTest.latestWindow(activity).findViewById(R.id.spinner_list);
        shadowOf(sizes).performItemClick(2);
        // Waits for the village marker to be redrawn with a count of "1", not just to exist. The
        // last request must then carry hsizekey "2".
        MainLooper.runUntil("recounted villages", () -> marker(map, "滨湖花园") != null
                && "1".equals(((MapVillageEntity.DataEntity) entity(marker(map, "滨湖花园"))).getHousecount()));
        assertEquals("2", backend.lastRequest().param(JsonTags.hsizekey));
    }

    @Test
    public void newHousesByDistrictThenNearby() {
        UserPreferences preferences = Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class);
        preferences.setCityId("340100");
        preferences.setLatitude("31.88");
        preferences.setLongitude("117.27");
        preferences.setIsNewHouseOpen(true);
        // no type: the new-house tab
        MapSearchHouseActivity activity = Robolectric.buildActivity(MapSearchHouseActivity.class).setup().get();
        MapView map = activity.findViewById(R.id.map_view);

        // zoom 14: the districts with their new houses (stubs/data/newhouse.json)
        // (a second map move before the first answer asks twice, so a district may stand twice)
        MainLooper.runUntil("district markers", () -> entities(map, AreaOfMapEntity.DataEntity.class).stream()
                .map(AreaOfMapEntity.DataEntity::getAreaId).distinct().count() == 3);
        // New-house district counts come from the backend's houses list matched on cityarea_id and
        // are compared as ints, not strings.
        for (AreaOfMapEntity.DataEntity area : entities(map, AreaOfMapEntity.DataEntity.class)) {
            int houses = 0;
            for (JsonElement house : backend.data().list("houses")) {
                if (house.getAsJsonObject().get("cityarea_id").getAsString().equals(area.getAreaId())) houses++;
            }
            assertEquals(houses, area.getHouseNums());
        }

        // a district's marker zooms to 18: the new houses nearby, each opening its detail
        MainLooper.settle();
        MapTesting.tap(map, marker(map, "庐阳"));
        MainLooper.runUntil("house markers", () -> marker(map, "庐阳府") != null);
        // A new-house district's marker jumps straight to zoom 18, skipping trade areas.
        assertEquals(18f, map.getMap().getMapStatus().zoom, 0.01);
        // Only one house lies near that district, so its marker is the only house entity.
        assertEquals(1, entities(map, HouseOfMapEntity.DataEntity.class).size());
        MapTesting.tap(map, marker(map, "庐阳府"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail opens with the house's id taken from the tapped marker's entity.
        assertEquals("1004", detail.getStringExtra(JsonTags.houseId));
    }

    static Parcelable entity(Marker marker) {
        // Returns whatever Parcelable the marker holds under JsonTags.type; callers tell the kinds
        // apart with instanceof.
        return marker.getExtraInfo().getParcelable(JsonTags.type);
    }

    /**
     * Keeps the markers whose entity is of that class, cast to it, in the order MapTesting lists
     * them.
     */
    static <T> List<T> entities(MapView map, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Marker marker : MapTesting.markers(map)) {
            if (type.isInstance(entity(marker))) found.add(type.cast(entity(marker)));
        }
        return found;
    }

    /** The marker of the district, trade area or village of that name, or null. */
    static Marker marker(MapView map, String name) {
        for (Marker marker : MapTesting.markers(map)) {
            Parcelable entity = entity(marker);
            // Picks the name getter by entity class, so one search covers districts, trade areas,
            // villages and new-house districts and houses. Any other entity gives null and never
            // matches, and the first marker that matches wins.
            String shown = entity instanceof MapAreaEntity.DataEntity ? ((MapAreaEntity.DataEntity) entity).getAreaname()
                    : entity instanceof MapTradeEntity.DataEntity ? ((MapTradeEntity.DataEntity) entity).getTradingname()
                    : entity instanceof MapVillageEntity.DataEntity ? ((MapVillageEntity.DataEntity) entity).getVillagename()
                    : entity instanceof AreaOfMapEntity.DataEntity ? ((AreaOfMapEntity.DataEntity) entity).getAreaName()
                    : entity instanceof HouseOfMapEntity.DataEntity ? ((HouseOfMapEntity.DataEntity) entity).getBorough_name() : null;
            if (name.equals(shown)) return marker;
        }
        return null;
    }

    /** How many of the backend's listings lie in villages whose field is value. */
    static int listings(String field, String value) {
        // For each listing, it counts the villages that have the same villageid and the given
        // field equal to value. With unique village ids, each listing is counted at most once.
        int count = 0;
        for (JsonElement house : backend.data().list("esf_houses")) {
            for (JsonElement village : backend.data().list("villages")) {
                JsonObject v = village.getAsJsonObject();
                // The villageid values are compared as JsonElements, so a string id and a numeric
                // id never match each other.
                if (v.get("villageid").equals(house.getAsJsonObject().get("villageid")) && v.get(field).getAsString().equals(value)) {
                    count++;
                }
            }
        }
        return count;
    }
}
