/*
 * Robolectric tests that launch the app's launcher activity and check the game screen end to end.
 * They cover cutout filling and SDK setup at start, and the effect of the lifecycle on
 * XmApi.activity, a privacy preference and pending ads. They also check which outgoing starts are
 * let through, and whether back or middle-mouse input leads to a delayed ad or, past 60 s of play,
 * the review prompt. ShadowDialog keeps every dialog shown, so counts add up across the steps of
 * one test. Delays are driven by advancing the main looper's clock.
 */
package com.mirilia.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.utils.PreferenceUtils;
import com.google.utils.XmApi;
import com.google.utils.XmParms;
import com.google.xiaomiads.MulDexApp;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final KeyEvent BACK_DOWN = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @SuppressWarnings("unchecked")
    private ActivityController<GameActivity> launch() throws Exception {
        // The class comes from the launch intent's component, so launch fails if the manifest
        // declares no launcher activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so XmApi.activity is set once this
        // returns.
        return Robolectric.buildActivity((Class<GameActivity>) cls, intent).setup();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int dialogs() {
        return ShadowDialog.getShownDialogs().size();
    }

    private static CharSequence title() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle();
    }

    /**
     * Each call launches a fresh activity, so a changed XmParms setting is read at its creation; 0
     * is the default mode.
     */
    private int cutout_mode() throws Exception {
        return launch().get().getWindow().getAttributes().layoutInDisplayCutoutMode;
    }

    @Test
    public void start_from_launcher_fills_black_bars() throws Exception {
        long before = System.currentTimeMillis();
        assertEquals(1, cutout_mode()); // SHORT_EDGES
        assertSame(app, MulDexApp.app_instance);
        assertSame(app, MiCommplatform.app);
        assertFalse(MiCommplatform.needCheckPayment);
        assertTrue(XmParms.gameStartTime >= before);
        XmParms.tianchong_hei_bian = "0";
        assertEquals(0, cutout_mode());
        // Statics outlive the test, so the setting is put back for later tests.
        XmParms.tianchong_hei_bian = "1";
    }

    @Test
    public void lifecycle_clears_privacy_and_pending_ad() throws Exception {
        ActivityController<GameActivity> controller = launch();
        assertSame(controller.get(), XmApi.activity);
        // Read back with a default of true, the final check shows the flag was written false, not
        // merely removed.
        PreferenceUtils.setBoolean(app, "acceptedAcceptUserPrivacy", true, "mioauth_sp");
        controller.get().onBackPressed();
        controller.pause().stop();
        assertNull(XmApi.activity);
        assertFalse(app.getSharedPreferences("mioauth_sp", 0).getBoolean("acceptedAcceptUserPrivacy", true));
        // A second activity is resumed before the first is destroyed, so XmApi.activity is
        // non-null when the back press's ad would fire; zero dialogs after 500 ms shows that
        // destroy cancelled it.
        launch();
        controller.destroy();
        idle(500);
        assertEquals(0, dialogs());
    }

    @Test
    public void launch_filter() throws Exception {
        GameActivity activity = launch().get();
        // A component outside com.xiaomi and a plain web link are both swallowed; only the Xiaomi
        // pay component and migamecenter links reach the started list.
        activity.startActivity(new Intent().setComponent(new ComponentName("a.b", "a.b.Other")));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://a.b")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.startActivity(new Intent().setComponent(new ComponentName("a.b", "com.xiaomi.Pay")));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("migamecenter://a")));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void back_press_shows_one_ad_then_review() throws Exception {
        GameActivity activity = launch().get();
        // Down and up are both consumed, yet only one dialog appears later, so each press
        // schedules one ad.
        assertTrue(activity.dispatchKeyEvent(BACK_DOWN));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        // The ad is posted 500 ms after the press: nothing at 499 ms, a dialog at 500.
        idle(499);
        assertEquals(0, dialogs());
        idle(1);
        assertEquals(1, dialogs());
        assertEquals("广告", title());

        // Moving the start 61 s back puts play time past review_start_time of 60, so the next
        // press adds one dialog, the review prompt, not an ad.
        XmParms.gameStartTime -= 61_000;
        activity.dispatchKeyEvent(BACK_DOWN);
        idle(500);
        assertEquals(2, dialogs());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs main-looper work queued by the click before checking the started intent.
        idle(0);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("migamecenter"));
        // Once the review is recorded the prompt is not offered again, so this press falls back to
        // an ad.
        activity.dispatchKeyEvent(BACK_DOWN);
        idle(500);
        assertEquals("广告", title());
    }

    @Test
    public void middle_mouse_and_back_pressed_show_ad() throws Exception {
        GameActivity activity = launch().get();
        // ACTION_BUTTON_PRESS with the tertiary button is a middle click; with onBackPressed it
        // gives two dialogs after 500 ms, one per input.
        MotionEvent middle = MotionEvent.obtain(0, 0, MotionEvent.ACTION_BUTTON_PRESS, 0, 0, 0);
        middle.setButtonState(MotionEvent.BUTTON_TERTIARY);
        assertTrue(activity.dispatchGenericMotionEvent(middle));
        activity.onBackPressed();
        idle(500);
        assertEquals(2, dialogs());
    }
}
