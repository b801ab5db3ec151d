/*
 * Receives the device description string from the AnyThink SDK and writes it to the error log
 * under the tag Devices; the application argument is not kept.
 */
package app.ads;

import android.util.Log;

import com.daldelin.quickdownloader2020.AdManager.MyApplication;
import com.anythink.core.api.DeviceInfoCallback;

public class DeviceInfoLogger implements DeviceInfoCallback {

    public DeviceInfoLogger(MyApplication application) {

    }

    @Override
    public void deviceInfo(String deviceInfo) {
        Log.e("Devices", "deviceInfo: "+deviceInfo );
    }

}
