/*
 * Debug logging plus whole seconds of play, truncated toward zero: 61,500 ms since start gives 61.
 */
package com.google.utils;

import android.util.Log;

public class MiUtils {
    public static void showLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Whole seconds since startMillis. */
    public static long getGameRunTime(long startMillis) {
        return (System.currentTimeMillis() - startMillis) / 1000;
    }
}
