/*
 * Holds the device and push-token values that PushNotificationIdUpdator passes to the backend
 * update call. OsType is fixed to "Android" because it has no setter.
 */
package com.renratro.solutohome.registration;

public class PushTokenModel {

    private String DeviceId;
    private String PushNotificationToken;
    /**
     * This is a primitive int, so it reads 0 until setPushNotificationEnvironmentTypeInt is
     * called.
     */
    private int PushNotificationEnvironmentTypeInt;

    private String PushNotificationStatus;
    private String OsType = "Android";

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.DeviceId = deviceId;
    }

    public void setPushNotificationToken(String pushNotificationToken) {
        this.PushNotificationToken = pushNotificationToken;
    }

    public String getPushNotificationToken() {
        return PushNotificationToken;
    }

    public void setPushNotificationEnvironmentTypeInt(int pushNotificationEnvironmentTypeInt) {
        this.PushNotificationEnvironmentTypeInt = pushNotificationEnvironmentTypeInt;
    }

    public int getPushNotificationEnvironmentTypeInt() {
        return PushNotificationEnvironmentTypeInt;
    }

    public void setPushNotificationStatus(String pushRegistrationStatus) {
        this.PushNotificationStatus = pushRegistrationStatus;
    }

    /**
     * Returns the value stored by setPushNotificationStatus; the getter and setter use different
     * names for the same field.
     */
    public String getGcmRegistrationStatus() {
        return PushNotificationStatus;
    }

    public String getOsType() {
        return OsType;
    }
}
