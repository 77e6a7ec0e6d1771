package com.google.liferestart;

import android.app.Activity;

/** Base of the game's screen. */
public class ProtocalActivity extends Activity {
}
