/*
 * Keeps the application context in a static field, and lets a window lay out into the display
 * cutout on its short edges.
 */
package com.google.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

public class ViewUtils {
    public static Context context;

    public static void init(Context c) {
        // Storing the application context rather than the one passed in keeps the static field
        // from holding an activity.
        context = c.getApplicationContext();
    }

    /** 填充黑边: draws the window into the display cutout. */
    public static void tianchong_hei_bian(Activity activity) {
        // The cutout mode field exists only from API 28, so older devices keep their default
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }
}
