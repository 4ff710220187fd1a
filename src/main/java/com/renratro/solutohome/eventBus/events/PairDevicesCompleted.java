/*
 * Event holding two public, mutable device id strings, which travels through the pair-devices
 * subject of PublishSubjectAppEventBus.
 */
package com.renratro.solutohome.eventBus.events;

public class PairDevicesCompleted {
    public String deviceId;
    public String joinedDeviceId;

    public PairDevicesCompleted(String deviceId, String joinedDeviceId) {
        this.deviceId = deviceId;
        this.joinedDeviceId = joinedDeviceId;
    }
}
