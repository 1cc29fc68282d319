/*
 * Reuses the business-loan screen for provident loans, passing both rate lists and the price to
 * the parent unchanged and only setting type to 17 in setType.
 */
package com.example.administrator.loancalculate.fragment;

import com.example.administrator.loancalculate.model.RateInfoBean;

import java.util.ArrayList;

public class ProvidentLoanFragment extends BusinessLoanFragment {

    public ProvidentLoanFragment(ArrayList<RateInfoBean> businessRateList, ArrayList<RateInfoBean> providentRateList, float price) {
        super(businessRateList, providentRateList, price);
    }

    public ProvidentLoanFragment() {
    }


    @Override
    public void setType() {
        type = 17;
    }
}
