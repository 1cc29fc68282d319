/*
 * Checks the mixed commercial-plus-provident loan page, from the pick of a provident term through
 * to the result screen. It also checks that a re-created calculator keeps its rate lists and
 * price. CalculatorScreens provides the launch, the page lookup, the pick round trip and the next
 * screen.
 */
package com.example.administrator.loancalculate;

import static com.evnorex.seehouse.testing.Launcher.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.example.administrator.loancalculate.fragment.MixLoanFragment;
import com.example.administrator.loancalculate.fragment.ProvidentLoanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MixLoanTest {

    /**
     * 40万 commercial at 4.9% over 30 years (2122.91 a month by hand) plus 30万 provident at 3.25%
     * with 20 years picked (1701.59 a month): 3824.49 in the first months, 360 months in all.
     */
    @Test
    public void mixedLoanAddsBothParts() {
        MainActivity main = CalculatorScreens.launch(null);
        // The multiply_loan tab switches to MixLoanFragment. page idles the looper so the switch
        // has taken effect before the lookup.
        main.findViewById(R.id.multiply_loan).performClick();
        View form = CalculatorScreens.page(main, MixLoanFragment.class).getView();
        form.findViewById(R.id.provident_num_of_year_view).performClick();
        // Row 19 is expected to be 20 years (240 instalments), so rows count years from 1.
        CalculatorScreens.pick(main, 19);
        assertEquals("20年(240期)", text(form, R.id.provident_num_of_year_text));
        form.findViewById(R.id.calculate_btn).performClick();

        CalculateResultActivity result = CalculatorScreens.next(main, CalculateResultActivity.class);
        View screen = result.getWindow().getDecorView();
        assertEquals("3824.49", text(screen, R.id.month_repay_text));
        // 40 + 30 = 70.0 in all, and the months shown are the longer of the two terms, 360 against
        // 240.
        assertEquals("70.0", text(screen, R.id.loan_amount_text));
        assertEquals("360", text(screen, R.id.loan_months_text));
        // Launched without a price, so the house info block is expected to stay hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.house_info_layout).getVisibility());
    }

    /** The system re-creates the calculator, as on a rotation: the pages come back with the rates and the price. */
    @Test
    public void aRecreatedCalculatorKeepsItsRatesAndPrice() {
        // The price is in yuan: 2000000 is 200万, and its 3成 is 60.0万, which the provident page
        // must still show after re-creation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                CalculatorScreens.intent(2000000)).setup();
        controller.get().findViewById(R.id.multiply_loan).performClick();
        CalculatorScreens.page(controller.get(), MixLoanFragment.class);

        // recreate destroys the activity and builds a new one from its saved state. From here on
        // the pages are read from that new instance.
        MainActivity main = controller.recreate().get();
        View mix = CalculatorScreens.page(main, MixLoanFragment.class).getView();
        // The provident rate must come back as the first provident entry, the base rate.
        assertEquals("基准利率", text(mix, R.id.provident_loan_rate_str));
        View provident = CalculatorScreens.page(main, ProvidentLoanFragment.class).getView();
        assertEquals("3.0成(60.0万元)", text(provident, R.id.down_payment_num_text));
    }
}
