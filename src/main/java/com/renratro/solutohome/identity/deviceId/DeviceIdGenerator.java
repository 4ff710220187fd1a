package com.renratro.solutohome.identity.deviceId;

public interface DeviceIdGenerator {
    String generate();
}
