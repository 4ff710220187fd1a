package com.renratro.solutohome.configuration.providers.server;

/**
 * Per-device values sent with configuration requests; a field never set stays null.
 */
public class ServerConfigurationRequestParameters {
    public String CountryCode;
    public String DeviceId;
    public String DeviceType;
    public String Language;
    public String PartnerBrandId;
}
