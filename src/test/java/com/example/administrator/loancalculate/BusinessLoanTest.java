/*
 * Drives the commercial loan page of the calculator. The first test enters a house price, checks
 * the derived loan and rate fields, calculates, and then reads the result screen and the
 * month-by-month detail list. The second test checks that a loan above the price is refused with a
 * toast and that no screen is started. CalculatorScreens supplies the launch intent with its rate
 * lists and builds each screen that the previous one started.
 */
package com.example.administrator.loancalculate;

import static com.evnorex.seehouse.testing.Launcher.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.example.administrator.loancalculate.fragment.BusinessLoanFragment;
import com.example.administrator.loancalculate.widget.PinnedHeaderListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessLoanTest {

    /**
     * 100万 house, 3成 down, 70万 over 30 years at 4.9%: by hand, equal instalments are
     * 700000·r·(1+r)^360/((1+r)^360−1) = 3715.09 a month with r = 0.049/12 (interest 63.74万);
     * equal principal starts at 700000/360 + 700000·r = 4802.78.
     */
    @Test
    public void commercialLoanGivesMonthlyRepaymentsAndTable() {
        // Launched without a price, so the price is typed in. 100 (in 万) with the default 3成 down
        // payment leaves a loan of 100 × 0.7 = 70.0.
        MainActivity main = CalculatorScreens.launch(null);
        View form = CalculatorScreens.page(main, BusinessLoanFragment.class).getView();
        ((EditText) form.findViewById(R.id.money_of_house_edittext)).setText("100");
        assertEquals("70.0", text(form, R.id.loan_num_editetxt));
        // The rate field starts at the first business rate of the launch intent, 4.9.
        assertEquals("4.9", text(form, R.id.loan_rate_edittext));
        form.findViewById(R.id.calculate_btn).performClick();

        // next fails unless the calculate click started CalculateResultActivity.
        CalculateResultActivity result = CalculatorScreens.next(main, CalculateResultActivity.class);
        assertEquals("3715.09", text(result.getWindow().getDecorView(), R.id.month_repay_text));
        assertEquals("63.74", text(result.getWindow().getDecorView(), R.id.interest_text));
        assertEquals("360", text(result.getWindow().getDecorView(), R.id.loan_months_text));
        // With equal principal, the first month is 700000/360 = 1944.44 principal plus 700000 ×
        // 0.049/12 = 2858.33 interest, which gives 4802.78.
        result.findViewById(R.id.equal_principal_radio).performClick();
        assertEquals("4802.78", text(result.getWindow().getDecorView(), R.id.month_repay_text));
        result.findViewById(R.id.look_details_btn).performClick();

        CalculateResultDetailsActivity details = CalculatorScreens.next(result, CalculateResultDetailsActivity.class);
        PinnedHeaderListView list = (PinnedHeaderListView) details.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        // One row per month: 30 years × 12 = 360.
        assertEquals(360, adapter.getCount());
        // first month: principal 700000/360, interest 700000·0.049/12; each year opens with its title
        View first = adapter.getView(0, null, list);
        // Rows 0 and 12 open years one and two and show a year title. Row 13 lies inside year two,
        // so its title is hidden.
        assertEquals("第1年", text(first, R.id.group_title));
        assertEquals("1944.44", text(first, R.id.item_principal));
        assertEquals("2858.33", text(first, R.id.item_interest));
        View thirteenth = adapter.getView(12, null, list);
        assertEquals("第2年", text(thirteenth, R.id.group_title));
        // a year on, the interest is on 700000·(1−12/360) left: 2763.06, the repayment 4707.50
        assertEquals("2763.06", text(thirteenth, R.id.item_interest));
        // 1944.44 + 2763.06 = 4707.50, shown as "4707.5" without the trailing zero.
        assertEquals("4707.5", text(thirteenth, R.id.item_repayment));
        assertEquals(View.GONE, adapter.getView(13, null, list).findViewById(R.id.group_title).getVisibility());
    }

    @Test
    public void loanLargerThanPriceIsRefused() {
        // The price is passed in yuan: 1000000 is 100万, so a loan of 120万 is larger than the
        // house.
        MainActivity main = CalculatorScreens.launch(1000000);
        View form = CalculatorScreens.page(main, BusinessLoanFragment.class).getView();
        ((EditText) form.findViewById(R.id.loan_num_editetxt)).setText("120");
        // The toast is expected as soon as the text changes, before calculate is pressed.
        assertEquals("贷款金额不能大于房屋总价", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.calculate_btn).performClick();
        // The calculate click must start no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
