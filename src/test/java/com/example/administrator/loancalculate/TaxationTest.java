package com.example.administrator.loancalculate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.loancalculate.fragment.TaxationCalculateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TaxationTest {

    /** Opens the tax page and enters 100 m² at 20000 a m² (200万). */
    private static View formFor200Wan(MainActivity main) {
        main.findViewById(R.id.taxation_calculate).performClick();
        View form = CalculatorScreens.page(main, TaxationCalculateFragment.class).getView();
        ((EditText) form.findViewById(R.id.house_area_edittext)).setText("100");
        ((EditText) form.findViewById(R.id.house_area_average_price_edittext)).setText("20000");
        return form;
    }

    /** The result screens count their figures up over 1.4 s. */
    private static String shown(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * 100 m² at 20000 a m² (200万). New house, buyer's first home: deed tax 2% = 40000, stamp tax
     * 1000, notary and agent 0.3% each = 6000, fee 100·2.5 = 250, in all 53250. Second-hand, held
     * over five years, not the seller's only home, 150万 paid for it: no business tax, income tax
     * 20% of the 50万 gain = 100000, deed tax 40000, nominal fee 5, in all 140005.
     */
    @Test
    public void newAndSecondHandHouseTaxes() {
        MainActivity main = CalculatorScreens.launch(null);
        View form = formFor200Wan(main);
        form.findViewById(R.id.start_calculate).performClick();

        NewTaxationResultActivity newHouse = CalculatorScreens.next(main, NewTaxationResultActivity.class);
        assertEquals("53250", shown(newHouse, R.id.total_tax));
        assertEquals("40000", shown(newHouse, R.id.deed_tax_num_text));

        form.findViewById(R.id.old_house_radio).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.house_property_age_view).getVisibility());
        form.findViewById(R.id.price_spread).performClick();
        ((EditText) form.findViewById(R.id.house_old_price_editetxt)).setText("150");
        ((CheckBox) form.findViewById(R.id.old_house_checkbox3)).setChecked(false);
        form.findViewById(R.id.house_property_age_view).performClick();
        CalculatorScreens.pick(main, 2);
        assertEquals("五年以上", ((TextView) form.findViewById(R.id.house_property_age_text)).getText().toString());
        form.findViewById(R.id.start_calculate).performClick();

        OldTaxationResultActivity oldHouse = CalculatorScreens.next(main, OldTaxationResultActivity.class);
        assertEquals("140005", shown(oldHouse, R.id.total_tax));
        assertEquals("0", shown(oldHouse, R.id.business_tax_num_text));
        assertEquals("100000", shown(oldHouse, R.id.individualIncome_tax_num_text));
    }

    /**
     * 经济适用房 has no age row and counts as held over five years: with the seller's only home no
     * income tax is due. 200万 by total price: deed tax 4% = 80000, land cost 10% = 200000, nominal
     * fee 5, in all 280005.
     */
    @Test
    public void affordableHousingCountsAsHeldOverFiveYears() {
        MainActivity main = CalculatorScreens.launch(null);
        View form = formFor200Wan(main);
        form.findViewById(R.id.old_house_radio).performClick();
        form.findViewById(R.id.total_prices).performClick();
        ((CheckBox) form.findViewById(R.id.old_house_checkbox3)).setChecked(true);
        form.findViewById(R.id.house_property_view).performClick();
        CalculatorScreens.pick(main, 2);
        assertEquals("经济适用房", ((TextView) form.findViewById(R.id.house_property_text)).getText().toString());
        form.findViewById(R.id.start_calculate).performClick();

        OldTaxationResultActivity oldHouse = CalculatorScreens.next(main, OldTaxationResultActivity.class);
        assertEquals("0", shown(oldHouse, R.id.individualIncome_tax_num_text));
        assertEquals("280005", shown(oldHouse, R.id.total_tax));
    }
}
