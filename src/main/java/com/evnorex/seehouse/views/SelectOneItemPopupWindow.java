/*
 * Single-choice dropdown popup. setData puts a placeholder row before the given options. Tapping a
 * row makes it the adapter's only selection, reports its key and text to the inherited listener,
 * and closes the popup. Taps on the root outside the list also close it. Subclasses reuse view and
 * adapter, and the list click always goes through the overridable onListItemClick.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.SearchOneItemAdapter;
import com.evnorex.seehouse.entity.SearchConfigItem;

import java.util.List;

public class SelectOneItemPopupWindow extends BaseSelectPopupWindow{

    View view;
    SearchOneItemAdapter adapter;

    public SelectOneItemPopupWindow(Context context, int layoutId) {
        super(context);
        view = LayoutInflater.from(context).inflate(layoutId, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing())
                    dismiss();
            }
        });

        adapter = new SearchOneItemAdapter(context);

        ListView listView = (ListView) view.findViewById(R.id.spinner_list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This goes through the overridable method, so an override receives this fixed
                // label as defaultStr and may replace it.
                onListItemClick(position, "户型");
            }
        });

        setContentView(view);
    }

    public void onListItemClick(int position, String defaultStr) {
        // Tapping the row that is already selected does nothing and leaves the popup open.
        if (!adapter.getItem(position).isSelect()) {
            adapter.setSingleSelect(position);
            if (listener != null) {
                // Row 0 is the placeholder added by setData, so the caller's defaultStr is
                // reported instead of the adapter's selected text.
                if (position == 0) {
                    listener.onChoose(adapter.getSelectItem().getKey(), defaultStr);
                } else {
                    listener.onChoose(adapter.getSelectItem().getKey(), adapter.getSelectText());
                }
            }
            dismiss();
        }
    }

    public void setData(List<SearchConfigItem> configItemList) {
        adapter.clear();
        if (configItemList != null && configItemList.size() > 0) {
            // The placeholder is inserted into the caller's own list, so passing the same list
            // again adds a second leading entry. A null or empty list leaves the adapter empty.
            configItemList.add(0, new SearchConfigItem("", "不限", true));
            adapter.appendToList(configItemList);
        }
    }
}
