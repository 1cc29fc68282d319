/*
 * Hosts four fragment pages in a ViewPager, with a row of four tab labels and a cursor that slides
 * under them. Tapping a label moves the pager; scrolling the pager moves the cursor, and selecting
 * a page recolors the labels. Rate lists and an optional price come from the launching intent's
 * extras and are passed into the loan fragments, which the adapter returns by position.
 */
package com.example.administrator.loancalculate;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.loancalculate.fragment.BusinessLoanFragment;
import com.example.administrator.loancalculate.fragment.MixLoanFragment;
import com.example.administrator.loancalculate.fragment.ProvidentLoanFragment;
import com.example.administrator.loancalculate.fragment.TaxationCalculateFragment;
import com.example.administrator.loancalculate.model.RateInfoBean;
import com.example.administrator.loancalculate.utils.Utils;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    private ViewPager viewPager;
    private ImageView cursorView;
    /**
     * Width of one tab and of the cursor: a quarter of the screen width.
     */
    private int curWidth;
    /**
     * Tab labels in page order; the array's length also sets the adapter's page count.
     */
    private TextView textViews[] = new TextView[4];

    private BusinessLoanFragment businessLoanFragment;
    private ProvidentLoanFragment providentLoanFragment;
    private MixLoanFragment mixLoanFragment;
    private TaxationCalculateFragment taxationCalculateFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculate_activity_main);
        initView();
    }


    private void initView() {
        // For example, a 1080-pixel-wide screen gives 270 per tab.
        curWidth = Utils.getScreenWidth(this) / 4;
        setTitleText(R.string.calculate_loan_calculate);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        MyPageAdapter adapter = new MyPageAdapter(mFragmentManager);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // The adapter reads the fragment fields only when it builds pages, so they must be
        // assigned before the pager first asks for items.
        viewPager.setOnPageChangeListener(pageChangeListener);

        cursorView = (ImageView) findViewById(R.id.cursor);
        cursorView.getLayoutParams().width = curWidth;
        int textIds[] = {R.id.business_loan_text, R.id.accumulation_fund_load_text, R.id.multiply_loan, R.id.taxation_calculate};
        for (int i = 0; i < textViews.length; i++) {
            textViews[i] = (TextView) findViewById(textIds[i]);
        }
        // Default price used when the intent has no price extra. A stored price is read as an int
        // and widened to float.
        float price = 1000000f;
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("price")) {
            price = bundle.getInt("price");
        }
        ArrayList<RateInfoBean> businessRateList = bundle.getParcelableArrayList("rate_list_business");
        ArrayList<RateInfoBean> providentRateList = bundle.getParcelableArrayList("rate_list_provident");

        // The two loan fragments receive both rate lists and the price. The mixed fragment gets
        // only the rate lists, and the taxation fragment gets nothing.
        businessLoanFragment = new BusinessLoanFragment(businessRateList, providentRateList, price);
        providentLoanFragment = new ProvidentLoanFragment(businessRateList, providentRateList, price);

        mixLoanFragment = new MixLoanFragment(businessRateList, providentRateList);
        taxationCalculateFragment = new TaxationCalculateFragment();


    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The cursor follows the drag: with tabs of 270, halfway from page 1 to page 2 puts it
            // at 270 * 1 + 270 * 0.5 = 405 pixels.
            cursorView.setTranslationX(curWidth * position + curWidth * positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // Only the selected tab gets the theme color; all others go back to black.
            for (int j = 0; j < textViews.length; j++) {
                if (position != j) {
                    textViews[j].setTextColor(Color.BLACK);
                } else {
                    textViews[j].setTextColor(getResources().getColor(R.color.calculate_hkt_theme_color));
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Takes a View so it can serve as the labels' click handler. Ids other than the four tab
     * labels do nothing.
     */
    public void tabSwitch(View v) {
        if (v.getId() == R.id.business_loan_text) {
            viewPager.setCurrentItem(0);
        } else if (v.getId() == R.id.accumulation_fund_load_text) {
            viewPager.setCurrentItem(1);
        } else if (v.getId() == R.id.multiply_loan) {
            viewPager.setCurrentItem(2);
        } else if (v.getId() == R.id.taxation_calculate) {
            viewPager.setCurrentItem(3);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class MyPageAdapter extends FragmentPagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = businessLoanFragment;
                    break;
                case 1:
                    fragment = providentLoanFragment;
                    break;
                case 2:
                    fragment = mixLoanFragment;
                    break;
                case 3:
                    fragment = taxationCalculateFragment;
                    break;
                default:
                    fragment = businessLoanFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return textViews.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = null;
            try {
                fragment = (Fragment) super.instantiateItem(container, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fragment;
        }
    }


}
