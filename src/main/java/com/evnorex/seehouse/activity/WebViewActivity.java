/*
 * Shows one web page in a SupportScrollEventWebView, taking the address and title flag from the
 * launching Intent's extras in initView, which then sets up the WebView in initWebView and loads
 * it. MyWebViewClient and MyWebChromeClient drive the UI as pages load: onPageStarted records
 * currentPageUrl and picks the content or error state, onPageFinished sets the title and the
 * back/forward buttons, and load progress toggles the refresh spinner. Page script reaches
 * openActivity through the "Android" bridge, which acts only while the current page's host equals
 * the start address's host. The back key and home button step back through web history before
 * finishing.
 */
package com.evnorex.seehouse.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.util.AppUtils;
import com.evnorex.seehouse.util.BitmapHelper;
import com.evnorex.seehouse.util.LogUtil;
import com.evnorex.seehouse.util.NetWorkUtils;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.ProgressActivity;
import com.evnorex.seehouse.views.SupportScrollEventWebView;

public class WebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.webview)
    SupportScrollEventWebView webview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.forward)
    ImageButton forward;
    @BindView(R.id.close)
    ImageButton close;
    @BindView(R.id.ly_bottom_btn)
    LinearLayout lyBottomBtn;
    @BindView(R.id.progressActivity)
    ProgressActivity progressActivity;

    private String url;
    private boolean isNeedTitle = true;
    private boolean isNeedBottomBtn = true;
    private boolean isShowClose = true;
    /**
     * Written on the UI thread in onPageStarted and read by the JavaScript bridge, whose calls
     * arrive on a WebView background thread, so volatile keeps the latest value visible there.
     */
    private volatile String currentPageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // The title stays blank until onPageFinished replaces it with the page title.
        setHeaderTitle("");
        Bundle bundle = getIntent().getExtras();
        // Without extras none of the listeners, icons or WebView settings below are applied and no
        // page is loaded.
        if (bundle != null) {
            if (bundle.containsKey(JsonTags.url)) {
                url = bundle.getString(JsonTags.url);
                // An empty address shows a tip and finishes the activity.
                if (TextUtils.isEmpty(url)) {
                    TipsUtil.show(this, "暂无获取到地址，请稍后再试。");
                    finish();
                }
            }
            if (bundle.containsKey(JsonTags.isNeedTitle)) {
                isNeedTitle = bundle.getBoolean(JsonTags.isNeedTitle);
            }
            if (!isNeedTitle) {
                actionBar.hide();
            }
            if (bundle.containsKey(JsonTags.isNeedBottomBtn)) {
                isNeedBottomBtn = bundle.getBoolean(JsonTags.isNeedBottomBtn);
            }
            if (!isNeedBottomBtn) {
                lyBottomBtn.setVisibility(View.GONE);
            }
            lyBottomBtn.setVisibility(View.GONE);//始终隐藏底部按钮
            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
            swipeRefreshLayout.setOnRefreshListener(this);
            // Icons are built before back and forward are disabled, so those two start out in the
            // grey disabled state that updateIcon defines.
            updateIcon(back, R.mipmap.back);
            updateIcon(close, R.mipmap.close);
            updateIcon(forward, R.mipmap.forward);
            back.setEnabled(false);
            forward.setEnabled(false);
            toolbar.setOnMenuItemClickListener(this);
            initWebView();
        }

    }

    /**
     * 初始化Webview
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        // Below KitKat images stay off while the page loads and onPageFinished switches them on
        // once it is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        } else {
            webSettings.setLoadsImagesAutomatically(false); // 不支持自动加载图片
        }
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setAppCacheEnabled(true);//设置缓存
        webSettings.setAllowFileAccess(true);
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });//禁止长按事件
        //chromeClient、WebviewClient设置
        webview.setWebChromeClient(new MyWebChromeClient());
        webview.setWebViewClient(new MyWebViewClient());
        // Exposed to page script as window.Android; only methods marked @JavascriptInterface are
        // callable.
        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void openActivity(int type, String info) {
                // Calls from a page whose host differs from the start address's host are ignored.
                if (!isTrustedPage()) {
                    return;
                }
                LogUtil.printJsonLog(info);
                // Type 1 treats info as a house id and opens NewHouseDetailActivity; type 2 treats
                // it as a phone number; any other type does nothing.
                switch (type) {
                    case 1:
                        if (TextUtils.isEmpty(info)) {
                            TipsUtil.show(WebViewActivity.this, "楼盘id未找到，请稍后再试！");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString(JsonTags.houseId, info);
                            startActivity(NewHouseDetailActivity.class, bundle);
                        }
                        break;
                    case 2:
                        AppUtils.callPhoneNum(WebViewActivity.this, info);
                        break;
                }
            }
        }, "Android");
        //loadURL
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            webview.loadUrl(url);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The close item's visibility follows isShowClose each time the menu is prepared.
        if (isShowClose) {
            menu.findItem(R.id.action_close).setVisible(true);
        } else {
            menu.findItem(R.id.action_close).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRefresh() {
        webview.reload();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_close:
                finish();
                break;
        }
        // Every item counts as handled, including ones other than close.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*
         * 如果按下返回键
         * 如果webview有返回历史则返回，返回历史负者返回activity之前的上级页面
         * 如果无返回历史则返回上级页面
         */
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from the window by clearing the decor view before destroy() is
        // called on it.
        if (webview != null) {
            webview.stopLoading();
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
            viewGroup.removeAllViews();
            webview.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //有网页历史时 goBack()返回上一页，否则关闭页面
        switch (id) {
            case android.R.id.home:
                // Mirrors onKeyDown, so the toolbar's up button and the hardware back key behave
                // the same.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Handles the bottom bar's back, forward and close buttons.
        switch (view.getId()) {
            case R.id.back:
                webview.goBack();
                break;
            case R.id.forward:
                webview.goForward();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    private boolean isTrustedPage() {
        String page = currentPageUrl;
        // Without a loaded page or a start address nothing counts as matching.
        if (TextUtils.isEmpty(page) || TextUtils.isEmpty(url)) {
            return false;
        }
        String pageHost = Uri.parse(page).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    protected void updateIcon(ImageButton button, @DrawableRes int rscId) {
        // Builds three tinted copies of the same icon and registers them in order: pressed,
        // disabled, then default.
        StateListDrawable d = new StateListDrawable();

        Bitmap source = BitmapHelper.getColoredBitmap(this, rscId, getResources().getColor(R.color.text_ffb950));
        BitmapDrawable with = new BitmapDrawable(getResources(), source);
        d.addState(new int[]{android.R.attr.state_pressed}, with);

        source = BitmapHelper.getColoredBitmap(this, rscId, getResources().getColor(R.color.text_999999));
        BitmapDrawable with1 = new BitmapDrawable(getResources(), source);
        d.addState(new int[]{-android.R.attr.state_enabled}, with1);

        source = BitmapHelper.getColoredBitmap(this, rscId, getResources().getColor(R.color.text_333333));
        BitmapDrawable without = new BitmapDrawable(getResources(), source);
        // The empty state set matches any state, so it has to be added last or it would hide the
        // pressed and disabled entries.
        d.addState(new int[]{}, without);

        button.setImageDrawable(d);
    }

    /**
     * 自定义 webViewClient
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {
            // Recorded before the new page's script runs, so bridge calls are checked against the
            // page now loading.
            currentPageUrl = url;
            if (TextUtils.isEmpty(url)) {
                TipsUtil.show(WebViewActivity.this, "URL未找到");
            }
            // 有网络显示内容，无网络显示错误页
            if (NetWorkUtils.isNetworkConnected(WebViewActivity.this)) {
                progressActivity.showContent();
            } else {
                progressActivity.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webview.reload();
                    }
                });
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (NetWorkUtils.isNetworkConnected(WebViewActivity.this)) {
                setHeaderTitle(view.getTitle());
            } else {
                setHeaderTitle("哎呀！出错了！请稍后再试！");
            }
            // Undoes the pre-KitKat setting from initWebView once the first page has finished.
            if (!webview.getSettings().getLoadsImagesAutomatically()) {
                webview.getSettings().setLoadsImagesAutomatically(true);
            }
            // When the WebView has no history in either direction the buttons keep their previous
            // state.
            if (view.canGoBack() || view.canGoForward()) {
                back.setEnabled(view.canGoBack());
                forward.setEnabled(view.canGoForward());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean flag = false;
            String video = ".mp4";
            if (url.endsWith(video)) {   // 调用系统播放器播放
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
                view.getContext().startActivity(intent);
                flag = true;
            } else {
                flag = false;
            }
            return flag;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtil.printLog("---------------onReceivedError---------------");
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            LogUtil.printLog("---------------onReceivedHttpError------------");
        }

    }

    /**
     * 自定义 webChromeClient
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The spinner follows load progress: below 100 it is turned on, at 100 it is turned
            // off, and each change is posted to run on the view's message queue.
            if (swipeRefreshLayout.isRefreshing() && newProgress == 100) {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
            if (!swipeRefreshLayout.isRefreshing() && newProgress != 100) {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
            }
        }
    }

}
