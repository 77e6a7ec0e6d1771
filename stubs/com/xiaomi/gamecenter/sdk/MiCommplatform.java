// Stand-in for the Xiaomi game center SDK, not rebuilt: keeps what it is given and logs.
package com.xiaomi.gamecenter.sdk;

import android.app.Application;
import android.util.Log;

public class MiCommplatform {
    public static boolean needCheckPayment = true;
    public static Application app;

    public static void setNeedCheckPayment(boolean need) {
        needCheckPayment = need;
    }

    public static void init(Application application) {
        app = application;
        Log.i("MiCommplatform", "game center ready");
    }
}
