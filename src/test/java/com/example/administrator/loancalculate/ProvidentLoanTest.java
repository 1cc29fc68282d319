/*
 * Drives the provident-fund loan form end to end under Robolectric: it launches the main screen
 * with a 100万 house, opens the provident tab, picks a rate and a term from the lists, then presses
 * calculate and reads the result screen. Each pick is checked on the form before calculating, so a
 * failure shows which step went wrong.
 */
package com.example.administrator.loancalculate;

import static com.evnorex.seehouse.testing.Launcher.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.example.administrator.loancalculate.fragment.ProvidentLoanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProvidentLoanTest {

    /**
     * A 100万 house from a house page, provident fund rates, the second rate (2.75%) and 20 years
     * picked from the lists: 70万 over 240 months at r = 0.0275/12 gives 3795.16 a month by hand.
     */
    @Test
    public void providentLoanWithRateAndYearsPicked() {
        MainActivity main = CalculatorScreens.launch(1000000);
        main.findViewById(R.id.accumulation_fund_load_text).performClick();
        View form = CalculatorScreens.page(main, ProvidentLoanFragment.class).getView();
        assertEquals("3.25", text(form, R.id.loan_rate_edittext));

        form.findViewById(R.id.loan_rate_view).performClick();
        // Index 1 is the second entry of the rate list, the first-home rate.
        CalculatorScreens.pick(main, 1);
        assertEquals("首套房利率", text(form, R.id.loan_rate_str));
        assertEquals("2.75", text(form, R.id.loan_rate_edittext));
        form.findViewById(R.id.loan_years_view).performClick();
        // Index 19 of the term list gives 20 years, 240 periods.
        CalculatorScreens.pick(main, 19);
        assertEquals("20年(240期)", text(form, R.id.num_of_year_text));
        form.findViewById(R.id.calculate_btn).performClick();

        CalculateResultActivity result = CalculatorScreens.next(main, CalculateResultActivity.class);
        // Equal instalments: 700000·r·(1+r)^240 / ((1+r)^240 − 1), shown to two decimals.
        assertEquals("3795.16", text(result.getWindow().getDecorView(), R.id.month_repay_text));
        assertEquals("240", text(result.getWindow().getDecorView(), R.id.loan_months_text));
    }
}
