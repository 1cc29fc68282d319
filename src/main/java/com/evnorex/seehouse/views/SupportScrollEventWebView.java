/*
 * A WebView subclass that only forwards two constructors, so canScrollVertically(-1) and all
 * scrolling behave exactly as in WebView.
 */
package com.evnorex.seehouse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 网页视图（WebViewActivity），放在下拉刷新布局里：
 * 下拉刷新靠 canScrollVertically(-1) 判断网页是否已滚到顶部，WebView 自身按滚动位置回答。
 */
public class SupportScrollEventWebView extends WebView {

    public SupportScrollEventWebView(Context context) {
        super(context);
    }

    public SupportScrollEventWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
