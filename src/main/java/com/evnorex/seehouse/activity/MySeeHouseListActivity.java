/*
 * Shows the user's joined viewing tours by placing one MyHasJoinSeeHouseFragment in the layout's
 * container under the title 看房记录.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.fragment.MyHasJoinSeeHouseFragment;

/**
 * 看房记录: the tours the user has joined, shown by MyHasJoinSeeHouseFragment.
 */
public class MySeeHouseListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_see_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("看房记录");
        // Because replace runs on every onCreate, after recreation a new fragment takes the place
        // of any one the manager restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new MyHasJoinSeeHouseFragment())
                .commit();
    }
}
