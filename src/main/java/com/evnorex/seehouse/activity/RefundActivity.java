/*
 * Lets the user apply for a refund on an order by picking a reason from a list and typing an
 * explanation, with a character count shown against 100, then posts the request. initView sets up
 * the live counter and fills the reason adapter from a string array. Tapping the reason text opens
 * a selection dialog that shares that adapter. The submit button sends the order id from the
 * intent extras together with the selected reason key and the typed text. On success the screen
 * returns RESULT_OK and closes.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.SelectItemAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.SearchListConfigEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.dialog.SelectItemDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:申请退款
 */
public class RefundActivity extends BaseActivity {

    @BindView(R.id.text_reason)
    TextView textReason;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private SelectItemDialog dialog;
    /**
     * Shared by the selection dialog and by submit, which reads the selected item's key from it.
     */
    private SelectItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setHeaderTitle(getString(R.string.apply_refund));

        editReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter follows every change, and clearing the field shows "0/100".
                // Twelve characters display "12/100".
                if (!TextUtils.isEmpty(editable.toString())) {
                    textNum.setText(editable.toString().length() + "/100");
                } else {
                    textNum.setText("0/100");
                }
            }
        });

        adapter = new SelectItemAdapter(this, false);
        adapter.appendToList(getReasonList());
    }

    @Override
    @OnClick({R.id.text_reason, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_reason:
                // The dialog is built on the first tap and then reused, so it keeps the same
                // adapter across openings.
                if (dialog == null) {
                    dialog = new SelectItemDialog(this, adapter, new SelectItemDialog.SelectCallBack() {
                        @Override
                        public void onItemClick(SearchListConfigEntity.DataEntity.FeatureConfigEntity info) {
                            // Only the displayed text changes here. The key sent on submit comes
                            // from the adapter's selected item.
                            textReason.setText(info.getText());
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    public void submit() {
        onCreateLodingView();
        HttpParams params = new HttpParams();
        Bundle bundle = getIntent().getExtras();
        // The order id comes from the launching intent's extras. String.valueOf accepts whatever
        // type was stored, so an Integer 42 becomes "42". If there are no extras or no such key,
        // an empty string is sent.
        params.put(JsonTags.orderId, String.valueOf(bundle != null && bundle.containsKey(JsonTags.orderId) ? bundle.get(JsonTags.orderId) : ""));
        // Sends the selected reason's key, for example "1" for the first entry, or an empty string
        // when nothing is selected.
        params.put(JsonTags.reasonId, adapter.getSelectItem() == null ? "" : adapter.getSelectItem().getKey());
        params.put(JsonTags.reason, editReason.getText().toString());
        PostRequest request = OkHttpUtils
                .post(UrlConstants.getRefundUrl())
                .tag(this)
                .params(params);

        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onResponse(boolean b, String s, Request request, @Nullable Response response) {
                TipsUtil.show(RefundActivity.this, getString(R.string.submit_success));
                // RESULT_OK tells the activity that started this screen that the refund request
                // succeeded.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                TipsUtil.show(RefundActivity.this, e.toString());

            }
        });
    }

    private List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> getReasonList() {
        List<SearchListConfigEntity.DataEntity.FeatureConfigEntity> list = new ArrayList<>();
        // Keys are 1-based positions in the refund_reason array, so three entries get the keys
        // "1", "2" and "3". Only the first entry is marked as selected.
        String[] strArr = getResources().getStringArray(R.array.refund_reason);
        for (int i = 0; i < strArr.length; i++) {
            SearchListConfigEntity.DataEntity.FeatureConfigEntity info = new SearchListConfigEntity.DataEntity.FeatureConfigEntity();
            info.setText(strArr[i]);
            info.setKey(String.valueOf(i + 1));
            if (i == 0) {
                info.setSelect(true);
            }
            list.add(info);
        }
        return list;
    }
}
