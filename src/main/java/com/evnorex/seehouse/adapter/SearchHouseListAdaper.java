/*
 * Builds each row of a search-result list from a DataEntity: the community name with the search
 * keyword coloured in the primary colour where it appears, then a count and a type suffix chosen
 * by the entity's type. Rows reuse an inflated view through a ViewHolder kept in the view's tag,
 * and setKeyWord supplies the text that getExView looks for.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.SearchHouseItemEntity;
import com.evnorex.seehouse.util.TextViewCompact;

public class SearchHouseListAdaper extends BaseAdapters<SearchHouseItemEntity.DataEntity> {

    private String keyWord;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public SearchHouseListAdaper(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.search_house_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchHouseItemEntity.DataEntity entity = getItem(position);

        holder.textName.setText(entity.getVillagename());
        // indexOf is called on keyWord directly, so setKeyWord must have set a non-null value
        // before rows draw; for example name "ABCD" with keyword "BC" gives pos 1 and end 3, which
        // are passed to changeTextColor.
        int pos = entity.getVillagename().indexOf(keyWord);
        if (pos >= 0) {
            int end = pos + keyWord.length();
            TextViewCompact.changeTextColor(holder.textName, context.getResources().getColor(R.color.colorPrimary), pos,
                    end);
        }
        // Only the exact type "newhouse" selects the new-home wording; any other value, including
        // null, gets the second-hand wording.
        if ("newhouse".equals(entity.getType())) {
            holder.textCount.setText(entity.getHousecount() + "个楼盘");
            holder.textHouseType.setText("-新房");

        } else {
            holder.textCount.setText(entity.getHousecount() + "套房源");
            holder.textHouseType.setText("-二手房");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;// 小区名称
        @BindView(R.id.text_count)
        TextView textCount;// 房源总数
        @BindView(R.id.text_house_type)
        TextView textHouseType;// 房源类型 二手房或新房

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
