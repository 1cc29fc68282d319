/*
 * Lets the user enter a combined loan made of a commercial part and a provident-fund part, each
 * with an amount typed in units of 10,000, a term and a rate, and opens CalculateResultActivity
 * with both parts as LoanInfoBean extras. onCreateView reads the two rate lists from the arguments
 * before initView, because initView takes element 0 of each list as the default. Tapping a year or
 * rate row opens SelectActivity for a result under one of four request codes. onActivityResult
 * uses that code to route the returned year or rate into the matching bean and its labels. The two
 * beans are the state shared by initView, the row clicks, the calculate button and
 * onActivityResult.
 */
package com.example.administrator.loancalculate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.loancalculate.CalculateResultActivity;
import com.example.administrator.loancalculate.LoanIntroduceActivity;
import com.example.administrator.loancalculate.R;
import com.example.administrator.loancalculate.SelectActivity;
import com.example.administrator.loancalculate.model.LoanInfoBean;
import com.example.administrator.loancalculate.model.RateInfoBean;
import com.example.administrator.loancalculate.utils.StringUtils;

import java.util.ArrayList;

/**
 * 类描述：组合贷款计算
 */
public class MixLoanFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled from the arguments in onCreateView; element 0 of each list is the default rate, and
     * the whole list is handed to SelectActivity when the user picks a rate.
     */
    ArrayList<RateInfoBean> businessRateList;
    ArrayList<RateInfoBean> providentRateList;
    EditText businessLoanNumEditetxt;
    EditText businessLoanRateEditText;

    EditText providentLoanNumEditetxt;
    EditText providentLoanRateEditText;
    TextView businessNumOfYearText;
    TextView businessLoanRateStr;

    TextView providentNumOfYearText;
    TextView providentLoanRateStr;
    TextView repayTip;

    RelativeLayout businessLoanYearView;
    RelativeLayout businessLoanRateView;
    RelativeLayout providentNumOfYearView;
    RelativeLayout providentLoanRateView;
    Button calculateBtn;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell which
     * part and which field a returned bean belongs to, so the four values must stay distinct.
     */
    private static final int BUSINESS_YEAR_SELECT = 16;
    private static final int PROVIDENT_YEAR_SELECT = 17;
    private static final int BUSINESS_RATE_SELECT = 18;
    private static final int PROVIDENT_RATE_SELECT = 19;
    /**
     * Created in initView, changed by onActivityResult and the calculate button, and sent whole as
     * intent extras.
     */
    private LoanInfoBean businessLoanInfoBean;
    private LoanInfoBean providentLoanInfoBean;
    /**
     * Both lists must hold at least one entry, since initView reads element 0 of each as the
     * default rate. They are kept in the arguments, so a page that the system re-creates through
     * the empty constructor gets them back.
     */
    public MixLoanFragment(ArrayList<RateInfoBean> businessRateList,
                            ArrayList<RateInfoBean> providentRateList) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("rate_list_business", businessRateList);
        arguments.putParcelableArrayList("rate_list_provident", providentRateList);
        setArguments(arguments);
    }

    public MixLoanFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before initView, which indexes both lists.
        businessRateList = getArguments().getParcelableArrayList("rate_list_business");
        providentRateList = getArguments().getParcelableArrayList("rate_list_provident");
        View view = inflater.inflate(R.layout.calculate_mix_loan_fragment,null);
        initView(view);
        return view;
    }

    public void initView(View view){
        businessLoanNumEditetxt = (EditText)view.findViewById(R.id.business_loan_num_editetxt);
        providentLoanNumEditetxt = (EditText) view.findViewById(R.id.provident_loan_num_editetxt);
        businessLoanRateEditText = (EditText) view.findViewById(R.id.business_loan_rate_edittext);
        providentLoanRateEditText = (EditText) view.findViewById(R.id.provident_loan_rate_edittext);
        businessNumOfYearText = (TextView) view.findViewById(R.id.business_num_of_year_text);
        businessLoanRateStr = (TextView) view.findViewById(R.id.business_loan_rate_str);
        providentNumOfYearText = (TextView) view.findViewById(R.id.provident_num_of_year_text);
        providentLoanRateStr = (TextView) view.findViewById(R.id.provident_loan_rate_str);
        repayTip = (TextView) view.findViewById(R.id.repay_tips);
        businessLoanYearView = (RelativeLayout) view.findViewById(R.id.business_loan_year_view);
        businessLoanRateView = (RelativeLayout) view.findViewById(R.id.business_loan_rate_view);
        providentNumOfYearView = (RelativeLayout) view.findViewById(R.id.provident_num_of_year_view);
        providentLoanRateView = (RelativeLayout) view.findViewById(R.id.provident_loan_rate_view);
        calculateBtn = (Button) view.findViewById(R.id.calculate_btn);
        // Fresh beans are made on each view creation, so a re-created view starts again from the
        // defaults: 400000 over 30 years for business and 300000 over 30 years for provident.
        businessLoanInfoBean = new LoanInfoBean();
        providentLoanInfoBean = new LoanInfoBean();
        businessLoanInfoBean.setLoanNum(400000f);
        businessLoanInfoBean.setYear(30);
        // The bean gets copy() of the first entry rather than the entry itself, since the
        // calculate button later overwrites the bean's rate with the typed value.
        businessLoanInfoBean.setRateInfoBean(businessRateList.get(0).copy());

        providentLoanInfoBean.setLoanNum(300000f);
        providentLoanInfoBean.setYear(30);
        providentLoanInfoBean.setRateInfoBean(providentRateList.get(0).copy());

        // Amount fields are in units of 10,000: 40 here matches the 400000 in the bean, and the
        // calculate button multiplies by 10000 to get back to it.
        businessLoanNumEditetxt.setText(String.valueOf(40));
        // Moves the cursor to the end of "40", position 2.
        businessLoanNumEditetxt.setSelection(businessLoanNumEditetxt.getText().toString().length());
        // One text is built from the business bean and reused for the provident row, which is
        // correct only while both defaults are 30 years.
        String yearText = String.format(getResources().getString(R.string.calculate_default_year), businessLoanInfoBean.getYear(), businessLoanInfoBean.getMonth());
        businessNumOfYearText.setText(yearText);
        businessLoanRateStr.setText(businessRateList.get(0).getRateStr());
        businessLoanRateEditText.setText(""+businessRateList.get(0).getRate());

        providentLoanNumEditetxt.setText(String.valueOf(30));
        providentNumOfYearText.setText(yearText);
        providentLoanRateStr.setText(providentRateList.get(0).getRateStr());
        providentLoanRateEditText.setText(""+providentRateList.get(0).getRate());

        businessLoanYearView.setOnClickListener(this);
        businessLoanRateView.setOnClickListener(this);
        providentNumOfYearView.setOnClickListener(this);
        providentLoanRateView.setOnClickListener(this);
        calculateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: "40" gives 40 × 10000 = 400000; "0" gives 0.
                float businessNum = StringUtils.parseFloat(businessLoanNumEditetxt.getText().toString()) * 10000;
                float providentNum = StringUtils.parseFloat(providentLoanNumEditetxt.getText().toString()) * 10000;
                float businessRate = StringUtils.parseFloat(businessLoanRateEditText.getText().toString());
                float providentRate = StringUtils.parseFloat(providentLoanRateEditText.getText().toString());
                // The combined amount must be positive, so one part may be 0 (business "0" with
                // provident "30" passes), but both rates must be positive. If the check fails,
                // nothing happens and no message is shown.
                if ((businessNum + providentNum > 0) && businessRate > 0 && providentRate > 0) {
                    businessLoanInfoBean.setLoanNum(businessNum);
                    // The typed rate overrides the rate of the selected entry, while the term and
                    // rate label come from earlier selections.
                    businessLoanInfoBean.getRateInfoBean().setRate(businessRate);
                    providentLoanInfoBean.setLoanNum(providentNum);
                    providentLoanInfoBean.getRateInfoBean().setRate(providentRate);
                    Intent intent = new Intent(getActivity(), CalculateResultActivity.class);
                    intent.putExtra("loan_info", businessLoanInfoBean);
                    intent.putExtra("provident_loan_info", providentLoanInfoBean);
                    // Set to true next to the two bean extras so that both parts go to the result
                    // screen together.
                    intent.putExtra("is_mix_loan", true);
                    getActivity().startActivity(intent);
                }
            }
        });
        repayTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),LoanIntroduceActivity.class));
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // One intent is filled per tapped row: year rows send the bean with INSTALLMENT, and rate
        // rows also send the matching rate list with INTEREST_RATE. Each branch pairs a bean with
        // its request code; mixing them up would write the result into the wrong part.
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        if(v.getId() == R.id.business_loan_year_view){
            intent.putExtra("loan_info", businessLoanInfoBean);
            intent.putExtra("select_type", SelectActivity.INSTALLMENT);
            startActivityForResult(intent, BUSINESS_YEAR_SELECT);
        }else if(v.getId() == R.id.business_loan_rate_view){
            intent.putExtra("loan_info", businessLoanInfoBean);
            intent.putExtra("rate_list_type", businessRateList);
            intent.putExtra("select_type", SelectActivity.INTEREST_RATE);
            startActivityForResult(intent, BUSINESS_RATE_SELECT);
        }else if(v.getId() == R.id.provident_num_of_year_view){
            intent.putExtra("loan_info", providentLoanInfoBean);
            intent.putExtra("select_type", SelectActivity.INSTALLMENT);
            startActivityForResult(intent, PROVIDENT_YEAR_SELECT);
        }else if(v.getId() == R.id.provident_loan_rate_view){
            intent.putExtra("loan_info", providentLoanInfoBean);
            intent.putExtra("rate_list_type", providentRateList);
            intent.putExtra("select_type", SelectActivity.INTEREST_RATE);
            startActivityForResult(intent, PROVIDENT_RATE_SELECT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is handled only when data is non-null; resultCode is not looked at.
        if(data != null){
            // The returned bean is only a source: year cases copy just the year, and rate cases
            // take its whole rate bean.
            LoanInfoBean loanInfoBean = data.getParcelableExtra("loan_info");
            switch (requestCode){
                case BUSINESS_YEAR_SELECT:
                    businessLoanInfoBean.setYear(loanInfoBean.getYear());
                    // The label is built inline here, not from the calculate_default_year resource
                    // used in initView, so the two formats can differ.
                    businessNumOfYearText.setText(""+loanInfoBean.getYear() + "年(" + loanInfoBean.getMonth() + "期)");
                    break;
                case PROVIDENT_YEAR_SELECT:
                    providentLoanInfoBean.setYear(loanInfoBean.getYear());
                    providentNumOfYearText.setText(""+loanInfoBean.getYear() + "年(" + loanInfoBean.getMonth() + "期)");
                    break;
                case BUSINESS_RATE_SELECT:
                    businessLoanInfoBean.setRateInfoBean(loanInfoBean.getRateInfoBean());
                    businessLoanRateStr.setText(loanInfoBean.getRateInfoBean().getRateStr());
                    // The picked rate is written into the edit text, so whatever is typed there
                    // afterwards is what the calculate button sends.
                    businessLoanRateEditText.setText(""+loanInfoBean.getRateInfoBean().getRate());
                    break;
                case PROVIDENT_RATE_SELECT:
                    providentLoanInfoBean.setRateInfoBean(loanInfoBean.getRateInfoBean());
                    providentLoanRateStr.setText(loanInfoBean.getRateInfoBean().getRateStr());
                    providentLoanRateEditText.setText(""+loanInfoBean.getRateInfoBean().getRate());
                    break;
            }
        }
    }
}
