/*
 * Search screen for houses: it shows hot-search tags fetched from the server, past keywords loaded
 * from a disk cache, and live suggestions for the text being typed. The keyboard search action,
 * the right-hand search text, a history row or a hot tag opens SearchResultActivity with a
 * keyword; tapping a suggestion opens NewHouseDetailActivity with its house id. All of these
 * except hot tags first pass a keyword to saveHistory, which keeps searchHistoryList
 * most-recent-first and at most ten long. That list lives in memory and is written back to the
 * cache as JSON in onPause.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.SearchConnectAdapter;
import com.evnorex.seehouse.adapter.SearchHistoryAdapter;
import com.evnorex.seehouse.app.App;
import com.evnorex.seehouse.app.DiskLruCacheTags;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.HotSearchItem;
import com.evnorex.seehouse.entity.SearchConnectItem;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.DiskLruCacheHelper;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.util.StringUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.EditTextWithDelete;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SearchHouseActivity extends BaseActivity {

    @BindView(R.id.text_right_search)
    TextView textRightSearch;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.edit_search)
    EditTextWithDelete editSearch;
    @BindView(R.id.listview_search_history)
    ListView listviewSearchHistory;
    @BindView(R.id.listview_search_connect)
    ListView listviewSearchConnect;
    @BindView(R.id.layout_hot_search)
    LinearLayout layoutHotSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Starts empty and is replaced in initView by the cached list when the cache holds one;
     * saveHistory keeps the newest keyword at index 0.
     */
    private List<String> searchHistoryList = new ArrayList<>();
    private SearchConnectAdapter searchConnectAdapter;
    /**
     * Null when the constructor threw in initView; every use of it checks for null first.
     */
    private DiskLruCacheHelper diskLruCacheHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_house;
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        initView();
    }

    public void initView() {
        // Only logs the maximum size of Glide's bitmap pool; nothing on the screen depends on it.
        LogUtil.printLog(Glide.get(this).getBitmapPool().getMaxSize() + "");
        setHeaderTitle("");
        // App.searchDefault is set as the hint, not as text, so submitting an untouched box still
        // counts as empty and shows the tip.
        editSearch.setHint(App.searchDefault);
        //热搜展示
        initHotSearchList();
        try {
            // If the helper cannot be created, the exception is only printed. diskLruCacheHelper
            // then stays null and history is neither read from nor written to disk.
            diskLruCacheHelper = new DiskLruCacheHelper(SeeHouseApplication.mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String searchHistoryContent = diskLruCacheHelper == null ? null : diskLruCacheHelper.getAsString(DiskLruCacheTags.SEARCH_HISTROY);

        // Only a non-empty string is parsed, so on first launch the list stays the empty
        // ArrayList; cached text ["a","b"] gives two entries with "a" first.
        if (!StringUtil.isNullOrEmpty(searchHistoryContent)) {
            searchHistoryList = new Gson().fromJson(searchHistoryContent, new TypeToken<List<String>>() {
            }.getType());
        }

        searchHistoryAdapter = new SearchHistoryAdapter(this);
        searchHistoryAdapter.appendToList(searchHistoryList);
        listviewSearchHistory.setAdapter(searchHistoryAdapter);
        // The clear-history footer is added only when history existed at startup; with none, the
        // list has no clear button.
        if (searchHistoryList.size() > 0) {
            View footerView = getLayoutInflater().inflate(R.layout.btn_clear_history, null);
            listviewSearchHistory.addFooterView(footerView);
        }

        listviewSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer sits right after the last history row shown, so position == the
                // adapter's count means the clear button was clicked (searchHistoryList may
                // already hold keywords searched since the screen started).
                if (position == searchHistoryAdapter.getCount()) {
                    //绑定到删除底部的 view作为清空按钮
                    if (diskLruCacheHelper != null) {
                        diskLruCacheHelper.remove(DiskLruCacheTags.SEARCH_HISTROY);
                    }
                    // Clearing removes the cache entry, empties the list and hides the history
                    // view; onPause then writes nothing, because it skips an empty list.
                    searchHistoryList.clear();
                    searchHistoryAdapter.notifyDataSetChanged();
                    listviewSearchHistory.setVisibility(View.GONE);
                } else {
                    // Any other row resubmits its keyword, which also moves that keyword to the
                    // front of the history.
                    String item = searchHistoryAdapter.getItem(position);
                    saveHistory(item);
                    searchResult(item);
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
                // Each edit that leaves text sends one suggestion request; emptying the box hides
                // suggestions without a request. Typing "abc" sends requests for "a", "ab" and
                // "abc".
                String keyWord = s.toString();
                if (!StringUtil.isNullOrEmpty(keyWord)) {
                    getSearchConnect(keyWord);
                } else {
                    listviewSearchConnect.setVisibility(View.GONE);
                }
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed: it returns true even when it just shows
                // the tip, and other actions return false so their default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWords = editSearch.getText().toString();
                    if (StringUtil.isNullOrEmpty(keyWords)) {
                        TipsUtil.show(SearchHouseActivity.this, getString(R.string.please_enter_keywords));
                    } else {
                        saveHistory(keyWords);
                        searchResult(keyWords);
                    }
                    return true;
                }
                return false;
            }
        });

        // Same path as the keyboard search action: non-empty text is saved and searched, empty
        // text shows the tip.
        textRightSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keywords = editSearch.getText().toString();
                if (!StringUtil.isNullOrEmpty(keywords)) {
                    saveHistory(keywords);
                    searchResult(keywords);
                } else {
                    TipsUtil.show(SearchHouseActivity.this, getString(R.string.please_enter_keywords));
                }
            }
        });

        searchConnectAdapter = new SearchConnectAdapter(this);
        listviewSearchConnect.setAdapter(searchConnectAdapter);
        listviewSearchConnect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The suggestion's house name, not the typed text, goes into history, and the
                // screen opened is the house detail found by id rather than a result list.
                saveHistory(searchConnectAdapter.getList().get(position).getHouse_name());
                Bundle bundle = new Bundle();
                bundle.putString(JsonTags.houseId, searchConnectAdapter.getList().get(position).getHouse_id());
                startActivity(NewHouseDetailActivity.class, bundle);
            }
        });
    }


    /**
     * Moves keyWords to index 0 without duplicating it, then trims the list to ten. With ten
     * entries a to j, saving e removes it and puts it first, so there are still ten; saving k
     * makes eleven and drops j, the oldest. Only one entry is added per call, so removing one
     * keeps the cap.
     */
    public void saveHistory(String keyWords) {

        if (searchHistoryList.contains(keyWords)) {
            searchHistoryList.remove(keyWords);
        }
        searchHistoryList.add(0, keyWords);
        if (searchHistoryList.size() > 10) {
            searchHistoryList.remove(searchHistoryList.size() - 1);
        }
    }

    /**
     * Passes the keyword to SearchResultActivity under JsonTags.keyword; it does not touch
     * history, so hot-tag clicks, which call only this, are not saved.
     */
    public void searchResult(String keyWords) {
        Bundle bundle = new Bundle();
        bundle.putString(JsonTags.keyword, keyWords);
        startActivity(SearchResultActivity.class, bundle);
    }

    /**
     * 获取热搜列表
     */
    public void initHotSearchList() {
        // layoutHotSearch is made visible only here, when the response has a non-empty keyword
        // array; onError is empty, so a failed request changes nothing.
        OkHttpUtils.post(UrlConstants.getHotSearchUrl())
                .tag(this)
                .execute(new JsonCallback<HotSearchItem>(HotSearchItem.class) {
                    @Override
                    public void onResponse(boolean isFromCache, final HotSearchItem hotSearchItem, Request request, @Nullable Response response) {
                        if (hotSearchItem.getData().getKeywords() != null && hotSearchItem.getData().getKeywords().length > 0) {
                            //搜索热词
                            idFlowlayout.setAdapter(new TagAdapter<String>(hotSearchItem.getData().getKeywords()) {

                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    // Inflated with idFlowlayout as the parent and attachToRoot
                                    // false, so the parent's layout params apply but the view is
                                    // returned unattached.
                                    TextView tv = (TextView) getLayoutInflater()
                                            .inflate(R.layout.flowlayout_item, idFlowlayout, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                            idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent) {
                                    // The keyword is read by position from the same array the
                                    // adapter was built from and goes straight to results.
                                    searchResult(hotSearchItem.getData().getKeywords()[position]);
                                    return false;
                                }
                            });
                            layoutHotSearch.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

                    }
                });
    }

    /**
     * 根据关键词请求联想列表
     */
    public void getSearchConnect(final String keyWords) {
        OkHttpUtils.post(UrlConstants.getSearchConnect())
                .tag(this)
                .params(JsonTags.keyword, keyWords)
                .execute(new JsonCallback<SearchConnectItem>(SearchConnectItem.class) {
                    @Override
                    public void onResponse(boolean isFromCache, SearchConnectItem searchConnectItem, Request request, @Nullable Response response) {
                        // Responses come back asynchronously; one whose keyword differs from the
                        // current text, such as "ab" arriving after the user typed "abc", is
                        // dropped so it cannot replace newer suggestions.
                        if (!keyWords.equals(editSearch.getText().toString())) {
                            return;
                        }
                        // The list is cleared and refilled, so suggestions never pile up across
                        // keywords; setKeyWord hands the adapter the keyword the list belongs to.
                        searchConnectAdapter.getList().clear();
                        searchConnectAdapter.appendToList(searchConnectItem.getData());
                        searchConnectAdapter.setKeyWord(keyWords);
                        // Suggestions show only when this response had items; an empty response
                        // hides the list.
                        if (searchConnectAdapter.getList().size() > 0) {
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

    @Override
    protected void onPause() {
        super.onPause();
        // History is written only when it is non-empty, so after a clear the cache stays without
        // the entry. Writing here saves keywords added just before another screen opens.
        if (searchHistoryList.size() != 0 && diskLruCacheHelper != null) {
            diskLruCacheHelper.put(DiskLruCacheTags.SEARCH_HISTROY, new Gson().toJson(searchHistoryList));
        }
    }
}
