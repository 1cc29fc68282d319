/*
 * Cleans up money input as the user types into an EditText. It drops redundant leading zeros and
 * cuts off anything past two decimal places. On each change it reads the EditText's current text
 * rather than the CharSequence it is given. Any rewrite calls setText, which fires the watcher
 * again until the text stops changing.
 */
package com.example.administrator.loancalculate.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * @title: 金额过滤类
 */

public class MoneyTextWatcher implements TextWatcher {
    /**
     * 编辑框或文本框
     */
    private EditText money;

    public MoneyTextWatcher() {
    }

    public MoneyTextWatcher(EditText editView) {
        this.money = editView;
    }

    public EditText getEditText() {
        return money;
    }

    public void setEditText(EditText editText) {
        this.money = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With no EditText attached, through the no-argument constructor without setEditText, the
        // watcher does nothing.
        if (money != null) {
            String temp = money.getText().toString().trim();
            if (temp.length() > 0) {
                if (temp.length() == 1) {
                    StringUtils.filter(money, temp, "[.]");
                } else {
                    if (!temp.contains(".")) {
                        String text = temp;
                        text = StringUtils.stringFilter(text, "[0]");
                        // Empty after filtering means the text held nothing the filter kept, so
                        // the field is reset to a single "0" and the cursor is placed after it.
                        if (StringUtils.isNullOrEmpty(text)) {
                            money.setText("0");
                            money.setSelection(1);
                        } else {
                            // Leading zeros are removed, so "05" becomes "5" and "0105"
                            // becomes "105".
                            if (temp.charAt(0) == '0') {
                                money.setText(temp.replaceFirst("^0+", ""));
                                // The cursor is put after the first remaining character, not at
                                // the end.
                                money.setSelection(1);
                            }
                        }
                    } else if ((temp.length() - temp.indexOf(".")) > 2) {
                        // 保留两位小数
                        String text = temp.substring(0, temp.indexOf(".") + 3);
                        // The check is needed because the length test also passes for exactly two
                        // decimals. For example, "1.23" gives 4 - 1 = 3 > 2, but the cut text
                        // equals the input, so nothing is rewritten. "1.234" becomes "1.23" with
                        // the cursor at the end.
                        if (!text.equals(temp)) {
                            money.setText(text);
                            money.setSelection(text.length());
                        }
                    }
                }
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
    }
}
