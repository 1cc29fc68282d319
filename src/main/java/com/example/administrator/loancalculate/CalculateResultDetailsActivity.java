/*
 * Shows a loan's month-by-month repayment schedule, received as a parcelable list, in a list
 * grouped by year with a pinned header, plus summary figures. Section labels and row counts are
 * built as parallel arrays of equal length. They are handed to the indexer, which the adapter uses
 * to map rows to years.
 */
package com.example.administrator.loancalculate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.example.administrator.loancalculate.adapter.CalculateResultDetailsAdapter;
import com.example.administrator.loancalculate.model.CalculateResultDetailsBean;
import com.example.administrator.loancalculate.utils.StringUtils;
import com.example.administrator.loancalculate.widget.MySectionIndexer;
import com.example.administrator.loancalculate.widget.PinnedHeaderListView;

import java.util.ArrayList;

public class CalculateResultDetailsActivity extends BaseActivity {
    PinnedHeaderListView listview;
    TextView repaymentNumText, loanMonthsText, loanAmountText, repaymentOfMonth, repaymentOfInterest;


    private String[] sections;
    private int[] counts;
    private MySectionIndexer mIndexer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculate_result_details_activity);
        initView();

    }

    public void initView() {
        repaymentNumText = (TextView) findViewById(R.id.repayment_num_text);
        loanMonthsText = (TextView) findViewById(R.id.loan_months_text);
        loanAmountText = (TextView) findViewById(R.id.loan_amount_text);
        repaymentOfMonth = (TextView) findViewById(R.id.repayment_of_month);
        repaymentOfInterest = (TextView) findViewById(R.id.repayment_of_interest);
        listview = (PinnedHeaderListView) findViewById(R.id.listview);
        setTitleText(R.string.calculate_calculate_result);
        ArrayList<CalculateResultDetailsBean> list = getIntent().getParcelableArrayListExtra("result_details");
        // Integer division counts whole years: 240 monthly entries give 20 sections, labelled 第1年
        // through 第20年.
        sections = new String[list.size() / 12];
        for (int i = 0; i < sections.length; i++) {
            sections[i] = "第" + (i + 1) + "年";
        }
        counts = new int[sections.length];
        for (int i = 0; i < counts.length; i++) {
            // Every section holds twelve rows, one per month of that year.
            counts[i] = 12;
        }
        mIndexer = new MySectionIndexer(sections, counts);
        CalculateResultDetailsAdapter adapter = new CalculateResultDetailsAdapter(list, mIndexer, this);
        listview.setAdapter(adapter);
        // The adapter is also the scroll listener, so it receives the list's scroll callbacks as
        // well as supplying its rows.
        listview.setOnScrollListener(adapter);
        // Inflating with the list as parent but without attaching gives the header the list's
        // layout params while it stays a separate pinned view.
        listview.setPinnedHeaderView(LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.calculate_list_group_item, listview, false));
        // Totals are divided by 10000 and shown in ten-thousands, so 1,500,000 becomes 150 before
        // splitFloatValue formats it. A missing extra reads as 0.
        repaymentNumText.setText(StringUtils.splitFloatValue(getIntent().getFloatExtra("repayment_amount", 0) / 10000f) + "");
        loanMonthsText.setText(list.size() + "");
        loanAmountText.setText(StringUtils.splitFloatValue(getIntent().getFloatExtra("loan_amount", 0) / 10000f) + "");
        // The monthly repayment is shown undivided.
        repaymentOfMonth.setText(StringUtils.splitFloatValue(getIntent().getFloatExtra("month_repayment", 0)) + "");
        repaymentOfInterest.setText(StringUtils.splitFloatValue(getIntent().getFloatExtra("interest_pay", 0) / 10000f) + "");
    }
}
