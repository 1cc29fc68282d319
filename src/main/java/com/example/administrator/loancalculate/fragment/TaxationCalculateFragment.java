/*
 * Collects house area, unit price, property type and, for second-hand houses, property age and
 * price basis, then validates them, fills a TaxationExpensesBean and starts either the new-house
 * or the old-house result screen. The newHouse flag, set by the taxation radio group, decides both
 * which rows are visible and which branch startCalculate takes. The property type text is
 * remembered separately for each mode, so switching between the modes brings back the earlier
 * choice. SelectActivity results come back through onActivityResult, which updates the labels and
 * the stored text for the current mode.
 */
package com.example.administrator.loancalculate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.loancalculate.NewTaxationResultActivity;
import com.example.administrator.loancalculate.OldTaxationResultActivity;
import com.example.administrator.loancalculate.R;
import com.example.administrator.loancalculate.SelectActivity;
import com.example.administrator.loancalculate.model.TaxationExpensesBean;
import com.example.administrator.loancalculate.utils.MoneyTextWatcher;
import com.example.administrator.loancalculate.utils.StringUtils;

public class TaxationCalculateFragment extends Fragment implements View.OnClickListener {
    private EditText houseAreaEditText, houseAveragePriceEditText;
    private EditText houseOldPrice;
    private TextView housePropertyAgeText, housePropertyText;
    /**
     * The last property type for each mode, saved from the label when leaving a mode and restored
     * when coming back; null until the first switch.
     */
    private String oldHouseProperty, newHouseProperty;
    private RelativeLayout housePropertyAgeView, oldPriceLayout;
    private CheckBox oldHouseCheckbox2, oldHouseCheckbox3, newHouseExtraView;
    /**
     * Assigned only in startCalculate, just before it is passed to initOldHouse.
     */
    private String housePropertyAge;
    private RadioButton totalPrices;
    /**
     * Starts true, so until the radio group changes, startCalculate takes the new-house branch.
     */
    private boolean newHouse = true;
    private LinearLayout oldHouseExtraView;
    private ImageView line, line2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calculate_taxation_calculate_fragment, null);
        initView(view);
        return view;
    }

    public void initView(View view) {
        RadioGroup taxationRadioGroup = (RadioGroup) view.findViewById(R.id.taxation_radiogroup);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        houseAreaEditText = (EditText) view.findViewById(R.id.house_area_edittext);
        houseAveragePriceEditText = (EditText) view.findViewById(R.id.house_area_average_price_edittext);
        housePropertyText = (TextView) view.findViewById(R.id.house_property_text);
        housePropertyAgeText = (TextView) view.findViewById(R.id.house_property_age_text);
        newHouseExtraView = (CheckBox) view.findViewById(R.id.new_house_extra_view);
        newHouseExtraView.setChecked(true);
        totalPrices = (RadioButton) view.findViewById(R.id.total_prices);
        houseOldPrice = (EditText) view.findViewById(R.id.house_old_price_editetxt);

        oldHouseCheckbox2 = (CheckBox) view.findViewById(R.id.old_house_checkbox2);
        oldHouseCheckbox2.setChecked(true);
        oldHouseCheckbox3 = (CheckBox) view.findViewById(R.id.old_house_checkbox3);
        oldHouseCheckbox3.setChecked(true);
        oldHouseExtraView = (LinearLayout) view.findViewById(R.id.old_house_extra_view);
        oldPriceLayout = (RelativeLayout) view.findViewById(R.id.layout_old_price);
        housePropertyAgeView = (RelativeLayout) view.findViewById(R.id.house_property_age_view);
        line = (ImageView) view.findViewById(R.id.line);
        line2 = (ImageView) view.findViewById(R.id.house_property_age_line);
        // Set before the listener below is attached, so this does not fire it and the old-price
        // row keeps the visibility given by the layout.
        totalPrices.setChecked(true);

        view.findViewById(R.id.house_property_view).setOnClickListener(this);
        view.findViewById(R.id.house_property_age_view).setOnClickListener(this);
        view.findViewById(R.id.start_calculate).setOnClickListener(this);
        houseAreaEditText.addTextChangedListener(new MoneyTextWatcher(houseAreaEditText));
        houseAveragePriceEditText.addTextChangedListener(new MoneyTextWatcher(houseAveragePriceEditText));
        houseOldPrice.addTextChangedListener(new MoneyTextWatcher(houseOldPrice));
        taxationRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Going to new-house mode saves the current label as the old-house type, then
                // restores the saved new-house type or falls back to "普通住宅". The age row is hidden
                // because the new-house branch of startCalculate never reads the age.
                if (checkedId == R.id.new_house_radio) {
                    oldHouseProperty = housePropertyText.getText().toString();
                    newHouse = true;
                    if (!StringUtils.isNullOrEmpty(newHouseProperty)) {
                        housePropertyText.setText(newHouseProperty);
                    } else {
                        housePropertyText.setText("普通住宅");
                    }
                    newHouseExtraView.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.GONE);
                    oldHouseExtraView.setVisibility(View.GONE);
                    housePropertyAgeView.setVisibility(View.GONE);
                } else if (checkedId == R.id.old_house_radio) {
                    // Going to old-house mode saves the label as the new-house type. The age row
                    // is shown unless the restored type is "经济适用房"; in that case it keeps its
                    // hidden state from new-house mode.
                    newHouseProperty = housePropertyText.getText().toString();
                    newHouse = false;

                    if (!StringUtils.isNullOrEmpty(oldHouseProperty)) {
                        housePropertyText.setText(oldHouseProperty);
                        if (!oldHouseProperty.equals("经济适用房")) {
                            housePropertyAgeView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        housePropertyText.setText("普通住宅");
                        housePropertyAgeView.setVisibility(View.VISIBLE);
                    }
                    newHouseExtraView.setVisibility(View.GONE);
                    line2.setVisibility(View.VISIBLE);
                    oldHouseExtraView.setVisibility(View.VISIBLE);
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Under total_prices the original price row is hidden; under price_spread it is
                // shown, and startCalculate then requires a positive original price.
                if (checkedId == R.id.total_prices) {
                    oldPriceLayout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                } else if (checkedId == R.id.price_spread) {
                    oldPriceLayout.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Each picker gets the current label so the choice can be shown, and uses its select type
        // constant as the request code as well.
        if (view.getId() == R.id.house_property_view) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SelectActivity.class);
            intent.putExtra("select_type", SelectActivity.TAXATION_EXPENSES);
            intent.putExtra("house_property", housePropertyText.getText().toString());
            intent.putExtra("is_new_house", newHouse);
            startActivityForResult(intent, SelectActivity.TAXATION_EXPENSES);
        } else if (view.getId() == R.id.house_property_age_view) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SelectActivity.class);
            intent.putExtra("select_type", SelectActivity.HOUSE_AGE);
            intent.putExtra("house_property_age", housePropertyAgeText.getText().toString());
            startActivityForResult(intent, SelectActivity.HOUSE_AGE);
        } else if (view.getId() == R.id.start_calculate) {
            startCalculate();
        }
    }

    private void startCalculate() {
        String areaString = houseAreaEditText.getText().toString();
        // Only emptiness is checked here; the text is turned into a number later through
        // StringUtils.parseFloat.
        if (StringUtils.isNullOrEmpty(areaString)) {
            Toast.makeText(getActivity(), "请填写房屋面积", Toast.LENGTH_SHORT).show();
            return;
        }
        String priceString = houseAveragePriceEditText.getText().toString();
        if (StringUtils.isNullOrEmpty(priceString)) {
            Toast.makeText(getActivity(), "请填写房屋单价", Toast.LENGTH_SHORT).show();
            return;
        }
        TaxationExpensesBean taxationExpensesBean = new TaxationExpensesBean();
        String housePropertyString = housePropertyText.getText().toString();
        Intent intent = new Intent();
        if (newHouse) {
            taxationExpensesBean.initNewHouse(StringUtils.parseFloat(areaString), StringUtils.parseFloat(priceString)
                    , newHouseExtraView.isChecked(), housePropertyString);
            intent.setClass(getActivity(), NewTaxationResultActivity.class);
        } else {
            // Stays 0 under the total-price basis, so 0 reaches initOldHouse when no original
            // price applies.
            float oldPriceValue = 0;
            if (!totalPrices.isChecked()) {
                String oldPriceString = houseOldPrice.getText().toString();
                if (StringUtils.isNullOrEmpty(oldPriceString)) {
                    Toast.makeText(getActivity(), "请填写房屋单价", Toast.LENGTH_SHORT).show();
                    return;
                }
                oldPriceValue = StringUtils.parseFloat(oldPriceString);
                // For example, "0" parses to 0 and is rejected here.
                if (oldPriceValue <= 0) {
                    Toast.makeText(getActivity(), "房屋原价不能为0", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // When the property type is 经济适用房, 五年以上 is used as the age.
            if (housePropertyString.equals("经济适用房")) {
                housePropertyAge = "五年以上";
            } else {
                housePropertyAge = housePropertyAgeText.getText().toString();
            }
            taxationExpensesBean.initOldHouse(StringUtils.parseFloat(areaString), StringUtils.parseFloat(priceString),
                    housePropertyString, housePropertyAge, oldHouseCheckbox2.isChecked(), oldHouseCheckbox3.isChecked(), oldPriceValue);
            intent.setClass(getActivity(), OldTaxationResultActivity.class);
        }
        // The bean goes under the same key to whichever result activity was chosen above.
        intent.putExtra("taxation_expenses", taxationExpensesBean);
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The two extras are checked separately, so one returned intent may update either the
            // type or the age. The type is stored in the slot of the current mode, and in
            // old-house mode it also toggles the age row in the same way as the radio listener.
            if (data.hasExtra("house_property")) {
                //已经选择了房屋性质
                housePropertyText.setText(data.getStringExtra("house_property"));
                if (newHouse) {
                    newHouseProperty = data.getStringExtra("house_property");
                } else {
                    oldHouseProperty = data.getStringExtra("house_property");
                    // hasExtra above makes sure the key is present before equals is called on its
                    // value.
                    if (data.getStringExtra("house_property").equals("经济适用房")) {
                        housePropertyAgeView.setVisibility(View.GONE);
                    } else {
                        housePropertyAgeView.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (data.hasExtra("house_property_age")) {
                housePropertyAgeText.setText(data.getStringExtra("house_property_age"));
            }
        }
    }


}
