/*
 * Supplies map markers for trading areas of second-hand housing: each DataEntity becomes an
 * inflated view with the area name and its house count, placed at a point converted from latitude
 * and longitude. The constructor sets markerType to 4 and turns on isNeedPointInBound, and
 * compareOverlay matches markers to items by trading id.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.entity.MapTradeEntity;
import com.evnorex.seehouse.util.BaiduLocalUtil;
import com.evnorex.seehouse.util.MapSearchOverlayManager;

public class SecondHandHouseTradeMapAdapter extends BaseMapAdapter<MapTradeEntity.DataEntity> {

    public SecondHandHouseTradeMapAdapter(Context context, MapSearchOverlayManager overlayManager) {
        super(context, overlayManager);
        markerType = 4;
        isNeedPointInBound = true;
    }

    @Override
    public View getView(int position) {
        View view = mInflater.inflate(R.layout.item_map_trade, null);
        TextView textName = (TextView) view.findViewById(R.id.text_name);
        TextView textNums = (TextView) view.findViewById(R.id.text_nums);
        MapTradeEntity.DataEntity entity = getItem(position);
        textName.setText(entity.getTradingname());
        textNums.setText(entity.getHousecount());
        return view;
    }

    @Override
    public LatLng getItemPoint(int position) {
        MapTradeEntity.DataEntity entity = getItem(position);
        return BaiduLocalUtil.convert(entity.getLat(), entity.getLng());
    }

    @Override
    public int compareOverlay(MapSearchOverlayManager.MarkerAndOptions markerAndOptions, int position) {
        // The marker's extra info holds an entity under the JsonTags.type key, read back here as a
        // MapTradeEntity.DataEntity.
        MapTradeEntity.DataEntity _extra_entity = (MapTradeEntity.DataEntity) markerAndOptions.overlay
                .getExtraInfo().getParcelable(JsonTags.type);
        MapTradeEntity.DataEntity _address_entity = getItem(position);

        // 1 means a different trading id, 2 the same id and count, 3 the same id with a changed
        // count; for example equal ids with counts "12" and "12" give 2.
        int type = 1;
        if (_extra_entity.getTradingid().equals(_address_entity.getTradingid())) {
            type = 2;
            if (!_extra_entity.getHousecount().equals(_address_entity.getHousecount())) {
                type = 3;
            }
        }
        return type;
    }
}
