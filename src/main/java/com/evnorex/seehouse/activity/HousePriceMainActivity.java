/*
 * Shows a house price summary: an average price, its update date, a count of price cuts, a line
 * chart of prices over time and a column chart of per-area values. onCreate sets the title and
 * posts one request. On success the response fills the text views and passes its two lists to the
 * chart builders. On error the progress view shows an error state whose click sends the same
 * request again. onClick opens one of two list screens for taps on the two layouts.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.HousePriceMainEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.DateUtil;
import com.evnorex.seehouse.views.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @描述：   房价走势界面.
 */
public class HousePriceMainActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hot_hint)
    TextView tvHotHint;
    @BindView(R.id.ly_hot_house)
    LinearLayout lyHotHouse;
    @BindView(R.id.tv_depreciate_hint)
    TextView tvDepreciateHint;
    @BindView(R.id.ly_depreciate_house)
    LinearLayout lyDepreciateHouse;
    @BindView(R.id.lineChartView_runChart)
    LineChartView lineChartViewRunChart;
    @BindView(R.id.columnChartView_top_house)
    ColumnChartView columnChartViewTopHouse;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    /**
     * Rebuilt from scratch by each successful response and then handed to the chart view.
     */
    private LineChartData lineChartData;
    private ColumnChartData columnChartData;

    /**
     * Label arrays are static, so they are shared by every instance of this activity; each chart
     * build replaces the whole array.
     */
    private static String months[];
    private static String aresa[];
    /**
     * Collects every price value added while building the line chart; its minimum sets the chart's
     * lower bound.
     */
    private List compareSizeList=new ArrayList<Integer>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_price_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setHeaderTitle("房价走势");

        getHousePriceIndexData();
    }

    /**
     * 获取房价指数
     */
    private void getHousePriceIndexData(){
        OkHttpUtils.post(UrlConstants.getHousePriceIndexUrl()).tag(this).execute(new DialogCallback<HousePriceMainEntity>(HousePriceMainActivity.this, HousePriceMainEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, HousePriceMainEntity housePriceMainEntity, Request request, @Nullable Response response) {
                // Switches from the loading state to content before the views are filled.
                progressActivity.showContent();
                HousePriceMainEntity.DataEntity dataEntity=housePriceMainEntity.getData();
                // Concatenating with "" makes the value a String, so setText shows it as text; an
                // int passed directly would be looked up as a string resource id.
                tvPrice.setText(dataEntity.getAvgprice()+"");
                // The update time is formatted with the year-month-day pattern and shown after the
                // "updated on" prefix.
                tvTime.setText("更新于"+ DateUtil.MS2strData(dataEntity.getUpdatetime(),"yyyy年MM月dd日"));

                tvDepreciateHint.setText("（共有"+dataEntity.getDowncount() +"个楼盘降价）");

                //房价走势图
                initHouseRunChat(dataEntity.getPriceList());

                //最新降价助手
                initHouseTopCut(dataEntity.getZdb());
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The retry calls the whole request again, so a later success refills every view
                // and rebuilds both charts.
                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getHousePriceIndexData();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two layout ids are handled; any other view id falls through and does nothing.
        switch (v.getId()){
            case R.id.ly_hot_house:
                startActivity(HouseHotListActivity.class);
                break;
            case R.id.ly_depreciate_house:
                startActivity(HouseCutListActivity.class);
                break;
        }
    }

    //房价走势图
    private void initHouseRunChat(List<HousePriceMainEntity.DataEntity.PriceListEntity> priceList){
        // With no price points the line chart is left as it was, and no viewport is computed from
        // an empty list.
        if (!priceList.isEmpty()) {
            int numColumns = priceList.size();
            List<AxisValue> axisValues = new ArrayList<AxisValue>();
            List<PointValue> values = new ArrayList<PointValue>();
            months = new String[numColumns];
            for (int i = 0; i < numColumns; i ++ ) {
                HousePriceMainEntity.DataEntity.PriceListEntity priceListEntity=priceList.get(i);
                // The point's x is the list index i and its y is the price, so points are evenly
                // spaced whatever the dates are; the axis labels below map each index back to its
                // text.
                values.add(new PointValue(i, priceListEntity.getY()));
                // Drops the first two characters of x, so an x of "201605" would be labelled
                // "1605"; an x shorter than two characters throws.
                months[i] = priceListEntity.getX().substring(2);
                compareSizeList.add(priceListEntity.getY());
                axisValues.add(new AxisValue(i).setLabel(months[i]));
            }

            Line line = new Line(values).setColor(getResources().getColor(R.color.text_ffb950));
            line.setCubic(true);
            line.setHasLabels(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            line.setStrokeWidth(1);
            line.setPointRadius(2);
            List<Line> lines = new ArrayList<Line>();
            lines.add(line);

            lineChartData = new LineChartData();
            lineChartData.setLines(lines);
            lineChartData.setBaseValue(1000);

            // The bottom axis uses the index-to-label list, so the labels sit under the integer x
            // positions of the points.
            lineChartData.setAxisXBottom(new Axis(axisValues).setHasLines(true).setName("年月").setHasSeparationLine(false));

            Axis axisY = new Axis().setHasLines(true);
            axisY.setName(" ");
            lineChartData.setAxisYLeft(axisY);
            lineChartViewRunChart.setLineChartData(lineChartData);
            lineChartViewRunChart.setInteractive(true);

            //放大缩小
            lineChartViewRunChart.setZoomType(ZoomType.HORIZONTAL);
            //设置横向滚动
            lineChartViewRunChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

            //设置图标显示初始放大位置
            Viewport v = new Viewport(lineChartViewRunChart.getMaximumViewport());
            // Lowers only the bottom edge to 200 below the smallest collected price, e.g. a
            // minimum of 8500 gives a bottom of 8300; the top and sides keep their computed
            // values.
            v.bottom = (int) Collections.min(compareSizeList)-200;
            // Setting both the maximum and the current viewport makes the first view show this
            // range and keeps horizontal zoom and scroll inside it.
            lineChartViewRunChart.setMaximumViewport(v);
            lineChartViewRunChart.setCurrentViewport(v);

        }
    }

    //最新降价助手
    private void initHouseTopCut(List<HousePriceMainEntity.DataEntity.ZdbEntity> zdb){

        // An empty list leaves the column chart without data.
        if (!zdb.isEmpty()) {
            int numColumns = zdb.size();

            List<AxisValue> axisValues = new ArrayList<AxisValue>();
            List<Column> columns = new ArrayList<Column>();
            aresa = new String[numColumns];

            // Each entry becomes one column with a single subcolumn holding its y value, labelled
            // on the x axis by its x text at position i.
            for (int i = 0; i < numColumns; ++i) {
                List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
                HousePriceMainEntity.DataEntity.ZdbEntity zdbEntity=zdb.get(i);
                values.add(new SubcolumnValue(zdbEntity.getY(), getResources().getColor(R.color.text_ffb950)));
                aresa[i] = zdbEntity.getX();
                Column column = new Column(values);
                column.setHasLabels(true);
                axisValues.add(new AxisValue(i).setLabel(aresa[i]));
                columns.add(column);
            }
            // Unlike the line chart, no viewport is adjusted here, so the chart uses the range it
            // computes from the columns.
            columnChartData = new ColumnChartData(columns);
            columnChartData.setAxisXBottom(new Axis(axisValues).setHasLines(false).setName("区域"));
            Axis axisY = new Axis().setHasLines(true);
            axisY.setName(" ");
            columnChartData.setAxisYLeft(axisY);
            columnChartViewTopHouse.setColumnChartData(columnChartData);
            columnChartViewTopHouse.setInteractive(true);
            columnChartViewTopHouse.setZoomType(ZoomType.HORIZONTAL);
            columnChartViewTopHouse.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        }
    }
}
