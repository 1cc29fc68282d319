/*
 * Lets the user pick a question type and submit a question. On creation it fetches the types from
 * the server, turns them into id/name items in metroConfig, and passes them to a grid adapter.
 * Tapping a grid cell marks it selected and stores that item's key in chooseType. Pressing the
 * submit button checks the typed text and chooseType, then posts both. The screen closes on
 * success, and also closes if the type list fails to load.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.FeatureGridAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.AnswerCenterTypeEntity;
import com.evnorex.seehouse.entity.SearchConfigItem;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.GridViewToScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SubmitQuestionsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.edit_info)
    EditText editInfo;
    @BindView(R.id.gridViewToScrollView)
    GridViewToScrollView gridViewToScrollView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private FeatureGridAdapter featureGridAdapter;
    /**
     * Holds the types in the order given to the adapter. onItemClick relies on a grid position
     * being a valid index into this list.
     */
    private List<SearchConfigItem> metroConfig = new ArrayList<>();
    /**
     * Stays null until a grid cell is tapped, so getAsk rejects a submit before any selection.
     */
    private String chooseType;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_questions;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound grid view, so it has to run after super.onCreate.
        initView();
    }

    private void initView() {
        setHeaderTitle("我要提问");
        getAskType();
        featureGridAdapter = new FeatureGridAdapter(this, 1);
        gridViewToScrollView.setAdapter(featureGridAdapter);
        gridViewToScrollView.setOnItemClickListener(this);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, tapping position 2 highlights the third cell and stores
        // metroConfig.get(2).getKey() as the type sent on submit.
        featureGridAdapter.setItemSelect(position);
        chooseType = metroConfig.get(position).getKey();
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs first. Only the submit button id is acted on here, and
        // other ids fall through.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_submit:
                getAsk();
                break;
        }
    }

    public void getAskType(){
        PostRequest request = OkHttpUtils.post(UrlConstants.getAskType()).tag(this);
        request.execute(new DialogCallback<AnswerCenterTypeEntity>(this, AnswerCenterTypeEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, AnswerCenterTypeEntity answerCenterTypeEntity, Request request, @Nullable Response response) {
                List<AnswerCenterTypeEntity.DataEntity> data = answerCenterTypeEntity.getData();
                for (int i = 0; i< data.size(); i++){
                    AnswerCenterTypeEntity.DataEntity dataEntity = data.get(i);
                    // Each server entry becomes an item built from its type id and type name, in
                    // response order.
                    metroConfig.add(new SearchConfigItem(dataEntity.getFangtypeid(),dataEntity.getFangtypename()));
                }
                // The adapter gets the whole list in one call, after the loop has finished.
                featureGridAdapter.appendToList(metroConfig);

            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Without the types no selection is possible, so a load failure shows the error
                // and closes the screen.
                TipsUtil.show(SubmitQuestionsActivity.this,e.toString());
                finish();
            }
        });
    }
    public void getAsk(){
        String info = editInfo.getText().toString();
        // The description is checked before the type. With both empty, only the description prompt
        // is shown.
        if (TextUtils.isEmpty(info)) {
            TipsUtil.show(this,"问题描述的越清楚，解答的速度越快哦~");
            return;
        }
        if (TextUtils.isEmpty(chooseType)) {
            TipsUtil.show(this,"请选择问题类型");
            return;
        }
        // The stored type key and the typed text are sent as the two form parameters.
        PostRequest postRequest = OkHttpUtils.post(UrlConstants.getAsk()).tag(this).params(JsonTags.asktypeid, chooseType).params(JsonTags.des, info);
        postRequest.execute(new DialogCallback<String>(this,String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                TipsUtil.show(SubmitQuestionsActivity.this,"提交成功，请等待回答");
                // On success the screen closes. The new question is not added to anything here.
                finish();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Unlike a type-load failure, a submit failure only shows the message and leaves
                // the screen open with the typed text for another try.
                TipsUtil.show(SubmitQuestionsActivity.this,e.getMessage());

            }
        });
    }
}
