package com.example.administrator.loancalculate.utils;

/**
 * @title: 传输tag
 */

public class IntentTag {
    /**
     * 贷款信息信息
     */
    public static final String LOAN_INFO = "loan_info";
    /**
     * 公积金贷款信息
     */
    public static final String PROVIDENT_LOAN_INFO = "provident_loan_info";

    /**
     * 商业贷款利率
     */

    public static final String RATE_LIST_BUSINESS = "rate_list_business";

    /**
     * 公积金贷款利率
     */

    public static final String RATE_LIST_PROVIDENT = "rate_list_provident";

    /**
     * 选择
     */

    public static final String SELECT_TYPE = "select_type";

    /**
     * 利率类型
     */

    public static final String RATE_LIST = "rate_list_type";

    /**
     * 计算结果
     */
    public static final String RESULT_DETAILS = "result_details";
    /**
     * 是否新房
     */
    public static final String IS_NEW_HOUSE = "is_new_house";
    /**
     * 房地产性质
     */
    public static final String HOUSE_PROPERTY = "house_property";
    /**
     * 是否为组合型贷款
     */
    public static final String IS_MIX_LOAN = "is_mix_loan";
    /**
     * 房屋证年限
     */
    public static final String HOUSE_PROPERTY_AGE = "house_property_age";

    /**
     * 贷款额
     */

    public static final String LOAN_AMOUNT = "loan_amount";

    /**
     * 利息
     */

    public static final String INTEREST_PAY = "interest_pay";

    /**
     * 还款额
     */

    public static final String REPAYMENT_AMOUNT = "repayment_amount";

    /**
     * 月还款额
     */

    public static final String MONTH_REPAYMENT = "month_repayment";

    /**
     * 税费
     */
    public static final String TAXATION_EXPENSES = "taxation_expenses";

}
