/*
 * Stores whether the player accepted a review prompt, in a private preferences file, and shows
 * that prompt as a dialog on XmApi.activity. Accepting sets the flag first and then opens this
 * package's game center details page, so getHasReview returns true from then on.
 */
package com.google.littleDog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.utils.PreferenceUtils;
import com.google.utils.XmApi;

/** 好评引导 */
public class ReviewGuide {
    private static final String SP_NAME = "review_guide";
    private static final String KEY_HAS_REVIEW = "has_review";

    /**
     * Returns false until the positive button is pressed, even if the prompt was shown and then
     * closed.
     */
    public static boolean getHasReview(Context context) {
        return PreferenceUtils.getBoolean(context, KEY_HAS_REVIEW, false, SP_NAME);
    }

    /** Shows the review prompt on the activity in front. */
    public static void showReviewViewVisible() {
        // The builder takes XmApi.activity as it is, and that field is null while paused, so
        // showing the prompt relies on the game screen being resumed.
        final Activity activity = XmApi.activity;
        new AlertDialog.Builder(activity)
                .setTitle("求好评")
                .setMessage("喜欢这个游戏吗？去游戏中心给我们一个好评吧！")
                .setPositiveButton("去好评", (dialog, which) -> {
                    PreferenceUtils.setBoolean(activity, KEY_HAS_REVIEW, true, SP_NAME);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("migamecenter://details?pkg=" + activity.getPackageName())));
                })
                .setNegativeButton("关闭", null)
                .show();
    }
}
