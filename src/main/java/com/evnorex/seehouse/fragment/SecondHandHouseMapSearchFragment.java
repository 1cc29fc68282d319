/*
 * Shows second-hand houses (houseType 2) or new houses (houseType 1) as markers on a Baidu map and
 * picks the marker layer from the zoom level. Zoom changes, marker clicks, filter changes and city
 * switches all lead to the init*Entity and getNearByHouse loaders. Their responses go to map
 * adapters that share one MapSearchOverlayManager. Clicking a village marker caches the village in
 * villageMap and loads its houses into a bottom-sheet list. Expanding that sheet shifts the map
 * through MapViewTranslateHelper, whose noNeedRefresh flag stops the shift from reloading markers.
 * The locate button drives BaiduLocalUtil, and its callback may offer to switch to the located
 * city, which rewrites the saved preferences.
 */
package com.evnorex.seehouse.fragment;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.HouseResourceDetailActivity;
import com.evnorex.seehouse.activity.LoginUtil;
import com.evnorex.seehouse.activity.MapSearchHouseActivity;
import com.evnorex.seehouse.activity.NewHouseDetailActivity;
import com.evnorex.seehouse.adapter.NewHouseAreaMapAdapter;
import com.evnorex.seehouse.adapter.NewHouseBuildMapAdapter;
import com.evnorex.seehouse.adapter.SecondHandHouseAreaMapAdapter;
import com.evnorex.seehouse.adapter.SecondHandHouseListAdapter;
import com.evnorex.seehouse.adapter.SecondHandHouseTradeMapAdapter;
import com.evnorex.seehouse.adapter.SecondHandHouseVillageMapAdapter;
import com.evnorex.seehouse.app.Constants;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseEntity;
import com.evnorex.seehouse.entity.AreaOfMapEntity;
import com.evnorex.seehouse.entity.CityListEntity;
import com.evnorex.seehouse.entity.CitySwitchEvent;
import com.evnorex.seehouse.entity.HouseOfMapEntity;
import com.evnorex.seehouse.entity.LocationData;
import com.evnorex.seehouse.entity.MapAreaEntity;
import com.evnorex.seehouse.entity.MapTradeEntity;
import com.evnorex.seehouse.entity.MapVillageEntity;
import com.evnorex.seehouse.entity.SecondHandHouseEntity;
import com.evnorex.seehouse.entity.SecondHandHouseItem;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.BaiduLocalUtil;
import com.evnorex.seehouse.util.CitySwitchUtil;
import com.evnorex.seehouse.util.GetLocationCallBack;
import com.evnorex.seehouse.util.MapSearchOverlayManager;
import com.evnorex.seehouse.util.RxBus;
import com.evnorex.seehouse.util.TextViewCompact;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.util.UserPreferences;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.dialog.CityNoDredgeDialog;
import com.evnorex.seehouse.views.dialog.MyDialog;
import com.evnorex.seehouse.views.loading.LoadingFooter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import rx.functions.Action1;

/**
 * houseType, searchParams, radiogroup, myDialog, initSpinner, initSearchData and startActivity
 * come from SecondHandHouseSpinnerFragment; houseType 2 selects the second-hand layers, and most
 * branches treat every other value as new houses.
 */
public class SecondHandHouseMapSearchFragment extends SecondHandHouseSpinnerFragment {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.ib_location)
    ImageButton ibLocation;
    @BindView(R.id.house_listview)
    AutoLoadListView houseListView;

    private MapSearchOverlayManager overlayManager;
    private UserPreferences preferences;
    private BaiduMap baiduMap;
    private LatLng currentLatLng;
    /**
     * True from a locate tap until the location callback runs; onClick uses it to refuse a second
     * request in between.
     */
    private boolean isLocating;
    private SecondHandHouseListAdapter secondHandHouseListAdapter;
    private BottomSheetBehavior behavior;
    /**
     * Village whose houses fill the bottom sheet; load-more requests keep asking for this village.
     */
    private String villageId;
    /**
     * Village entities keyed by village id, added on each village-marker click; getHouseList and
     * collect read them back, so an id must have been clicked before it is looked up.
     */
    private Map<String, MapVillageEntity.DataEntity> villageMap = new HashMap<>();
    private MapSearchHouseActivity activity;
    private MapViewTranslateHelper mapViewTranslateHelper;
    /**
     * Screen Y of the radio group's bottom edge, measured once after layout; because it is static,
     * the last instance to measure sets it for all, and translate() places the selected village on
     * this row.
     */
    public static int radiogroupBottomY;
    ViewHolder holder;


    SecondHandHouseAreaMapAdapter areaAdapter;

    SecondHandHouseTradeMapAdapter tradeAdapter;

    SecondHandHouseVillageMapAdapter villageAdapter;

    NewHouseAreaMapAdapter areaMapAdapter;

    NewHouseBuildMapAdapter buildMapAdapter;

    /**
     * onCreateView reads the type back from these arguments, so the fragment must be created
     * through this factory.
     */
    public static SecondHandHouseMapSearchFragment newInstance(int type) {
        SecondHandHouseMapSearchFragment fragment = new SecondHandHouseMapSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(JsonTags.type, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switches the listing type, reloads the filter data and collapses the list.
     */
    public void setTab(int type) {
        this.houseType = type;
        initSearchData();
        // The target zoom always differs from the current one (13.9 when already at 14, otherwise
        // 14), so the map status really changes and onMapStatusChangeFinish runs and picks markers
        // for the new houseType.
        if (baiduMap.getMapStatus().zoom == 14f) {
            setMapStatus(baiduMap.getMapStatus().target, 13.9f);
        } else {
            setMapStatus(baiduMap.getMapStatus().target, 14f);
        }
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is MapSearchHouseActivity; onSlide
        // later moves that activity's appBarLayout.
        this.activity = (MapSearchHouseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // houseType must be set before initFragmentView, because its listeners branch on it.
        houseType = getArguments().getInt(JsonTags.type);
        View view = inflater.inflate(R.layout.fragment_map_secondhandhouse_search, null);
        initSpinner(view);
        ButterKnife.bind(this, view);
        initFragmentView();
        return view;
    }

    /**
     * The listeners registered here read behavior and mapViewTranslateHelper, which are only
     * assigned by initHouseListView and by the last line, and they rely on both being set by the
     * time they fire; the adapters are built after overlayManager because they draw into it.
     */
    public void initFragmentView() {

        preferences = Treasure.get(getActivity(), UserPreferences.class);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap = mapView.getMap();
        // Zoom is clamped to 10..20, so every level used in this class (13.9 up to 18) stays in
        // range.
        baiduMap.setMaxAndMinZoomLevel(20, 10);
        baiduMap.setMyLocationEnabled(true);
        // Starts at the saved city coordinates; Double.parseDouble throws if either saved string
        // is not a number.
        currentLatLng = new LatLng(Double.parseDouble(preferences.getLatitude()), Double.parseDouble(preferences.getLongitude()));
        setMapStatus(currentLatLng, 14);


        // Each marker carries its entity as a Parcelable under JsonTags.type, and the entity class
        // decides the action: a district zooms to 16 (trade layer), a trade area to 18 (village
        // layer), a village opens its house list, a new-house district zooms to 18 (nearby-house
        // layer), and a new house opens its detail page.
        overlayManager = new MapSearchOverlayManager(baiduMap) {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Parcelable object = marker.getExtraInfo().getParcelable(JsonTags.type);
                if (object instanceof MapAreaEntity.DataEntity) {
                    MapAreaEntity.DataEntity dataEntity = (MapAreaEntity.DataEntity) object;
                    setMapStatus(marker.getPosition(), 16f);
                    HashMap<String, String> areaMap = new HashMap<>();
                    areaMap.put("area_name", dataEntity.getAreaname());
                    MobclickAgent.onEvent(getActivity(), "searchOldHouseOnMap_bubble_arecaClickEvent", areaMap);

                } else if (object instanceof MapTradeEntity.DataEntity) {
                    MapTradeEntity.DataEntity dataEntity = (MapTradeEntity.DataEntity) object;
                    setMapStatus(marker.getPosition(), 18f);
                    HashMap<String, String> areaMap = new HashMap<>();
                    areaMap.put("trade_name", dataEntity.getTradingname());
                    MobclickAgent.onEvent(getActivity(), "searchOldHouseOnMap_bubble_commerciaClickEvent", areaMap);
                } else if (object instanceof MapVillageEntity.DataEntity) {
                    MapVillageEntity.DataEntity dataEntity = (MapVillageEntity.DataEntity) object;
                    // The village is remembered for load-more and cached before getHouseList,
                    // which reads it back from villageMap.
                    villageId = dataEntity.getVillageid();
                    villageMap.put(dataEntity.getVillageid(), dataEntity);
                    villageAdapter.setMarkerBackground(dataEntity);
                    // The sheet expansion that follows getHouseList's response calls translate(),
                    // which needs this position.
                    mapViewTranslateHelper.setLatLng(marker.getPosition());
                    // "0" as lastId asks for the first page and makes the response replace the
                    // list.
                    getHouseList(dataEntity.getVillageid(), "0");
                    HashMap<String, String> areaMap = new HashMap<>();
                    areaMap.put("village_name", dataEntity.getVillagename());
                    MobclickAgent.onEvent(getActivity(), "searchOldHouseOnMap_bubble_communityClickEvent", areaMap);
                } else if (object instanceof AreaOfMapEntity.DataEntity) {
                    setMapStatus(marker.getPosition(), 18f);
                    AreaOfMapEntity.DataEntity dataEntity = (AreaOfMapEntity.DataEntity) object;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("area_name", dataEntity.getAreaName());
                    MobclickAgent.onEvent(getActivity(), "searchNewHouseOnMap_bubble_communityClickEvent", map);
                } else if (object instanceof HouseOfMapEntity.DataEntity) {
                    // The marker's own extras bundle, with the house id added, becomes the detail
                    // activity's arguments.
                    Bundle bundle = marker.getExtraInfo();
                    HouseOfMapEntity.DataEntity dataEntity = bundle.getParcelable(JsonTags.type);
                    bundle.putString(JsonTags.houseId, dataEntity.getId());
                    startActivity(NewHouseDetailActivity.class, bundle);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("village_name", dataEntity.getBorough_name());
                    MobclickAgent.onEvent(getActivity(), "searchNewHouseOnMap_bubble_communityClickEvent", map);
                }

                return false;
            }

            @Override
            public boolean onPolylineClick(Polyline polyline) {
                return false;
            }
        };
        // The first markers load only once the map reports it is ready, using the district layer
        // for the current houseType.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if (houseType == 2) {
                    initAreaEntity();
                } else {
                    initNewHouseAreaEntity();
                }
            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Map moves made by MapViewTranslateHelper set this flag; skipping exactly one
                // finish event keeps such a move from collapsing the sheet and reloading markers.
                if (mapViewTranslateHelper.noNeedRefresh) {
                    mapViewTranslateHelper.noNeedRefresh = false;
                    return;
                }
                // A pan or zoom by the user closes the open list before the layers reload.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                switch (houseType) {
                    case 2:
                        // For example, zoom 13 shows districts, 15 shows trade areas around the
                        // centre and 17 shows villages around the centre; the district layer is
                        // not requested again when markerType is already 3, because initAreaEntity
                        // sends no position.
                        if (mapStatus.zoom <= 14) {
                            if (overlayManager.markerType != 3) {
                                initAreaEntity();
                            }
                        } else if (mapStatus.zoom <= 16) {
                            initTradeEntity(mapStatus.target);
                        } else {
                            initVillageEntity(mapStatus.target);
                        }
                        break;
                    case 1:
                        // New houses have two layers: districts up to zoom 14 (skipped when
                        // markerType is already 1) and nearby buildings above it.
                        if (mapStatus.zoom <= 14) {
                            if (overlayManager.markerType != 1) {
                                initNewHouseAreaEntity();
                            }
                        } else {
                            getNearByHouse(mapStatus.target);
                        }
                        break;
                }
            }
        });
        // Runs after each startLocal from onClick; the guard is cleared first, so a failed lookup
        // still allows another tap.
        BaiduLocalUtil.getInstance().setResultCallBack(new GetLocationCallBack() {
            @Override
            public void getLocationInfo(LocationData locationData) {
                isLocating = false;
                hideWaitDialog();
                if (locationData != null) {
                    LatLng latLng = new LatLng(locationData.getLatitude(), locationData
                            .getLongitude());
                    location(latLng);
                    // A switch is offered only when the located city differs from the saved one; a
                    // null result from isNeedSwitchCity shows CityNoDredgeDialog instead of the
                    // prompt.
                    if (!CitySwitchUtil.getInstance().isCityEqual(locationData.getCity(), preferences
                            .getCityNames())) {
                        myDialog.btnText = Constants.getCityText();
                        CitySwitchUtil.getInstance().isNeedSwitchCity(locationData.getCity())
                                .subscribe(new Action1<CityListEntity.DataEntity>() {
                                    @Override
                                    public void call(CityListEntity.DataEntity dataEntity) {
                                        if (dataEntity == null) {
                                            CityNoDredgeDialog cityNoDredgeDialog = new CityNoDredgeDialog
                                                    (getActivity());
                                            cityNoDredgeDialog.show();
                                        } else {
                                            myDialog.dialogshow(getActivity(), null, "您当前在<font  color=\"#ffb950\">" +
                                                            locationData.getCity() + "</font>" +
                                                            "<font color=\"#333333\">,是否切换至该站点</font>"
                                                    , true, false, new MyDialog
                                                            .DialogOnClick() {
                                                        @Override
                                                        public void onClick(View view, int pos) {
                                                            myDialog.hideDialog();
                                                            // Only pos 1 applies the switch: the chosen city's
                                                            // name, id, coordinates and new/second-hand flags
                                                            // replace the saved ones, CitySwitchEvent type 1 is
                                                            // posted, and the current layer reloads around the
                                                            // map centre.
                                                            if (pos == 1) {
                                                                preferences.setCityNames(dataEntity.getCityname());
                                                                preferences.setCityId(dataEntity.getCityid());
                                                                preferences.setLatitude(dataEntity.getLat());
                                                                preferences.setLongitude(dataEntity.getLng());
                                                                preferences.setIsNewHouseOpen(dataEntity.isNewhouse());
                                                                preferences.setIsOldHouseOpen(dataEntity.isEsf());
                                                                RxBus.getDefault().post(new CitySwitchEvent(1));
                                                                if (houseType == 1) {
                                                                    getNearByHouse(baiduMap.getMapStatus().target);
                                                                } else {
                                                                    initVillageEntity(baiduMap.getMapStatus().target);
                                                                }
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                });

                    }
                } else {
                    TipsUtil.show(getActivity(), getString(R.string.location_error));
                }
            }
        });
        RxBus.getDefault().registRxBus(CitySwitchEvent.class, new Action1<CitySwitchEvent>() {
            @Override
            public void call(CitySwitchEvent citySwitchEvent) {
                // Only type 2 events reload the filters here, so the type 1 event this fragment
                // posts after a switch does not reach this branch.
                if (citySwitchEvent.getType() == 2) {
                    initSearchData();
                }
            }
        });
        // All five adapters draw into the same overlayManager; the markerType read from it
        // elsewhere in this class tells which layer is on screen.
        areaAdapter = new SecondHandHouseAreaMapAdapter(getActivity(), overlayManager);
        tradeAdapter = new SecondHandHouseTradeMapAdapter(getActivity(), overlayManager);
        villageAdapter = new SecondHandHouseVillageMapAdapter(getActivity(), overlayManager);
        initHouseListView();
        areaMapAdapter = new NewHouseAreaMapAdapter(getActivity(), overlayManager);
        buildMapAdapter = new NewHouseBuildMapAdapter(getActivity(), overlayManager);
        // Posted so that the radio group is laid out before its screen position is read.
        radiogroup.post(new Runnable() {
            @Override
            public void run() {
                radiogroupBottomY = getRadioGroupBottomY();
            }
        });
        mapViewTranslateHelper = new MapViewTranslateHelper();
    }

    // search filter changed
    @Override
    public void refreshData(int type) {
        // Type 1 means a trade area was picked (zoom 18) and type 2 a district (zoom 16 for
        // second-hand, the trade layer; 18 for new houses); the animation then ends in
        // onMapStatusChangeFinish, which loads the layer. An empty latitude means the item has no
        // coordinates, so the map stays where it is.
        if (houseType == 2) {
            switch (type) {
                case 1:
                    if (!TextUtils.isEmpty(searchParams.getTradeItem().getLat())) {
                        setMapStatus(BaiduLocalUtil.convert(Double.parseDouble(searchParams.getTradeItem().getLat
                                ()), Double.parseDouble(searchParams.getTradeItem().getLng())), 18);
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(searchParams.getAreaItem().getLat())) {
                        setMapStatus(BaiduLocalUtil.convert(Double.parseDouble(searchParams.getAreaItem().getLat
                                ()), Double.parseDouble(searchParams.getAreaItem().getLng())), 16);
                    }

                    break;

                case 5:
                    // markerType 3, 4 and 5 are the second-hand district, trade and village
                    // layers; any other value reloads nothing.
                    switch (overlayManager.markerType) {
                        case 3:
                            initAreaEntity();
                            break;
                        case 4:
                            initTradeEntity(baiduMap.getMapStatus().target);
                            break;
                        case 5:
                            initVillageEntity(baiduMap.getMapStatus().target);
                            break;
                    }
                    break;
            }
        } else {
            switch (type) {
                case 1:
                    if (!TextUtils.isEmpty(searchParams.getTradeItem().getLat())) {
                        setMapStatus(BaiduLocalUtil.convert(Double.parseDouble(searchParams.getTradeItem().getLat
                                ()), Double.parseDouble(searchParams.getTradeItem().getLng())), 18);
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(searchParams.getAreaItem().getLat())) {
                        setMapStatus(BaiduLocalUtil.convert(Double.parseDouble(searchParams.getAreaItem().getLat
                                ()), Double.parseDouble(searchParams.getAreaItem().getLng())), 18);
                    }

                    break;
                case 5:
                    // markerType 1 and 2 are the new-house district and nearby-building layers.
                    switch (overlayManager.markerType) {
                        case 1:
                            initNewHouseAreaEntity();
                            break;
                        case 2:
                            getNearByHouse(baiduMap.getMapStatus().target);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * District counts need no map position, only the five filter keys; the response is passed to
     * areaAdapter.
     */
    public void initAreaEntity() {
        HttpParams params = new HttpParams();
        params.put(JsonTags.pricekey, searchParams.getPricekey());
        params.put(JsonTags.hsizekey, searchParams.getHsizekey());
        params.put(JsonTags.featurekey, searchParams.getExtra_first());
        params.put(JsonTags.buildingareakey, searchParams.getExtra_second());
        params.put(JsonTags.facekey, searchParams.getExtra_third());
        OkHttpUtils.post(UrlConstants.getEsfAreaOfMap()).tag(this).params(params).execute(new DialogCallback<MapAreaEntity>
                (getActivity(), MapAreaEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, MapAreaEntity mapAresEntity, Request request, @Nullable Response
                    response) {
                areaAdapter.appendToList(mapAresEntity.getData());
            }

            // Failures are dropped without a message.
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            }
        });

    }

    /**
     * Sends the same filters as initAreaEntity plus the given centre, which is the map target
     * after a zoom change.
     */
    public void initTradeEntity(LatLng latLng) {

        HttpParams params = new HttpParams();
        params.put(JsonTags.lng, String.valueOf(latLng.longitude));
        params.put(JsonTags.lat, String.valueOf(latLng.latitude));
        params.put(JsonTags.pricekey, searchParams.getPricekey());
        params.put(JsonTags.hsizekey, searchParams.getHsizekey());
        params.put(JsonTags.featurekey, searchParams.getExtra_first());
        params.put(JsonTags.buildingareakey, searchParams.getExtra_second());
        params.put(JsonTags.facekey, searchParams.getExtra_third());
        OkHttpUtils.post(UrlConstants.getEsfTradeOfMap()).tag(this).params(params).execute(new DialogCallback<MapTradeEntity>
                (getActivity(), MapTradeEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, MapTradeEntity mapTradeEntity, Request request, @Nullable Response
                    response) {
                tradeAdapter.appendToList(mapTradeEntity.getData());
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            }
        });
    }

    /**
     * Requests villages around the given centre with the same filters; clicks on the returned
     * markers fill villageMap.
     */
    public void initVillageEntity(LatLng latLng) {
        HttpParams params = new HttpParams();
        params.put(JsonTags.lng, String.valueOf(latLng.longitude));
        params.put(JsonTags.lat, String.valueOf(latLng.latitude));
        params.put(JsonTags.pricekey, searchParams.getPricekey());
        params.put(JsonTags.hsizekey, searchParams.getHsizekey());
        params.put(JsonTags.featurekey, searchParams.getExtra_first());
        params.put(JsonTags.buildingareakey, searchParams.getExtra_second());
        params.put(JsonTags.facekey, searchParams.getExtra_third());
        OkHttpUtils.post(UrlConstants.getEsfVillageOfMap()).tag(this).params(params).execute(new DialogCallback<MapVillageEntity>
                (getActivity(), MapVillageEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, MapVillageEntity mapVillageEntity, Request request, @Nullable Response
                    response) {
                villageAdapter.appendToList(mapVillageEntity.getData());
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            }
        });

    }

    /**
     * New-house requests send the same searchParams slots under different keys: hsizeIds,
     * featureIds, metroIds and propertyIds.
     */
    public void initNewHouseAreaEntity() {
        HttpParams params = new HttpParams();
        params.put(JsonTags.hsizeIds, searchParams.getHsizekey());
        params.put(JsonTags.featureIds, searchParams.getExtra_first());
        params.put(JsonTags.metroIds, searchParams.getExtra_second());
        params.put(JsonTags.propertyIds, searchParams.getExtra_third());
        // A price range is sent only when pricekey splits into exactly two parts: "3000,5000"
        // gives startPrice 3000 and endPrice 5000, while "3000" sends no price.
        String[] pricekeys = searchParams.getPricekey().split(",");
        if (pricekeys != null && pricekeys.length == 2) {
            params.put(JsonTags.startPrice, pricekeys[0]);
            params.put(JsonTags.endPrice, pricekeys[1]);
        }
        OkHttpUtils.post(UrlConstants.getAreaOfMap()).tag(this).params(params).execute(new DialogCallback<AreaOfMapEntity>
                (getActivity(), AreaOfMapEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, AreaOfMapEntity newHouseAreaMapEntity, Request request, @Nullable Response
                    response) {
                areaMapAdapter.appendToList(newHouseAreaMapEntity.getData());
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            }
        });
    }

    public void getNearByHouse(LatLng latLng) {
        HttpParams params = new HttpParams();
        // mapx carries the latitude and mapy the longitude.
        params.put(JsonTags.mapx, String.valueOf(latLng.latitude));
        params.put(JsonTags.mapy, String.valueOf(latLng.longitude));
        params.put(JsonTags.hsizeIds, searchParams.getHsizekey());
        params.put(JsonTags.featureIds, searchParams.getExtra_first());
        params.put(JsonTags.metroIds, searchParams.getExtra_second());
        params.put(JsonTags.propertyIds, searchParams.getExtra_third());
        String[] pricekeys = searchParams.getPricekey().split(",");
        if (pricekeys != null && pricekeys.length == 2) {
            params.put(JsonTags.startPrice, pricekeys[0]);
            params.put(JsonTags.endPrice, pricekeys[1]);
        }
        OkHttpUtils.post(UrlConstants.getNearByHouse()).tag(this).params(params).execute(new DialogCallback<HouseOfMapEntity>
                (getActivity(), HouseOfMapEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, HouseOfMapEntity newHouseAreaMapEntity,
                                   Request request, @Nullable Response
                                           response) {
                buildMapAdapter.appendToList(newHouseAreaMapEntity.getData());
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            }
        });
    }


    /*
    deal with Ui
     */
    public void initLocation(LatLng latLng) {

        // Places the my-location marker at the given point; the direction is fixed at 100.
        MyLocationData locData = new MyLocationData.Builder()
                .direction(100)
                .latitude(latLng.latitude)
                .longitude(latLng.longitude).build();
        baiduMap.setMyLocationData(locData);
    }

    /**
     * The change is animated, so onMapStatusChangeFinish fires when it ends; every programmatic
     * zoom or move in this class goes through here.
     */
    public void setMapStatus(LatLng latLng, float zoom) {
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(getMapStatus(latLng, zoom));
        baiduMap.animateMapStatus(mMapStatusUpdate);
    }

    public MapStatus getMapStatus(LatLng latLng, float zoom) {
        return new MapStatus.Builder().target(latLng).zoom(zoom)
                .build();
    }

    /**
     * The list view is the bottom sheet: its header shows the village summary and its rows show
     * the village's houses.
     */
    public void initHouseListView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_second_hand_house_list, null);
        holder = new ViewHolder(headerView);
        // The sheet is fixed at half the screen height.
        houseListView.getLayoutParams().height = SeeHouseApplication.mScreenHeight / 2;
        holder.ivDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        houseListView.addHeaderView(headerView);
        secondHandHouseListAdapter = new SecondHandHouseListAdapter(getActivity());
        houseListView.setAdapter(secondHandHouseListAdapter);
        houseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i < houseListView.getHeaderViewsCount()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Position 0 is the header view, so row i maps to adapter item i - 1.
                bundle.putString(JsonTags.esfid, secondHandHouseListAdapter.getItem(i - 1).getEsfid());
                startActivity(HouseResourceDetailActivity.class, bundle);

            }
        });
        houseListView.setOnLoadMoreListener(new AutoLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging uses a cursor: the esfid of the last loaded house is sent as lastId to
                // fetch the next page for the same village.
                getHouseList(villageId, secondHandHouseListAdapter.getItem(secondHandHouseListAdapter.getCount() - 1)
                        .getEsfid());
            }
        });
        behavior = BottomSheetBehavior.from(houseListView);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // When the sheet expands, the map shifts so the selected village sits
                        // under the radio group; when it collapses or hides, the saved centre
                        // comes back.
                        mapViewTranslateHelper.translate();
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        mapViewTranslateHelper.restore();
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        mapViewTranslateHelper.restore();
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 (collapsed) to 1 (expanded). At 0.5 the app bar moves up
                // half its height and the radio group half of its own height plus the app bar's,
                // so both are off the top when the sheet is expanded. Negative offsets (toward
                // hidden) are ignored.
                if (slideOffset >= 0) {
                    ViewCompat.setTranslationY(radiogroup, -(radiogroup.getHeight() +
                            activity.appBarLayout.getHeight()) * slideOffset);
                    ViewCompat.setTranslationY(activity.appBarLayout, -activity.appBarLayout.getHeight() * slideOffset);
                }
            }
        });
    }

    /**
     * Views of the list header, bound by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_drop_down)
        ImageView ivDropDown;
        @BindView(R.id.text_village)
        TextView textVillage;
        @BindView(R.id.cb_collect)
        CheckBox cbCollect;
        @BindView(R.id.text_house_count)
        TextView textHouseCount;
        @BindView(R.id.text_average_price)
        TextView textAveragePrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends "add" when the box is now checked and "cancel" otherwise, with type "1" and the
     * village id; the box stays disabled until a reply arrives, so requests cannot overlap.
     */
    private void collect(final String villageId) {
        holder.cbCollect.setEnabled(false);
        HttpParams params = new HttpParams();
        params.put(JsonTags.type, "1");
        params.put(JsonTags.collectid, villageId);
        params.put(JsonTags.hand, holder.cbCollect.isChecked() ? "add" : "cancel");
        OkHttpUtils.post(UrlConstants.getCollectUrl()).tag(this).params(params).execute(new DialogCallback<BaseEntity>
                (getActivity(), BaseEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, BaseEntity baseEntity, Request request, @Nullable Response
                    response) {
                // On success the cached flag follows the box, so reopening the village through
                // getHouseList restores it; on a failed result the box is flipped back and the
                // server's tip is shown.
                MapVillageEntity.DataEntity dataEntity = villageMap.get(villageId);
                if (!baseEntity.getSuccess()) {
                    holder.cbCollect.setChecked(!holder.cbCollect.isChecked());
                    TipsUtil.show(getActivity(), baseEntity.getTips());
                    dataEntity.setCollect(holder.cbCollect.isChecked());
                } else {
                    dataEntity.setCollect(holder.cbCollect.isChecked());
                }
                holder.cbCollect.setEnabled(true);

            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // On a network error the box is flipped back, re-enabled, and the exception text
                // is shown.
                MapVillageEntity.DataEntity dataEntity = villageMap.get(villageId);
                holder.cbCollect.setChecked(!holder.cbCollect.isChecked());
                holder.cbCollect.setEnabled(true);
                dataEntity.setCollect(holder.cbCollect.isChecked());
                TipsUtil.show(getActivity(), e.toString());
            }
        });
    }

    /**
     * Fills the header from the cached village, rebinds the collect box, then requests one page of
     * houses; villageMap must already hold villageId.
     */
    public void getHouseList(final String villageId, final String lastId) {
        final MapVillageEntity.DataEntity dataEntity = villageMap.get(villageId);
        holder.textVillage.setText(dataEntity.getVillagename());
        holder.textHouseCount.setText("在售" + dataEntity.getHousecount() + "套");
        int redTextColor = SeeHouseApplication.getApp().getResources().getColor(R.color.text_e63737);
        // Example: a count of 12 gives "在售12套", and the range 2 to 4 colours "12" after the
        // two-character prefix; the price range below starts after the three-character "均价：".
        if (!TextUtils.isEmpty(dataEntity.getHousecount())) {
            TextViewCompact.changeTextColor(holder.textHouseCount, redTextColor, 2, 2 + dataEntity.getHousecount()
                    .length());
        }
        holder.textAveragePrice.setText("均价：" + dataEntity.getAvgprice());
        if (!TextUtils.isEmpty(dataEntity.getAvgprice())) {
            TextViewCompact.changeTextColor(holder.textAveragePrice, redTextColor, 3, 3 + dataEntity.getAvgprice()
                    .length
                            ());
        }
        // The listener is removed before setChecked, so restoring the saved flag does not send a
        // collect request; later taps check login first and then call collect.
        holder.cbCollect.setOnCheckedChangeListener(null);
        holder.cbCollect.setChecked(dataEntity.isCollect());
        holder.cbCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isEnabled()) {
                    return;
                }
                LoginUtil.checkLogin(getActivity(), new LoginUtil.LoginCallback() {
                    @Override
                    public void onLogin() {
                        collect(villageId);
                    }
                });

            }
        });
        HttpParams params = new HttpParams();
        params.put(JsonTags.lastid, lastId);
        params.put(JsonTags.villageid, dataEntity.getVillageid());
        params.put(JsonTags.pricekey, searchParams.getPricekey());
        params.put(JsonTags.hsizekey, searchParams.getHsizekey());
        params.put(JsonTags.featurekey, searchParams.getExtra_first());
        params.put(JsonTags.buildingareakey, searchParams.getExtra_second());
        params.put(JsonTags.facekey, searchParams.getExtra_third());
        OkHttpUtils.post(UrlConstants.getSecondHandHouseList()).tag(this).params(params)
                .execute(new DialogCallback<SecondHandHouseEntity>(getActivity(), SecondHandHouseEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, SecondHandHouseEntity secondHandHouseEntity, Request request, @Nullable
                    Response response) {
                        // "0" marks the first page, so its rows replace the list; later pages are
                        // appended.
                        if ("0".equals(lastId)) {
                            secondHandHouseListAdapter.resetList(secondHandHouseEntity.getData().getPageList());
                        } else {
                            secondHandHouseListAdapter.appendToList(secondHandHouseEntity.getData().getPageList());
                        }
                        // pageMore 0 ends load-more; any other value lets the footer load again.
                        if (secondHandHouseEntity.getData().getPageMore() == 0) {
                            houseListView.setState(LoadingFooter.State.TheEnd);
                        } else {
                            houseListView.setState(LoadingFooter.State.Idle);
                        }
                        // Expanding the sheet leads to onStateChanged, which calls translate() for
                        // the village set on marker click.
                        if (behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        houseListView.setState(LoadingFooter.State.Idle);
                    }
                });
    }


    /**
     * Called from the location callback: zooms to 18 on the point and moves the my-location marker
     * there.
     */
    public void location(LatLng latLng) {
        setMapStatus(latLng, 18);
        initLocation(latLng);
    }

    @OnClick(R.id.ib_location)
    public void onClick() {
        // While a lookup is running, a tap only shows a tip.
        if (isLocating) {
            TipsUtil.show(getActivity(), "正在定位...");
            return;
        }
        isLocating = true;
        onCreateLodingView();
        BaiduLocalUtil.getInstance().startLocal();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView must receive the host's lifecycle calls: onDestroy here, and onResume and
        // onPause below.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Returns the top from getLocationOnScreen plus the height, in screen pixels; a top of 200 and
     * a height of 100 give 300.
     */
    public int getRadioGroupBottomY() {
        int[] location = new int[2];
        radiogroup.getLocationOnScreen(location);
        return location[1] + radiogroup.getHeight();
    }

    // Moves the map so the selected village sits just below the radio group while the list is expanded
    private class MapViewTranslateHelper {
        /**
         * Position of the clicked village, set on marker click and read by translate().
         */
        private LatLng latLng;
        /**
         * Set before each programmatic move; the next onMapStatusChangeFinish consumes it and
         * resets it.
         */
        private boolean noNeedRefresh;
        /**
         * Map centre from before the last translate(); restore() returns to it.
         */
        private LatLng oldTarget;

        public MapViewTranslateHelper() {

        }

        public void setLatLng(LatLng latLng) {
            this.latLng = latLng;
        }

        public void save() {
            oldTarget = baiduMap.getMapStatus().target;
        }

        /**
         * Moves the map centre by the village's offset from the target row. Example: screen width
         * 1080, village at (600, 900), radiogroupBottomY 300 and centre (540, 960): the centre
         * becomes (600, 1560), which puts the village at (540, 300).
         */
        public void translate() {
            save();
            Point point = baiduMap.getProjection().toScreenLocation(latLng);
            Point mapScreenCenter = baiduMap.getMapStatus().targetScreen;
            mapScreenCenter.x += point.x - SeeHouseApplication.mScreenWidth / 2;
            mapScreenCenter.y += point.y - radiogroupBottomY;
            noNeedRefresh = true;
            setMapStatus(baiduMap.getProjection().fromScreenLocation(mapScreenCenter),
                    baiduMap.getMapStatus().zoom);


        }

        /**
         * Moves only the centre back and keeps the current zoom; the flag is set first, so this
         * move does not reload markers.
         */
        public void restore() {
            noNeedRefresh = true;
            setMapStatus(oldTarget, baiduMap.getMapStatus().zoom);

        }
    }

}
