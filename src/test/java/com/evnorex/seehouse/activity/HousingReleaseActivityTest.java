/*
 * Exercises the house-entrust flow through the pager's three steps, with a shared backend and a
 * signed-in user. Step one picks a suggested village and drop-down values. Step two takes price,
 * contact, an SMS code and photos from an in-test picker fed by the Gallery provider. Commit then
 * moves the pager to step three, and the result is read back from the backend's stored collections
 * and from the my-entrusts list. Helpers wrap clicks so ButterKnife's click debounce is cleared
 * after each tap, and each wait runs the main looper until a condition holds.
 */
package com.evnorex.seehouse.activity;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.R;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.MainLooper;
import com.evnorex.seehouse.util.UserPreferences;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Entrusting a house: the three steps with an SMS code and photos, my entrusts, and the phone rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class HousingReleaseActivityTest {

    /**
     * One server for the whole class. Its collections are counted before a refused action, so
     * checks hold regardless of what earlier tests stored.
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
    public void signedInInHefei() throws Exception {
        // ButterKnife's @OnClick ignores clicks until the main looper has run after the last one
        // (a static flag): a test that ended right after a click must not leave it off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The flag is private and static, so it is reached by reflection, and setBoolean(null, …)
        // writes the static field.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Fixes the city before signing in, so every test starts with the same city and account.
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class).setCityId("340100");
        AccountTesting.signIn();
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void entrustThroughThreeStepsWithSmsCodeAndPhotosShowsInMyEntrusts() throws Exception {
        // The entrust button on the commission screen only has to start HousingReleaseActivity.
        // That activity is then built separately, because Robolectric does not launch started
        // activities.
        HousingCommissionedActivity start = Robolectric.buildActivity(HousingCommissionedActivity.class).setup().get();
        start.findViewById(R.id.btn_entrust).performClick();
        assertEquals(HousingReleaseActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        HousingReleaseActivity activity = Robolectric.buildActivity(HousingReleaseActivity.class).setup().get();
        View one = activity.houseEntrustOneFragment.getView();
        pickFirstVillage(one);
        assertEquals("滨湖花园", text(one, R.id.edit_community).getText().toString());
        // Rows are zero-based: building row 0, unit row 1 and type row 0 give the three values
        // asserted next.
        choose(one, R.id.id_arrow_building, 0);
        choose(one, R.id.id_arrow_unit, 1);
        choose(one, R.id.id_arrow_house_type, 0);
        assertEquals("1栋 2单元 两室两厅一卫", text(one, R.id.edit_building).getText() + " "
                + text(one, R.id.edit_unit).getText() + " " + text(one, R.id.edit_house_type).getText());
        text(one, R.id.edit_area).setText("89");
        text(one, R.id.edit_number).setText("1201");
        // tap instead of performClick lets the looper run and clear the debounce flag. The pager
        // reaching item 1 shows step one was accepted.
        tap(one.findViewById(R.id.btn_next_step));
        assertEquals(1, activity.idViewpager.getCurrentItem());

        View two = activity.houseEntrustTwoFragment.getView();
        text(two, R.id.edit_money).setText("150");
        text(two, R.id.edit_name).setText("张三");
        text(two, R.id.edit_phone).setText("13800000001");
        // The SMS code is read through AccountTesting around the tap on the send-code view, then
        // typed back as a user would.
        String code = AccountTesting.smsCodeAfter("13800000001", () -> tap(two.findViewById(R.id.tv_sms_code)));
        text(two, R.id.edit_sms_code).setText(code);

        GridView photos = two.findViewById(R.id.gv_pic);
        // Picks two of the three gallery pictures written by pickPhotos.
        pickPhotos(activity, photos, 2);
        assertEquals(3, photos.getAdapter().getCount()); // two photos and the add cell

        tap(two.findViewById(R.id.btn_commit));
        // Sending is asynchronous, and pager item 2 is the final step, shown only after the
        // backend accepted the entrust.
        MainLooper.runUntil("entrust sent", () -> activity.idViewpager.getCurrentItem() == 2);
        // One upload record is expected per chosen photo.
        assertEquals(2, backend.data().list("entrust_uploads").size());
        JsonObject stored = last("entrusts");
        // imgs stores the uploaded photos as one comma-separated string, so two photos split into
        // two parts.
        assertEquals(2, stored.get("imgs").getAsString().split(",").length);

        MyHousingReleaseListActivity mine = Robolectric.buildActivity(MyHousingReleaseListActivity.class).setup().get();
        MainLooper.runUntil("my entrusts", () -> mine.recyclerView.getAdapter().getItemCount() > 1);
        // The recycler gets no layout pass on its own here. Measuring and laying it out at 480x800
        // creates the child rows read below.
        mine.recyclerView.measure(0, 0);
        mine.recyclerView.layout(0, 0, 480, 800);
        View row = mine.recyclerView.getChildAt(0);
        // The name joins community, building, unit and number. The gap after the community is a
        // full-width space.
        assertEquals("滨湖花园　1栋 2单元 1201", text(row, R.id.tv_house_name).getText().toString());
        assertEquals("两室两厅一卫 89", text(row, R.id.tv_house_address).getText().toString());
        assertEquals("￥150万", text(row, R.id.tv_money).getText().toString());
        assertEquals("审核中", text(row, R.id.tv_status).getText().toString());
    }

    @Test
    public void missingOrMalformedPhoneAndWrongSmsCodeAreRefused() {
        HousingReleaseActivity activity = Robolectric.buildActivity(HousingReleaseActivity.class).setup().get();
        // Step one is skipped: its community is set directly and the pager jumped to step two, so
        // only step two's checks run.
        activity.houseEntrustOneFragment.communityStr = "滨湖花园";
        activity.setCurrentItem(1);
        View two = activity.houseEntrustTwoFragment.getView();
        View smsCode = two.findViewById(R.id.tv_sms_code), commit = two.findViewById(R.id.btn_commit);

        // Both taps are refused locally before any request: an empty phone gives one toast, ten
        // digits another.
        tap(smsCode);
        assertEquals("请输入手机号", AccountTesting.lastToast());
        text(two, R.id.edit_phone).setText("1380000000");
        tap(smsCode);
        assertEquals("请输入正确的手机号", AccountTesting.lastToast());
        text(two, R.id.edit_money).setText("150");
        text(two, R.id.edit_name).setText("张三");
        // Commit applies the same phone check even with price and name filled in.
        tap(commit);
        assertEquals("请输入正确的手机号", AccountTesting.lastToast());

        // Counted before the refused commit, so the equality below does not depend on entrusts
        // stored by other tests.
        int entrusts = backend.data().list("entrusts").size();
        text(two, R.id.edit_phone).setText("13800000002");
        // A well-formed phone with a code the backend never issued. The refusal comes back from
        // the backend, hence the wait.
        text(two, R.id.edit_sms_code).setText("000000");
        tap(commit);
        // String.valueOf turns a missing toast into the text "null", so contains cannot throw
        // while waiting.
        MainLooper.runUntil("refusal", () -> String.valueOf(AccountTesting.lastToast()).contains("验证码不正确"));
        assertEquals(entrusts, backend.data().list("entrusts").size());
        // After the refusal the pager stays on step two.
        assertEquals(1, activity.idViewpager.getCurrentItem());
    }

    @Test
    public void anotherCommunityTypedAfterAPickDoesNotOfferThePickedOnesBuildings() {
        HousingReleaseActivity activity = Robolectric.buildActivity(HousingReleaseActivity.class).setup().get();
        View one = activity.houseEntrustOneFragment.getView();
        pickFirstVillage(one);
        // Each settle lets the typed text's search and the tap's effects finish before the next
        // step.
        MainLooper.settle();
        text(one, R.id.edit_community).setText("湖畔");
        MainLooper.settle();
        tap(one.findViewById(R.id.id_arrow_building));
        MainLooper.settle();
        // Typing a new community after a pick must drop the picked village's buildings, so the
        // building arrow opens no popup.
        assertNull(latestPopup());
    }

    @Test
    public void cancellingThePickerKeepsEveryChosenPhotoForTheUpload() throws Exception {
        HousingReleaseActivity activity = Robolectric.buildActivity(HousingReleaseActivity.class).setup().get();
        activity.houseEntrustOneFragment.communityStr = "滨湖花园";
        activity.setCurrentItem(1);
        View two = activity.houseEntrustTwoFragment.getView();
        GridView photos = two.findViewById(R.id.gv_pic);
        pickPhotos(activity, photos, 2);
        // After two photos, position 2 is the add cell. Reopening the picker and cancelling it
        // must keep both photos.
        photos.performItemClick(null, 2, 2);
        // The cancellation is delivered for the same request intent with no data, as the system
        // does when a picker is backed out of.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        text(two, R.id.edit_money).setText("150");
        text(two, R.id.edit_name).setText("张三");
        text(two, R.id.edit_phone).setText("13800000002");
        text(two, R.id.edit_sms_code).setText("000000");
        // Uploads happen before the entrust is refused for its wrong code, so two new upload
        // records appear even though nothing is stored.
        int uploads = backend.data().list("entrust_uploads").size();
        tap(two.findViewById(R.id.btn_commit));
        MainLooper.runUntil("refusal", () -> String.valueOf(AccountTesting.lastToast()).contains("验证码不正确"));
        assertEquals(uploads + 2, backend.data().list("entrust_uploads").size());
    }

    /** Types 滨湖 into the community field and picks the first village it suggests. */
    private static void pickFirstVillage(View one) {
        text(one, R.id.edit_community).setText("滨湖");
        ListView villages = one.findViewById(R.id.listViewToScrollView);
        // Suggestions come from the backend, and the list turns visible only once they arrive.
        MainLooper.runUntil("village suggestions", () -> villages.getVisibility() == View.VISIBLE);
        villages.performItemClick(null, 0, 0);
    }

    /** Taps a view bound with @OnClick and lets the main looper run, as after a real tap. */
    private static void tap(View view) {
        view.performClick();
        // Idling runs the tasks the click posted, including the one that re-enables ButterKnife
        // clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView text(View parent, int id) {
        return parent.findViewById(id);
    }

    private static JsonObject last(String collection) {
        // Reads the newest record of a backend collection and fails if the collection is empty.
        return backend.data().list(collection).get(backend.data().list(collection).size() - 1).getAsJsonObject();
    }

    private static PopupWindow latestPopup() {
        // The last popup window Robolectric saw shown in the application, or null if none was
        // shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the arrow, waits for its drop-down and picks the row. */
    private static void choose(View step, int arrow, int row) {
        // Dismissing the previous drop-down first means the wait below ends on the new popup, not
        // on an old one still showing.
        PopupWindow before = latestPopup();
        if (before != null) before.dismiss();
        tap(step.findViewById(arrow));
        MainLooper.runUntil("drop-down", () -> latestPopup() != null && latestPopup().isShowing());
        ListView list = latestPopup().getContentView().findViewById(R.id.spinner_list);
        list.performItemClick(null, row, row);
    }

    /** Taps the add cell, picks the first count pictures of the gallery in the picker and hands its result back. */
    private static void pickPhotos(HousingReleaseActivity activity, GridView photos, int count) throws Exception {
        // The list is static, so pictures from an earlier call are cleared first.
        Gallery.pictures.clear();
        // Writes one picture more than will be chosen. For count 2, three files are written, and
        // the grid must show three cells.
        for (int i = 0; i < count + 1; i++) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + i + ".png");
            // A real 800x600 PNG, so the picker and the upload get a decodable file.
            ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", picture);
            Gallery.pictures.add(picture.getAbsolutePath());
        }
        // Registers Gallery under the MediaStore authority, so the picker's image query returns
        // these paths.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        photos.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The add cell asks the picker for at most seven pictures.
        assertEquals(7, started.intent.getIntExtra("max_select_count", 0));
        // The picker is built from the exact intent the screen started, so it sees the same
        // extras.
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, started.intent).setup().get();
        GridView grid = picker.findViewById(R.id.grid);
        assertEquals(count + 1, grid.getAdapter().getCount());
        for (int i = 0; i < count; i++) {
            grid.performItemClick(null, i, i);
        }
        picker.findViewById(R.id.btn_commit).performClick();
        // Hands the picker's own result intent back as RESULT_OK, as the system would when the
        // picker finishes.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The device's picture gallery (MediaStore images) of these tests: files written by the test. */
    public static class Gallery extends ContentProvider {
        /**
         * Filled by pickPhotos before the provider is set up, and read on every query.
         */
        static final List<String> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Offers only the DATA column of file paths. Projection, selection and sort are
            // ignored, so each query returns every picture in insertion order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String picture : pictures) cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Insert, delete and update change nothing: the tests only read this gallery.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
