// Stand-in for the ad SDK, not rebuilt: a plain dialog marked as an ad.
package com.xiaomi.ad;

import android.app.Activity;
import android.app.AlertDialog;

public class InterstitialAd {
    public static void show(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("广告").setNegativeButton("关闭", null).show();
    }
}
