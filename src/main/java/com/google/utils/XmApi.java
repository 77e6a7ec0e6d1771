package com.google.utils;

import android.app.Activity;

/** Lifecycle hooks of the game screen. */
public class XmApi {
    /** The activity in front, null while paused. */
    public static Activity activity;

    public static void onCreate(Activity a) {
        XmParms.gameStartTime = System.currentTimeMillis();
    }

    public static void onResume(Activity a) {
        activity = a;
    }

    public static void onPause(Activity a) {
        activity = null;
    }

    public static void onDestroy(Activity a) {
        AdManager.remove_inter();
    }
}
