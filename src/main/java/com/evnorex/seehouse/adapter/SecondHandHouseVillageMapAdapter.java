/*
 * Supplies map markers for second-hand housing communities, labelling each with its name and house
 * count and placing it at a converted latitude and longitude. Marker views come in a normal and a
 * red form; setMarkerBackground walks every marker held by the overlay manager, giving the red
 * icon to those whose community id matches the clicked entity and returning any other red one to
 * normal. A changeBackground flag on each marker's stored entity records which form it shows, so
 * icons are rebuilt only when that form changes.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.entity.MapVillageEntity;
import com.evnorex.seehouse.util.BaiduLocalUtil;
import com.evnorex.seehouse.util.DensityUtil;
import com.evnorex.seehouse.util.MapSearchOverlayManager;

import java.util.List;

public class SecondHandHouseVillageMapAdapter extends BaseMapAdapter<MapVillageEntity.DataEntity> {

    public SecondHandHouseVillageMapAdapter(Context context, MapSearchOverlayManager overlayManager) {
        super(context, overlayManager);
        markerType = 5;
        isNeedPointInBound = true;
    }

    @Override
    public View getView(int position) {
        MapVillageEntity.DataEntity entity = getItem(position);
        // Markers built through the position path always start in the normal form.
        return getView(entity, false);
    }

    public View getView(MapVillageEntity.DataEntity entity, boolean changeBackground) {
        View view = mInflater.inflate(R.layout.item_house_map, null);
        TextView textView = (TextView) view.findViewById(R.id.text_village);
        textView.setText(entity.getVillagename() + " " + entity.getHousecount() + "套");
        if (changeBackground) {
            textView.setBackgroundResource(R.drawable.map_tips_house_red);
        } else {
            textView.setBackgroundResource(R.drawable.map_tips_house_normal);
        }
        // 10 dp is turned into pixels for the current screen, then applied left, right and bottom
        // with no top padding.
        int padding = DensityUtil.dip2px(SeeHouseApplication.getApp(), 10.0F);
        textView.setPadding(padding, 0, padding, padding);
        return view;
    }

    @Override
    public LatLng getItemPoint(int position) {
        MapVillageEntity.DataEntity entity = getItem(position);
        return BaiduLocalUtil.convert(entity.getLat(), entity.getLng());
    }

    @Override
    public int compareOverlay(MapSearchOverlayManager.MarkerAndOptions markerAndOptions, int position) {
        MapVillageEntity.DataEntity _extra_entity = (MapVillageEntity.DataEntity) markerAndOptions.overlay
                .getExtraInfo().getParcelable(JsonTags.type);
        MapVillageEntity.DataEntity _address_entity = getItem(position);

        // As in the other map adapters: 1 for a different village id, 2 for the same id and count,
        // 3 for the same id with a changed count.
        int type = 1;
        if (_extra_entity.getVillageid().equals(_address_entity.getVillageid())) {
            type = 2;
            if (!_extra_entity.getHousecount().equals(_address_entity.getHousecount())) {
                type = 3;
            }
        }
        return type;
    }

    /**
     * 设置点击的marker的背景图
     */
    public void setMarkerBackground(MapVillageEntity.DataEntity extraEntity) {
        List<MapSearchOverlayManager.MarkerAndOptions> list = overlayManager.getList();
        for (int i=0;i<list.size();i++) {
            MapVillageEntity.DataEntity _extra_entity = (MapVillageEntity.DataEntity) list.get(i).overlay
                    .getExtraInfo().getParcelable(JsonTags.type);
            // Matching is by village id, so the passed entity need not be the same object as the
            // one held in the marker.
            if (_extra_entity.getVillageid().equals(extraEntity.getVillageid())) {
                if (!_extra_entity.isChangeBackground()) {
                    View view = getView(_extra_entity,true);
                    list.get(i).overlay.setIcon(getBitmapDescriptot(view));
                    _extra_entity.setChangeBackground(true);
                }
            } else {
                // Only markers still flagged red are redrawn here, which keeps unchanged markers
                // from being rebuilt on every click.
                if (_extra_entity.isChangeBackground()) {
                    _extra_entity.setChangeBackground(false);
                    View view = getView(_extra_entity,false);
                    list.get(i).overlay.setIcon(getBitmapDescriptot(view));
                    _extra_entity.setChangeBackground(false);
                }
            }
        }
    }
}
