/*
 * Application class that installs multidex while the base context is attached and turns off the Mi
 * platform payment check, then initializes ViewUtils, publishes itself statically and notifies
 * MiCenterApi.
 */
package com.google.xiaomiads;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.micenter.utils.MiCenterApi;
import com.google.utils.ViewUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class MulDexApp extends MultiDexApplication {
    public static MulDexApp app_instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        MiCommplatform.setNeedCheckPayment(false);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        ViewUtils.init(this);
        // Set only in onCreate, so app_instance stays null until the application has been created.
        app_instance = this;
        MiCenterApi.onAppOncreate(this);
    }


}
