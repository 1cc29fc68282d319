/*
 * Turns house records into map markers for a MapSearchOverlayManager. Each marker view shows the
 * house's name and average price. getItemPoint converts the record's lat and lng through
 * BaiduLocalUtil.convert. compareOverlay matches an existing marker to an item by id only.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.entity.HouseOfMapEntity;
import com.evnorex.seehouse.util.BaiduLocalUtil;
import com.evnorex.seehouse.util.MapSearchOverlayManager;

/**
 * @description:地图搜索新房楼盘的适配器
 */
public class NewHouseBuildMapAdapter extends BaseMapAdapter<HouseOfMapEntity.DataEntity> {

	public NewHouseBuildMapAdapter(Context context, MapSearchOverlayManager mapSearchOverlayManager) {
		super(context, mapSearchOverlayManager);

		// Sets the base class fields markerType to 2 and isNeedPointInBound to true for house
		// markers.
		markerType = 2;
		isNeedPointInBound = true;

	}

	@Override
	public View getView(int position) {
		View markerView = mInflater.inflate(R.layout.item_house_map, null);
		TextView textVillage = (TextView) markerView.findViewById(R.id.text_village);

		HouseOfMapEntity.DataEntity item = getItem(position);
		textVillage.setText(item.getBorough_name() + " " + item.getBorough_avgprice());
		return markerView;
	}

	@Override
	public LatLng getItemPoint(int position) {
		HouseOfMapEntity.DataEntity item = getItem(position);
		// lat is passed as the first argument to convert and lng as the second.
		return BaiduLocalUtil.convert(item.getLat(), item.getLng());
	}

	/**
	 * The previous house entity is read from the overlay's extra bundle under JsonTags.type. The
	 * result is 2 when the ids are equal and 1 otherwise, never 3, so a change in name or price
	 * alone is not reported.
	 */
	@Override
	public int compareOverlay(MapSearchOverlayManager.MarkerAndOptions markerAndOptions, int position) {
		int result = 1;
		HouseOfMapEntity.DataEntity houseBefore = markerAndOptions.overlay.getExtraInfo().getParcelable(JsonTags.type);
		HouseOfMapEntity.DataEntity houseCurrent = getItem(position);

		if (houseBefore.getId().equals(houseCurrent.getId())) {
			result = 2;
		}

		return result;
	}

}
