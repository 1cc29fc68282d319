/*
 * Turns area records into map markers for a MapSearchOverlayManager. getView inflates a fresh
 * marker view with the area name and its house count, and getItemPoint converts the record's mapx
 * and mapy through BaiduLocalUtil.convert. compareOverlay compares a marker already on the map
 * with an item by area id and house count, returning a code of 1, 2 or 3.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.entity.AreaOfMapEntity;
import com.evnorex.seehouse.util.BaiduLocalUtil;
import com.evnorex.seehouse.util.MapSearchOverlayManager;

/**
 * @description:地图搜索新房区域的适配器
 */
public class NewHouseAreaMapAdapter extends BaseMapAdapter<AreaOfMapEntity.DataEntity> {

	public NewHouseAreaMapAdapter(Context context, MapSearchOverlayManager mapSearchOverlayManager) {
		super(context, mapSearchOverlayManager);

		// Sets the base class field markerType to 1 for area markers.
		markerType = 1;

	}

	@Override
	public View getView(int position) {
		// A new view is inflated on every call with no reuse, and it is filled from the item at
		// the given position.
		View markerView = mInflater.inflate(R.layout.item_map_area, null);
		TextView textArea = (TextView) markerView.findViewById(R.id.text_area);
		TextView textNums = (TextView) markerView.findViewById(R.id.text_nums);

		AreaOfMapEntity.DataEntity item = getItem(position);
		textArea.setText(item.getAreaName());
		textNums.setText(item.getHouseNums() + "个楼盘");
		return markerView;
	}

	@Override
	public LatLng getItemPoint(int position) {
		AreaOfMapEntity.DataEntity item = getItem(position);
		return BaiduLocalUtil.convert(item.getMapx(), item.getMapy());
	}

	/**
	 * The previous area entity is read from the overlay's extra bundle under JsonTags.type. The
	 * result is 1 for different area ids, 2 for the same id and the same count, and 3 for the same
	 * id with a changed count. For example, a previous area "A" with 12 houses and a current "A"
	 * with 15 gives 3.
	 */
	@Override
	public int compareOverlay(MapSearchOverlayManager.MarkerAndOptions markerAndOptions, int position) {
		int result = 1;
		AreaOfMapEntity.DataEntity areaBefore = markerAndOptions.overlay.getExtraInfo().getParcelable(JsonTags.type);
		AreaOfMapEntity.DataEntity areaCurrent = getItem(position);

		if (areaBefore.getAreaId().equals(areaCurrent.getAreaId())) {
			result = 2;
			if (areaBefore.getHouseNums() != areaCurrent.getHouseNums()) {
				result = 3;
			}
		}

		return result;
	}

}
