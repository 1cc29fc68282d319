/*
 * Shows the question-and-answer home list and sends the user to related screens. initView wires
 * the search box so the keyboard's search action opens AnswerCenterListActivity with the trimmed
 * keyword. It then sets up the adapter and loads the list from the server. Tapping a row opens
 * AnswerCenterInfoActivity for that question's id, while the suggest and more views open the
 * question form and the full list.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.AnswerCenterAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.AnswerCenterEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.KeyBoardUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.ListViewToScrollView;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AnswerCenterActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.iv_arrow_more)
    ImageView ivArrowMore;
    @BindView(R.id.ry_more)
    RelativeLayout ryMore;
    @BindView(R.id.listview)
    ListViewToScrollView listview;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private AnswerCenterAdapter answerCenterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Raising tvSuggest above its siblings keeps it drawn on top of the scrolling content.
        tvSuggest.bringToFront();
        setHeaderTitle("问答中心");
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.closeKeybord(tvSearch, AnswerCenterActivity.this);
                    Bundle b = new Bundle();
                    // An empty keyword is still passed on, as an empty string after trim.
                    b.putString(JsonTags.keyword, tvSearch.getText().toString().trim());
                    startActivity(AnswerCenterListActivity.class, b);
                    // The analytics event is recorded after the search screen has been started.
                    MobclickAgent.onEvent(AnswerCenterActivity.this, "QuestionsAndAnswerCenterSearchClick");

                    return true;
                }
                return false;
            }
        });
        answerCenterAdapter = new AnswerCenterAdapter(this);
        listview.setAdapter(answerCenterAdapter);
        listview.setOnItemClickListener(this);
        getAskIndex();
    }

    public void getAskIndex() {
        OkHttpUtils.post(UrlConstants.getAskIndex()).tag(this)
                .execute(new DialogCallback<AnswerCenterEntity>(this, AnswerCenterEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, AnswerCenterEntity answerCenterEntity, Request request, @Nullable Response response) {
                        // Returns the scroll view to the top before the list is refilled.
                        scrollView.scrollTo(0, 0);
                        scrollView.smoothScrollTo(0, 0);
                        // Clearing first means a repeated load replaces the rows instead of
                        // appending duplicates.
                        answerCenterAdapter.clear();
                        answerCenterAdapter.appendToList(answerCenterEntity.getData());
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        TipsUtil.show(AnswerCenterActivity.this, e.getMessage());
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle b = new Bundle();
        // position indexes the adapter's list directly, so the row at position 2 opens the
        // question held at index 2 of that list.
        b.putString(JsonTags.questionid, answerCenterAdapter.getList().get(position).getQuestionid());
        startActivity(AnswerCenterInfoActivity.class, b);

    }

    @Override
    public void onClick(View v) {
        // Click ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.tv_suggest:
                startActivity(SubmitQuestionsActivity.class);
                break;
            case R.id.ry_more:
                // This screen opens without a keyword bundle, unlike the search path.
                startActivity(AnswerCenterListActivity.class);
                break;
        }
    }
}
