package com.evnorex.seehouse.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Container of a screen's content that switches between four states: content (the child views
 * of the layout), loading (a spinner), empty (icon, title, description) and error (title,
 * description and a retry button that runs the given listener). In every state but content the
 * children are hidden and the state's view fills the container. It starts in content.
 * The state views are built in code the first time they are needed.
 */
public class ProgressActivity extends RelativeLayout {

    private static final String TAG_STATE_VIEW = "ProgressActivity.state";

    private static final String EMPTY_TITLE = "暂无数据";
    private static final String ERROR_TITLE = "网络不给力";
    private static final String ERROR_DESCRIPTION = "请检查网络后重试";
    private static final String ERROR_BUTTON = "重新加载";

    private final List<View> contentViews = new ArrayList<View>();

    private View loadingView;
    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyTitle;
    private TextView emptyDescription;
    private LinearLayout errorView;
    private Button errorButton;

    public ProgressActivity(Context context) {
        super(context);
    }

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressActivity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (!TAG_STATE_VIEW.equals(child.getTag())) {
            contentViews.add(child);
        }
    }

    public void showContent() {
        switchState(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            progressBar.setIndeterminate(true);
            LinearLayout layout = newStateLayout();
            layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            loadingView = layout;
            addStateView(loadingView);
        }
        switchState(loadingView);
    }

    /**
     * Empty state with the default icon and the text "暂无数据".
     */
    public void showEmpty() {
        showEmpty(ContextCompat.getDrawable(getContext(), R.mipmap.search_icon_empty), EMPTY_TITLE, "");
    }

    public void showEmpty(Drawable icon) {
        showEmpty(icon, EMPTY_TITLE, "");
    }

    /**
     * An empty title or description is left out.
     */
    public void showEmpty(Drawable icon, String title, String description) {
        if (emptyView == null) {
            emptyView = newStateLayout();
            emptyImage = new ImageView(getContext());
            emptyView.addView(emptyImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            emptyTitle = newText(16, R.color.text_333333);
            emptyView.addView(emptyTitle, newTextParams());
            emptyDescription = newText(14, R.color.text_999999);
            emptyView.addView(emptyDescription, newTextParams());
            addStateView(emptyView);
        }
        emptyImage.setImageDrawable(icon);
        emptyImage.setVisibility(icon == null ? GONE : VISIBLE);
        setTextOrHide(emptyTitle, title);
        setTextOrHide(emptyDescription, description);
        switchState(emptyView);
    }

    /**
     * Error state; a tap on its retry button runs onRetry (the state stays until the caller
     * switches it).
     */
    public void showError(OnClickListener onRetry) {
        if (errorView == null) {
            errorView = newStateLayout();
            TextView title = newText(16, R.color.text_333333);
            title.setText(ERROR_TITLE);
            errorView.addView(title, newTextParams());
            TextView description = newText(14, R.color.text_999999);
            description.setText(ERROR_DESCRIPTION);
            errorView.addView(description, newTextParams());
            errorButton = new Button(getContext());
            errorButton.setText(ERROR_BUTTON);
            errorButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            errorView.addView(errorButton, newTextParams());
            addStateView(errorView);
        }
        errorButton.setOnClickListener(onRetry);
        switchState(errorView);
    }

    /**
     * Shows the given state view (null: the content) and hides all others.
     */
    private void switchState(View stateView) {
        for (View view : contentViews) {
            view.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        View[] stateViews = {loadingView, emptyView, errorView};
        for (View view : stateViews) {
            if (view != null) {
                view.setVisibility(view == stateView ? VISIBLE : GONE);
            }
        }
    }

    private LinearLayout newStateLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_f4f4f4));
        layout.setTag(TAG_STATE_VIEW);
        // Taps on the state view must not reach content hidden under it.
        layout.setClickable(true);
        return layout;
    }

    private void addStateView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView newText(int sizeSp, int colorRes) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private LinearLayout.LayoutParams newTextParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dip2px(getContext(), 10);
        return params;
    }

    private static void setTextOrHide(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
