/*
 * Supplies map markers for areas of second-hand housing: each DataEntity becomes an inflated view
 * with its area name and house count, placed at a point converted from its latitude and longitude.
 * compareOverlay tells the base class how an existing marker relates to an item, and the
 * constructor sets markerType to 3 for this adapter.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.entity.MapAreaEntity;
import com.evnorex.seehouse.util.BaiduLocalUtil;
import com.evnorex.seehouse.util.MapSearchOverlayManager;

public class SecondHandHouseAreaMapAdapter extends BaseMapAdapter<MapAreaEntity.DataEntity> {

    public SecondHandHouseAreaMapAdapter(Context context, MapSearchOverlayManager overlayManager) {
        super(context, overlayManager);
        markerType = 3;
    }

    @Override
    public View getView(int position) {
        View view = mInflater.inflate(R.layout.item_map_area, null);
        TextView textArea = (TextView) view.findViewById(R.id.text_area);
        TextView textNums = (TextView) view.findViewById(R.id.text_nums);
        MapAreaEntity.DataEntity entity = getItem(position);
        textArea.setText(entity.getAreaname());
        textNums.setText(entity.getHousecount() + "套");
        return view;
    }

    @Override
    public LatLng getItemPoint(int position) {
        MapAreaEntity.DataEntity entity = getItem(position);
        return BaiduLocalUtil.convert(entity.getLat(), entity.getLng());
    }

    @Override
    public int compareOverlay(MapSearchOverlayManager.MarkerAndOptions markerAndOptions, int position) {
        // The marker's extra info holds an entity under the JsonTags.type key, which this adapter
        // reads back as a MapAreaEntity.DataEntity.
        MapAreaEntity.DataEntity _extra_entity = (MapAreaEntity.DataEntity) markerAndOptions.overlay
                .getExtraInfo().getParcelable(JsonTags.type);
        MapAreaEntity.DataEntity _address_entity = getItem(position);

        // Result is 1 when area ids differ, 2 when ids and house counts both match, and 3 when the
        // id matches but the count differs; for example the same id with counts "5" and "6" gives
        // 3.
        int type = 1;
        if (_extra_entity.getAreaid().equals(_address_entity.getAreaid())) {
            type = 2;
            if (!_extra_entity.getHousecount().equals(_address_entity.getHousecount())) {
                type = 3;
            }
        }
        return type;
    }
}
