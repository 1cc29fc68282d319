/*
 * Drives the viewing-record list and the evaluation screen against a stub backend started once for
 * the class, checking both what the screens show and what ends up in the backend's "see_records"
 * data. The first test goes list → evaluation screen → submit → result back to the list → reload →
 * info dialog, so each step waits on the asynchronous work of the one before. The second test
 * opens the evaluation screen directly for record "3" and checks that an empty text sends no
 * request and that a second evaluation is refused. The helpers read rows by binding fresh view
 * holders and read stored records by scanning the backend's data.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.JsonTags;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendRequest;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.base.recyclerView.BaseQuickAdapter;
import com.evnorex.seehouse.testing.MainLooper;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My viewing records and evaluating a viewing (stubs/data/tours.json "see_records"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class MyHousingSeekListActivityTest {

    /**
     * One backend serves every test of the class; it is started before the first test and stopped
     * after the last.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static RecyclerView records(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    /** The status text of the record at position, as its row shows it. */
    private static String status(RecyclerView list, int position) {
        // Creates and binds a new holder instead of using one from the layout, so it works before
        // the list is measured and for any adapter position; each call makes a new row view.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_status)).getText().toString();
    }

    /**
     * Scans the backend's current data, so it sees what the screens have written; returns null if
     * no record has that seeid.
     */
    private static JsonObject record(String seeid) {
        for (int i = 0; i < backend.data().list("see_records").size(); i++) {
            JsonObject record = backend.data().list("see_records").get(i).getAsJsonObject();
            if (record.get("seeid").getAsString().equals(seeid)) return record;
        }
        return null;
    }

    @After
    public void settle() {
        // JUnit runs this after every test, also when an assertion has thrown, so the looper is
        // settled before the next test.
        MainLooper.settle();
    }

    @Test
    public void evaluatingAViewingIsStoredAndShown() {
        AccountTesting.signIn();
        MyHousingSeekListActivity list = Robolectric.buildActivity(MyHousingSeekListActivity.class).setup().get();
        RecyclerView rows = records(list);
        // The records load asynchronously, so the counts below are only meaningful once the
        // adapter holds data.
        MainLooper.runUntil("my records", () -> !((BaseQuickAdapter<?>) rows.getAdapter()).isEmpty());
        // three records of the user and the list's end footer
        assertEquals(4, rows.getAdapter().getItemCount());
        // Position 1 is the record still waiting for an evaluation and position 2 one evaluated
        // before with 80.
        assertEquals("待评价", status(rows, 1));
        assertEquals("已评价(80)", status(rows, 2));

        // a record waiting for its evaluation opens the evaluation screen
        rows.measure(0, 0);
        // RecyclerView only keeps holders for laid-out children, so without this measure and
        // layout the lookup below would return null.
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent evaluate = shadowOf(list).getNextStartedActivity();
        assertEquals(HousingSeekEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        // The clicked row passes its record's seeid, here "2", which the evaluation screen needs
        // to know what it evaluates.
        assertEquals("2", evaluate.getExtras().getString(JsonTags.seeid));

        HousingSeekEvaluateActivity screen = Robolectric.buildActivity(HousingSeekEvaluateActivity.class, evaluate).setup().get();
        ((RatingBar) screen.findViewById(R.id.rb_real)).setRating(5f);
        ((RatingBar) screen.findViewById(R.id.rb_satisfaction)).setRating(5f);
        ((RatingBar) screen.findViewById(R.id.rb_specialty)).setRating(4f);
        ((EditText) screen.findViewById(R.id.edit_info)).setText("房源真实，讲解细致");
        screen.findViewById(R.id.btn_submit).performClick();
        // Submitting goes through the backend, and the screen finishes only once the answer has
        // come back.
        MainLooper.runUntil("the evaluation", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("提交成功", AccountTesting.lastToast());
        // The 4-star specialty rating is stored as 80 in record 2.
        assertEquals("80", record("2").get("specialtymark").getAsString());

        // back on the list the result reloads it: the record is evaluated and shows its scores
        shadowOf(list).receiveResult(evaluate, Activity.RESULT_OK, null);
        // The reload is asynchronous; rows are re-bound here until record 2 no longer shows its
        // old status.
        MainLooper.runUntil("the reload", () -> status(rows, 1).startsWith("已评价"));
        // With the stored marks of 100, 100 and 80 in the fresh data, the row now shows 93.
        assertEquals("已评价(93)", status(rows, 1));
        // Lays out again so the holder at position 1 is bound to the reloaded record before it is
        // clicked.
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // An evaluated record opens a dialog with its evaluation instead of starting the
        // evaluation screen.
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("房源真实，讲解细致", ((TextView) info.findViewById(R.id.tv_info)).getText().toString());
        assertEquals(4f, ((RatingBar) info.findViewById(R.id.rb_specialty)).getRating(), 0f);
    }

    @Test
    public void anEmptyEvaluationIsRefusedAndAnEvaluatedRecordCannotBeEvaluatedAgain() {
        AccountTesting.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousingSeekEvaluateActivity.class);
        intent.putExtra(JsonTags.seeid, "3");
        HousingSeekEvaluateActivity screen = Robolectric.buildActivity(HousingSeekEvaluateActivity.class, intent).setup().get();
        // Taken before the click so the check below can prove that no new request reached the
        // backend.
        BackendRequest before = backend.lastRequest();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("快来说说这次看房怎么样吧~", AccountTesting.lastToast());
        // Gives a request, if one were sent, time to arrive before comparing.
        MainLooper.runFor(200);
        assertSame(before, backend.lastRequest());

        ((EditText) screen.findViewById(R.id.edit_info)).setText("再评一次");
        screen.findViewById(R.id.btn_submit).performClick();
        MainLooper.runUntil("the refusal", screen::isFinishing);
        // The refusal comes from the backend, since record 3 already carries an evaluation; only
        // the end of the toast is matched.
        assertTrue(AccountTesting.lastToast().endsWith("该看房记录不能评价"));
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The stored comment of record 3 is unchanged, so the refused evaluation wrote nothing.
        assertEquals("经纪人很准时，房子和描述一致", record("3").get("comment").getAsString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
