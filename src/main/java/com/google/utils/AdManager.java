/*
 * Schedules interstitial ads on the main thread through one shared Runnable. If no activity is
 * resumed when it fires, nothing is shown. remove_inter cancels every pending post of it, as
 * XmApi.onDestroy does.
 */
package com.google.utils;

import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.InterstitialAd;

public class AdManager {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable show_inter = () -> {
        if (XmApi.activity != null) {
            InterstitialAd.show(XmApi.activity);
        }
    };

    /** Shows an interstitial on the activity in front, ms later. */
    public static void post_show_inter(int ms) {
        handler.postDelayed(show_inter, ms);
    }

    static void remove_inter() {
        handler.removeCallbacks(show_inter);
    }
}
