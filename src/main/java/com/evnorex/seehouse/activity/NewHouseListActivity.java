/*
 * Hosts a house listing under a title bar that holds a search box and a map switch. onCreate fills
 * the search box with App.searchDefault, blanks the header title and adds
 * SeekHouseFragment.newInstance(true) into the container. Taps on both title controls reach
 * OnClick, which dispatches on the view id: search opens SearchHouseActivity, and the map button
 * either closes this screen or opens MapSearchHouseActivity, depending on the launching intent's
 * extras.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.fragment.SeekHouseFragment;
import com.evnorex.seehouse.views.DrawableCenterForLeftTextView;

public class NewHouseListActivity extends BaseActivity {

    @BindView(R.id.tv_title_search)
    DrawableCenterForLeftTextView tvTitleSearch;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.ry_house_title)
    RelativeLayout ryHouseTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitleSearch.setText(App.searchDefault);
        setHeaderTitle("");
        // The fragment is added on a fresh start only; after a recreation the fragment manager has
        // already put the restored one back into the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, SeekHouseFragment.newInstance(true)).commit();
        }
    }

    @OnClick({R.id.tv_map, R.id.tv_title_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_search://搜索
                startActivity(SearchHouseActivity.class);
                break;
            case R.id.tv_map://切换地理地图
                // Only the presence of the type key is checked, not its value; when it is present,
                // finishing returns to the previous screen instead of stacking a new map screen on
                // top.
                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(JsonTags.type)) {
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(JsonTags.type, 1);
                    // The map screen receives type 1 in its extras.
                    startActivity(MapSearchHouseActivity.class, bundle);
                }
                break;
        }
    }

}
