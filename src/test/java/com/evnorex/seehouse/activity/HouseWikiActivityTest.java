/*
 * Drives the wiki screen against a backend started once for the class. The test waits for the
 * first category's articles, pages on by dragging, switches category and opens an article. Rows
 * arrive asynchronously, so every check of the article list waits in MainLooper.runUntil. The
 * after-test settle drains queued main-looper work.
 */
package com.evnorex.seehouse.activity;

import com.evnorex.seehouse.testing.Launcher;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.entity.HouseWikiListEntity;
import com.evnorex.seehouse.testing.MainLooper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The buyer's wiki: categories on the left, the chosen category's paged articles on the right. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class HouseWikiActivityTest {

    /**
     * Shared by every test in the class: started once before the first test and stopped once after
     * the last.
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
    public void switchingCategoryShowsItsArticles() {
        HouseWikiActivity activity = Robolectric.buildActivity(HouseWikiActivity.class).setup().get();
        // Four rows means the first page of the first category has loaded, and by then the title
        // names that category.
        MainLooper.runUntil("first category's articles", () -> Launcher.rows(activity.listview2) == 4);
        assertEquals(3, activity.listview1.getCount());
        assertEquals("买房准备", activity.getSupportActionBar().getTitle().toString());

        // Dragging the article list up loads the next page, which adds one article: the count goes
        // from 4 to 5.
        HouseNewsActivityTest.dragUp(activity.listview2);
        MainLooper.runUntil("second page", () -> Launcher.rows(activity.listview2) == 5);

        // Position 1 is the second category. Its articles replace the paged list rather than
        // extending it, so the count falls to 2.
        activity.listview1.performItemClick(activity.listview1.getChildAt(1), 1, 1);
        MainLooper.runUntil("second category's articles", () -> Launcher.rows(activity.listview2) == 2);
        assertEquals("贷款须知", activity.getSupportActionBar().getTitle().toString());
        HouseWikiListEntity.DataEntity.PageListEntity first =
                (HouseWikiListEntity.DataEntity.PageListEntity) activity.listview2.getItemAtPosition(0);
        assertEquals("等额本息和等额本金的区别", first.getTitle());

        // Row 0 is clicked without a view. The started intent must open WebViewActivity on a url
        // ending with that article's id.
        activity.listview2.performItemClick(null, 0, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(JsonTags.url).endsWith("/news/article?id=w22"));
    }
}
