/*
 * Two-column area picker: the left list holds areas and the right list holds the trade entries of
 * the selected area. setData prepends a placeholder to every area's trade list and to the area
 * list itself. Picking an area fills the right list with its trades. Picking the leading area, or
 * any trade, reports a numeric code, the selected area and the trade to the inherited listener,
 * then closes the popup.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.SelectAreaAdapter;
import com.evnorex.seehouse.adapter.SelectTradeAdapter;
import com.evnorex.seehouse.entity.SearchAreaItem;
import com.evnorex.seehouse.entity.SearchTradeItem;

import java.util.List;

public class SelectPopWindow extends BaseSelectPopupWindow {


	/**
	 * The single selected row in this left column decides which trade list the right column shows.
	 */
	protected SelectAreaAdapter subAdapter;
	protected SelectTradeAdapter childAdapter;

	public SelectPopWindow(Context context) {
		super(context);

		View spinner_extra = LayoutInflater.from(context).inflate(R.layout.dialog_choose_area, null);
		spinner_extra.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowing())
					dismiss();
			}
		});
		// The holder binds both ListView fields from the inflated layout before any adapter is
		// attached.
		final ViewHolder extraHolder = new ViewHolder(spinner_extra);
		subAdapter = new SelectAreaAdapter(context);
		childAdapter = new SelectTradeAdapter(context);
		extraHolder.subListview.setAdapter(subAdapter);
		extraHolder.childListview.setAdapter(childAdapter);

		extraHolder.subListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Re-tapping the selected area is ignored, so the right list is not reset.
				if (!subAdapter.getItem(position).isSelect()) {
					subAdapter.setSingleSelect(position);
					childAdapter.resetList(subAdapter.getList().get(position).getSonlist());
					// The leading placeholder area reports code 3 with a null trade and closes.
					// Any other area keeps the popup open so a trade can be picked.
					if (position == 0) {
						listener.onAreaChoose(3, subAdapter.getItem(position), null);
						dismiss();
					}
				}
			}
		});

		extraHolder.childListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SearchTradeItem item = childAdapter.getItem(position);
				if (!item.isSelect()) {
					childAdapter.setSingleSelect(position);
					if (listener != null) {
						// Position 0 of each trade list is the placeholder from setData and is
						// reported as code 2. Any other trade is code 1. Both are paired with the
						// currently selected area.
						if (position == 0)
							listener.onAreaChoose(2, subAdapter.getSelectItem(), item);
						else
							listener.onAreaChoose(1, subAdapter.getSelectItem(), item);
					}
					dismiss();
				}
			}
		});
		setContentView(spinner_extra);
	}


	static class ViewHolder {
		@BindView(R.id.sub_listview) ListView subListview;
		@BindView(R.id.child_listview) ListView childListview;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}


	public void setData(List<SearchAreaItem> areaItemList) {
		subAdapter.clear();
		childAdapter.clear();
		if (areaItemList != null && areaItemList.size() > 0) {
			for (int i = 0; i < areaItemList.size(); i++) {
				// Each area's sonlist gets its own placeholder at index 0, inside the caller's
				// objects. Calling again with the same objects adds another.
				areaItemList.get(i).getSonlist().add(0, new SearchTradeItem("", "不限", false));
			}
			// The area placeholder is added after the loop, so its own sonlist receives no
			// placeholder trade.
			areaItemList.add(0, new SearchAreaItem("", "不限", true));
			subAdapter.appendToList(areaItemList);
		}
	}

}
