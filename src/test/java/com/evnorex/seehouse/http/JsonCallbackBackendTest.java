/*
 * Sends real requests through OkHttpUtils with a JsonCallback to a BackendServer that is started
 * once for the class, and checks how replies reach the callbacks. The post helper records each
 * callback's outcome in a Result and pumps the main looper until onAfter sets done. settle then
 * runs after each test so that no reply still in flight lands in the next one. The tests cover
 * three cases: a city list read as JSON on the main looper, a status other than 1 turned into an
 * onError message, and the signature headers as the server receives them.
 */
package com.evnorex.seehouse.http;

import org.junit.After;
import com.evnorex.seehouse.testing.MainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baoyz.treasure.Treasure;
import com.evnorex.seehouse.app.SeeHouseApplication;
import com.evnorex.seehouse.app.UrlConstants;
import com.evnorex.seehouse.backend.BackendRequest;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.http.callback.JsonCallback;
import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.http.okhttputils.model.HttpParams;
import com.evnorex.seehouse.util.UserPreferences;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** The app's request chain (OkHttpUtils + JsonCallback) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeHouseApplication.class)
public class JsonCallbackBackendTest {

    /**
     * Shared by every test: it starts before the first test and stops after the last, so data()
     * and lastRequest() describe this class's calls.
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

    /**
     * Filled in by the callbacks from another thread. Only onAfter sets done, and post waits on
     * done before returning.
     */
    private static class Result {
        String data;
        Exception error;
        boolean onMainLooper;
        boolean done;
    }

    /** Posts as the screens do and runs the main looper until onAfter. */
    private static Result post(String url, HttpParams params) throws InterruptedException {
        final Result result = new Result();
        // The Result object doubles as the request tag. The callback parses each reply as a
        // String.
        OkHttpUtils.post(url).tag(result).params(params).execute(new JsonCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                result.data = s;
                // Records whether the callback ran on the main thread's looper. Replies are
                // expected to be handed over there, not on a network thread.
                result.onMainLooper = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                result.error = e;
            }

            @Override
            public void onAfter(boolean isFromCache, String s, Call call, Response response, Exception e) {
                result.done = true;
            }
        });
        // Polls at most 1000 times at 10 ms, about 10 s of wall time. Each turn's idle() runs the
        // tasks posted to the main looper so far, which is where the callbacks arrive.
        for (int i = 0; i < 1000 && !result.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If onAfter never ran, the test fails here instead of reading an empty Result.
        assertTrue("no answer", result.done);
        return result;
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void cityListArrivesDecryptedOnTheMainLooper() throws Exception {
        Result result = post(UrlConstants.getCityList(), new HttpParams());

        assertNull(result.error);
        assertTrue(result.onMainLooper);
        JSONArray cities = new JSONObject(result.data).getJSONArray("data");
        int open = 0; // the cities of stubs/data/cities.json flagged open
        // The expected count comes from the backend's own city data. For example, 5 entries of
        // which 3 are flagged open call for a reply array of length 3.
        for (JsonElement city : backend.data().list("cities")) {
            if (city.getAsJsonObject().get("open").getAsBoolean()) open++;
        }
        assertEquals(open, cities.length());
        assertEquals("合肥", cities.getJSONObject(0).getString("cityname"));
    }

    @Test
    public void statusOtherThanOneArrivesInOnError() throws Exception {
        HttpParams params = new HttpParams();
        // A five-digit number is expected to be refused. The reply's status other than 1 is
        // expected to reach onError, not onResponse, with the message shown below as the
        // exception's text.
        params.put("admin_mobile", "12345");
        Result result = post(UrlConstants.getSmsCodeUrl(), params);

        assertNull(result.data);
        assertEquals("手机号码格式不正确", result.error.getMessage());
    }

    @Test
    public void signatureHeadersReachTheServer() throws Exception {
        UserPreferences preferences = Treasure.get(RuntimeEnvironment.getApplication(), UserPreferences.class);
        // The city id is stored in the preferences before posting, so the request is expected to
        // carry it as the cityid header.
        preferences.setCityId("320100");

        post(UrlConstants.getCityList(), new HttpParams());

        BackendRequest request = backend.lastRequest();
        // The backend judges the signature headers itself. The secretkey header must equal the
        // preferences' only-id and be 32 characters long.
        assertTrue(request.signatureValid());
        assertEquals(preferences.getOnlyId(), request.header("secretkey"));
        assertEquals(32, request.header("secretkey").length());
        assertEquals("320100", request.header("cityid"));
    }
}
