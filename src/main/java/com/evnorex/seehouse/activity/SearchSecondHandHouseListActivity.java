/*
 * Lists second-hand listings for one village whose id comes in the Intent extras, reusing the
 * search-result layout and its keyword label as a header. initView reads the extras and attaches a
 * SecondHandHouseListAdapter, then requests the listings. getHouseList moves the ProgressActivity
 * through loading, then content, empty or error. Tapping a listing opens
 * HouseResourceDetailActivity for its esfid, and tapping the label closes this screen.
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
import com.evnorex.seehouse.adapter.SecondHandHouseListAdapter;
import com.evnorex.seehouse.app.AppManager;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.SecondHandHouseEntity;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.views.ProgressActivity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SearchSecondHandHouseListActivity extends BaseActivity {

    @BindView(R.id.text_keywords)
    TextView textKeywords;
    @BindView(R.id.listview_search_result)
    ListView listviewSearchResult;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    private String villageId;

    SecondHandHouseListAdapter adapter;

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
        // The Intent must carry extras, as the bundle is read below without a null check.
        Bundle bundle = getIntent().getExtras();
        textKeywords.setText(bundle.getString(JsonTags.keyword));
        villageId = bundle.getString(JsonTags.villageid);
        adapter = new SecondHandHouseListAdapter(this);
        listviewSearchResult.setAdapter(adapter);
        listviewSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any HouseResourceDetailActivity that is open is finished through AppManager
                // before a new one starts for the tapped listing.
                AppManager.getAppManager().finishActivity(HouseResourceDetailActivity.class);
                Bundle bundle = new Bundle();
                // No header or footer is added to this list, so position maps straight onto the
                // adapter's items.
                bundle.putString(JsonTags.esfid, adapter.getItem(position).getEsfid());
                startActivity(HouseResourceDetailActivity.class, bundle);
            }
        });

        getHouseList();

        textKeywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    public void getHouseList() {
        progressActivity.showLoading();
        // lastid is fixed at "0", so every call, including a retry, asks for the same starting
        // page for villageId.
        OkHttpUtils.post(UrlConstants.getSecondHandHouseList()).tag(this).params(JsonTags.lastid, "0").params(JsonTags.villageid, villageId).execute(new JsonCallback<SecondHandHouseEntity>(SecondHandHouseEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, SecondHandHouseEntity secondHandHouseEntity, Request request, @Nullable Response response) {
                // Content is shown first; if the page added no listings, showEmpty then takes its
                // place.
                progressActivity.showContent();
                adapter.appendToList(secondHandHouseEntity.getData().getPageList());
                if (adapter.isEmpty()) {
                    progressActivity.showEmpty();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The error view's click runs getHouseList again, which puts back the loading
                // state and repeats the same request.
                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getHouseList();
                    }
                });
            }
        });
    }

}
