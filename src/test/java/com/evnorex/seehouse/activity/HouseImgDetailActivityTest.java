/*
 * Checks the two picture viewers. HouseImgDetailActivity loads a new house's picture categories
 * into a tab strip and a pager of fragment pages and opens on the picture the intent names;
 * HousePicActivity shows a second-hand listing's pictures. Both are built from intents that carry
 * ids. The tests then wait on the looper until the loaded data reaches the views, because tabs and
 * pages fill in only after the backend answers. The helpers tabTitle and pageText reach into the
 * tabs' custom views and into the fragments that the pager adapter holds.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A house's pictures: categories as pages with a tab strip; a second-hand house's pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class HouseImgDetailActivityTest {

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
    public void picturesOpenOnTheChosenPictureAndPageByCategory() {
        // Image id 100105 with type pmt picks the picture to open on; the assertions below expect
        // it in the fifth category, as the second of two pictures.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseImgDetailActivity.class)
                .putExtra(JsonTags.houseId, "1001").putExtra(JsonTags.imgId, "100105").putExtra(JsonTags.imgType, "pmt");
        HouseImgDetailActivity activity = Robolectric.buildActivity(HouseImgDetailActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.parent_viewPager);
        // A tab count of 5 marks the categories as loaded.
        MainLooper.runUntil("picture categories", () -> tabs.getTabCount() == 5);
        // house 1001 (stubs/data/pictures.json): categories with pictures, in the order of picture_types
        String[] names = {"鸟瞰图", "效果图", "实景图", "户型图", "样板房"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabTitle(tabs, i).getText().toString());
        }
        // The pager starts on the category of the chosen picture, index 4, not on page 0.
        assertEquals(4, pager.getCurrentItem());
        // The fragment's view comes later than the tabs, so pageText gives null at first; the
        // literal goes first in equals so that the null is only a false result.
        MainLooper.runUntil("page of 样板房", () -> "样板房主卧".equals(pageText(pager, 4, R.id.img_title)));
        assertEquals("2/2", pageText(pager, 4, R.id.tv_position));
        // The selected tab's title is coloured colorPrimary; once another tab is chosen, this one
        // goes back to text_white, as checked further down.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), tabTitle(tabs, 4).getCurrentTextColor());

        // the user taps the tab of 户型图: its first plan with price, sale status and area
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        MainLooper.runUntil("page of 户型图", () -> "A户型 2室2厅1卫".equals(pageText(pager, 3, R.id.img_title)));
        assertEquals("1/2", pageText(pager, 3, R.id.tv_position));
        assertEquals("约158万/套", pageText(pager, 3, R.id.img_desc_price));
        assertEquals("在售", pageText(pager, 3, R.id.img_desc_sell_status));
        assertEquals("100㎡", pageText(pager, 3, R.id.img_desc_area));
        assertEquals(activity.getResources().getColor(R.color.text_white), tabTitle(tabs, 4).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), tabTitle(tabs, 3).getCurrentTextColor());
    }

    @Test
    public void secondHandPicturesShowTheChosenOneAndItsCategory() {
        // REQUEST_TYPE esfid with REQUEST_ID 5001 makes HousePicActivity ask for a second-hand
        // listing's pictures; the image id 502 picks the picture it opens on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousePicActivity.class)
                .putExtra(HousePicActivity.REQUEST_TYPE, JsonTags.esfid).putExtra(HousePicActivity.REQUEST_ID, "5001")
                .putExtra(JsonTags.imgId, "502");
        HousePicActivity activity = Robolectric.buildActivity(HousePicActivity.class, intent).setup().get();
        TextView position = activity.findViewById(R.id.tv_img_position);
        // The position text is empty until the pictures are bound, so any text marks the load as
        // done.
        MainLooper.runUntil("pictures of the house", () -> position.getText().length() > 0);
        // 2/3: the chosen picture 502 is the second of the listing's three.
        assertEquals("2/3", position.getText().toString());
        assertEquals("室内图", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("主卧", ((TextView) activity.findViewById(R.id.tv_img_desc)).getText().toString());
        assertEquals("5001", backend.lastRequest().param(JsonTags.esfid));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals("3/3", position.getText().toString());
        assertEquals("户型图", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("两室一厅", ((TextView) activity.findViewById(R.id.tv_img_desc)).getText().toString());
    }

    private static TextView tabTitle(TabLayout tabs, int index) {
        // Reads the title from the tab's custom view; a tab without a custom view makes this
        // throw.
        return tabs.getTabAt(index).getCustomView().findViewById(R.id.tab_title);
    }

    /** The text of a view on the category page at position, or null while the page isn't there. */
    private static String pageText(ViewPager pager, int position, int id) {
        // Casts the adapter to MyViewPagerAdapter, so it works only for pagers backed by that
        // adapter; getItem gives the fragment at that position, whose view holds the page's texts.
        View page = ((com.evnorex.seehouse.adapter.MyViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return page == null ? null : ((TextView) page.findViewById(id)).getText().toString();
    }
}
