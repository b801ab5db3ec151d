// Stand-in for TopOn/AnyThink's com.anythink.core.api.ATSDK (the SDK is not served).
// Initialising always succeeds; no network is contacted.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;

public class ATSDK {

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    /** Reports this device's brand, model and Android version to the callback. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("{\"brand\":\"" + Build.BRAND + "\",\"model\":\"" + Build.MODEL
                + "\",\"os_vn\":\"" + Build.VERSION.RELEASE + "\"}");
    }
}
