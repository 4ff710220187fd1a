package com.renratro.solutohome.externalrequests.endpoints.services;

import com.renratro.solutohome.identity.DeviceIdProvider;

/**
 * The "appInfo" service of the test bridge: tells a test app this device's id.
 */
public class AppInfoController {
    private final DeviceIdProvider deviceIdProvider;

    public AppInfoController(DeviceIdProvider deviceIdProvider) {
        assert deviceIdProvider != null;
        this.deviceIdProvider = deviceIdProvider;
    }

    public String getDeviceId() {
        return this.deviceIdProvider.get();
    }
}
