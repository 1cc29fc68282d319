/*
 * Price filter popup that adds a min/max entry form to the single-choice price list. Picking a
 * preset row goes through the overridden onListItemClick, which chooses the leading-row label by
 * houseType and empties both fields. The query button validates the typed range and reports it to
 * the same listener.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.util.TipsUtil;

public class SelectPricePopupWindow extends SelectOneItemPopupWindow{

    EditText minPriceEditText;
    EditText maxPriceEditText;
    /**
     * A value of 2 picks one fixed label for the leading row; any other value picks the other.
     */
    private int houseType;

    public SelectPricePopupWindow(final Context context, int houseType) {
        super(context, R.layout.dialog_select_price);
        this.houseType = houseType;

        minPriceEditText = (EditText) view.findViewById(R.id.edit_min_price);
        maxPriceEditText = (EditText) view.findViewById(R.id.edit_max_price);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing())
                    dismiss();
            }
        });

        view.findViewById(R.id.btn_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String minPrice = minPriceEditText.getText().toString();
                String maxPrice = maxPriceEditText.getText().toString();
                if (TextUtils.isEmpty(minPrice)) {
                    // A blank minimum counts as "0", but the maximum has no default, so a blank
                    // maximum fails to parse and shows the tip in the catch. For example, a blank
                    // minimum and a maximum of "300" report key "0,300" and text "0-300".
                    minPrice = "0";
                }
                try {
                    double minNum = Double.parseDouble(minPrice);
                    double maxNum = Double.parseDouble(maxPrice);
                    if (maxNum < minNum) {
                        TipsUtil.show(context, "请填写正确的价格区间");
                    } else {
                        if (listener != null) {
                            // The typed strings are reported as entered, not the parsed numbers.
                            listener.onChoose(minPrice + "," + maxPrice, minPrice + "-" + maxPrice);
                            // The list selection is cleared only when a listener is set; the popup
                            // closes either way.
                            adapter.clearSelect();
                        }
                        SelectPricePopupWindow.this.dismiss();
                    }
                } catch (Exception e) {
                    TipsUtil.show(context, "请填写正确的价格区间");
                }
            }
        });
    }

    @Override
    public void onListItemClick(int position, String defaultStr) {
        if (houseType == 2) {
            super.onListItemClick(position, "总价");
        } else {
            super.onListItemClick(position, "单价");
        }
        minPriceEditText.setText("");
        maxPriceEditText.setText("");
    }
}
