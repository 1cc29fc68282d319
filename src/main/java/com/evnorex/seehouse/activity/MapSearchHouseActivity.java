/*
 * Hosts a map search screen with two tabs, tagged 1 and 2, above one
 * SecondHandHouseMapSearchFragment in R.id.container. Start-up asks for location permission if
 * fine location is missing, reads the optional type extra to pick the starting tab, then adds the
 * fragment only when the manager has none. Tab changes are passed to the fragment by tag and show
 * or hide the list menu item from flags in UserPreferences. The list item either opens the list
 * screen for the selected tab or, when the activity was started with extras, finishes.
 */
package com.evnorex.seehouse.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.fragment.SecondHandHouseMapSearchFragment;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class MapSearchHouseActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.app_bar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.id_tablyout)
    TabLayout idTablyout;
    /**
     * Index 0 labels the tab tagged 1 and index 1 the tab tagged 2.
     */
    private String[] mTitles = new String[]{"新房", "二手房"};
    private int fromType;

    private SecondHandHouseMapSearchFragment secondHandHouseMapSearchFragment;
    /**
     * Assigned in onCreateOptionsMenu; the tab listener shows or hides it.
     */
    private MenuItem itemList;
    private UserPreferences preferences;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setHeaderTitle("");
        toolbar.setOnMenuItemClickListener(onMenuItemClick);
        preferences = Treasure.get(this, UserPreferences.class);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Both location permissions are requested together; a grant needs no action here,
            // while a denial only shows a tip.
            Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ).build(), new AcpListener() {
                        @Override
                        public void onGranted() {


                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            TipsUtil.show(MapSearchHouseActivity.this, "应用没有定位权限");
                        }
                    });
        }
        initTabs();

    }

    private void initTabs() {
        Bundle extras = getIntent().getExtras();
        // A missing bundle and a missing key both fall back to 1, e.g. no extras gives fromType 1
        // and the first tab stays selected.
        if (extras == null || !extras.containsKey(JsonTags.type))
            fromType = 1;
        else
            fromType = extras.getInt(JsonTags.type);
        idTablyout.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabLayout.Tab newHouseTab = idTablyout.newTab().setText(mTitles[0]);
        // The listener sends tags, not positions, to the fragment: tag 1 sits at position 0 and
        // tag 2 at position 1.
        newHouseTab.setTag(1);
        TabLayout.Tab secondhandHouseTab = idTablyout.newTab().setText(mTitles[1]);
        secondhandHouseTab.setTag(2);
        idTablyout.addTab(newHouseTab);
        idTablyout.addTab(secondhandHouseTab);
        // This selection happens before the listener is set, so the start-up choice neither calls
        // setTab nor touches the menu item; any type other than 1, e.g. 2, starts on the second
        // tab.
        if (fromType != 1)
            secondhandHouseTab.select();
        idTablyout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {


            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = (int) tab.getTag();
                secondHandHouseMapSearchFragment.setTab(position);
                if (position == 1) {
                    // Tag 1 checks getIsNewHouseOpen and tag 2 checks getIsOldHouseOpen; a closed
                    // service hides the list item and shows a tip.
                    if (!preferences.getIsNewHouseOpen()) {
                        itemList.setVisible(false);
                        TipsUtil.show(MapSearchHouseActivity.this, R.mipmap.toast_icon_fail, "该站点暂无新房服务\n去看看二手房吧！");
                    } else {
                        itemList.setVisible(true);
                    }
                } else {
                    if (!preferences.getIsOldHouseOpen()) {
                        itemList.setVisible(false);
                        TipsUtil.show(MapSearchHouseActivity.this, R.mipmap.toast_icon_fail, "该站点暂无二手房服务\n去看看新房吧！");
                    } else {
                        itemList.setVisible(true);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // After a recreation the fragment manager already holds the restored fragment, so a new
        // one is added only when the lookup finds none, which keeps two from stacking in the
        // container.
        secondHandHouseMapSearchFragment = (SecondHandHouseMapSearchFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (secondHandHouseMapSearchFragment == null) {
            secondHandHouseMapSearchFragment = SecondHandHouseMapSearchFragment.newInstance(fromType);
            getSupportFragmentManager().beginTransaction().add(R.id.container, secondHandHouseMapSearchFragment).commit();
        }
    }

    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_list:
                    // Without extras the list screen is started, with type 1 for position 0 and
                    // type 2 otherwise; with extras the activity finishes instead of opening
                    // another list.
                    if (getIntent().getExtras() == null) {
                        Bundle bundle = new Bundle();
                        if (idTablyout.getSelectedTabPosition() == 0) {
                            bundle.putInt(JsonTags.type, 1);
                            startActivity(NewHouseListActivity.class, bundle);
                        } else {
                            bundle.putInt(JsonTags.type, 2);
                            startActivity(SecondHandHouseListActivity.class, bundle);
                        }
                    } else {
                        finish();
                    }
                    break;
            }
            // Every toolbar item click is reported as handled, including ids other than
            // action_list.
            return true;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map_list, menu);
        itemList = menu.findItem(R.id.action_list);
        return true;
    }
}
