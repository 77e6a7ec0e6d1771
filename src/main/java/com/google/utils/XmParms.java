package com.google.utils;

/** Game settings. */
public class XmParms {
    /** "0" turns off filling the black bars. */
    public static String tianchong_hei_bian = "1";
    /** When the game screen was created, in ms. */
    public static long gameStartTime;
    /** Seconds of play before the review prompt may show. */
    public static long review_start_time = 60;
    public static boolean needReview = true;
}
