/*
 * Shows one question's detail: its title, description, tag, asker and time, answer count, first
 * answer, and a list of similar questions. On creation it reads the question id from the launching
 * intent's extras and posts it to the question-info endpoint. The response callback fills the
 * bound views and appends the similar questions to the list adapter. Tapping a similar question
 * starts another AnswerCenterInfoActivity with that question's id.
 */
package com.evnorex.seehouse.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.adapter.AnswerCenterInfoListAdapter;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.base.BaseActivity;
import com.evnorex.seehouse.entity.AnswerCenterInfoEntity;
import com.evnorex.seehouse.http.callback.DialogCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.request.PostRequest;
import com.evnorex.seehouse.util.DateUtil;
import com.evnorex.seehouse.util.TipsUtil;
import com.evnorex.seehouse.views.ListViewToScrollView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AnswerCenterInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_person_time)
    TextView tvPersonTime;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_head_pic)
    ImageView ivHeadPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.listViewToScrollView)
    ListViewToScrollView listViewToScrollView;
    @BindView(R.id.tv_answer_number)
    TextView tvAnswerNumber;
    @BindView(R.id.view_answer)
    View viewAnswer;
    @BindView(R.id.ry_answer)
    RelativeLayout ryAnswer;

    /**
     * Feeds listViewToScrollView with similar questions. onItemClick reads question ids back from
     * it by position.
     */
    private AnswerCenterInfoListAdapter answerCenterInfoListAdapter;
    /**
     * Intent extras of this screen. They must carry JsonTags.questionid, because getQuestionInfo
     * reads it without a null check.
     */
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_center_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setHeaderTitle("问题详情");
        bundle = getIntent().getExtras();
        answerCenterInfoListAdapter = new AnswerCenterInfoListAdapter(this);
        // The adapter is attached before the request starts, so the response only has to append
        // rows to it.
        listViewToScrollView.setAdapter(answerCenterInfoListAdapter);
        listViewToScrollView.setOnItemClickListener(this);
        getQuestionInfo();
    }

    private void getQuestionInfo() {
        // The question id from the extras is the only request parameter. The request is tagged
        // with this activity, and the callback is given the activity as well.
        OkHttpUtils.post(UrlConstants.getQuestionInfo()).tag(this)
                .params(JsonTags.questionid, bundle.getString(JsonTags.questionid)).execute(new DialogCallback<AnswerCenterInfoEntity>(this, AnswerCenterInfoEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, AnswerCenterInfoEntity answerCenterInfoEntity, Request request, @Nullable Response response) {
                AnswerCenterInfoEntity.DataEntity dataEntity = answerCenterInfoEntity.getData();
                tvTitle.setText(dataEntity.getAsktitle());
                tvInfo.setText(dataEntity.getAskdes());
                tvTag.setText(dataEntity.getAsktype());
                // Joins the username, a full-width space and the label with the date that
                // DateUtil.MS2strData formats from the question's time.
                tvPersonTime.setText(dataEntity.getUsername() + "　发布于" + DateUtil.MS2strData(dataEntity.getTime()));
                tvAnswerNumber.setText("共有" + dataEntity.getCount() + "人回答");
                // With a count of zero, the answer block and its divider view are hidden. With any
                // other count they keep their layout visibility.
                if (TextUtils.isEmpty(dataEntity.getCount() + "") || dataEntity.getCount() == 0) {
                    ryAnswer.setVisibility(View.GONE);
                    viewAnswer.setVisibility(View.GONE);
                }
                List<AnswerCenterInfoEntity.DataEntity.AnswerlistEntity> answerlist = dataEntity.getAnswerlist();
                // Only the first answer is shown. With an empty list, the answer views keep
                // whatever text the layout gives them.
                if (!answerlist.isEmpty()) {
                    AnswerCenterInfoEntity.DataEntity.AnswerlistEntity answerlistEntity = answerlist.get(0);
                    tvName.setText(answerlistEntity.getAnsweruser());
                    tvTime.setText(DateUtil.MS2strData(answerlistEntity.getTime()));
                    tvAnswer.setText(answerlistEntity.getContent());
                }
                // Similar questions are appended rather than replaced. Each instance makes one
                // request, so the list is filled once.
                answerCenterInfoListAdapter.appendToList(dataEntity.getSamesquestion());
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // On failure the user sees only a tip with the exception's message, and the views
                // keep their layout contents.
                TipsUtil.show(AnswerCenterInfoActivity.this, e.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A fresh Bundle is built here, so the field bundle that holds this screen's own extras is
        // not changed.
        Bundle bundle = new Bundle();
        bundle.putString(JsonTags.questionid, answerCenterInfoListAdapter.getItem(position).getQuestionid());
        startActivity(AnswerCenterInfoActivity.class, bundle);
    }
}
