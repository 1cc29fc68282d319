/*
 * Hosts the second-hand listing screen: a SecondHandHouseListFragment fills the container, and the
 * toolbar offers a search entry and a map entry. OnClick, reached through the ButterKnife binding,
 * logs a MobclickAgent event for whichever entry was tapped and then navigates.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.fragment.SecondHandHouseListFragment;
import com.evnorex.seehouse.views.DrawableCenterForLeftTextView;
import com.umeng.analytics.MobclickAgent;

public class SecondHandHouseListActivity extends BaseActivity {


    @BindView(R.id.tv_title_search)
    DrawableCenterForLeftTextView tvTitleSearch;
    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_map)
    TextView tvMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitleSearch.setText(R.string.second_hand_house_search_hint);
        setHeaderTitle("");

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // brings back the earlier one, and adding again would stack a second list in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new SecondHandHouseListFragment()).commit();
        }

    }

    @OnClick({R.id.tv_title_search, R.id.tv_map})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_search://搜索
                MobclickAgent.onEvent(this, "secondaryHouseSearchClickEvent");
                Bundle bundle = new Bundle();
                // The search screen receives type 1 under JsonTags.type.
                bundle.putInt(JsonTags.type, 1);
                startActivity(SearchHouseListActivity.class, bundle);
                break;
            case R.id.tv_map://地图搜房
                MobclickAgent.onEvent(this, "secondaryHouseMapClickEvent");
                // When this screen was started with a type extra, the map entry just closes it and
                // returns to the screen below; otherwise it opens MapSearchHouseActivity with type
                // 2.
                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(JsonTags.type)) {
                    finish();
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt(JsonTags.type, 2);
                    startActivity(MapSearchHouseActivity.class, bundle1);
                }
                break;
        }
    }
}
