/*
 * Checks HousePriceMainActivity for a city that has price figures and for one that has none. With
 * figures, the test waits for the average price, then reads the headline texts, the points of the
 * first line of the hellocharts line chart with its first x label and viewport bottom, and the
 * columns of the district chart with their labels. It then taps the cuts area and expects the
 * cut-price list to open. Without figures, it waits for texts in the progress view and expects an
 * empty price and a hidden chart.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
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

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/** Price trends of the user's city: average price, the monthly line chart, the cuts by district. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class HousePriceMainActivityTest {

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
    public void chartsHoldTheCityFigures() {
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340100");
        HousePriceMainActivity activity = Robolectric.buildActivity(HousePriceMainActivity.class).setup().get();
        TextView price = activity.findViewById(R.id.tv_price);
        // The price view is empty until the backend answers, so non-empty text means the data is
        // bound.
        MainLooper.runUntil("price index", () -> price.getText().length() > 0);
        // 合肥 (stubs/data/pictures.json): the last month's average, 4 + 2 + 1 cuts
        assertEquals("14790", price.getText().toString());
        assertEquals("更新于2025年12月01日", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        // The 7 in the hint equals the sum of the district column values checked below.
        assertEquals("（共有7个楼盘降价）", ((TextView) activity.findViewById(R.id.tv_depreciate_hint)).getText().toString());

        LineChartView line = activity.findViewById(R.id.lineChartView_runChart);
        List<Float> prices = new ArrayList<>();
        for (PointValue point : line.getLineChartData().getLines().get(0).getValues()) {
            prices.add(point.getY());
        }
        assertEquals(List.of(15120f, 15060f, 14980f, 14850f, 14790f), prices);
        // The first x label is the month of the first point, written as a two-digit year and a
        // month.
        assertEquals("25-07", new String(line.getLineChartData().getAxisXBottom().getValues().get(0).getLabelAsChars()));
        // The expected bottom, 14590, is 200 below the lowest monthly price of 14790; the 0.1
        // tolerance covers float rounding.
        assertEquals(14590f, line.getMaximumViewport().bottom, 0.1);

        ColumnChartView columns = activity.findViewById(R.id.columnChartView_top_house);
        List<String> districts = new ArrayList<>();
        List<Float> cuts = new ArrayList<>();
        // Columns and x-axis values are read by the same index, so column i's single value is
        // paired with the i-th district label.
        for (int i = 0; i < columns.getColumnChartData().getColumns().size(); i++) {
            Column column = columns.getColumnChartData().getColumns().get(i);
            cuts.add(column.getValues().get(0).getValue());
            districts.add(new String(columns.getColumnChartData().getAxisXBottom().getValues().get(i).getLabelAsChars()));
        }
        assertEquals(List.of("包河区", "蜀山区", "政务区"), districts);
        assertEquals(List.of(4f, 2f, 1f), cuts);

        // Tapping the cuts area must start HouseCutListActivity.
        activity.findViewById(R.id.ly_depreciate_house).performClick();
        assertEquals(HouseCutListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCityWithoutFiguresShowsTheErrorView() {
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340200");
        HousePriceMainActivity activity = Robolectric.buildActivity(HousePriceMainActivity.class).setup().get();
        // Any visible text inside progressActivity is taken as the error view showing.
        MainLooper.runUntil("error view", () -> Launcher.visibleTexts(activity.findViewById(R.id.progressActivity)).size() > 0);
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        // isShown is false when the chart or any of its ancestors is not visible.
        assertEquals(false, activity.findViewById(R.id.lineChartView_runChart).isShown());
    }
}
