package com.evnorex.seehouse.base.recyclerView;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for one item layout: subclasses fill a row in convert through the
 * BaseViewHolder helpers. Keeps an optional footer view after the rows, an item click listener,
 * an appear animation and the load-more switch.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private View mFooterView;
    private boolean mNextLoadEnable;
    private int mAnimationType;
    private int mLastAnimatedPosition = -1;

    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;
    private OnRecyclerViewItemChildClickListener mChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;

    /**
     * @param data the first rows; null starts empty
     */
    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Binds one row: item is the data of helper's position.
     */
    protected abstract void convert(BaseViewHolder helper, T item);

    /**
     * Replaces all rows by data (null: no rows).
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * True when there are no data rows (a footer does not count).
     */
    public boolean isEmpty() {
        return mData.isEmpty();
    }

    /**
     * Shows footer after the rows, in place of a footer set before.
     */
    public void addFooterView(View footer) {
        mFooterView = footer;
        notifyDataSetChanged();
    }

    /**
     * Switches paging by load more on or off: when on, binding the last row asks the load-more
     * listener for the next page.
     */
    public void openLoadMore(boolean isOpen) {
        mNextLoadEnable = isOpen;
    }

    /**
     * Ends a load: isNextLoad says whether a further page may be loaded; refreshes the rows.
     */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        mNextLoadEnable = isNextLoad;
        notifyDataSetChanged();
    }

    /**
     * Rows animate in once, the first time they are shown: 1 fade in, 2 scale in, 3 slide in from
     * the bottom, 4 from the left, 5 from the right; 0 none.
     */
    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.mOnRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener childClickListener) {
        this.mChildClickListener = childClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (mFooterView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A footer view can sit in only one parent.
            if (mFooterView.getParent() != null) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            return new BaseViewHolder(mContext, mFooterView);
        }
        final BaseViewHolder holder = new BaseViewHolder(mContext, mLayoutInflater.inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewItemClickListener != null) {
                    mOnRecyclerViewItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            return;
        }
        convert(holder, mData.get(position));
        if (mAnimationType != 0 && position > mLastAnimatedPosition) {
            startAnim(holder.itemView);
            mLastAnimatedPosition = position;
        }
        if (mNextLoadEnable && position == mData.size() - 1 && mRequestLoadMoreListener != null) {
            // Asked once per page: the screen switches it on again with
            // notifyDataChangedAfterLoadMore(true) when the page has come.
            mNextLoadEnable = false;
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    private void startAnim(View view) {
        Animator animator;
        switch (mAnimationType) {
            case 1:
                animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                break;
            case 2:
                animator = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
                break;
            case 3:
                animator = ObjectAnimator.ofFloat(view, "translationY", view.getResources().getDisplayMetrics().heightPixels / 4f, 0f);
                break;
            case 4:
                animator = ObjectAnimator.ofFloat(view, "translationX", -view.getResources().getDisplayMetrics().widthPixels, 0f);
                break;
            case 5:
                animator = ObjectAnimator.ofFloat(view, "translationX", view.getResources().getDisplayMetrics().widthPixels, 0f);
                break;
            default:
                return;
        }
        animator.setDuration(300).start();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Load-more callback of a screen (BaseecyclerViewActivity).
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Click listener of a view inside a row (BaseViewHolder.setOnClickListener); reports the row
     * position to the child click listener.
     */
    public class OnItemChildClickListener implements View.OnClickListener {
        public RecyclerView.ViewHolder mViewHolder;

        @Override
        public void onClick(View v) {
            if (mChildClickListener != null) {
                mChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, mViewHolder.getLayoutPosition());
            }
        }
    }
}
