/*
 * Shows the final step of the house entrust flow, a plain layout with no logic or listeners.
 */
package com.evnorex.seehouse.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseFragment;

/**
 * 房源委托第三步：提交成功
 */
public class HouseEntrustSucessFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_house_entrust_sucess, container, false);
    }
}
