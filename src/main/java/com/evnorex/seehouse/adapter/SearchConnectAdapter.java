/*
 * Shows search suggestions: each row is a house name, with the first occurrence of the current key
 * word colored colorPrimary, and an "[area]address" subtitle. setKeyWord stores the word that
 * every row uses, so it must be set before rows are bound.
 */
package com.evnorex.seehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.base.BaseAdapters;
import com.evnorex.seehouse.entity.SearchConnectItem;
import com.evnorex.seehouse.util.TextViewCompact;

public class SearchConnectAdapter extends BaseAdapters<SearchConnectItem.DataEntity> {
    private String keyWord;

    public SearchConnectAdapter(Context context) {
        super(context);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_connect, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchConnectItem.DataEntity dataEntity = getItem(position);
        holder.textTitle.setText(dataEntity.getHouse_name());
        // indexOf finds only the first match and needs a non-null keyWord, since
        // String.indexOf(null) throws NullPointerException. For example, name "ABCD" with key word
        // "BC" gives start 1 and end 3, while no match gives -1 and skips the coloring.
        int start = dataEntity.getHouse_name().indexOf(keyWord);
        if (start >= 0) {
            int end = start + keyWord.length();
            TextViewCompact.changeTextColor(holder.textTitle, context.getResources().getColor(R.color.colorPrimary), start, end);
        }
        String title = "[" + dataEntity.getArea_text() + "]" + dataEntity.getAddress();
        holder.textSubtitle.setText(title);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_subtitle)
        TextView textSubtitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
