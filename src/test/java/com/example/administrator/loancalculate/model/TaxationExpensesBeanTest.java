/*
 * Checks the tax rules of TaxationExpensesBean directly, without Android. It covers new-house deed
 * tax by area, first-home status and kind, and second-hand seller taxes by kind, years held, the
 * flags and the price paid. Each case builds a fresh bean through initNewHouse or initOldHouse and
 * compares a getter with a hand-worked amount, within a tolerance for float rounding.
 */
package com.example.administrator.loancalculate.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaxationExpensesBeanTest {

    /**
     * Fixes the unit price at 10000 a m², so each deed tax is area·10000 times its rate.
     */
    private static TaxationExpensesBean newHouse(float area, boolean firstHome, String kind) {
        TaxationExpensesBean bean = new TaxationExpensesBean();
        bean.initNewHouse(area, 10000, firstHome, kind);
        return bean;
    }

    @Test
    public void deedTaxOfAFirstOrdinaryHomeGoesByArea() {
        // First ordinary home: 1% at 80 m², 2% at 144 m² (still in the 2% band), 4% at 150 m².
        assertEquals(80 * 10000 * 0.01, newHouse(80, true, "普通住宅").getDeedTax(), 0.5);
        assertEquals(144 * 10000 * 0.02, newHouse(144, true, "普通住宅").getDeedTax(), 0.5);
        assertEquals(150 * 10000 * 0.04, newHouse(150, true, "普通住宅").getDeedTax(), 0.5);
        // Not a first home, or not 普通住宅, pays 4% whatever the area.
        assertEquals(80 * 10000 * 0.04, newHouse(80, false, "普通住宅").getDeedTax(), 0.5);
        assertEquals(80 * 10000 * 0.04, newHouse(80, true, "非普通住宅").getDeedTax(), 0.5);
    }

    @Test
    public void secondHandSellerTaxesFollowKindAgeAndGain() {
        // 100 m² at 20000: 200万
        TaxationExpensesBean young = new TaxationExpensesBean();
        young.initOldHouse(100, 20000, "普通住宅", "不满两年", true, true, 0);
        // Held under two years: business tax 5.56% of the 200万 price, 111200.
        assertEquals(2000000 * 0.0556, young.getBusinessTax(), 1);
        // no price paid given: income tax 1% of the price
        assertEquals(20000, young.getIndividualIncomeTax(), 1);

        TaxationExpensesBean onlyHome = new TaxationExpensesBean();
        onlyHome.initOldHouse(100, 20000, "普通住宅", "五年以上", true, true, 150);
        // An ordinary home held over five years with both flags true owes neither tax, so the 150万
        // paid adds no gain tax.
        assertEquals(0, onlyHome.getBusinessTax() + onlyHome.getIndividualIncomeTax(), 0);

        // bought for 250万, sold for 200万: no gain to tax 20% of, so 1% of the price
        TaxationExpensesBean loss = new TaxationExpensesBean();
        loss.initOldHouse(100, 20000, "非普通住宅", "五年以上", true, false, 250);
        // 非普通住宅 still pays 5.56% business tax (111200) after five years.
        assertEquals(2000000 * 0.0556, loss.getBusinessTax(), 1);
        assertEquals(20000, loss.getIndividualIncomeTax(), 1);
    }

    @Test
    public void affordableHousingPaysLandCostAndFullDeedTax() {
        TaxationExpensesBean bean = new TaxationExpensesBean();
        bean.initOldHouse(100, 20000, "经济适用房", "五年以上", true, true, 0);
        // No business tax, but a 10% land cost and the full 4% deed tax; getTotalTax2 adds the
        // nominal fee of 5.
        assertEquals(0, bean.getBusinessTax(), 0);
        assertEquals(200000, bean.getLandCost(), 1);
        assertEquals(80000, bean.getDeedTax(), 1);
        assertEquals(200000 + 80000 + 5, bean.getTotalTax2(), 1);
    }
}
