/*
 * Holds one inflated list footer view and shows it in one of five states: a spinner, a loading
 * text, an end-of-list text, or hidden. setState records the state and switches the visibility of
 * footer, text and spinner. The delayed form posts the same switch to the footer view's message
 * queue. Setting the current state again does nothing.
 */
package com.evnorex.seehouse.views.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.util.LogUtil;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class LoadingFooter {
    public enum State {
        Idle, TheEnd, Loading,LoadingText,Hide
         }
    private View mLoadingFooter;
    private TextView mLoadingText;
    private State mState = State.Idle;
	private CircleProgressBar progressBar;

	public LoadingFooter(Context context) {
        mLoadingFooter = LayoutInflater.from(context).inflate(R.layout.common_load_more_footer, null);
        // An empty listener still makes the footer clickable, so taps on it are taken by the
        // footer and not passed on.
        mLoadingFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mLoadingText = (TextView) mLoadingFooter.findViewById(R.id.pull_to_refresh_loadmore_text);
        progressBar=(CircleProgressBar)mLoadingFooter.findViewById(R.id.pull_to_refresh_load_progress);
        // mState already starts as Idle, so this call returns at the equality check and the footer
        // keeps the visibility set in the inflated layout.
        setState(State.Idle);
    }
    
    public View getView() {
        return mLoadingFooter;
    }

    public State getState() {
        return mState;
    }

    public void setState(final State state, long delay) {
        // The equality check runs when the Runnable fires, against the state at that moment, not
        // when it is posted.
        mLoadingFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(state);
            }
        }, delay);
    }

    public void setState(final State status) {
        if (mState == status)
            return;
        mState = status;
        switch (status) {
        case Loading:
            mLoadingFooter.setVisibility(View.VISIBLE);
            mLoadingText.setText("");
            progressBar.setVisibility(View.VISIBLE);
            break;
        case LoadingText:
            mLoadingFooter.setVisibility(View.VISIBLE);
        	mLoadingText.setText("加载中...");
        	progressBar.setVisibility(View.GONE);
        	break;
        case TheEnd:
        	LogUtil.printLog("已全部加载完成");
            mLoadingText.setText("已全部加载完成");
            mLoadingFooter.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            break;
        // Hide and Idle look the same on screen; only the stored state differs, which matters for
        // later equality checks.
        case Hide:
        	mLoadingFooter.setVisibility(View.GONE);
            break;

        default:
        case Idle:
        	mLoadingFooter.setVisibility(View.GONE);
        	break;
        }
    }
}
