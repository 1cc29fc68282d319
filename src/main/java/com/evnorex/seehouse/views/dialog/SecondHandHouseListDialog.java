/*
 * Shows a bottom sheet that lists the second-hand houses of one village, under a header with the
 * village name, house count, average price and a collect checkbox. onCreate must run first because
 * it builds the header holder, the list and the adapter; setEntity then fills the header and asks
 * for the first page. getHouseList fetches each page keyed by the last id already shown.
 * onLoadMore, called by the list's footer or by the error retry, derives that key from the
 * adapter's current last item. A request made with lastId "0" replaces the list on success, and
 * any other id appends to it.
 */
package com.evnorex.seehouse.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.HouseResourceDetailActivity;
import com.evnorex.seehouse.adapter.SecondHandHouseListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.MapVillageEntity;
import com.evnorex.seehouse.entity.SecondHandHouseEntity;
import com.evnorex.seehouse.entity.SecondHandHouseItem;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SecondHandHouseListDialog extends Dialog implements AutoLoadListView.OnLoadMoreListener {

    /**
     * Found by id in onCreate rather than through the holder's bindings, so it is null before
     * then.
     */
    AutoLoadListView commonSwipeRefreshListView;
    ProgressActivity progressActivity;

    private SecondHandHouseListAdapter adapter;
    private Context mContext;
    /**
     * Header views, assigned only in onCreate, so setEntity needs the dialog to be created first,
     * for example by show().
     */
    private ViewHolder holder;

    public SecondHandHouseListDialog(Context context) {
        super(context, R.style.house_list_dialog);
        mContext = context;
    }

    /**
     * Village whose houses are listed; while it is null getHouseList sends nothing.
     */
    private MapVillageEntity.DataEntity entity;

    public void setEntity(MapVillageEntity.DataEntity entity) {
        this.entity = entity;
        holder.textVillage.setText(entity.getVillagename());
        holder.textHouseCount.setText("在售" + entity.getHousecount() + "套");
        holder.textAveragePrice.setText("均价：" + entity.getAvgprice());
        holder.cbCollect.setChecked(entity.isCollect());
        // "0" asks for the first page and makes the response handler clear the adapter before
        // appending.
        getHouseList("0");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_auto_load_refresh);
        commonSwipeRefreshListView = (AutoLoadListView) findViewById(R.id.common_swipe_refresh_list_view);
        progressActivity = (ProgressActivity) findViewById(R.id.progressActivity);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams p = mWindow.getAttributes();
        p.width = SeeHouseApplication.mScreenWidth;
        // Sixty percent of the screen height, truncated to an int: a 1920-pixel screen gives a
        // 1152-pixel dialog.
        p.height = (int) (SeeHouseApplication.mScreenHeight * 0.6);
        mWindow.setAttributes(p);
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_second_hand_house_list, null);
        holder = new ViewHolder(headerView);
        holder.ivDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        // The header goes in before setAdapter because ListView on older Android versions rejects
        // addHeaderView once an adapter is set.
        commonSwipeRefreshListView.addHeaderView(headerView);
        adapter = new SecondHandHouseListAdapter(mContext);
        commonSwipeRefreshListView.setAdapter(adapter);
        commonSwipeRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows are ignored; with the single header, a tap at position 3 opens
                // adapter item 2.
                if (position < commonSwipeRefreshListView.getHeaderViewsCount()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // position is offset by the header view
                bundle.putString(JsonTags.esfid, adapter.getItem(position - 1).getEsfid());
                ((BaseActivity) mContext).startActivity(HouseResourceDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Posts the last id already shown together with the village id; a lastId of "0" means start
     * from the first page.
     */
    public void getHouseList(final String lastId) {
        if (entity != null) {
            PostRequest postRequest = OkHttpUtils.post(UrlConstants.getSecondHandHouseList())
                    .tag(this)
                    .params(JsonTags.lastid, lastId)
                    .params(JsonTags.villageid, entity.getVillageid());
            postRequest.execute(new JsonCallback<SecondHandHouseEntity>(SecondHandHouseEntity.class) {
                @Override
                public void onResponse(boolean isFromCache, SecondHandHouseEntity secondHandHouseEntity, Request request, @Nullable Response response) {
                    if ("0".equals(lastId)) {
                        adapter.clear();
                    }
                    progressActivity.showContent();
                    adapter.appendToList(secondHandHouseEntity.getData().getPageList());
                    // A pageMore of 0 means the server has no further pages, so the footer shows
                    // the end state; otherwise Idle lets the list ask for more.
                    if (secondHandHouseEntity.getData().getPageMore() == 0) {
                        commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                    }
                    // Checked after appending, so an empty first page replaces the content shown
                    // above with the empty view.
                    if (adapter.isEmpty()) {
                        progressActivity.showEmpty();
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    // The footer goes back to Idle so later scrolls can retry. The error view's
                    // retry calls onLoadMore, which recomputes the last id from whatever the
                    // adapter holds, so a failed load into an empty list retries with "0".
                    commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                    progressActivity.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                            onLoadMore();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        String lastId;
        // Uses the esfid of the last listed house as the page key. With 20 items that is item 19's
        // id; with none it is "0", which also clears the list on success.
        lastId = adapter.getCount() == 0 ? "0" : adapter.getItem(adapter.getCount() - 1).getEsfid();
        getHouseList(lastId);
    }

    /**
     * Holds the header's views; ButterKnife.bind fills them from the header view passed in.
     */
    static class ViewHolder {
        @BindView(R.id.iv_drop_down)
        ImageView ivDropDown;
        @BindView(R.id.text_village)
        TextView textVillage;
        @BindView(R.id.cb_collect)
        CheckBox cbCollect;
        @BindView(R.id.text_house_count)
        TextView textHouseCount;
        @BindView(R.id.text_average_price)
        TextView textAveragePrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
