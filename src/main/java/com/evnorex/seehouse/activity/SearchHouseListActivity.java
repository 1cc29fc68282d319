/*
 * Search screen that lists server matches for the typed text, updated as the user types or taps
 * the right-hand button, and opens a screen for a tapped match. In initView the intent extra
 * JsonTags.type picks the endpoint once: 1 uses the second-hand-house autocomplete URL and its
 * hint, and any other value or no extra uses the keyword search URL. getSearchByKeyWord sends
 * every request, and each accepted response replaces the adapter's list. An esf match opens
 * SearchSecondHandHouseListActivity with its village id and the typed text; a newhouse match opens
 * NewHouseDetailActivity.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.SearchHouseListAdaper;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.SearchHouseItemEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.views.EditTextWithDelete;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SearchHouseListActivity extends BaseActivity {
    @BindView(R.id.edit_search)
    EditTextWithDelete editSearch;
    @BindView(R.id.listview_search_connect)
    ListView listviewSearchConnect;
    @BindView(R.id.text_right_search)
    TextView textRightCancel;
    /**
     * Holds the matches shown in listviewSearchConnect; it is refilled from each accepted
     * response.
     */
    SearchHouseListAdaper adaper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Endpoint chosen in initView from the type extra; every request posts to it.
     */
    String url;

    public void initView() {
        setHeaderTitle("");
        adaper = new SearchHouseListAdaper(this);
        listviewSearchConnect.setAdapter(adaper);

        listviewSearchConnect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose type is neither "esf" nor "newhouse" do nothing when tapped.
                SearchHouseItemEntity.DataEntity entity = adaper.getItem(position);
                if(entity.getType().equals("esf")){
                    Bundle bundle=new Bundle();
                    bundle.putString(JsonTags.villageid,entity.getVillageid());
                    bundle.putString(JsonTags.keyword,editSearch.getText().toString());
                    startActivity(SearchSecondHandHouseListActivity.class,bundle);
                }else if(entity.getType().equals("newhouse")){
                    Bundle bundle=new Bundle();
                    // For newhouse rows the villageid field is sent as the house id.
                    bundle.putString(JsonTags.houseId,entity.getVillageid());
                    startActivity(NewHouseDetailActivity.class,bundle);
                }
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the list without a request; any other edit queries with the
                // full current text.
                String keyWord = s.toString();
                if (!StringUtil.isNullOrEmpty(keyWord)) {
                    getSearchByKeyWord(keyWord);
                } else {
                    listviewSearchConnect.setVisibility(View.GONE);
                }
            }
        });
        int type=0;
        // Without extras or without a type key, type stays 0 and the keyword search endpoint is
        // used; only 1 switches to second-hand autocomplete.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(JsonTags.type)) {
            type = getIntent().getExtras().getInt(JsonTags.type);
        }
        url = type == 1 ? UrlConstants.getEsfAutocomplete() : UrlConstants.getSearchByKeyword();
        if (type==1) {
            editSearch.setHint(R.string.second_hand_house_search_hint);
        }
    }


    /**
     * Posts the keyword under JsonTags.keyword to the url chosen in initView; onError is empty, so
     * a failed request leaves the current list as it is.
     */
    public void getSearchByKeyWord(final String keyword) {
        OkHttpUtils.post(url)
                .tag(this)
                .params(JsonTags.keyword,keyword)
                .execute(new JsonCallback<SearchHouseItemEntity>(SearchHouseItemEntity.class) {

                    @Override
                    public void onResponse(boolean isFromCache, SearchHouseItemEntity searchHouseItemEntity, Request request, @Nullable Response response) {
                        // Each response replaces the whole list. Responses for a keyword that no
                        // longer matches the current text are ignored.
                        if (!keyword.equals(editSearch.getText().toString())) {
                            return;
                        }
                        adaper.getList().clear();
                        adaper.appendToList(searchHouseItemEntity.getData());
                        adaper.setKeyWord(keyword);
                        // The list shows only when the response had matches; an empty result hides
                        // it.
                        if (adaper.getList().size() > 0) {
                            listviewSearchConnect.setVisibility(View.VISIBLE);
                        } else {
                            listviewSearchConnect.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

                    }
                });
    }


    /**
     * Reached through the binder's debounced listener. It calls adaper.clear(), then requests with
     * the current text even when that text is empty; an empty keyword still equals the empty box,
     * so its response is applied.
     */
    @OnClick(R.id.text_right_search)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_right_search:
                adaper.clear();
                getSearchByKeyWord(editSearch.getText().toString());
                break;
        }
    }
}
