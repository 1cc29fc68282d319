package com.example.administrator.loancalculate.utils;

/**
 * @title: 计算工具
 */

public class CalculateUtil {
    /**
     * 等额本息计算<br>
     * 每期还款额=贷款额*月利息*（1+月利息）^n/((1+月利息)^n-1))<br>
     *
     * @param num   贷款额
     * @param rate  利息
     * @param month 月份
     * @return
     */
    public static float calculatInterest(float num, float rate, int month) {
        // rate is annual, so it is divided by 12; e.g. 4.9% gives about 0.004083 per month.
        float monthRate = rate / 12;
        // A rate of zero makes the denominator zero and the result is not a finite payment.
        float number = (float) (num * monthRate * (Math.pow(1.0 + monthRate, month)) / (Math.pow(1.0 + monthRate, month) - 1));
        return number;
    }

    /**
     * 等额本金
     *
     * @param year  周期
     * @param rate  利息
     * @param total 贷款总额
     * @return
     */
    public static float[] calculatInterest(int year, float rate, float total) {
        // Returns one payment per month; a year of zero yields an empty array.
        int month = year * 12;
        float[] interestList = new float[month];
        float monthRate = rate / 12;
        for (int i = 0; i < month; i++) {
            // Principal repaid before month i, e.g. total 1,200,000 over 360 months gives 10,000
            // at i = 3.
            float monthRepayedNum = i * total / month;
            interestList[i] = calculatInterest(total, monthRate, month, monthRepayedNum);
        }
        return interestList;
    }

    /**
     * 等额本金计算：<br>
     * 每期还款额=本金/期数+（本金-累计已还本金)*月利率<br>
     *
     * @param total          贷款额
     * @param rate           利息
     * @param month          月份
     * @param monthRepayedNum 累计已还
     * @return
     */
    public static float calculatInterest(float total, float rate, int month, float monthRepayedNum) {
        /**
         * 每期还款额=总金额/月份    +（总金额-当期已还款金额）*月利率
         */
        float number = total / month + (total - monthRepayedNum) * rate;
        return number;
    }

}
