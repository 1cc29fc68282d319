/*
 * Popup for choosing extra search filters from three grids (feature, area and direction), each
 * backed by its own FeatureGridAdapter. One shared item listener hands each tap to the tapped
 * grid's adapter, which tracks the selection. setData loads the lists, shows a header only above a
 * non-empty grid, then sets the header texts through setLabel. The OK button passes the three
 * selected keys to the listener and closes the popup. The reset button clears the selection in all
 * three adapters.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.FeatureGridAdapter;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.entity.SearchConfigItem;

import java.util.List;

public class SelectExtraPopupWindow extends BaseSelectPopupWindow implements View
        .OnClickListener {
    ViewHolder holder;
    FeatureGridAdapter featureGridAdapter;
    FeatureGridAdapter areaGridAdapter;
    FeatureGridAdapter directionGridAdapter;


    public SelectExtraPopupWindow(Context context) {
        super(context);
        // The layout is inflated without a parent. A click on the root view itself dismisses the
        // popup.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_extra,
                null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder = new ViewHolder(view);
        holder.btnOk.setOnClickListener(this);
        holder.btnReset.setOnClickListener(this);
        featureGridAdapter = new FeatureGridAdapter(context, 10);
        areaGridAdapter = new FeatureGridAdapter(context, 1);
        directionGridAdapter = new FeatureGridAdapter(context, 1);
        holder.gridFeature.setAdapter(featureGridAdapter);
        holder.gridArea.setAdapter(areaGridAdapter);
        holder.gridDirection.setAdapter(directionGridAdapter);
        // One listener serves all three grids. It finds the right adapter through the clicked
        // parent, so no grid needs its own handler.
        holder.gridArea.setOnItemClickListener(itemClickListener);
        holder.gridDirection.setOnItemClickListener(itemClickListener);
        holder.gridFeature.setOnItemClickListener(itemClickListener);
        setContentView(view);


    }

    public void setLabel(int type) {
        String[] extraStrs;
        // A type of 1 picks R.array.extra, and any other value picks R.array.second_extra. The
        // chosen array must hold at least three strings, or the index reads below fail.
        if (type == 1) {
            extraStrs =
                    SeeHouseApplication.getApp().getResources().getStringArray(R.array.extra);
        } else {
            extraStrs =
                    SeeHouseApplication.getApp().getResources().getStringArray(R.array.second_extra);
        }


        holder.textExtraFirst.setText(extraStrs[0]);
        holder.textExtraSecond.setText(extraStrs[1]);

        holder.textExtraThird.setText(extraStrs[2]);
    }

    /**
     * As a field initializer, this runs before the constructor body, so it is already non-null
     * when the constructor assigns it to the grids.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView
            .OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int
                position, long id) {
            // The cast assumes every grid using this listener is backed by a FeatureGridAdapter.
            FeatureGridAdapter adapter = (FeatureGridAdapter) parent.getAdapter();
            adapter.setItemSelect(position);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                featureGridAdapter.resetSelectItem();
                areaGridAdapter.resetSelectItem();
                directionGridAdapter.resetSelectItem();
                break;
            case R.id.btn_ok:
                // With no listener set, OK does nothing and the popup stays open. Keys are passed
                // in the order feature, area, direction.
                if (listener!=null){
                    listener.onChoose(featureGridAdapter.getSelectItemKey(),
                            areaGridAdapter.getSelectItemKey(),directionGridAdapter
                                    .getSelectItemKey());
                    dismiss();
                }
                break;
        }
    }

    public void setData(List<SearchConfigItem> featureList, List<SearchConfigItem> areaList, List<SearchConfigItem>
            directionList, int type) {
        // The headers start hidden. A null list leaves that adapter's earlier contents in place,
        // and each header's final visibility follows the adapter's count, not whether a list was
        // passed. For example, if featureList is null but an earlier call left 3 items, the first
        // header ends up visible.
        holder.textExtraFirst.setVisibility(View.GONE);
        holder.textExtraSecond.setVisibility(View.GONE);
        holder.textExtraThird.setVisibility(View.GONE);
        if (featureList != null) {
            holder.textExtraFirst.setVisibility(View.VISIBLE);

            featureGridAdapter.resetList(featureList);
        }

        // This overrides the VISIBLE set just above, so an empty non-null list still hides the
        // header.
        holder.textExtraFirst.setVisibility(featureGridAdapter.getCount() == 0 ? View
                .GONE : View.VISIBLE);
        if (areaList != null) {
            holder.textExtraSecond.setVisibility(View.VISIBLE);
            areaGridAdapter.resetList(areaList);
        }
        holder.textExtraSecond.setVisibility(areaGridAdapter.getCount() == 0 ? View.GONE :
                View.VISIBLE);
        if (directionList != null) {
            holder.textExtraThird.setVisibility(View.VISIBLE);
            directionGridAdapter.resetList(directionList);
        }
        holder.textExtraThird.setVisibility(directionGridAdapter.getCount() == 0 ? View
                .GONE : View.VISIBLE);
        // Header texts are set last. Only visibility depends on the lists.
        setLabel(type);
    }

    /**
     * Fields stay package-private so the binder can assign and null them. They are filled by
     * ButterKnife.bind in the constructor, and each must exist in the inflated layout.
     */
    static class ViewHolder {
        @BindView(R.id.text_extra_first)
        TextView textExtraFirst;
        @BindView(R.id.grid_feature)
        GridViewToScrollView gridFeature;
        @BindView(R.id.text_extra_second)
        TextView textExtraSecond;
        @BindView(R.id.grid_area)
        GridViewToScrollView gridArea;
        @BindView(R.id.text_extra_third)
        TextView textExtraThird;
        @BindView(R.id.grid_direction)
        GridViewToScrollView gridDirection;
        @BindView(R.id.btn_reset)
        Button btnReset;
        @BindView(R.id.btn_ok)
        Button btnOk;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
