/*
 * Shows a house on a Baidu map with nearby places of one category and, on request, a driving route
 * to it from the device's location. initView reads the house position and name from the intent
 * extras, centres the map there, adds a house marker and wires up the search, route and location
 * objects. The bottom radio group picks a keyword, searchPoi starts a nearby search, and
 * poiListener draws the results through the POI overlay. The toolbar route action calls routePlan,
 * whose result reaches listener and is drawn by the route overlay, and both overlays share mapText
 * for their info windows.
 */
package com.evnorex.seehouse.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.LocationData;
import com.evnorex.seehouse.util.BaiduLocalUtil;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.DrivingRouteOverlay;
import com.evnorex.seehouse.util.FileUtil;
import com.evnorex.seehouse.util.GetLocationCallBack;
import com.evnorex.seehouse.util.PoiOverlay;
import com.evnorex.seehouse.util.TipsUtil;
import com.umeng.analytics.MobclickAgent;

public class LocationSurroundActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.radiogroup_bottom)
    RadioGroup radiogroupBottom;
    @BindView(R.id.radio_house)
    RadioButton radioHouse;
    BaiduMap baiduMap;
    PoiSearch mPoiSearch;
    /**
     * One option object is reused for every search, and searchPoi changes only its keyword, so the
     * centre, page, page size and radius set in initView stay fixed.
     */
    PoiNearbySearchOption poiNearbySearchOption;
    PoiOverlay overlay;
    RoutePlanSearch mSearch;
    MyRouteOverlay routeOverlay;
    private String[] poiKeyWords;
    private String houseName;
    /**
     * House position from the intent extras, used as the map centre, the nearby-search centre and
     * the route end.
     */
    private LatLng cenpt;
    /**
     * Device position from the last location callback; it stays null until one arrives, and
     * routePlan needs it as the route start.
     */
    private LatLng locationLatLng;
    /**
     * One shared TextView is the content of every info window, from both POI and route-node
     * clicks, so only one window's text exists at a time.
     */
    TextView mapText;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_surround;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setHeaderTitle(getString(R.string.location_surround));
        toolbar.setOnMenuItemClickListener(onMenuItemClick);
        int type = getIntent().getExtras().getInt(JsonTags.type);
        // The buttons below index this array at 0 through 6, so it needs at least seven entries.
        poiKeyWords = getResources().getStringArray(R.array.poi_keywords);
        // With type 1 the last keyword is replaced by a fixed label, the house button gets a
        // matching icon and text, and type is also passed to the POI overlay below.
        if(type == 1){
            poiKeyWords[poiKeyWords.length-1] = "楼盘";
            radioHouse.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.radio_selector_house),null,null);
            radioHouse.setText(poiKeyWords[poiKeyWords.length-1]);
        }
        radiogroupBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button uses one index both as the search keyword and as the overlay
                // position; e.g. radio_school uses poiKeyWords[2] and setCurrentPos(2), and the
                // results arrive later in poiListener.
                switch (checkedId){
                    case R.id.radio_bus:
                        searchPoi(poiKeyWords[0]);
                        overlay.setCurrentPos(0);
                        break;
                    case R.id.radio_train:
                        searchPoi(poiKeyWords[1]);
                        overlay.setCurrentPos(1);
                        break;
                    case R.id.radio_school:
                        searchPoi(poiKeyWords[2]);
                        overlay.setCurrentPos(2);
                        break;
                    case R.id.radio_hospital:
                        searchPoi(poiKeyWords[3]);
                        overlay.setCurrentPos(3);
                        break;
                    case R.id.radio_bank:
                        searchPoi(poiKeyWords[4]);
                        overlay.setCurrentPos(4);
                        break;
                    case R.id.radio_shop:
                        searchPoi(poiKeyWords[5]);
                        overlay.setCurrentPos(5);
                        break;
                    case R.id.radio_house:
                        searchPoi(poiKeyWords[6]);
                        overlay.setCurrentPos(6);
                        break;

                }
            }
        });
        // Inflated once with no parent and reused as the info-window content.
        mapText= (TextView) getLayoutInflater().inflate(R.layout.dialog_map_tips,null);
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        // Zoom is limited to levels 10 through 20, and the start zoom of 16 below lies within that
        // range.
        baiduMap.setMaxAndMinZoomLevel(20, 10);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getDouble gives 0.0 for a missing lat or lng key.
            cenpt = new LatLng(bundle.getDouble(JsonTags.lat), bundle.getDouble(JsonTags.lng));
            houseName = bundle.getString(JsonTags.houseName);
        }
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(16)
                .build();

        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // Animates to the house at zoom 16 instead of jumping there.
        baiduMap.animateMapStatus(mMapStatusUpdate);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes any open info window, while a tap on a map POI is left
                // unhandled by returning false.
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The first search, for poiKeyWords[0], waits until the map has loaded; it uses
                // mPoiSearch, which is created further down in initView.
                searchPoi(poiKeyWords[0]);
            }
        });
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.location(cenpt);
        // Results come from the first page, up to 20 per page, within 3000 metres of the house.
        poiNearbySearchOption.pageNum(0);
        poiNearbySearchOption.pageCapacity(20);
        poiNearbySearchOption.radius(3000);
        // The marker-click listener set here is replaced further down by one that forwards marker
        // clicks to both the POI overlay and the route overlay.
        overlay = new MyPoiOverlay(baiduMap,type);
        baiduMap.setOnMarkerClickListener(overlay);
        // The house marker is added straight to the map, not to either overlay.
        addCenterOvlay();
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
        // Null location data is ignored; otherwise the position is kept for routing and shown as
        // the my-location point.
        BaiduLocalUtil.getInstance().setResultCallBack(new GetLocationCallBack() {
            @Override
            public void getLocationInfo(LocationData locationData) {
                if(locationData!=null){
                    locationLatLng = new LatLng(locationData.getLatitude(),locationData.getLongitude());
                    initLocation(locationLatLng);
                }
            }
        });
        // Starts locating, and routePlan calls this again when no position is known yet.
        location();
        baiduMap.setMyLocationEnabled(true);
        // Marker clicks go to the POI overlay first, then to the route overlay.
        routeOverlay = new MyRouteOverlay(baiduMap);
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The || stops at the first overlay that handles the marker, so the route overlay
                // sees a click only when the POI overlay returns false.
                return overlay.onMarkerClick(marker) || routeOverlay.onMarkerClick(marker);
            }
        });
    }

    /**
     * Shows the given position as the my-location point with a fixed direction of 100.
     */
    public void initLocation(LatLng latLng){
        MyLocationData locData = new MyLocationData.Builder()
                .direction(100).latitude(latLng.latitude)
                .longitude(latLng.longitude).build();
        baiduMap.setMyLocationData(locData);
    }
    public void location(){
        BaiduLocalUtil.getInstance().startLocal();
    }
    /**
     * Plans a driving route from locationLatLng to the house with the time-first policy, and
     * onGetDrivingRouteResult hides the loading view shown here. Without a position it shows a tip
     * and starts locating again, so a later tap can succeed.
     */
    public void routePlan(){
        if(locationLatLng!=null){
            onCreateLodingView();
            PlanNode stNode = PlanNode.withLocation(locationLatLng);
            PlanNode endNode = PlanNode.withLocation(cenpt);
            mSearch.drivingSearch((new DrivingRoutePlanOption())
                    .policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST)
                    .from(stNode)
                    .to(endNode));
        }else{
            TipsUtil.show(this,"获取起点失败，请重新导航");
            location();
        }

    }

    /**
     * Draws houseName into a TextView from item_house_map and turns it into a bitmap, which
     * becomes the icon of a marker at cenpt with a grow animation.
     */
    public void addCenterOvlay() {
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_house_map, null);
        textView.setText(houseName);
        Bitmap cur_Bitmap = FileUtil.getViewBitmap(textView);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(cur_Bitmap);
        MarkerOptions option = new MarkerOptions().position(cenpt).icon(descriptor);
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        baiduMap.addOverlay(option);
    }
    /**
     * Shows the loading view, then starts a nearby search for the given keyword; poiListener hides
     * the view when the result arrives.
     */
    public void searchPoi(final String keyword){
        onCreateLodingView();
        mPoiSearch.searchNearby(poiNearbySearchOption.keyword(keyword));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_route_line, menu);
        // Returning true makes the route menu show.
        return true;
    }

    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            // Any previous route is removed first, then only the first returned route line is
            // drawn and the map is zoomed to fit it. A null result or an empty list of route lines
            // gives a tip instead.
            hideWaitDialog();
            routeOverlay.removeFromMap();
            if(drivingRouteResult==null || drivingRouteResult.getRouteLines()==null
                    || drivingRouteResult.getRouteLines().isEmpty()){
                TipsUtil.show(LocationSurroundActivity.this,"未查询到自驾路线");
            }else{
                routeOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                routeOverlay.addToMap();
                routeOverlay.zoomToSpan();
                TipsUtil.show(LocationSurroundActivity.this,"自驾路线规划完毕");
            }
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            hideWaitDialog();
            // A null or not-found result clears the old markers and the info window and shows a
            // tip.
            if (result == null
                    || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                TipsUtil.show(LocationSurroundActivity.this,getString(R.string.result_not_found));
                overlay.removeFromMap();
                baiduMap.hideInfoWindow();
                return;
            }
            // On success the old markers are replaced by the new set and the map is zoomed to fit
            // them. Any other error code only hides the loading view and leaves the previous
            // markers in place.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                overlay.removeFromMap();
                baiduMap.hideInfoWindow();
                overlay.setData(result);
                overlay.addToMap();
                overlay.zoomToSpan();
                return;
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }
    };
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only action_route does anything, but true is returned for every item.
            switch (menuItem.getItemId()){
                case R.id.action_route:
                    routePlan();
                    // Logs an analytics event each time the route action is used.
                    MobclickAgent.onEvent(LocationSurroundActivity.this,"secondaryHouseNavigationEvent");
                    break;
            }
            return true;
        }
    };
    private class MyPoiOverlay extends PoiOverlay {

        public MyPoiOverlay(BaiduMap baiduMap,int currentPos) {
            super(baiduMap,currentPos);
        }

        /**
         * After the base handling, shows the tapped POI's name and address, joined by a dash, in
         * an info window at its location, shifted by -25dp converted to pixels; e.g. index 3 reads
         * getAllPoi().get(3).
         */
        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            PoiInfo poiInfo = getPoiResult().getAllPoi().get(index);
            mapText.setText(poiInfo.name+"-"+poiInfo.address);
            InfoWindow mInfoWindow  = new InfoWindow(mapText, poiInfo.location, -DensityUtil.dip2px(LocationSurroundActivity.this,25));
            baiduMap.showInfoWindow(mInfoWindow);
            return true;
        }
    }

    private class MyRouteOverlay extends DrivingRouteOverlay {

        public MyRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onRouteNodeClick(Marker marker) {

            // Each route node marker carries its step index in its extra info under "index", and
            // that step's instructions fill the info window at the marker. True is returned even
            // when no window is shown.
            int index = marker.getExtraInfo().getInt("index");
            DrivingRouteLine drivingRouteLine = getRouteLine();
            if(drivingRouteLine.getAllStep()!=null&& drivingRouteLine.getAllStep().get(index) != null){
                mapText.setText(drivingRouteLine.getAllStep().get(index).getInstructions());
                InfoWindow mInfoWindow  = new InfoWindow(mapText, marker.getPosition(), -DensityUtil.dip2px(LocationSurroundActivity.this,25));
                baiduMap.showInfoWindow(mInfoWindow);
            }
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both search objects and the map view, turning off the map's my-location layer
        // before mapView.onDestroy.
        mPoiSearch.destroy();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mSearch.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView is paused along with the activity.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView resumes along with the activity.
        mapView.onResume();
    }
}
