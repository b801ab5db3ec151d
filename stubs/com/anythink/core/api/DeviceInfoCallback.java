// Stand-in for TopOn/AnyThink's com.anythink.core.api.DeviceInfoCallback.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
