/*
 * Starts a backend once and adds four favourites to its favourites list. Each has a collectid,
 * user, type, target id and an embedded item whose fields the lists show. After
 * AccountTesting.signIn, the village tab is expected to show two rows and the listing tab one,
 * matching user 1's types 1 and 3 against type 2. User 2's entry shows on neither. Tapping a row
 * opens the matching detail screen with the target id. A long press followed by a confirm removes
 * the favourite, both from the list and from the backend's data.
 */
package com.evnorex.seehouse.activity;

import static com.evnorex.seehouse.testing.Launcher.rows;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.fragment.HouseResourceCollectFragment;
import com.evnorex.seehouse.fragment.VillageCollectFragment;
import com.evnorex.seehouse.testing.MainLooper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My favourites: villages and new houses on one tab, second-hand listings on the other. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class MyCollectActivityTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The favourites are added after start and before any test, so both tests see the same
        // four unless one deletes.
        backend = BackendServer.start();
        // favourites as the detail screens mark them (getCollectUrl): user 1 has three, user 2 one
        JsonArray favourites = backend.data().list("favourites");
        favourites.add(favourite(1, "1", "1", "v7", "{\"house_name\":\"翠竹园\",\"price\":\"23000\",\"area_text\":\"蜀山\",\"address\":\"翠竹路1号\"}"));
        favourites.add(favourite(2, "1", "3", "h3", "{\"house_name\":\"滨湖新城\",\"price\":\"15000\",\"area_text\":\"包河\",\"address\":\"徽州大道9号\"}"));
        favourites.add(favourite(3, "1", "2", "e5", "{\"esftitle\":\"翠竹园 两室一厅\",\"villagename\":\"翠竹园\",\"allprice\":\"180\"}"));
        favourites.add(favourite(4, "2", "1", "v8", "{\"house_name\":\"别人的小区\"}"));
    }

    /**
     * Builds a favourite entry. The id is turned into the collectid string, and item is parsed
     * from JSON text so it is stored as an object, not a string.
     */
    private static JsonObject favourite(int id, String userid, String type, String target, String item) {
        JsonObject favourite = new JsonObject();
        favourite.addProperty("collectid", String.valueOf(id));
        favourite.addProperty("userid", userid);
        favourite.addProperty("type", type);
        favourite.addProperty("targetid", target);
        favourite.add("item", new JsonParser().parse(item));
        return favourite;
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Finds the fragment of that type and returns its list view; fails the test if no such
     * fragment is attached.
     */
    private static ListView list(MyCollectActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (ListView) fragment.getView().findViewById(R.id.list_collect_fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void seeAndOpenMyFavourites() {
        AccountTesting.signIn();
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView villages = list(collect, VillageCollectFragment.class);
        ListView houses = list(collect, HouseResourceCollectFragment.class);
        // Both fragments load on their own, so the wait covers both row counts at once.
        MainLooper.runUntil("both lists", () -> rows(villages) == 2 && rows(houses) == 1);

        TextView newest = (TextView) villages.getAdapter().getView(0, null, villages).findViewById(R.id.tv_name);
        // Row 0 is collectid 2, ahead of collectid 1, so the list shows the higher id first.
        assertEquals("滨湖新城", newest.getText().toString());

        // Row 1 is the village favourite with target v7, which opens the village detail.
        villages.performItemClick(null, 1, 1);
        Intent village = shadowOf(collect).getNextStartedActivity();
        assertEquals(VillageDetailActivity.class.getName(), village.getComponent().getClassName());
        assertEquals("v7", village.getStringExtra(JsonTags.villageid));

        // Row 0 of the listing tab is the type 2 favourite with target e5, which opens the listing
        // detail.
        houses.performItemClick(null, 0, 0);
        Intent house = shadowOf(collect).getNextStartedActivity();
        assertEquals(HouseResourceDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("e5", house.getStringExtra(JsonTags.esfid));
    }

    @Test
    public void longPressDeletesAFavourite() {
        AccountTesting.signIn();
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView houses = list(collect, HouseResourceCollectFragment.class);
        MainLooper.runUntil("the listings", () -> rows(houses) == 1);

        // The long-click listener is called directly; the deletion waits for the confirm dialog's
        // positive button.
        houses.getOnItemLongClickListener().onItemLongClick(houses, null, 0, 0);
        AccountTesting.confirmDialog();
        MainLooper.runUntil("the listing deleted", () -> rows(houses) == 0);

        assertEquals("删除成功", AccountTesting.lastToast());
        // The deleted favourite must also be gone from the backend's data, not just from the list.
        for (JsonElement favourite : backend.data().list("favourites")) {
            assertFalse("e5".equals(favourite.getAsJsonObject().get("targetid").getAsString()));
        }
    }
}
