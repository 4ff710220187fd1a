package com.renratro.solutohome.gcm.handlers;

/**
 * The "Data" payload of a devicesecret push. Gson fills the field by its exact name.
 */
public class DeviceSecretModel {
    public String DeviceSecret;
}
