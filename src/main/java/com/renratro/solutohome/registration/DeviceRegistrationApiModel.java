/*
 * Plain data holder that describes this device for a registration request, filled in field by
 * field through setters. Only some fields have getters, so other code can read the rest only
 * through reflection.
 */
package com.renratro.solutohome.registration;

public class DeviceRegistrationApiModel {

    /**
     * The model creator assigns only these two values to deviceType, choosing between them by a
     * tablet resource flag.
     */
    public static final String DEVICE_TYPE_MOBILE = "Mobile";
    public static final String DEVICE_TYPE_TABLET = "Tablet";

    private String deviceId;
    private String vendor;
    private String model;
    /**
     * There is no setter for this field, so every instance reports this value.
     */
    private String osType = "Android";
    private String partnerBrandId;
    private String deviceType;
    private String hardwareIdMd5;
    private String telephonyIdMd5;
    private String agentVersion; //Client App VERSION
    private String osVersion;

    public void setDeviceId(String deviceId){
     this.deviceId = deviceId;
    }

    public void setVendor(String vendor){
        this.vendor = vendor;
    }

    public void setModel(String model){
        this.model = model;
    }

    public void setPartnerBrandId(String partnerBrandId){
        this.partnerBrandId = partnerBrandId;
    }

    public void setDeviceType(String deviceType){
        this.deviceType = deviceType;
    }

    /**
     * Stores the argument unchanged in hardwareIdMd5; no hashing happens here, so the caller
     * decides what form the value takes.
     */
    public void setHardwareId(String hardwareId){
        this.hardwareIdMd5 = hardwareId;
    }

    public String getDeviceId(){
        return deviceId;
    }

    public String getVendor(){
        return vendor;
    }

    public String getModel(){
        return model;
    }

    public String getOsType(){
        return osType;
    }

    public String getPartnerBrandId(){
        return  partnerBrandId;
    }

    public String getDeviceType(){
        return  deviceType;
    }

    public void setTelephonyId(String imeiMd5) {
        telephonyIdMd5 = imeiMd5;
    }

    public void setAgentVersion(String agentVersion) {
        this.agentVersion = agentVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
