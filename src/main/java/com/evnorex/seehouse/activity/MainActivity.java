/*
 * Hosts four tab fragments and switches the title bar, status bar padding and city or area popups
 * to match the chosen tab. onCreate requests runtime permissions, may start a location lookup that
 * offers to switch the saved city, and subscribes to city-switch events. It then builds the tabs,
 * checks for updates, watches connectivity, sets a push alias and opens any screen named in push
 * extras. The fields index and currentTabIndex link onTabClicked to initActionBar. A city change
 * is saved in UserPreferences and then triggers refreshCityData, which reloads three of the
 * fragments.
 */
package com.evnorex.seehouse.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.DidiAddressSpinnerAdapter;
import com.evnorex.seehouse.adapter.MainAddressSpinnerAdapter;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.app.AppManager;
import com.evnorex.seehouse.app.Constants;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.CityListEntity;
import com.evnorex.seehouse.entity.CityListEntity.DataEntity;
import com.evnorex.seehouse.entity.CitySwitchEvent;
import com.evnorex.seehouse.entity.DidiIndexEntity;
import com.evnorex.seehouse.entity.LocationData;
import com.evnorex.seehouse.fragment.HomeFragment;
import com.evnorex.seehouse.fragment.MyFragment;
import com.evnorex.seehouse.fragment.SeeRollFragment;
import com.evnorex.seehouse.fragment.SeekHouseFragment;
import com.evnorex.seehouse.receiver.NetState;
import com.evnorex.seehouse.util.AppUtils;
import com.evnorex.seehouse.util.BaiduLocalUtil;
import com.evnorex.seehouse.util.CitySwitchUtil;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.GetLocationCallBack;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.util.NetWorkUtils;
import com.evnorex.seehouse.util.RxBus;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.DrawableCenterForLeftTextView;
import com.evnorex.seehouse.views.dialog.CityNoDredgeDialog;
import com.evnorex.seehouse.views.dialog.MyDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The activity is its own View.OnClickListener, so the guide views set up in initTabView deliver
 * their clicks to onClick.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	private static final int ACTION_SEARCH = 0;
	/**
	 * Holds the time of the last back press that showed the exit hint. Starting at 0 ensures the
	 * first press always shows the hint rather than exiting.
	 */
	private long exitTime = 0;
	/**
	 * Set in onCreate from Treasure. It holds the chosen city's name, id, coordinates and
	 * new-house and old-house flags, plus the guide flag.
	 */
	private UserPreferences preferences;
	/**
	 * Loaded by the binder with the activity theme. setHomeTitleAlpha swaps these two arrows on
	 * the city label.
	 */
	@BindDrawable(R.mipmap.home_nav_icon_arrdown_white) Drawable whiteArrow;
	@BindDrawable(R.mipmap.home_nav_icon_arrdown_gray) Drawable grayArrow;
	
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.fragment_container) FrameLayout fragmentContainer;
	@BindView(R.id.iv_home) ImageView ivHome;
	@BindView(R.id.tab_menu_home) TextView tabMenuHome;
	@BindView(R.id.tab_menu_home_num) TextView tabMenuHomeNum;
	@BindView(R.id.ly_tab_menu_home) LinearLayout lyTabMenuHome;
	@BindView(R.id.iv_seek_house) ImageView ivSeekHouse;
	@BindView(R.id.tab_menu_seek_house) TextView tabMenuSeekHouse;
	@BindView(R.id.tab_menu_seek_house_num) TextView tabMenuSeekHouseNum;
	@BindView(R.id.ly_tab_menu_seek_house) LinearLayout lyTabMenuSeekHouse;
	@BindView(R.id.iv_see_roll) ImageView ivSeeRoll;
	@BindView(R.id.tab_menu_see_roll) TextView tabMenuSeeRoll;
	@BindView(R.id.tab_menu_see_roll_num) TextView tabMenuSeeRollNum;
	@BindView(R.id.ly_tab_menu_see_roll) public LinearLayout lyTabMenuSeeRoll;
	@BindView(R.id.iv_my) ImageView ivMy;
	@BindView(R.id.tab_menu_my) TextView tabMenuMy;
	@BindView(R.id.tab_menu_my_partner) ImageView tabMenuMyPartner;
	@BindView(R.id.ly_tab_menu_my) LinearLayout lyTabMenuMy;
	@BindView(R.id.ly_tab_menu) LinearLayout lyTabMenu;
	@BindView(R.id.iv_title_address) TextView ivTitleAddress;
	@BindView(R.id.tv_title_search) TextView tvTitleSearch;
	@BindView(R.id.ry_home_title) RelativeLayout ryHomeTitle;
	@BindView(R.id.app_bar) AppBarLayout appBar;
	@BindView(R.id.fl_title) FrameLayout flTitle;
	@BindView(R.id.tv_map) TextView tvMap;
	@BindView(R.id.tv_see_house_search) DrawableCenterForLeftTextView tvSeeHouseSearch;
	@BindView(R.id.view_title_line) View viewTitleLine;
	@BindView(R.id.iv_qrcode) ImageView ivQrcode;//二维码
	@BindView(R.id.tv_didi_title_address) TextView tvDidiTitleAddress;
	@BindView(R.id.iv_didi_title_phone) ImageView ivDidiTitlePhone;
	@BindView(R.id.iv_didi_title_help) ImageView ivDidiTitleHelp;
	@BindView(R.id.ry_didi_title) RelativeLayout ryDidiTitle;
	/**
	 * Every id bound above must exist in this layout, or binding fails.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}
	
	/**
	 * The city popup: its content is built by initSpinnerAddress and shown by showUpAddressMenus.
	 */
	private View spinner_dialog;
	private ListView spinner_list;
	private PopupWindow window;
	private MainAddressSpinnerAdapter spinnerAdapter;
	
	/**
	 * The area popup for tab 2: its content is built by initDidiSpinnerAddress and shown by
	 * showUpDidiAddressMenus.
	 */
	private View didi_spinner_dialog;
	private ListView didi_spinner_list;
	private PopupWindow didi_window;
	private DidiAddressSpinnerAdapter didiAddressSpinnerAdapter;
	/**
	 * Set in onCreate and released in onDestroy.
	 */
	private Subscription subscription;
	
	private Bundle bundle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = Treasure.get(this, UserPreferences.class);
		bundle = getIntent().getExtras();
		// Both callbacks are empty, so onCreate carries on the same way whatever the user grants.
		Acp.getInstance(this).request(new AcpOptions.Builder()
						.setPermissions(Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
						.build(),
				new AcpListener() {
					@Override
					public void onGranted() {
					}
					@Override
					public void onDenied(List<String> permissions) {
					}
		});

		// The default is true, so location runs unless the launching intent explicitly passes
		// false under JsonTags.isShow.
		boolean isShow = true;
		if(bundle != null && bundle.containsKey(JsonTags.isShow))
			isShow = bundle.getBoolean(JsonTags.isShow);
		if(isShow){
			BaiduLocalUtil.getInstance().setResultCallBack(new GetLocationCallBack(){

				@Override
				public void getLocationInfo(final LocationData data) {
					try{
						// The switch prompt is considered only when a location arrived and its
						// city differs from the saved city name.
						if(data != null && !CitySwitchUtil.getInstance().isCityEqual(data.getCity(), preferences.getCityNames())){
							myDialog.btnText = Constants.getCityText();
							CitySwitchUtil.getInstance().isNeedSwitchCity(data.getCity()).subscribe(new Action1<DataEntity>(){

								@Override
								public void call(final DataEntity t) {
									// A null entity from isNeedSwitchCity shows CityNoDredgeDialog
									// instead of the switch prompt.
									if(t==null){
										CityNoDredgeDialog dialog = new CityNoDredgeDialog(MainActivity.this);
										dialog.show();
									}else{
										// The message is HTML, with the located city name in the
										// highlight colour.
										myDialog.dialogshow(MainActivity.this, null, "您当前在"+"<font  color=\"#ffb950\">"+data.getCity()+"</font>" + "<font color=\"#333333\">,"+"是否切换至该站点</font>", true, false,new MyDialog.DialogOnClick(){

											@Override
											public void onClick(View v, int btnIndex) {
												myDialog.hideDialog();
												// Only button index 1 switches. All six preferences
												// are written before refreshCityData, so the
												// fragments reload with the new city.
												if(btnIndex == 1){
													preferences.setCityNames(t.getCityname());
													preferences.setCityId(t.getCityid());
													preferences.setLatitude(t.getLat());
													preferences.setLongitude(t.getLng());
													preferences.setIsNewHouseOpen(t.isNewhouse());
													preferences.setIsOldHouseOpen(t.isEsf());
													refreshCityData();
												}
											}
											
										});
									}
								}
								
							});
						}
					}catch (Exception e){}
				}
				
			});
			// The callback is set before startLocal, so the location result always has a receiver.
			BaiduLocalUtil.getInstance().startLocal();
		}
		// Only type 1 triggers a refresh; other event types are ignored.
		subscription = RxBus.getDefault().registRxBus(CitySwitchEvent.class, new Action1<CitySwitchEvent>() {

			@Override
			public void call(CitySwitchEvent t) {
				if(t.getType()==1)
					refreshCityData();
			}
		});
		// initTabView runs before the other setup steps and creates the fragments that
		// refreshCityData and the popups use.
		initTabView();
		checkVersion();
		initReceiver();
		initJpush();
		initFromPush();

	}

	/**
	 * Records the result of an update check in App.appUpdate as display text. Turning off
	 * Wi-Fi-only lets the check also run on mobile data.
	 */
	private void checkVersion(){
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
				switch (updateStatus) {
					// Status 0 with a null response leaves App.appUpdate as it was.
					case 0: // has update
						if(updateInfo != null){
							App.appUpdate = "发现新版本V"+updateInfo.version;
						}
						break;
					case 1: // has no update
						App.appUpdate = "已经是最新版本";
						break;
					default:
						break;
				}
			}
		});
		UmengUpdateAgent.forceUpdate(this);
	}

	/**
	 * The push alias is the stored id; an empty or null id skips setAlias entirely.
	 */
	private void initJpush(){
		JPushInterface.requestPermission(this);
		String alias = preferences.getOnlyId();
		if( !StringUtil.isNullOrEmpty(alias)){
			JPushInterface.setAlias(this, alias,
					new TagAliasCallback(){
						@Override
						public void gotResult(int responseCode, String alias, Set<String> tags) {
							LogUtil.printLog(alias);
						}
					}
			);
		}
	}

	/**
	 * Parses the push JSON in the launch extras and opens a screen by pushType: 1 opens house
	 * detail with houseId, 2 opens house prices, 3 opens a web page at url, and 101 opens the
	 * see-house list. Any other type does nothing.
	 */
	public  void initFromPush(){
		Bundle mBundle = getIntent().getExtras();
		if(null != mBundle && mBundle.containsKey(JPushInterface.EXTRA_EXTRA)){
			String responseObject = mBundle.getString(JPushInterface.EXTRA_EXTRA);
			Gson gson = new Gson();
			JsonObject jobject = gson.fromJson(responseObject, JsonObject.class);
			Bundle bundle = new Bundle();
			// If the JSON is absent or has no pushType, the method returns without navigating.
			if(null == jobject || jobject.get(JsonTags.pushType)==null)
				return;
			int type = jobject.get(JsonTags.pushType).getAsInt();
			switch (type){
				case 1://楼盘详情
					bundle.putString(JsonTags.houseId,jobject.get(JsonTags.houseId).getAsString());
					startActivity(NewHouseDetailActivity.class,bundle);
					break;
				case 2://楼市行情
					startActivity(HousePriceMainActivity.class,bundle);
					break;
				case 3:
					bundle.putString(JsonTags.url, jobject.get(JsonTags.url).getAsString());
					startActivity(WebViewActivity.class,bundle);
					break;
				case 101://看房列表
					startActivity(MySeeHouseListActivity.class);
					break;
			}
		}
	}

	/**
	 * Registered in initReceiver and unregistered in onDestroy.
	 */
	private NetState netReceiver;
	private void initReceiver() {

		netReceiver = new NetState();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
		// onReceive is called directly with a null intent, so the current network state is handled
		// at once instead of waiting for the next broadcast.
		netReceiver.onReceive(MainActivity.this, null);

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// This pairs with registerReceiver in initReceiver; each registration needs exactly one
		// unregister.
		unregisterReceiver(netReceiver);
		if(subscription != null && !subscription.isUnsubscribed())
			subscription.unsubscribe();
	}

	/**
	 * Shows the saved city on the title and builds the city list with a new adapter on every call.
	 * Picking an item needs a network connection, then saves the city, closes the popup and
	 * refreshes the fragments.
	 */
	public void initSpinnerAddress(List<DataEntity> areaList){
		String cityName = preferences.getCityNames();
		if(!TextUtils.isEmpty(cityName))
			ivTitleAddress.setText(cityName);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		spinner_dialog = inflater.inflate(R.layout.dialog_spinner_choose_address, null);
		spinner_list = (ListView)spinner_dialog.findViewById(R.id.spinner_list);
		spinnerAdapter = new MainAddressSpinnerAdapter(this);
		spinner_list.setAdapter(spinnerAdapter);
		// The lists are compared by reference, so the adapter is reset only when given a different
		// list object.
		if(areaList != spinnerAdapter.getList())
			spinnerAdapter.resetList(areaList);
		spinner_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> list, View view, int position,long id) {
				if (!NetWorkUtils.isNetworkConnected(MainActivity.this)) {
					TipsUtil.show(MainActivity.this, "请检查网络连接");
					return;
				}
				DataEntity entity = spinnerAdapter.getItem(position);
				ivTitleAddress.setText(entity.getCityname());
				preferences.setCityNames(entity.getCityname());
				preferences.setCityId(entity.getCityid());
				preferences.setLatitude(entity.getLat());
				preferences.setLongitude(entity.getLng());
				preferences.setIsNewHouseOpen(entity.isNewhouse());
				preferences.setIsOldHouseOpen(entity.isEsf());
				// window exists at this point, because the list can only be tapped inside the
				// popup that showUpAddressMenus creates.
				window.dismiss();
				refreshCityData();
			}
			
		});
	}
	
	/**
	 * The fragments must already have been created by initTabView. myFragment is not refreshed.
	 */
	private void refreshCityData() {
		homeFragment.onRefresh();
		seekHouseFragment.refreshDataOnCitySwitch();
		seeRollFragment.onRefresh();
		
	}
	/**
	 * Dismisses whichever popup is open. The View parameter is not used, and any exception is
	 * swallowed.
	 */
	public void hideSpinner(View v) {
		try{
			if (window != null && window.isShowing()) {
				window.dismiss();
			}
			if (didi_window != null && didi_window.isShowing()) {
				didi_window.dismiss();
			}
		}catch (Exception e){ }
		
	}

	private void showUpAddressMenus() {
		// The popup is created once and reused; its content view is set again on each open since
		// the spinner list view may have been rebuilt.
		if (window == null) {
			// Width is 130dp converted to pixels and height wraps the list. spinner_dialog must
			// already have been built by initSpinnerAddress.
			window = new PopupWindow(spinner_dialog, DensityUtil.dip2px(this, 130), LinearLayout.LayoutParams.WRAP_CONTENT);
			// 设置点击窗口外边窗口消失
			window.setAnimationStyle(R.style.AnimUp);
			window.setFocusable(true);
			window.setTouchable(true);
			// The empty BitmapDrawable background, together with outside-touchable, makes a tap
			// outside close the popup on older Android versions.
			window.setBackgroundDrawable(new BitmapDrawable());
			window.setOutsideTouchable(true);
		}
		// Tapping the address while the popup is open does nothing.
		if (!window.isShowing()) {
			window.setContentView(spinner_dialog);
			window.showAsDropDown(ryHomeTitle);
			window.update();
		}
	}
	
	/**
	 * Index i in fragments matches fragment tag String.valueOf(i), the tab index, and the same
	 * slot in imagebuttons, textviews and linearLayoutsBg.
	 */
	private Fragment[] fragments;
	private HomeFragment homeFragment;
	private SeekHouseFragment seekHouseFragment;
	private SeeRollFragment seeRollFragment;
	private MyFragment myFragment;
	private ImageView[] imagebuttons;
	private LinearLayout[] linearLayoutsBg;
	private TextView[] textviews;

	Animation fade_in;
	Animation fade_out;
	/**
	 * The stub is inflated once, only while the guide preference is set. iv_close later hides it.
	 */
	private ViewStub stub;
	private ImageView ivDdAdv;
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void initTabView() {
		boolean isShow = preferences.getIsShowHongBaoGuilde();
		if(isShow){
			fade_in = AnimationUtils.loadAnimation(this, R.anim.fade_in);
			fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
			stub = (ViewStub)findViewById(R.id.vs_guide);
			stub.inflate();
			findViewById(R.id.iv_close).setOnClickListener(this);
			findViewById(R.id.ly_guide).setOnClickListener(this);
			ivDdAdv = (ImageView)findViewById(R.id.iv_dd_adv);
			ivDdAdv.setOnClickListener(this);
			ivDdAdv.startAnimation(fade_in);
		}
		initActionBar();
		homeFragment = new HomeFragment();
		seekHouseFragment = SeekHouseFragment.newInstance(false);
		seeRollFragment = new SeeRollFragment();
		myFragment = new MyFragment();
		fragments = new Fragment[] { homeFragment, seekHouseFragment, seeRollFragment,
				myFragment };
		imagebuttons = new ImageView[4];
		imagebuttons[0] = ivHome;
		imagebuttons[1] = ivSeekHouse;
		imagebuttons[2] = ivSeeRoll;
		imagebuttons[3] = ivMy;
		
		imagebuttons[0].setSelected(true);
		
		textviews = new TextView[4];
		textviews[0] = tabMenuHome;
		textviews[1] = tabMenuSeekHouse;
		textviews[2] = tabMenuSeeRoll;
		textviews[3] = tabMenuMy;
		textviews[0].setTextColor(Color.parseColor("#ffb950"));
		
		linearLayoutsBg = new LinearLayout[4];
		linearLayoutsBg[0] = lyTabMenuHome;
		linearLayoutsBg[1] = lyTabMenuSeekHouse;
		linearLayoutsBg[2] = lyTabMenuSeeRoll;
		linearLayoutsBg[3] = lyTabMenuMy;
		linearLayoutsBg[0].setSelected(true);
		
		// 添加显示第一个fragment
		FragmentTransaction initTrx = getSupportFragmentManager().beginTransaction();
		// Fragments restored under tags "0" to "3" after the activity is recreated are removed
		// first, so the new instances do not stack over them in the container.
		for (int i = 0; i < fragments.length; i++) {
			Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
			if (restored != null)
				initTrx.remove(restored);
		}
		// All four fragments are added up front, and only home is shown; later tab switches only
		// hide and show them.
		initTrx.add(R.id.fragment_container, homeFragment, "0")
				.add(R.id.fragment_container, seekHouseFragment, "1")
				.add(R.id.fragment_container, seeRollFragment, "2")
				.add(R.id.fragment_container, myFragment, "3")
				.hide(seekHouseFragment).hide(seeRollFragment).hide(myFragment).show(homeFragment)
				.commit();
		
		updateUnreadLabel();
	}
	/**
	 * index is the tab chosen last and is read by initActionBar; currentTabIndex is the tab now
	 * shown. Both start at 0, the home tab.
	 */
	private  int index = 0;
	private int currentTabIndex;
	public void onTabClicked(View view) {
		// An unknown id leaves index unchanged, so the current tab is kept.
		switch (view.getId()) {
			case R.id.ly_tab_menu_home:
				index = 0;
				break;
			case R.id.ly_tab_menu_seek_house:
				index = 1;
				break;
			case R.id.ly_tab_menu_see_roll:
				index = 2;
				break;
			case R.id.ly_tab_menu_my:
				index = 3;
				break;
		}
		// Runs before the transaction so the title bar already matches the newly chosen index.
		initActionBar();

		if (currentTabIndex != index) {
			FragmentTransaction trx = getSupportFragmentManager()
					.beginTransaction();
			trx.hide(fragments[currentTabIndex]);
			// This keeps a fragment from being added twice; initTabView already adds all four.
			if (!fragments[index].isAdded()) {
				trx.add(R.id.fragment_container, fragments[index]);
			}
			trx.show(fragments[index]).commit();
		}
		// The old tab is deselected before the new one is selected. When the same tab is tapped,
		// both calls hit one view, so it ends up selected.
		imagebuttons[currentTabIndex].setSelected(false);
		// 把当前tab设为选中状态
		imagebuttons[index].setSelected(true);
		// #777777 marks an unselected label and #ffb950 the selected one.
		textviews[currentTabIndex].setTextColor(Color.parseColor("#777777"));
		textviews[index].setTextColor(Color.parseColor("#ffb950"));
		
		linearLayoutsBg[currentTabIndex].setSelected(false);
		linearLayoutsBg[index].setSelected(true);
		currentTabIndex = index;
	}
	
	/**
	 * Hides every title element and the action bar, then shows the set for index: 0 shows address,
	 * search and scan; 1 shows search and map; 2 shows the area bar; 3 shows the toolbar titled
	 * "我的" with a divider line.
	 */
	private void initActionBar() {
		// setPadding replaces the padding, so calling this on every tab switch does not add up.
		setStatusBarBg(ryHomeTitle);
		setStatusBarBg(ryDidiTitle);
		tvTitleSearch.setHint(App.searchDefault);
		if(toolbar != null){
			String event = null;
			toolbar.setLogo(null);
			setSupportActionBar(toolbar);
			actionBar = getSupportActionBar();
			if(!actionBar.isShowing())
				actionBar.show();
			tvMap.setVisibility(View.INVISIBLE);
			ryHomeTitle.setVisibility(View.GONE);
			actionBar.hide();
			tvSeeHouseSearch.setVisibility(View.GONE);
			ivTitleAddress.setVisibility(View.GONE);
			tvTitleSearch.setVisibility(View.GONE);
			viewTitleLine.setVisibility(View.GONE);
			ivQrcode.setVisibility(View.GONE);
			ryDidiTitle.setVisibility(View.GONE);
			switch (index) {
				case 0:
					ryHomeTitle.setVisibility(View.VISIBLE);
					ryHomeTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
					ivTitleAddress.setVisibility(View.VISIBLE);
					tvTitleSearch.setVisibility(View.VISIBLE);
					ivQrcode.setVisibility(View.VISIBLE);
					event = "tabBar_mainPageClickEvent";
					break;
				case 1:
					tvSeeHouseSearch.setVisibility(View.VISIBLE);
					ryHomeTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
					ryHomeTitle.setVisibility(View.VISIBLE);
					tvMap.setVisibility(View.VISIBLE);
					event = "tabBar_seeNewHouseClickEvent";
					break;
				case 2:
					ryDidiTitle.setVisibility(View.VISIBLE);
					event = "tabBar_evnorexDiDiClickEvent";
					break;
				case 3:
					toolbar.setTitle("我的");
					actionBar.show();
					viewTitleLine.setVisibility(View.VISIBLE);
					event = "tabBar_personalClickEvent";
					break;
			}
			// Logs one analytics event per tab shown, named for that tab.
			MobclickAgent.onEvent(this, event);
		}
	}
	
	public void updateUnreadLabel(){
		
	}
	
	@Override
	@OnClick({R.id.iv_title_address,R.id.tv_title_search,R.id.tv_map,R.id.tv_see_house_search,R.id.tv_didi_title_address})
	public void onClick(View v) {
		// Each case acts by view id; the five ids in @OnClick are wired by the binder, and the
		// guide views are wired in initTabView.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_title_address:
				showUpAddressMenus();
				break;
			case R.id.tv_title_search:
				startActivity(SearchHouseListActivity.class);
				break;
			case R.id.tv_map:
				startActivity(MapSearchHouseActivity.class);
				break;
			case  R.id.iv_qrcode:
				// Camera permission is asked on click: if granted, the scanner opens; if denied, a
				// tip is shown.
				Acp.getInstance(this).request(new AcpOptions.Builder()
								.setPermissions(Manifest.permission.CAMERA)
								.build(),
						new AcpListener() {
							@Override
							public void onGranted() {
								startActivity(QRCodeActivity.class);
							}
							@Override
							public void onDenied(List<String> permissions) {
								TipsUtil.show(MainActivity.this, "抱歉！未获取到相机权限，该功能暂时无法使用");
							}
						});
				break;
			case R.id.tv_see_house_search:
				startActivity(SearchHouseActivity.class);
				break;
			case R.id.tv_didi_title_address:
				showUpDidiAddressMenus();
				break;
			case R.id.iv_didi_title_phone:
				// Both the phone and help actions need didiIndexEntity from
				// initDidiSpinnerAddress; before that, they do nothing.
				if(didiIndexEntity != null){
					AppUtils.callPhoneNum(this, didiIndexEntity.getData().getTelephone());
				}
				break;
			case R.id.iv_didi_title_help:
				if(didiIndexEntity != null){
					Bundle bd = new Bundle();
					bd.putString(JsonTags.url, didiIndexEntity.getData().getMoveurl());
					startActivity(WebViewActivity.class, bd);
				}
				
				break;
			// Storing false keeps initTabView from inflating the guide on the next launch.
			case R.id.iv_close:
				ivDdAdv.setVisibility(View.GONE);
				stub.setVisibility(View.GONE);
				preferences.setIsShowHongBaoGuilde(false);
				break;
			case R.id.iv_dd_adv:
				startActivity(HouseRedPacketListActivity.class);
				break;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_my, menu);
		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		switch (id) {
			// Only the settings item is handled here; other items go to the superclass.
			case R.id.action_setting:
				startActivity(SettingActivity.class);
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Two back presses within 2000 ms exit the app. For example, a press at t=10000 with exitTime
	 * 0 gives 10000>2000, so the hint shows and exitTime becomes 10000. A press at t=11500 gives
	 * 1500 and exits, while one at t=13000 gives 3000 and shows the hint again.
	 */
	public void exitApp() {
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			TipsUtil.show(getApplicationContext(), "再按一次退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			AppManager.getAppManager().AppExit(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 keeps a held back key from counting as a second press. Returning
		// true stops the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			exitApp();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Maps scroll to title opacity y in [0, 0.9]. For example, with headerHeight 400, scrollY 200
	 * gives y 0.5 and alpha 127 with white icons, and scrollY 320 gives y 0.8, alpha 204 and gray
	 * icons. Any scrollY of at least headerHeight gives 0.9, so headerHeight 0 never divides.
	 */
	public void setHomeTitleAlpha(float headerHeight,float scrollY){
		float y = 0 ;
		if(scrollY>=headerHeight){
			y = 0.9f;
		}else if(scrollY<0){
			y = 0.0f;
		}else{
			y= scrollY/headerHeight;
		}
		// The ratio can still exceed 0.9 below the header height: 380/400 gives 0.95, which is
		// capped to 0.9 here.
		if(y>0.9f)
			y = 0.9f;
		ryHomeTitle.setBackgroundColor(Color.argb((int) (255*y) ,255, 255, 255));
		// Above 0.75 opacity, the background is light enough that the dark text, gray arrow and
		// gray scan icon are used.
		if(y>0.75){
        	ivTitleAddress.setTextColor(getResources().getColor(R.color.text_333333));
        	ivTitleAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, grayArrow, null);
            ivQrcode.setImageResource(R.mipmap.nav_icon_scan_gray);
        }else{
            ivTitleAddress.setTextColor(getResources().getColor(R.color.text_white));
        	ivTitleAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, whiteArrow, null);
            ivQrcode.setImageResource(R.mipmap.nav_icon_scan);
        }
	}
	/**
	 * As a side effect, this resets both search labels to App.searchDefault. It returns the city
	 * label with every "区" and "市" removed, so "北京市" becomes "北京".
	 */
	public String getChooseAddress(){
		tvTitleSearch.setText(App.searchDefault);
		tvSeeHouseSearch.setText(App.searchDefault);
		return ivTitleAddress.getText().toString().replace("区", "").replace("市", "");
	}
	/**
	 * null until initDidiSpinnerAddress runs. The phone and help clicks read it.
	 */
	private DidiIndexEntity didiIndexEntity = null;
	/**
	 * Needs a non-null entity with data and an area list. An empty list leaves the label and
	 * SeeRollFragment.areaId unchanged, though the adapter is still reset with it.
	 */
	public void initDidiSpinnerAddress(DidiIndexEntity didiIndexEntity){
		this.didiIndexEntity = didiIndexEntity;
		List<DidiIndexEntity.DataEntity.AreaListEntity> areaList = didiIndexEntity.getData().getAreaList();
		if(!areaList.isEmpty()){
			// selectPosition is static on the adapter, so the chosen area survives a new list; an
			// index beyond this list falls back to the first area.
			if(DidiAddressSpinnerAdapter.selectPosition >= areaList.size())
				DidiAddressSpinnerAdapter.selectPosition = 0;
			tvDidiTitleAddress.setText(areaList.get(DidiAddressSpinnerAdapter.selectPosition).getText());
			SeeRollFragment.areaId = areaList.get(DidiAddressSpinnerAdapter.selectPosition).getId();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		didi_spinner_dialog = inflater.inflate(R.layout.dialog_spinner_choose_address, null);
		didi_spinner_list = (ListView)didi_spinner_dialog.findViewById(R.id.spinner_list);
		// A new adapter is made on each call; showUpDidiAddressMenus builds its popup from the
		// latest didi_spinner_dialog.
		didiAddressSpinnerAdapter = new DidiAddressSpinnerAdapter(this);
		didi_spinner_list.setAdapter(didiAddressSpinnerAdapter);
		didiAddressSpinnerAdapter.resetList(areaList);
		didi_spinner_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> list, View view, int position,long id) {
				// Stored statically, so the next initDidiSpinnerAddress keeps this choice if it is
				// still in range.
				DidiAddressSpinnerAdapter.selectPosition = position;
				SeeRollFragment.areaId = didiAddressSpinnerAdapter.getItem(position).getId();
				tvDidiTitleAddress.setText(didiAddressSpinnerAdapter.getItem(position).getText());
				didi_window.dismiss();
				// Only seeRollFragment is refreshed after an area pick.
				seeRollFragment.onRefresh();
			}
			
		});
	}
	
	/**
	 * Does nothing until initDidiSpinnerAddress has created the adapter. A new popup is made on
	 * each open: more than 5 areas caps the height at 260dp, so 6 items scroll within 260dp, while
	 * 5 or fewer wrap the content.
	 */
	private void showUpDidiAddressMenus() {
		if(didiAddressSpinnerAdapter == null)
			return;

		if(didiAddressSpinnerAdapter.getCount()>5){
			didi_window = new PopupWindow(didi_spinner_dialog, DensityUtil.dip2px(this, 130), DensityUtil.dip2px(this, 260));
		}else{
			didi_window = new PopupWindow(didi_spinner_dialog, DensityUtil.dip2px(this, 130), LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		didi_window.setAnimationStyle(R.style.AnimUp);
		didi_window.setFocusable(true);
		didi_window.setTouchable(true);
		didi_window.setBackgroundDrawable(new BitmapDrawable());
		didi_window.setOutsideTouchable(true);
		didi_window.showAsDropDown(ryDidiTitle);
		didi_window.update();
	}
	/**
	 * On API 19 and above, pads the top of v by the status bar height so the title sits below the
	 * bar. Below API 19, nothing changes.
	 */
	private void setStatusBarBg(View v){
		Window window = getWindow();
		int statusHeight = DensityUtil.getStatusBarHeight(getBaseContext());//获取到状态栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //添加透明状态栏,并自定义颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //清除透明状态栏
            	window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The light-status-bar flag takes effect from API 23; layout-fullscreen lets
                // content draw under the now transparent status bar.
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(option);
                //设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            //给布局添加padding
            v.setPadding(0,statusHeight,0,0);
        }
    }
}
