/*
 * Hands the application to the game center SDK at app start and logs back-button clicks under the
 * MiCenterApi tag.
 */
package com.google.micenter.utils;

import android.app.Application;

import com.google.utils.MiUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class MiCenterApi {
    public static void onAppOncreate(Application app) {
        MiCommplatform.init(app);
    }

    public static void on_back_btn_click() {
        MiUtils.showLog("MiCenterApi", "on_back_btn_click");
    }
}
