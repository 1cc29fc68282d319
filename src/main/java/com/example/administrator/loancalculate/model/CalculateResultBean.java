package com.example.administrator.loancalculate.model;

/**
 * @title: 计算结果
 */

public class CalculateResultBean {
    /**
     * 首月还款额
     */
    public float firstMonthRepay;

    /**
     * 每月还款额
     */
    public float[] monthRepay;

    /**
     * 还款总额
     */
    public float amountRepay;

    /**
     * 支付利息款：
     */
    public float interest;
    /**
     * 贷款总额：
     */
    public float amountLoanNum;

    /**
     * 公积金部分每月还款
     */
    public float[] providentMonthRepay;
}
