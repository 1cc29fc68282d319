/*
 * Compares the two repayment plans of CalculateUtil for 120万 at 4.9% over 30 years. The overload
 * taking total, rate and months returns the equal monthly instalment; the one taking years first
 * returns one payment a month under equal principal. The test checks the plan's shape and that
 * both plans, less interest on the balance still owed, repay the whole principal.
 */
package com.example.administrator.loancalculate.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculateUtilTest {

    private static final float TOTAL = 1_200_000f;
    private static final float RATE = 0.049f;
    private static final int YEARS = 30;

    @Test
    public void equalInstalmentsAndEqualPrincipalRepayTheSamePrincipal() {
        int months = YEARS * 12;
        float instalment = CalculateUtil.calculatInterest(TOTAL, RATE, months);
        // Same name, other argument order: int years first selects the equal-principal plan.
        float[] principalPlan = CalculateUtil.calculatInterest(YEARS, RATE, TOTAL);

        assertEquals(months, principalPlan.length);
        // equal principal starts higher and falls by the same step each month
        assertTrue(principalPlan[0] > instalment);
        assertTrue(principalPlan[months - 1] < instalment);
        // The balance falls by TOTAL/360 each month, so the payment falls by 3333.33·0.049/12 ≈
        // 13.61.
        assertEquals(TOTAL / months * RATE / 12, principalPlan[0] - principalPlan[1], 0.01);

        double balance = TOTAL, principalByInstalments = 0, principalByPlan = 0;
        for (int i = 0; i < months; i++) {
            // Interest is balance times the monthly rate; the rest of the instalment is principal.
            double principal = instalment - balance * RATE / 12;
            balance -= principal;
            principalByInstalments += principal;
            // Before month i the plan has repaid i equal parts; interest runs on what is left.
            principalByPlan += principalPlan[i] - (TOTAL - i * TOTAL / months) * RATE / 12;
        }
        // A tolerance of 120 absorbs float rounding over 360 months.
        assertEquals(TOTAL, principalByInstalments, TOTAL * 1e-4);
        assertEquals(TOTAL, principalByPlan, TOTAL * 1e-4);
    }

    @Test
    public void zeroYearsGiveNoPayments() {
        // Zero years yields an empty array rather than an error.
        assertEquals(0, CalculateUtil.calculatInterest(0, RATE, TOTAL).length);
    }
}
