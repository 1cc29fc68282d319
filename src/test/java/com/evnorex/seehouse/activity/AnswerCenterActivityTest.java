/*
 * Runs the question-and-answer screens under Robolectric against one backend per class, signed in
 * with city 340100 before each test. Robolectric does not start a requested activity itself. So
 * each flow takes the next started intent from the shadow and builds that screen from it: preview
 * list → search results → question → similar question, or ask → my questions → full list. The
 * refusal test counts the backend's stored questions before and after, to show that refused
 * submits send nothing.
 */
package com.evnorex.seehouse.activity;

import static com.evnorex.seehouse.testing.Launcher.text;
import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Questions and answers: browsing, searching and opening questions, asking one, my questions, the refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class AnswerCenterActivityTest {

    /**
     * Shared by all tests; the refusal test reads its stored question count directly.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signedInInHefei() {
        // The city is stored before signIn and before any screen is built, because the lists
        // asserted below are that city's questions.
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340100");
        AccountTesting.signIn();
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void browseSearchAndOpenAQuestionThenASimilarOne() {
        AnswerCenterActivity center = Robolectric.buildActivity(AnswerCenterActivity.class).setup().get();
        // Waits for the first page to arrive; getCount is 0 until then.
        MainLooper.runUntil("preview", () -> center.listview.getCount() > 0);
        // the city's newest answered questions (stubs/data/answers.json)
        assertEquals(3, center.listview.getCount());
        assertEquals("二手房契税怎么交？", title(center.listview, 0));

        center.tvSearch.setText("贷款");
        // The search is fired through the editor action, as the keyboard's search key does. It
        // starts AnswerCenterListActivity with the keyword as an extra, which the next lines
        // capture and use.
        center.tvSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(center).getNextStartedActivity();
        assertEquals("贷款", search.getStringExtra(JsonTags.keyword));
        AnswerCenterListActivity list = Robolectric.buildActivity(AnswerCenterListActivity.class, search).setup().get();
        // rows is used because the list's own getCount may include its footer row.
        MainLooper.runUntil("found questions", () -> rows(list.commonSwipeRefreshListView).getCount() > 0);
        assertEquals(2, rows(list.commonSwipeRefreshListView).getCount());
        assertEquals("商业贷款利率怎么算？", title(list.commonSwipeRefreshListView, 0));

        AnswerCenterInfoActivity info = open(list, list.commonSwipeRefreshListView, 0);
        MainLooper.runUntil("question", () -> info.tvTitle.getText().length() > 0);
        assertEquals("商业贷款利率怎么算？", info.tvTitle.getText().toString());
        assertEquals("贷款", info.tvTag.getText().toString());
        assertEquals("共有1人回答", info.tvAnswerNumber.getText().toString());
        assertEquals("以贷款市场报价利率为基准，各银行略有不同。", info.tvAnswer.getText().toString());
        // similar: the other 贷款 questions of the city
        assertEquals("公积金贷款最多能贷多少？", title(info.listViewToScrollView, 0));

        AnswerCenterInfoActivity similar = open(info, info.listViewToScrollView, 0);
        MainLooper.runUntil("similar question", () -> similar.tvTitle.getText().length() > 0);
        assertEquals("公积金贷款最多能贷多少？", similar.tvTitle.getText().toString());
    }

    @Test
    public void askedQuestionShowsInMyQuestionsAndTheList() {
        SubmitQuestionsActivity ask = Robolectric.buildActivity(SubmitQuestionsActivity.class).setup().get();
        MainLooper.runUntil("question types", () -> ask.gridViewToScrollView.getCount() > 0);
        assertEquals(4, ask.gridViewToScrollView.getCount());
        // Chooses the type at grid position 1; the position is used as the id too.
        ask.gridViewToScrollView.performItemClick(null, 1, 1); // 贷款
        ask.editInfo.setText("首付最低能付几成？");
        ask.btnSubmit.performClick();
        // Waits until the screen finishes, then reads the toast it left.
        MainLooper.runUntil("asked", ask::isFinishing);
        assertEquals("提交成功，请等待回答", AccountTesting.lastToast());

        MyProblemListActivity mine = Robolectric.buildActivity(MyProblemListActivity.class).setup().get();
        MainLooper.runUntil("my questions", () -> rows(mine.commonSwipeRefreshListView).getCount() > 0);
        // Exactly one row is expected, so no other test of this class may add a question for the
        // signed-in user.
        assertEquals(1, rows(mine.commonSwipeRefreshListView).getCount());
        // Passing a null convertView makes the adapter build a fresh row, whose texts are then
        // read by id.
        View row = rows(mine.commonSwipeRefreshListView).getView(0, null, mine.commonSwipeRefreshListView);
        assertEquals("首付最低能付几成？", text(row, R.id.tv_house_name));
        assertEquals("贷款", text(row, R.id.tv_status));
        assertEquals("未回答", text(row, R.id.tv_answer_status));

        AnswerCenterListActivity list = Robolectric.buildActivity(AnswerCenterListActivity.class).setup().get();
        MainLooper.runUntil("question list", () -> rows(list.commonSwipeRefreshListView).getCount() > 0);
        // The question just asked must be the first row of the full list.
        assertEquals("首付最低能付几成？", title(list.commonSwipeRefreshListView, 0));
    }

    @Test
    public void emptyDescriptionOrNoChosenTypeIsRefused() {
        SubmitQuestionsActivity ask = Robolectric.buildActivity(SubmitQuestionsActivity.class).setup().get();
        MainLooper.runUntil("question types", () -> ask.gridViewToScrollView.getCount() > 0);
        // The count is taken before the refused submits; it is compared after them.
        int questions = backend.data().list("questions").size();

        // A type is chosen, but the description is left empty, which alone must be refused.
        ask.gridViewToScrollView.performItemClick(null, 0, 0);
        ask.btnSubmit.performClick();
        assertEquals("问题描述的越清楚，解答的速度越快哦~", AccountTesting.lastToast());

        // A fresh screen has no type chosen, so this submit is refused for the type even though
        // the description is filled.
        SubmitQuestionsActivity untyped = Robolectric.buildActivity(SubmitQuestionsActivity.class).setup().get();
        MainLooper.runUntil("question types", () -> untyped.gridViewToScrollView.getCount() > 0);
        untyped.editInfo.setText("契税能分期交吗？");
        untyped.btnSubmit.performClick();
        assertEquals("请选择问题类型", AccountTesting.lastToast());
        // Gives the looper 200 ms, so that any request sent despite the refusals would reach the
        // backend before it is counted.
        MainLooper.runFor(200);
        assertEquals(questions, backend.data().list("questions").size());
        assertTrue(!ask.isFinishing() && !untyped.isFinishing());
    }

    /** The list's own rows, without the load-more footer. */
    private static ListAdapter rows(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        // A ListView with header or footer views wraps its adapter in HeaderViewListAdapter.
        // Unwrapping makes getCount and getView cover the data rows only, so position 0 is the
        // first question.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (ListAdapter) adapter;
    }

    private static String title(AdapterView<?> list, int position) {
        // A fresh row view is built for the position and its tv_title is read.
        return text(rows(list).getView(position, null, list), R.id.tv_title);
    }

    /** Taps the row and opens the question screen it starts. */
    private static AnswerCenterInfoActivity open(Activity from, AdapterView<?> list, int position) {
        // No row view is passed; the position also serves as the id.
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(AnswerCenterInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the question screen from the captured intent, so it gets the extras the row click
        // put there.
        return Robolectric.buildActivity(AnswerCenterInfoActivity.class, intent).setup().get();
    }
}
