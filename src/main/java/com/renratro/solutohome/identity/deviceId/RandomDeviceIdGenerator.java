package com.renratro.solutohome.identity.deviceId;

import java.util.UUID;

/**
 * Each call returns a new random (version 4) UUID string.
 */
public class RandomDeviceIdGenerator implements DeviceIdGenerator {

    @Override
    public String generate() {
        return UUID.randomUUID().toString();
    }
}
