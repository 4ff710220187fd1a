/*
 * Data holder pairing a device id with one configuration key and its value, all set by the
 * constructor.
 */
package com.renratro.solutohome.configuration.collect;

public class DeviceConfigurationRequest {
    public String DeviceId;
    public String Key;
    public String Value;

    public DeviceConfigurationRequest(String deviceId, String key, String value)
    {
        this.DeviceId = deviceId;
        this.Key = key;
        this.Value = value;
    }
}
