/*
 * Shows the result of a mortgage calculation for a single loan or for a combined loan made of a
 * business part and a provident-fund part. Each choice of repayment method recomputes resultBean
 * from the loan beans read in initView. It builds a per-month payment array for each part, then
 * derives the totals, the first-month payment and the interest from them. showResult fills the
 * summary texts and rebuilds the pie chart from that bean, and the details button turns the same
 * bean into per-period rows for CalculateResultDetailsActivity. The loan beans must be read before
 * the first showResult, which initView ensures by calling showResult(false) last.
 */
package com.example.administrator.loancalculate;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.loancalculate.model.CalculateResultBean;
import com.example.administrator.loancalculate.model.CalculateResultDetailsBean;
import com.example.administrator.loancalculate.model.CircleBean;
import com.example.administrator.loancalculate.model.LoanInfoBean;
import com.example.administrator.loancalculate.utils.CalculateUtil;
import com.example.administrator.loancalculate.utils.IntentTag;
import com.example.administrator.loancalculate.utils.StringUtils;
import com.example.administrator.loancalculate.utils.Utils;
import com.example.administrator.loancalculate.widget.ArcView;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款计算结果：等额本息与等额本金两种还款方式的月供、利息、还款总额和比例图，可查看每期明细。
 * 组合贷款时 loan_info 为商业贷款部分，provident_loan_info 为公积金贷款部分。
 */
public class CalculateResultActivity extends BaseActivity {
    /**
     * The business-loan part, or the only loan; every calculation reads it.
     */
    private LoanInfoBean loanInfoBean;
    /**
     * Set only for combined loans; every use is guarded by isMixLoan.
     */
    private LoanInfoBean providentLoanInfoBean;
    private boolean isMixLoan;
    /**
     * 当前显示的结果
     */
    private CalculateResultBean resultBean;

    private LinearLayout chartContainer;
    private TextView houseAmountText, downPaymentText, loanAmountText, interestText, repayAmountText,
            loanMonthsText, monthRepayLabel, monthRepayText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculate_result_activity);
        initView();
    }

    private void initView() {
        setTitleText(R.string.calculate_calculate_result);
        Intent intent = getIntent();
        loanInfoBean = intent.getParcelableExtra(IntentTag.LOAN_INFO);
        isMixLoan = intent.getBooleanExtra(IntentTag.IS_MIX_LOAN, false);
        if (isMixLoan) {
            providentLoanInfoBean = intent.getParcelableExtra(IntentTag.PROVIDENT_LOAN_INFO);
            // 组合贷款没有房款和首付
            findViewById(R.id.house_info_layout).setVisibility(View.GONE);
        }
        chartContainer = (LinearLayout) findViewById(R.id.chart_container);
        houseAmountText = (TextView) findViewById(R.id.house_amount_text);
        downPaymentText = (TextView) findViewById(R.id.down_payment_text);
        loanAmountText = (TextView) findViewById(R.id.loan_amount_text);
        interestText = (TextView) findViewById(R.id.interest_text);
        repayAmountText = (TextView) findViewById(R.id.repay_amount_text);
        loanMonthsText = (TextView) findViewById(R.id.loan_months_text);
        monthRepayLabel = (TextView) findViewById(R.id.month_repay_label);
        monthRepayText = (TextView) findViewById(R.id.month_repay_text);

        RadioGroup repaymentTypeGroup = (RadioGroup) findViewById(R.id.repayment_type_group);
        // Switching the radio button recomputes everything for the chosen method; any button other
        // than equal principal means equal installments.
        repaymentTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showResult(checkedId == R.id.equal_principal_radio);
            }
        });
        findViewById(R.id.look_details_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailsIntent = new Intent(CalculateResultActivity.this, CalculateResultDetailsActivity.class);
                // The details are rebuilt from the current resultBean at click time, so they
                // always match the method on screen.
                detailsIntent.putParcelableArrayListExtra(IntentTag.RESULT_DETAILS, getDetails());
                detailsIntent.putExtra(IntentTag.REPAYMENT_AMOUNT, resultBean.amountRepay);
                detailsIntent.putExtra(IntentTag.LOAN_AMOUNT, resultBean.amountLoanNum);
                // For equal principal this is only the first month's payment, the same amount the
                // screen labels as the first-month repayment.
                detailsIntent.putExtra(IntentTag.MONTH_REPAYMENT, resultBean.firstMonthRepay);
                detailsIntent.putExtra(IntentTag.INTEREST_PAY, resultBean.interest);
                startActivity(CalculateResultActivity.this, detailsIntent);
            }
        });
        // 默认等额本息
        showResult(false);
    }

    private void showResult(boolean equalPrincipal) {
        resultBean = calculate(equalPrincipal);
        int months = resultBean.monthRepay.length;
        // The two parts of a combined loan may have different terms, so the longer one gives the
        // number of months shown.
        if (isMixLoan && resultBean.providentMonthRepay.length > months) {
            months = resultBean.providentMonthRepay.length;
        }
        // Money is shown in units of ten thousand, rounded to two decimals: 1,234,567 becomes
        // 123.4567 and then 123.46. The house and down-payment texts are still filled for a
        // combined loan, even though their layout is hidden.
        houseAmountText.setText(StringUtils.splitFloatValue(loanInfoBean.getAmountNum() / 10000f) + "");
        downPaymentText.setText(StringUtils.splitFloatValue(loanInfoBean.getDownPayment() / 10000f) + "");
        loanAmountText.setText(StringUtils.splitFloatValue(resultBean.amountLoanNum / 10000f) + "");
        interestText.setText(StringUtils.splitFloatValue(resultBean.interest / 10000f) + "");
        repayAmountText.setText(StringUtils.splitFloatValue(resultBean.amountRepay / 10000f) + "");
        loanMonthsText.setText(months + "");
        // Equal-principal payments differ from month to month, so only the first one is shown and
        // labelled as such.
        monthRepayLabel.setText(equalPrincipal ? R.string.calculate_first_month_repay : R.string.calculate_month_repay);
        monthRepayText.setText(StringUtils.splitFloatValue(resultBean.firstMonthRepay) + "");
        showChart();
    }

    /**
     * 比例图：首付、贷款本金、利息各占首付加还款总额的份额
     */
    private void showChart() {
        // A combined loan has no down payment, so its slice is 0 degrees.
        float downPayment = isMixLoan ? 0 : loanInfoBean.getDownPayment();
        // Because interest is computed as amountRepay minus amountLoanNum, the three slices add up
        // to 360 degrees. Example: a down payment of 300,000 and a repayment of 700,000 give a
        // total of 1,000,000. A loan of 500,000 then takes 180 degrees, the interest of 200,000
        // takes 72, and the down payment takes 108.
        float total = downPayment + resultBean.amountRepay;
        List<CircleBean> list = new ArrayList<CircleBean>();
        list.add(new CircleBean(downPayment / total * 360, R.color.calculate_downpayment_color));
        list.add(new CircleBean(resultBean.amountLoanNum / total * 360, R.color.calculate_loan_color));
        list.add(new CircleBean(resultBean.interest / total * 360, R.color.calculate_notarial_fees_color));

        // The chart is a square half the screen width wide. The container is made that tall, and
        // the rect starts a quarter of the screen in, which centres it when the container spans
        // the screen.
        float width = Utils.getScreenWidth(this) / 2;
        chartContainer.getLayoutParams().height = (int) width;
        RectF rectF = new RectF(width / 2, 0, width / 2 + width, width);
        // The centre text uses the whole-yuan part of the first payment, so 5307.27 shows as
        // 5307元.
        ArcView arcView = new ArcView(this, getValueString(R.string.calculate_month_repay_short),
                (int) resultBean.firstMonthRepay + "元", list, rectF);
        // The old chart is removed first, so switching methods does not stack views.
        chartContainer.removeAllViews();
        chartContainer.addView(arcView);
    }

    private CalculateResultBean calculate(boolean equalPrincipal) {
        CalculateResultBean result = new CalculateResultBean();
        result.monthRepay = getMonthRepay(loanInfoBean, equalPrincipal);
        result.amountLoanNum = loanInfoBean.getLoanNum();
        // firstMonthRepay needs at least one period in the array.
        result.firstMonthRepay = result.monthRepay[0];
        result.amountRepay = sum(result.monthRepay);
        if (isMixLoan) {
            result.providentMonthRepay = getMonthRepay(providentLoanInfoBean, equalPrincipal);
            result.amountLoanNum += providentLoanInfoBean.getLoanNum();
            // For a combined loan, each total is the sum over both parts: first payments,
            // principals and all payments.
            result.firstMonthRepay += result.providentMonthRepay[0];
            result.amountRepay += sum(result.providentMonthRepay);
        }
        // Example: a principal of 1,000,000 repaid as 1,500,000 in total gives interest of
        // 500,000.
        result.interest = result.amountRepay - result.amountLoanNum;
        return result;
    }

    /**
     * 每期月供；利率为年利率的百分数，如4.9即4.9%
     */
    private float[] getMonthRepay(LoanInfoBean bean, boolean equalPrincipal) {
        // The rate is a fraction here: 4.9 (percent) becomes 0.049.
        float rate = getYearRate(bean);
        if (equalPrincipal) {
            // The equal-principal array from CalculateUtil is used as is. Its arguments are years,
            // rate and principal, in a different order from the equal-installment call.
            return CalculateUtil.calculatInterest(bean.getYear(), rate, bean.getLoanNum());
        }
        // For equal installments, the single amount from CalculateUtil is repeated for every
        // month, so the array length equals the month count.
        float[] monthRepay = new float[bean.getMonth()];
        float repay = CalculateUtil.calculatInterest(bean.getLoanNum(), rate, bean.getMonth());
        for (int i = 0; i < monthRepay.length; i++) {
            monthRepay[i] = repay;
        }
        return monthRepay;
    }

    private float getYearRate(LoanInfoBean bean) {
        return bean.getRateInfoBean().getRate() / 100f;
    }

    private float sum(float[] values) {
        // Summing in double keeps float rounding from piling up over long terms such as 360
        // months.
        double sum = 0;
        for (float value : values) {
            sum += value;
        }
        return (float) sum;
    }

    /**
     * 每期明细：利息为上期剩余本金乘月利率，其余为本金；组合贷款两部分逐期相加
     */
    private ArrayList<CalculateResultDetailsBean> getDetails() {
        ArrayList<CalculateResultDetailsBean> list = new ArrayList<CalculateResultDetailsBean>();
        // An empty provident array lets the loop treat a single loan as a combined one with
        // nothing in the second part.
        float[] providentMonthRepay = isMixLoan ? resultBean.providentMonthRepay : new float[0];
        int months = Math.max(resultBean.monthRepay.length, providentMonthRepay.length);
        double businessRemain = loanInfoBean.getLoanNum();
        double providentRemain = isMixLoan ? providentLoanInfoBean.getLoanNum() : 0;
        double businessMonthRate = getYearRate(loanInfoBean) / 12;
        double providentMonthRate = isMixLoan ? getYearRate(providentLoanInfoBean) / 12 : 0;
        for (int i = 0; i < months; i++) {
            double repayment = 0;
            double interest = 0;
            double principal = 0;
            if (i < resultBean.monthRepay.length) {
                // Example: 1,000,000 at 4.9% gives a monthly rate of about 0.0040833 and interest
                // of 4083.33. A payment of 5307.27 then repays 1223.94 of principal, leaving
                // 998,776.06.
                double monthInterest = businessRemain * businessMonthRate;
                repayment += resultBean.monthRepay[i];
                interest += monthInterest;
                principal += resultBean.monthRepay[i] - monthInterest;
                businessRemain -= resultBean.monthRepay[i] - monthInterest;
            }
            // Once the shorter part's term is over it adds nothing, so later rows show only the
            // longer part.
            if (i < providentMonthRepay.length) {
                double monthInterest = providentRemain * providentMonthRate;
                repayment += providentMonthRepay[i];
                interest += monthInterest;
                principal += providentMonthRepay[i] - monthInterest;
                providentRemain -= providentMonthRepay[i] - monthInterest;
            }
            // The remaining loan is the sum of both parts, with 0 for the provident part of a
            // single loan. Values are kept in double and cast to float only for the bean.
            list.add(new CalculateResultDetailsBean(i + 1, (float) repayment, (float) principal, (float) interest,
                    (float) (businessRemain + providentRemain)));
        }
        return list;
    }
}
