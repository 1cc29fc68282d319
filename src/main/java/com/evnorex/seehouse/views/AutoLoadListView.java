package com.evnorex.seehouse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evnorex.seehouse.views.loading.LoadingFooter;

/**
 * ListView of the paged lists: it carries a LoadingFooter and asks its OnLoadMoreListener for the
 * next page when the user scrolls to the last row.
 * A request is made only while the footer is Idle and the list holds rows: the footer then goes
 * to Loading before onLoadMore is called, so no second request starts until the screen sets the
 * state again (Idle when more pages may come, TheEnd after the last page).
 */
public class AutoLoadListView extends ListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private LoadingFooter mLoadingFooter;
    private OnLoadMoreListener mOnLoadMoreListener;
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public AutoLoadListView(Context context) {
        super(context);
        init(context);
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mLoadingFooter = new LoadingFooter(context);
        addFooterView(mLoadingFooter.getView());
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
                if (scrollState == SCROLL_STATE_IDLE) {
                    loadMoreIfAtEnd();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only while the user scrolls; a layout pass alone never starts a request.
                if (mScrollState != SCROLL_STATE_IDLE) {
                    loadMoreIfAtEnd();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setState(LoadingFooter.State state) {
        mLoadingFooter.setState(state);
    }

    private void loadMoreIfAtEnd() {
        if (mOnLoadMoreListener == null || mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        int rows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (rows <= 0 || getLastVisiblePosition() < getCount() - 1) {
            return;
        }
        mLoadingFooter.setState(LoadingFooter.State.Loading);
        mOnLoadMoreListener.onLoadMore();
    }
}
