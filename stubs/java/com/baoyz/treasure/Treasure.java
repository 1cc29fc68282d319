/*
 * Replacement of the Treasure preferences library (com.baoyz.treasure): not served by any registry.
 * Written from the app's callers: Treasure.get(context, UserPreferences.class) hands back the given
 * generated util/UserPreferences$$Preferences (over SharedPreferences) through the project's own
 * PreferencesFinder.
 */
package com.baoyz.treasure;

import android.content.Context;

public class Treasure {

    private Treasure() {
    }

    /**
     * The preferences object for the given @Preferences interface, reading and writing the
     * default file of that interface. No converter is needed by the app's preferences (they
     * store only strings and booleans), so none is passed.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, Class<T> preferencesClass) {
        return (T) PreferencesFinder.get(context, preferencesClass, null, null);
    }
}
