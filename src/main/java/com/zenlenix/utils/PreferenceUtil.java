/*
 * Reads and writes single values in a named private SharedPreferences file through App.appContext,
 * so callers need no context of their own, but App.appContext must be set before the first call.
 */
package com.zenlenix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlenix.App;

/**
 * SharedPreferences access by file name, through the application context.
 */
public class PreferenceUtil {

    public static SharedPreferences getPreferences(String file) {
        return App.appContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key is not stored.
     */
    public static String getString(String file, String key) {
        return getPreferences(file).getString(key, "");
    }

    public static boolean getBoolean(String file, String key, boolean dflt) {
        return getPreferences(file).getBoolean(key, dflt);
    }

    public static void putString(String file, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value, but nothing reports a failed write.
        getPreferences(file).edit().putString(key, value).apply();
    }

    public static void putBoolean(String file, String key, boolean value) {
        getPreferences(file).edit().putBoolean(key, value).apply();
    }

    public static void removeKey(String file, String key) {
        getPreferences(file).edit().remove(key).apply();
    }
}
