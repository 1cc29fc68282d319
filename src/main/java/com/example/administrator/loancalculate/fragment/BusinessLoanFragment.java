/*
 * Runs the loan page of the calculator. It seeds a LoanInfoBean from the house price and the first
 * entry of the rate list, shows price, down payment, loan amount, term and rate, and keeps them
 * consistent while the user edits. The price and loan fields are in ten-thousand-yuan units, while
 * the bean holds yuan, and the down payment rate counts tenths of the price. Tapping a row opens
 * SelectActivity with the bean and a request code, and onActivityResult merges back the part that
 * request changed. The calculate button checks the inputs, writes the typed rate into the bean and
 * passes the bean to CalculateResultActivity.
 */
package com.example.administrator.loancalculate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.loancalculate.CalculateResultActivity;
import com.example.administrator.loancalculate.LoanIntroduceActivity;
import com.example.administrator.loancalculate.R;
import com.example.administrator.loancalculate.SelectActivity;
import com.example.administrator.loancalculate.model.LoanInfoBean;
import com.example.administrator.loancalculate.model.RateInfoBean;
import com.example.administrator.loancalculate.utils.StringUtils;

import java.util.ArrayList;

public class BusinessLoanFragment extends Fragment implements View.OnClickListener {
    /**
     * 16 selects the business rate list and 17 the provident one; it is set by setType during
     * initView.
     */
    public int type;
    RelativeLayout downPaymentView;
    RelativeLayout loanYearsView;
    RelativeLayout loanRateView;
    EditText moneyOfHouseEdittext;
    EditText loanRateEditText;
    EditText loanNumEditetxt;
    TextView downPaymentNumText;
    TextView numOfYearText;
    TextView loanRateStr;
    TextView repayTip;
    /**
     * Shared state of the page: created in initView, changed by the watchers, click handlers and
     * onActivityResult, and sent whole to each started activity.
     */
    LoanInfoBean bean = null;
    Button calculateBtn;
    ArrayList<RateInfoBean> businessRateList;
    ArrayList<RateInfoBean> providentRateList;
    /**
     * House price in yuan, as initView divides it by 10000 for the field in ten-thousand units.
     */
    private float price;

    /**
     * The lists and the price are kept in the arguments, so a page that the system re-creates
     * through the empty constructor gets them back.
     */
    public BusinessLoanFragment(ArrayList<RateInfoBean> businessRateList, ArrayList<RateInfoBean> providentRateList, float price) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("rate_list_business", businessRateList);
        arguments.putParcelableArrayList("rate_list_provident", providentRateList);
        arguments.putFloat("price", price);
        setArguments(arguments);
    }

    public BusinessLoanFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        businessRateList = getArguments().getParcelableArrayList("rate_list_business");
        providentRateList = getArguments().getParcelableArrayList("rate_list_provident");
        price = getArguments().getFloat("price");
        View view = inflater.inflate(R.layout.calculate_business_loan_fragment, null);
        initView(view);
        return view;
    }

    public void initView(View view) {
        moneyOfHouseEdittext = (EditText) view.findViewById(R.id.money_of_house_edittext);
        loanRateEditText = (EditText) view.findViewById(R.id.loan_rate_edittext);
        downPaymentNumText = (TextView) view.findViewById(R.id.down_payment_num_text);
        loanNumEditetxt = (EditText) view.findViewById(R.id.loan_num_editetxt);
        numOfYearText = (TextView) view.findViewById(R.id.num_of_year_text);
        loanRateStr = (TextView) view.findViewById(R.id.loan_rate_str);
        repayTip = (TextView) view.findViewById(R.id.repay_tips);
        downPaymentView = (RelativeLayout) view.findViewById(R.id.down_payment_view);
        loanYearsView = (RelativeLayout) view.findViewById(R.id.loan_years_view);
        loanRateView = (RelativeLayout) view.findViewById(R.id.loan_rate_view);
        calculateBtn = (Button) view.findViewById(R.id.calculate_btn);

        // Must run before the bean is seeded, since type picks the rate list below.
        setType();
        bean = new LoanInfoBean();
        bean.setAmountNum(price);
        if (type == 16) {//商贷
            // The chosen rate list needs at least one entry or get(0) throws; the bean gets the
            // result of copy() on that entry rather than the list element.
            bean.setRateInfoBean(businessRateList.get(0).copy());
            loanRateStr.setText(businessRateList.get(0).getRateStr());
            loanRateEditText.setText(businessRateList.get(0).getRate() + "");
        } else {//公积金
            bean.setRateInfoBean(providentRateList.get(0).copy());
            loanRateStr.setText(providentRateList.get(0).getRateStr());
            loanRateEditText.setText(providentRateList.get(0).getRate() + "");
        }


        // Defaults are a 30-year term and 3.0 成 down payment; for a price of 1,000,000 yuan that
        // gives 300,000 down and 700,000 borrowed.
        bean.setYear(30);

        // 默认首付三成
        bean.setDownPaymentRate(3.0f);
        bean.setDownPayment(price * 0.3f);
        bean.setLoanNum(price * 0.7f);

        // These setText calls run before any TextWatcher is attached, so they do not trigger the
        // recalculations below.
        moneyOfHouseEdittext.setText("" + StringUtils.splitFloatValue(price / 10000f));
        moneyOfHouseEdittext.setSelection(moneyOfHouseEdittext.getText().toString().length());
        downPaymentNumText.setText("3.0成(" + StringUtils.splitFloatValue(bean.getDownPayment() / 10000f) + "万元)");
        loanNumEditetxt.setText("" + StringUtils.splitFloatValue(bean.getLoanNum() / 10000f));
        String yearText = String.format(getResources().getString(R.string.calculate_default_year), bean.getYear(), bean.getMonth());
        numOfYearText.setText(yearText);

        downPaymentView.setOnClickListener(this);
        loanYearsView.setOnClickListener(this);
        loanRateView.setOnClickListener(this);
        moneyOfHouseEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //传进来的值单位是万元钱，乘以10000，转换后为元
                float num = StringUtils.parseFloat(s.toString()) * 10000f;
                // A zero or negative price leaves fields and bean unchanged. With rate 3.0 and an
                // entry of 100, num is 1,000,000, the down payment 300,000 and the loan 700,000.
                if (num > 0) {
                    float downpayment = bean.getDownPaymentRate() * num / 10f;
                    float loanNum = num - downpayment;
                    downPaymentNumText.setText(StringUtils.splitFloatValue(bean.getDownPaymentRate(), 1) + "成(" + StringUtils.splitFloatValue(downpayment / 10000f, 1) + "万元)");
                    // Setting the loan field fires the loan watcher, which runs to completion
                    // before the three bean updates that follow here.
                    loanNumEditetxt.setText("" + StringUtils.splitFloatValue(loanNum / 10000f, 1));
                    bean.setLoanNum(loanNum);
                    bean.setDownPayment(downpayment);
                    bean.setAmountNum(num);
                }
            }
        });

        loanNumEditetxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //传进来的值单位是万元钱，乘以10000，转换后为元
                float num = StringUtils.parseFloat(editable.toString()) * 10000f;
                // This local price shadows the field and is read from the price box, also
                // converted to yuan.
                float price = StringUtils.parseFloat(moneyOfHouseEdittext.getText().toString()) * 10000f;

                // A loan of 700,000 against a price of 1,000,000 gives 300,000 down and a rate of
                // 300,000 / 1,000,000 × 10 = 3.0 成. A loan at or above the price leaves the bean
                // as it was and shows a toast.
                if (price > num) {
                    float downpaymentNum = price - num;
                    float downpaymentRate = downpaymentNum / price * 10f;
                    downPaymentNumText.setText(StringUtils.splitFloatValue(downpaymentRate, 1) + "成(" + StringUtils.splitFloatValue(downpaymentNum / 10000f, 1) + "万元)");
                    bean.setDownPaymentRate(downpaymentRate);
                    bean.setDownPayment(downpaymentNum);
                    bean.setLoanNum(num);
                } else {
                    Toast.makeText(getActivity(), R.string.loan_num_more_than_price, Toast.LENGTH_SHORT).show();
                }

            }
        });

        calculateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float price = StringUtils.parseFloat(moneyOfHouseEdittext.getText().toString());
                float rate = StringUtils.parseFloat(loanRateEditText.getText().toString());
                // Compares both fields in ten-thousand units; the loan must be strictly below the
                // price.
                if (StringUtils.parseFloat(moneyOfHouseEdittext.getText().toString()) <= StringUtils.parseFloat(loanNumEditetxt.getText().toString()))
                    Toast.makeText(getActivity(), R.string.loan_num_more_than_price, Toast.LENGTH_SHORT).show();
                else {
                    // Nothing happens unless both price and rate are positive.
                    if (!(price > 0 && rate > 0)) {
                    } else {
                        // The rate typed in the field replaces the one held in the bean's rate
                        // info before the bean is sent.
                        bean.getRateInfoBean().setRate(rate);
                        Intent intent = new Intent(getActivity(), CalculateResultActivity.class);
                        intent.putExtra("loan_info", bean);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        repayTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LoanIntroduceActivity.class));
            }
        });
    }

    /**
     * Called from initView; in this class it always sets 16, so initView and onClick take the
     * business-rate branch.
     */
    public void setType() {
        // 16：商贷
        type = 16;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        if (view.getId() == R.id.down_payment_view) {
            String amount = moneyOfHouseEdittext.getText().toString();
            // The amount is refreshed from the price field first, so SelectActivity receives the
            // current price with the bean.
            if (!StringUtils.isNullOrEmpty(amount)) {
                bean.setAmountNum(StringUtils.parseFloat(amount) * 10000f);
            }
            intent.putExtra("loan_info", bean);
            intent.putExtra("select_type", SelectActivity.DOWN_PAYMENT);
            // The select type doubles as the request code, which onActivityResult switches on.
            startActivityForResult(intent, SelectActivity.DOWN_PAYMENT);
        } else if (view.getId() == R.id.loan_years_view) {
            intent.putExtra("loan_info", bean);
            intent.putExtra("select_type", SelectActivity.INSTALLMENT);
            startActivityForResult(intent, SelectActivity.INSTALLMENT);
        } else if (view.getId() == R.id.loan_rate_view) {
            intent.putExtra("loan_info", bean);
            if (type == 16) {
                intent.putExtra("rate_list_type", businessRateList);
            } else if (type == 17) {
                intent.putExtra("rate_list_type", providentRateList);
            }
            intent.putExtra("select_type", SelectActivity.INTEREST_RATE);
            startActivityForResult(intent, SelectActivity.INTEREST_RATE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive only through data; each case copies from the returned bean just the
        // fields its selection sets.
        if (data != null) {
            LoanInfoBean loanInfoBean = data.getParcelableExtra("loan_info");
            switch (requestCode) {
                case SelectActivity.INSTALLMENT:
                    bean.setYear(loanInfoBean.getYear());
                    // Shows years and periods as years times 12; for example, 20 years gives 240
                    // periods.
                    numOfYearText.setText("" + bean.getYear() + "年(" + bean.getYear() * 12 + "期)");
                    break;
                case SelectActivity.DOWN_PAYMENT:
                    bean.setDownPayment(loanInfoBean.getDownPayment());
                    bean.setDownPaymentRate(loanInfoBean.getDownPaymentRate());
                    downPaymentNumText.setText("" + bean.getDownPaymentRate() + "成(" + bean.getDownPayment() / 10000f + "万元)");
                    // Writing the loan field fires the loan watcher, which recomputes the down
                    // payment and its rate from the two fields and overwrites what was just
                    // stored.
                    loanNumEditetxt.setText(String.valueOf((bean.getAmountNum() - bean.getDownPayment()) / 10000f));
                    break;
                case SelectActivity.INTEREST_RATE:
                    // The returned rate info replaces the bean's whole rate object, not only its
                    // rate value.
                    bean.setRateInfoBean(loanInfoBean.getRateInfoBean());
                    loanRateStr.setText(bean.getRateInfoBean().getRateStr());
                    loanRateEditText.setText(bean.getRateInfoBean().getRate() + "");
                    break;
                default:
                    break;
            }
        }
    }
}
