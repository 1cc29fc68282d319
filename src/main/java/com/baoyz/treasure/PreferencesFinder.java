/*
 * Creates the preferences object for a requested type, and returns null for any type that
 * UserPreferences$$Preferences cannot be assigned to.
 */
package com.baoyz.treasure;

import android.content.Context;

import com.evnorex.seehouse.util.UserPreferences$$Preferences;

/**
 * Treasure 工具类
 *
 * @className {@link PreferencesFinder}
 */

public class PreferencesFinder {

    public static Object get(Context context, Class preferenceClass,
            String name, Converter.Factory converterFactory) {
        Object preferences = null;
        if (preferenceClass.isAssignableFrom(UserPreferences$$Preferences.class)) {
            // A null name uses the two-argument constructor; any other name is passed on as the
            // third argument.
            if (name == null)
                preferences = new UserPreferences$$Preferences(context, converterFactory);
            else
                preferences = new UserPreferences$$Preferences(context, converterFactory, name);
        }
        return preferences;
    }
}
