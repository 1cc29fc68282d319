/*
 * Shows house search results for a keyword taken from the launching Intent. initView fills the
 * keyword label and adds a footer that holds a second list and its type label. It gives each list
 * its own MainRelatedAdapter and then posts the keyword to the search endpoint, whose reply fills
 * both lists. Tapping an item in either list opens NewHouseDetailActivity with that item's house
 * id, and tapping the keyword label closes the screen. The footer views are found before the
 * request goes out, so the callback can always write to them.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.MainRelatedAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.HouseEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.views.ListViewToScrollView;
import com.evnorex.seehouse.views.ProgressActivity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 搜索结果
 */

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.listview_search_result)
    ListView listviewSearchResult;
    @BindView(R.id.text_keywords)
    TextView textKeywords;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;
    String keyWords;
    ListViewToScrollView listviewOther;
    TextView textListType;
    private MainRelatedAdapter resultAdapter;
    private MainRelatedAdapter otherAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setHeaderTitle("");
        keyWords = getIntent().getStringExtra(JsonTags.keyword);
        textKeywords.setText(keyWords);
        // The footer carries the second list and its label, so those two views are found through
        // this inflated view below and not through the activity.
        View view = getLayoutInflater().inflate(R.layout.footerview_search_result, null);
        listviewSearchResult.addFooterView(view);
        resultAdapter = new MainRelatedAdapter(this);
        listviewSearchResult.setAdapter(resultAdapter);
        listviewSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the footer row lies past the end of the result list
                if (resultAdapter.isEmpty() || position >= resultAdapter.getList().size()) {
                    // With three results the footer sits at position 3, which equals the list
                    // size, so the tap is ignored; an empty result also ignores every tap,
                    // including one on the no-data header.
                    return;
                } else {
                    turnToDetails(resultAdapter.getList().get(position).getHouse_id());
                }
            }
        });

        listviewOther = (ListViewToScrollView) view.findViewById(R.id.listview_other);
        textListType = (TextView) view.findViewById(R.id.text_list_type);
        otherAdapter = new MainRelatedAdapter(this);
        listviewOther.setAdapter(otherAdapter);
        listviewOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer list has no header or footer of its own, so position indexes the
                // adapter's list directly.
                turnToDetails(otherAdapter.getList().get(position).getHouse_id());
            }
        });

        // The request is sent only after both adapters and the footer views exist, because its
        // callback writes into all of them.
        initSearchData(keyWords);

        textKeywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 跳转到楼盘详情
     */
    public void turnToDetails(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(JsonTags.houseId, id);
        // The detail screen gets the id under JsonTags.houseId through the bundle passed along
        // here.
        startActivity(NewHouseDetailActivity.class, bundle);
    }


    /**
     * 搜索数据
     *
     * @param keywords
     */
    public void initSearchData(String keywords) {
        // The loading state stays until one of the two callbacks switches to content.
        progressActivity.showLoading();
        OkHttpUtils.post(UrlConstants.getSearchResult()).tag(this).params(JsonTags.keyword, keywords).execute(new JsonCallback<HouseEntity>(HouseEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, HouseEntity houseEntity, Request request, @Nullable Response response) {
                resultAdapter.appendToList(houseEntity.getData().getSearchResult());
                otherAdapter.appendToList(houseEntity.getData().getOtherList());

                // The type label is set even when the second list is empty; in that case the check
                // below hides both the label and the list.
                textListType.setText(houseEntity.getData().getOtherType());
                if (otherAdapter.getList().size() == 0) {
                    listviewOther.setVisibility(View.GONE);
                    textListType.setVisibility(View.GONE);
                }
                progressActivity.showContent();
                // showContent runs first so the list is visible; with no results a no-data header
                // is then added above the still-present footer.
                if (resultAdapter.isEmpty()) {
                    listviewSearchResult.addHeaderView(getLayoutInflater().inflate(R.layout.layout_no_data, null));
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failed request ends in the same no-data header as an empty result, and no
                // retry is offered.
                progressActivity.showContent();
                listviewSearchResult.addHeaderView(getLayoutInflater().inflate(R.layout.layout_no_data, null));
            }
        });
    }
}
