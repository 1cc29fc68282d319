/*
 * Builds the calculator's MainActivity as the home page would: an intent with two rate lists
 * parsed from RATE_REPLY and an optional price. Helpers then step through the screens a test
 * clicks its way into. page finds a shown fragment by exact class after idling the looper. next
 * builds the activity the previous one started, and pick plays out a SelectActivity round trip and
 * returns its result. All of them read what Robolectric recorded on the shadow activity, so each
 * is called after the click that opens a screen.
 */
package com.example.administrator.loancalculate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.example.administrator.loancalculate.model.RateInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the calculator as the app's home page does: the rate lists parsed from the loan rate
 * reply ("data.business", "data.public") and, from a house page, the price.
 */
final class CalculatorScreens {
    /**
     * Two business rates (4.9, 4.41) and two provident rates (3.25, 2.75). The tests expect the
     * first of each, the base rate, on a fresh form.
     */
    static final String RATE_REPLY = "{\"status\":1,\"data\":{"
            + "\"business\":[{\"rateStr\":\"基准利率\",\"rateString\":\"(4.90%)\",\"rate\":4.9},"
            + "{\"rateStr\":\"利率9折\",\"rateString\":\"(4.41%)\",\"rate\":4.41}],"
            + "\"public\":[{\"rateStr\":\"基准利率\",\"rateString\":\"(3.25%)\",\"rate\":3.25},"
            + "{\"rateStr\":\"首套房利率\",\"rateString\":\"(2.75%)\",\"rate\":2.75}]}}";

    private CalculatorScreens() {
    }

    static MainActivity launch(Integer price) {
        return Robolectric.buildActivity(MainActivity.class, intent(price)).setup().get();
    }

    static Intent intent(Integer price) {
        // Each array is turned back into text and parsed with a TypeToken, so Gson builds
        // RateInfoBean elements in an ArrayList. putParcelableArrayList needs that type.
        JsonObject data = new Gson().fromJson(RATE_REPLY, JsonObject.class).getAsJsonObject("data");
        ArrayList<RateInfoBean> business = new Gson().fromJson(data.getAsJsonArray("business").toString(),
                new TypeToken<List<RateInfoBean>>() {
                }.getType());
        ArrayList<RateInfoBean> provident = new Gson().fromJson(data.getAsJsonArray("public").toString(),
                new TypeToken<List<RateInfoBean>>() {
                }.getType());
        Bundle bundle = new Bundle();
        // With a null price the key is left out entirely, so the screen sees no price.
        if (price != null) {
            bundle.putInt("price", price);
        }
        bundle.putParcelableArrayList("rate_list_business", business);
        bundle.putParcelableArrayList("rate_list_provident", provident);
        return new Intent().putExtras(bundle);
    }

    /** The page of the given class (exact class: ProvidentLoanFragment extends BusinessLoanFragment). */
    static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        // Idling first lets pending fragment transactions, such as the one after a tab click,
        // finish before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Starts the screen the given activity asked for, with the intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue and returns null when
        // nothing was started, so repeated calls walk through the screens in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the pick list the screen asked for, taps the row at position and hands the choice back. */
    static void pick(Activity from, int position) {
        // Takes the request the screen made with startActivityForResult. Its intent starts
        // SelectActivity with the extras the screen put in.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, request.intent).setup().get();
        ListView list = (ListView) select.findViewById(R.id.listView_select);
        // Clicks the row with its own view, using the position as both position and id. The select
        // screen is expected to set its result from that click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Hands SelectActivity's result code and data back to the asking activity, matched through
        // the request's intent. Idling afterwards lets the screen update its fields.
        shadowOf(from).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
