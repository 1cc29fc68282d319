/*
 * Shows a paged list of news items for one feed type, with an image gallery banner as the list's
 * header. onRefresh fetches the banner and the first page, marked by lastId "0". onLoadMore asks
 * for the page after the content id of the last loaded item. List responses fill HouseNewsAdapter
 * and set the footer from pageMore. A loadGeneration counter shared by every list request drops
 * responses that a newer first-page load has made stale. Tapping a list row or a banner image
 * opens WebViewActivity with that item's URL.
 */
package com.evnorex.seehouse.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.activity.WebViewActivity;
import com.evnorex.seehouse.adapter.HouseNewsAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseListViewFragment;
import com.evnorex.seehouse.entity.HouseNewsBanner;
import com.evnorex.seehouse.entity.HouseNewsList;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.views.AutoLoadListView;
import com.evnorex.seehouse.views.AutoSwipeRefreshLayout;
import com.evnorex.seehouse.views.MyAdGallery;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.loading.LoadingFooter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HouseNewsFragment extends BaseListViewFragment{

    @BindView(R.id.common_swipe_refresh_list_view)
    AutoLoadListView commonSwipeRefreshListView;
    @BindView(R.id.common_swipe_refresh_layout)
    AutoSwipeRefreshLayout commonSwipeRefreshLayout;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;
    /**
     * Replaced in onCreateView by the value kept in the arguments whenever arguments are set.
     */
    private String type="news";
    private HouseNewsAdapter houseNewsAdapter;
    private View bannerView;
    private MyAdGallery myAdGallery;
    private TextView tvMyAdGallery;
    private LinearLayout lyMyAdGalleryOval;
    /**
     * Thumbnail URLs of the banner items, in the same order as gdt, so a gallery index points at
     * the same entry in both.
     */
    private String[] mris;
    private List<HouseNewsBanner.DataEntity.GdtEntity> gdt;

    /**
     * Advanced on every first-page request; responses carrying an older value are dropped.
     */
    private int loadGeneration;

    /**
     * The type is sent as the type parameter of both the banner and the list request, so it
     * decides which feed this fragment shows; without this constructor it stays "news". It is kept
     * in the arguments, so a fragment that the system re-creates shows the same feed.
     */
    public HouseNewsFragment(String type){
        Bundle arguments=new Bundle();
        arguments.putString(JsonTags.type,type);
        setArguments(arguments);
    }

    /**
     * The system uses this constructor when it re-creates the fragment; onCreateView then reads
     * the type back from the saved arguments.
     */
    public HouseNewsFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments()!=null) {
            type=getArguments().getString(JsonTags.type);
        }
        View view = inflater.inflate(R.layout.fragment_house_news, container, false);
        // Binding must come before initView, which uses the three bound views straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        commonSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        commonSwipeRefreshLayout.setOnRefreshListener(this);
        commonSwipeRefreshLayout.autoRefresh();
        commonSwipeRefreshListView.setOnLoadMoreListener(this);
        houseNewsAdapter=new HouseNewsAdapter(getActivity());
        commonSwipeRefreshListView.setAdapter(houseNewsAdapter);
        commonSwipeRefreshListView.setOnItemClickListener(this);
        // The banner has no parent when inflated, because the list adds it as a header view below.
        LayoutInflater adLayoutInflater=(LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        bannerView=adLayoutInflater.inflate(R.layout.common_ad_gallery_layout,null);
        myAdGallery=(MyAdGallery)bannerView.findViewById(R.id.myAdGallery);
        tvMyAdGallery=(TextView)bannerView.findViewById(R.id.tv_myAdGallery);
        lyMyAdGalleryOval=(LinearLayout)bannerView.findViewById(R.id.ly_myAdGallery_oval);
        // Adding the banner as a header shifts every list position by the header count, which
        // onItemClick has to allow for.
        commonSwipeRefreshListView.addHeaderView(bannerView);
        // The gallery spans the full screen width at a 640:360 ratio; for a 1080-pixel screen the
        // height is 1080*360/640 = 607, since integer division drops the .5.
        ViewGroup.LayoutParams params=myAdGallery.getLayoutParams();
        params.width= SeeHouseApplication.mScreenWidth;
        params.height= SeeHouseApplication.mScreenWidth*360/640;
        myAdGallery.setLayoutParams(params);
    }

    /**
     * An empty list does nothing, so any banner already shown stays. Otherwise the list is stored,
     * each item's thumb goes into mris, and the gallery is started over those URLs.
     */
    private void initBannerData(final List<HouseNewsBanner.DataEntity.GdtEntity> gdt) {
        if(!gdt.isEmpty()){
            this.gdt=gdt;
            mris=new String[gdt.size()];
            for (int i=0;i<mris.length;i++){
                mris[i]=gdt.get(i).getThumb();
            }
            myAdGallery.start(getActivity(), mris, null, 4000, lyMyAdGalleryOval,
                    R.drawable.adfallery_dot_focused, R.drawable.adfallery_dot_normal, tvMyAdGallery, mris, true,1);
            myAdGallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
                @Override
                public void onItemClick(int curIndex) {
                    // Uses the list passed to this call rather than the field, so each listener
                    // matches the images its gallery was started with.
                    if(!gdt.isEmpty()){
                        HouseNewsBanner.DataEntity.GdtEntity gdtEntity=gdt.get(curIndex);
                        Bundle bundle=new Bundle();
                        bundle.putString(JsonTags.url,gdtEntity.getUrl());
                        startActivity(WebViewActivity.class,bundle);
                    }
                }
            });
        }
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    /**
     * Description: 获取banner
     */
    public void getNewsBanner(){
        // Always asks with lastId "0" and the current type, and hands the gdt list of the reply to
        // initBannerData. Errors are ignored, leaving the earlier banner in place.
        OkHttpUtils
                .post(UrlConstants.getNewsIndex())
                .tag(this)
                .params(JsonTags.lastId,"0")
                .params(JsonTags.type,type)
                .execute(new JsonCallback<HouseNewsBanner>(HouseNewsBanner.class) {
                    @Override
                    public void onResponse(boolean isFromCache, HouseNewsBanner houseNewsBanner, Request request, @Nullable Response response) {
                        initBannerData(houseNewsBanner.getData().getGdt());
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {

                    }
                });
    }

    @Override
    public void onRefresh() {
        // Banner and first page are requested together, and the list jumps to the top before
        // either reply arrives.
        getNewsBanner();
        getNewsList("0");
        commonSwipeRefreshListView.setSelection(0);
    }
    /**
     * Description: 从lastId之后获取资讯列表，"0"表示第一页
     * @param lastId
     */
    public void getNewsList(final String lastId){
        // Only a first-page request opens a new generation, so a later-page request already in
        // flight is dropped when a refresh starts. For example, a load-more captures 3, a refresh
        // raises the counter to 4, and the load-more reply sees 3 != 4 and returns.
        if(lastId.equals("0")){
            loadGeneration++;
        }
        final int generation=loadGeneration;
        // Replaces any empty or error view left from an earlier load before the new request goes
        // out.
        progressActivity.showContent();
        OkHttpUtils
                .post(UrlConstants.getNewsPage())
                .tag(this)
                .params(JsonTags.lastId,lastId)
                .params(JsonTags.type,type)
                .execute(new JsonCallback<HouseNewsList>(HouseNewsList.class) {
                    @Override
                    public void onResponse(boolean isFromCache, HouseNewsList houseNewsList, Request request, @Nullable Response response) {
                        if(generation!=loadGeneration){
                            return;
                        }
                        // A first page replaces the whole list, and later pages are appended to
                        // it.
                        if(lastId.equals("0")){
                            houseNewsAdapter.clear();
                        }
                        commonSwipeRefreshLayout.setRefreshing(false);
                        houseNewsAdapter.appendToList(houseNewsList.getData().getPageList());
                        // A pageMore of 0 means the server has no further page, so the footer
                        // shows the end. Any other value leaves it Idle for the next load-more.
                        if (houseNewsList.getData().getPageMore()==0){
                            commonSwipeRefreshListView.setState(LoadingFooter.State.TheEnd);
                        }else {
                            commonSwipeRefreshListView.setState(LoadingFooter.State.Idle);
                        }
                        // The empty view appears only when nothing at all is loaded; showContent
                        // on the next request hides it again.
                        if(houseNewsAdapter.isEmpty()){
                            progressActivity.showEmpty();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if(generation!=loadGeneration){
                            return;
                        }
                        // The error view takes over, and its retry handler reuses the lastId
                        // captured by this request.
                        commonSwipeRefreshLayout.setRefreshing(false);
                        progressActivity.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry starts over from the first page if that failed, and
                                // otherwise asks for the page after the last loaded item.
                                if(lastId.equals("0")){
                                    onRefresh();
                                    // onRefresh does not show the spinner itself, so the retry
                                    // turns it on here.
                                    commonSwipeRefreshLayout.setRefreshing(true);
                                }else{
                                    onLoadMore();
                                }
                            }
                        });
                    }
                });
    }
    @Override
    public void onLoadMore() {
        // Expects at least one loaded item: the next page is keyed by the content id of the last
        // adapter entry, and the footer shows Loading once the request is sent.
        getNewsList(houseNewsAdapter.getList().get(houseNewsAdapter.getCount()-1).getContentid());
        commonSwipeRefreshListView.setState(LoadingFooter.State.Loading);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Positions below the header count belong to the banner, whose taps are handled by the
        // gallery's own listener.
        if (position < commonSwipeRefreshListView.getHeaderViewsCount()) {
            return;
        }
        Bundle bundle=new Bundle();
        // position包含banner头部，需减1
        bundle.putString(JsonTags.url,houseNewsAdapter.getList().get(position-1).getUrl());
        // News pages are opened with the web view's bottom button turned off.
        bundle.putBoolean(JsonTags.isNeedBottomBtn,false);
        startActivity(WebViewActivity.class,bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the gallery timer so the banner no longer cycles once the fragment is destroyed.
        myAdGallery.stopTimer();
    }
}
