/*
 * Builds WebViewActivity under Robolectric with an intent that carries a url under JsonTags.url.
 * One test checks the address the web view loaded and that the bottom button row is gone. The
 * other checks that an empty url shows a toast and finishes the activity.
 */
package com.evnorex.seehouse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The web screen: an article or link opened by its url. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class WebViewActivityTest {

    /**
     * The intent names WebViewActivity explicitly and sets only the url extra, so each test varies
     * nothing but the address.
     */
    private static Intent forUrl(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra(JsonTags.url, url);
    }

    @Test
    public void loadsTheLinkGivenWithoutScheme() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, forUrl("127.0.0.1:9/news/article?id=101"))
                .setup().get();
        assertEquals("http://127.0.0.1:9/news/article?id=101", shadowOf(activity.webview).getLastLoadedUrl());
        assertEquals(View.GONE, activity.lyBottomBtn.getVisibility());
    }

    @Test
    public void emptyUrlIsRefused() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, forUrl("")).setup().get();
        // The expected text is compared with the latest toast as SearchHouseActivityTest's helper
        // returns it.
        assertEquals("暂无获取到地址，请稍后再试。", SearchHouseActivityTest.latestToast());
        assertTrue(activity.isFinishing());
    }
}
