/*
 * Reads and writes single booleans in a named private SharedPreferences file. Because setBoolean
 * uses apply, a read sees the new value at once while the disk write happens later.
 */
package com.google.utils;

import android.content.Context;

public class PreferenceUtils {
    public static void setBoolean(Context context, String key, boolean value, String spName) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
