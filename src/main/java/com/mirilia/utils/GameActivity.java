/*
 * Game activity that passes lifecycle callbacks to XmApi, optionally fills black borders and
 * clears the "acceptedAcceptUserPrivacy" preference in "mioauth_sp" when stopped or destroyed.
 * startActivity lets an intent through only if its component class name or data URI contains one
 * of the listed substrings. Every back action (the back key, onBackPressed and the middle mouse
 * button) goes to has_call_review_guide. That method shows the review view or schedules an
 * interstitial ad, and it never finishes the activity.
 */
package com.mirilia.utils;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.liferestart.ProtocalActivity;
import com.google.littleDog.ReviewGuide;
import com.google.micenter.utils.MiCenterApi;
import com.google.utils.AdManager;
import com.google.utils.MiUtils;
import com.google.utils.PreferenceUtils;
import com.google.utils.ViewUtils;
import com.google.utils.XmApi;
import com.google.utils.XmParms;

public class GameActivity extends ProtocalActivity {

    private final String TAG = "xyz";

    boolean dialog_showed = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XmApi.onCreate(this);
        //用于填充黑边儿..
        tianchong_hei_bian();
    }

    private void tianchong_hei_bian() {
        // Any value other than "0" turns filling on; the constant must be non-null, because equals
        // is called on it.
        if (!XmParms.tianchong_hei_bian.equals("0")) {
            ViewUtils.tianchong_hei_bian(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        XmApi.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        XmApi.onPause(this);
    }

    @Override
    protected void onStop() {
        //onStop 的时候把 acceptedAcceptUserPrivacy 置为 false
        PreferenceUtils.setBoolean(this, "acceptedAcceptUserPrivacy",false,"mioauth_sp");
        // The flag is written before super.onStop, and onDestroy clears it again, so it is false
        // after each time the activity leaves the foreground.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        PreferenceUtils.setBoolean(this, "acceptedAcceptUserPrivacy",false,"mioauth_sp");
        XmApi.onDestroy(this);
        super.onDestroy();
    }

    /**
     * 只放行白名单里的跳转，其余的 activity 跳转一律拦截
     *
     * @param intent
     */
    @Override
    public void startActivity(Intent intent) {
        // A null intent is only logged, and nothing is launched.
        if (intent != null) {
            String className = "";
            try {
                // For an implicit intent getComponent returns null, and the resulting exception is
                // caught, so className stays empty and can only pass through the data check below.
                className = intent.getComponent().getClassName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String intent_data = "";
                try {
                    // An intent with no data URI leaves intent_data empty, so the data check
                    // cannot pass.
                    intent_data = intent.getData().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e(TAG, className);
                Log.e(TAG, intent_data);

                // These are plain substring tests, so any class name containing "qq" or "xiaomi"
                // anywhere passes, not only whole package names.
                if (className.contains("com.google.yexiaolong.VideoActivity")
                        || className.contains("miui")
                        || className.contains("littleDog")
                        || className.contains("xiaomi")
                        || className.contains("bytedance")
                        || className.contains("qq")
                        || className.contains("mifloat_promotion") || className.contains(".mi.") || className.contains("4399")
                        || className.contains("mifloat") || className.contains("miservicesdk")
                        || className.contains("com.miui.zeus.mimo.sdk.activityProxy.ProxyActivity")
                        || className.contains("com.ij.gdt.view.AdVideoActivity")
                        || className.contains("com.unity3d.ads") || className.contains("com.vungle")
                        || className.contains("com.facebook.ads") || className.contains("com.qq.e.ads")) {
                    Log.e(TAG, "I am be call... ");
                    super.startActivity(intent);
                    Log.e(TAG, "I am be call  end... ");
                } else if (intent_data.contains("migamecenter") || intent_data.contains(".mi.") || intent_data.contains("miservicesdk")
                        || intent_data.contains("mifloat") || intent_data.contains("mifloat_promotion")) {
                    super.startActivity(intent);
                }
            } catch (Exception e) {
                Log.e(TAG, "DisableGoogleJump.startActivity(Intent intent)  出异常了");
                e.printStackTrace();
            }
            return;
        }
        Log.e(TAG, "intent 是空的");
    }


    /**
     * 鼠标中键按下时按返回键处理
     *
     * @param ev The MotionEvent object containing full information about
     *           the event.
     * @return
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        Log.d(TAG, "dispatchGenericMotionEvent");
        // isButtonPressed needs API 21, hence the version check. A middle-button press is treated
        // as back and consumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ev.isButtonPressed(MotionEvent.BUTTON_TERTIARY)) {
            has_call_review_guide();
            return true;
        }
        return super.dispatchGenericMotionEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the default back handling never finishes the activity.
        has_call_review_guide();
    }

    /**
     * 后退键监听
     *
     * @param keyCode The value in event.getKeyCode().
     * @param event   Description of the key event.
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true keeps the framework from running its own back handling if a back key
        // event reaches this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            has_call_review_guide();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on the first key down only, so one back press triggers has_call_review_guide once.
        // The back key is consumed here, before onKeyDown can see it.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                has_call_review_guide();
            }
            // Up events and repeats of the back key are consumed too, without any action.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The callers in this class ignore the result. It is false when the review view is shown and
     * true when an ad is scheduled.
     */
    private boolean has_call_review_guide(){
        MiUtils.showLog(TAG,"点击了返回键....");
        MiCenterApi.on_back_btn_click();
        /**
         * 游戏运行时间超过设置的值、需要好评并且还没好评过时，显示好评界面；
         * 否则延迟显示插屏广告。
         */
        if (MiUtils.getGameRunTime(XmParms.gameStartTime) > XmParms.review_start_time && XmParms.needReview && !ReviewGuide.getHasReview(this)) {
            ReviewGuide.showReviewViewVisible();
            MiUtils.showLog(TAG,"点击了返回键2....");
            return false;
        } else {
            // After a review has been recorded, ReviewGuide.getHasReview is true, so every later
            // back press takes this path.
            AdManager.post_show_inter(500);
            return true;
        }
    }

}
