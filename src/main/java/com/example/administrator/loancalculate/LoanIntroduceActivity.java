/*
 * Shows the loan calculation explanation and colors the first few characters of four text views
 * with a gray span.
 */
package com.example.administrator.loancalculate;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 贷款计算说明
 */
public class LoanIntroduceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculate_loan_introduce_activity);
        initView();
    }

    private void initView() {
        setTitleText(R.string.calculate_loan_calculate_introduce);
        setSpan(R.id.loan_introduce_content_1, 0, 3);
        setSpan(R.id.loan_introduce_content_2, 0, 3);
        setSpan(R.id.loan_introduce_expression_1, 0, 5);
        setSpan(R.id.loan_introduce_expression_2, 0, 5);
    }

    /**
     * The text is copied as a plain string, so any spans already on it are dropped. The color
     * covers characters start through end-1, and an end beyond the text length makes setSpan throw
     * IndexOutOfBoundsException.
     */
    public void setSpan(int textRes, int start, int end) {
        TextView textView = (TextView) findViewById(textRes);
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.calculate_gray_333));
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);

    }


}
