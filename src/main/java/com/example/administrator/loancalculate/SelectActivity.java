/*
 * Lets the user pick one option for a loan or tax form field and returns the choice to the caller
 * with setResult. The launching intent's select_type decides which list initView builds and which
 * entry is preselected from the passed-in values. It also decides how a tap is written back: into
 * the LoanInfoBean for down payment, term and rate, or as a string extra for house type and age.
 * In down-payment mode, a free-entry field in units of ten thousand is also shown and is confirmed
 * through selectSure. getIntentData must run before initView, because every branch reads the
 * fields it fills.
 */
package com.example.administrator.loancalculate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.administrator.loancalculate.adapter.SelectAdapter;
import com.example.administrator.loancalculate.model.LoanInfoBean;
import com.example.administrator.loancalculate.model.RateInfoBean;
import com.example.administrator.loancalculate.utils.MoneyTextWatcher;
import com.example.administrator.loancalculate.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectActivity extends BaseActivity {

	/**
	 * These are the codes for select_type; each one chooses a list and a way of returning the
	 * selection.
	 */
	public static final int HOUSE_AGE = 38229;// 房龄
	public static final int DOWN_PAYMENT = 38263; // 首付款
	public static final int INSTALLMENT = 38280; // 分期数
	public static final int INTEREST_RATE = 38297; // 利率
	public static final int TAXATION_EXPENSES = 38246; // 交易税费
	public static final int BUSINESS_RATE_LIST = 16;
	public static final int PROVIDENT_RATE_LIST = 17;

	private int selectType = DOWN_PAYMENT;
	private int rateListType; 
	/**
	 * Stays null unless loan_info is passed. The down-payment, installment and interest-rate modes
	 * dereference it, so callers of those modes must supply it.
	 */
	private LoanInfoBean bean = null;
	private EditText num;
	private SelectAdapter adapter;
	
	private List<String> down_payment_list = new ArrayList<String>();
	private List<String> installment_list = new ArrayList<String>();
	private ArrayList<RateInfoBean> rateInfoBeans; 
	private List<String> interest_rate_list = new ArrayList<String>();
	private List<String> house_property_list = new ArrayList<String>();
	private List<String> house_property_age_list = new ArrayList<String>();

	/**
	 * These defaults preselect an entry when the caller passes no house_property or
	 * house_property_age.
	 */
	private String houseProperty = "普通住宅";
	private String housePropertyAge = "不满两年";

	private boolean newHouse = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculate_activity_select);

		getIntentData();
		initView();
	}

	private void getIntentData() {
		Intent intent = getIntent();
		// Without a select_type extra, the screen falls back to down-payment mode.
		selectType = intent.getIntExtra("select_type", DOWN_PAYMENT);

		if (intent.hasExtra("loan_info")) {
			bean = (LoanInfoBean) intent.getParcelableExtra("loan_info");
		}
		if (intent.hasExtra("rate_list_type")) {
			// This extra carries the RateInfoBean list. Its labels are built at once, so the list
			// and the preselected label share one format.
			rateInfoBeans = getIntent().getParcelableArrayListExtra("rate_list_type");
			interest_rate_list = getRateList(rateInfoBeans);
		}
		if (intent.hasExtra("house_property")) {
			houseProperty = intent.getStringExtra("house_property");
		}
		if (intent.hasExtra("is_new_house")) {
			newHouse = intent.getBooleanExtra("is_new_house", true);
		}


		if (intent.hasExtra("house_property_age")) {
			housePropertyAge = intent.getStringExtra("house_property_age");
		}
	}

	private void initView() {
		setTitleText(R.string.calculate_loan_calculate);
		initUserDefinedLayout();

		ListView listView = (ListView) findViewById(R.id.listView_select);

		switch (selectType) {
		case DOWN_PAYMENT:
			down_payment_list = Arrays.asList(getResources().getStringArray(
					R.array.calculate_list_down_payment));
			// The down-payment rate is counted in tenths of the price. Only a whole rate from 1
			// upward preselects entry rate-1: a rate of 3 selects index 2, while 3.5 or 0 selects
			// nothing.
			int i = (int) bean.getDownPaymentRate();
			if (bean.getDownPaymentRate() > 0 && bean.getDownPaymentRate()- i == 0) {
				adapter = new SelectAdapter(SelectActivity.this,
						down_payment_list, down_payment_list.get(i - 1));
			} else {
				adapter = new SelectAdapter(SelectActivity.this,
						down_payment_list, null); 
			}
			break;

		case INSTALLMENT:
			installment_list = new ArrayList<String>();
			// Terms run from 1 to 30 years, labeled like "20年(240期)". The preselected label is
			// built the same way, so it matches a list entry.
			for (int j = 1; j < 31; j++) {
				installment_list.add(j + "年(" + j * 12 + "期)");
			}
			adapter = new SelectAdapter(SelectActivity.this, installment_list,
					bean.getYear() + "年(" + bean.getYear() * 12 + "期)"); 
			break;

		case INTEREST_RATE:
			// The selected label joins the same two rate fields as getRateList, so it matches one
			// list entry.
			adapter = new SelectAdapter(SelectActivity.this, interest_rate_list,bean.getRateInfoBean().getRateStr() + bean.getRateInfoBean().getRateString(), true); 
			break;

		case TAXATION_EXPENSES:
			// New and resale houses offer different property-type arrays.
			if (newHouse){
				house_property_list = Arrays.asList(getResources().getStringArray(
						R.array.calculate_list_house_property2));
			}else {
				house_property_list = Arrays.asList(getResources().getStringArray(
						R.array.calculate_list_house_property));
			}

			adapter = new SelectAdapter(SelectActivity.this, house_property_list,
					houseProperty); 

			break;

		case HOUSE_AGE:

			house_property_age_list = Arrays.asList(getResources().getStringArray(
					R.array.calculate_list_house_property_age));

			adapter = new SelectAdapter(SelectActivity.this, house_property_age_list,
					housePropertyAge); 
			break;

		default:
			break;
		}

		initListView(listView, adapter);
	}

	private void initListView(final ListView listView, final SelectAdapter selectAdapter) {
		listView.setAdapter(selectAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tapped row is marked before the activity closes.
				selectAdapter.updatePosition(position);
				Intent intent = new Intent();
				switch (selectType) {
				case DOWN_PAYMENT:
					// Position 0 means one tenth. Tapping index 2 on a 1,000,000 price sets the
					// rate to 3 and the down payment to 1,000,000*3/10 = 300,000; a zero price
					// gives a zero down payment.
					bean.setDownPaymentRate(position + 1);
					if (bean.getAmountNum() > 0) {
						bean.setDownPayment(bean.getAmountNum()
								* (position+1) / 10); 
					} else {
						bean.setDownPayment(0);
					}
					break;
				case INSTALLMENT:
					// Position 0 is a one-year term, matching the 1 to 30 list.
					bean.setYear(position + 1);
					break;
				case INTEREST_RATE:
					// rateInfoBeans and the displayed list share one order, so the position maps
					// straight to the bean.
					bean.setRateInfoBean(rateInfoBeans.get(position));
					break;
				case HOUSE_AGE:
					intent.putExtra("house_property_age", house_property_age_list.get(position));
					break;
				case TAXATION_EXPENSES:
					intent.putExtra("house_property", house_property_list.get(position));
					break;
				default:
					break;
				}

				// Every branch returns loan_info, including the house-type and age branches, where
				// it is the bean passed in or null.
				intent.putExtra("loan_info", bean);
				setResult(RESULT_OK, intent);
				close();
			}
		}); 
	}

	private void initUserDefinedLayout() {
		if (selectType == DOWN_PAYMENT) {
			LinearLayout layout = (LinearLayout) findViewById(R.id.layout_user_defined);
			num = (EditText) findViewById(R.id.num_user_defined);
			num.addTextChangedListener(new MoneyTextWatcher(num));
			layout.setVisibility(View.VISIBLE);
			// Shows the current down payment in units of ten thousand, truncated, so 352,000 shows
			// as 35. The cursor is then placed at the end.
			String numString = (int) (bean.getDownPayment() / 10000) + "";
			num.setText(numString);
			num.setSelection(numString.length());
		}
	}
	
	private List<String> getRateList(ArrayList<RateInfoBean> rateInfoBeanList){
		List<String> rateList = new ArrayList<String>();
		for (RateInfoBean rateInfoBean : rateInfoBeanList) {
			rateList.add(rateInfoBean.getRateStr() + rateInfoBean.getRateString());
		}
		return rateList;
	}

	public void selectSure(View v) {
		// num is only assigned in down-payment mode, which this handler relies on. Input is in
		// units of ten thousand, so 30 becomes 300,000.
		float downPayment = StringUtils.parseFloat(num.getText().toString())* 10000;
		// A down payment above the price is rejected, but one equal to the price is accepted.
		if (downPayment > bean.getAmountNum()) {
			toast("首付不能高于总房款");
		} else {
			Intent intent = new Intent();

			bean.setDownPayment(downPayment);
			if (bean.getAmountNum() > 0) {
				// The rate in tenths comes from the typed amount: 300,000 of 1,000,000 gives 3. An
				// input such as 250,000 gives 2.5, which leaves the list without a preselection
				// next time.
				bean.setDownPaymentRate((10 * downPayment)
						/ bean.getAmountNum());
			} else {
				bean.setDownPaymentRate(0);
			}
			intent.putExtra("loan_info", bean);
			setResult(RESULT_OK, intent);
			close();
		}
	}

}
