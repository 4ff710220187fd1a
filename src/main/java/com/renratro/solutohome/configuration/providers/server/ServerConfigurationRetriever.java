/*
 * Requests configuration from the server API and attaches the same query map of device and agent
 * details to both calls. The ConfigurationApi is held lazily, so it is first obtained when a
 * request method runs. The request parameters are rebuilt from the parameters provider on every
 * call, so each request reflects the device state at that moment.
 */
package com.renratro.solutohome.configuration.providers.server;

import android.os.Build;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ServerConfigurationRetriever {
    private Lazy<ConfigurationApi> mConfigurationApi;
    private ServerConfigurationRequestParametersProvider mServerConfigurationRequestParametersProvider;

    public ServerConfigurationRetriever(Lazy<ConfigurationApi> api, ServerConfigurationRequestParametersProvider requestParamsProvider) {
        mConfigurationApi = api;
        mServerConfigurationRequestParametersProvider = requestParamsProvider;
    }

    public Observable<String> getTimelineEnabledConfiguration() {
        return mConfigurationApi.get().getTimelineEnabledConfiguration(getAgentParametersForConfigurationRequest());
    }

    public Observable<Map<String, String>> getAllConfigurations() {
        return mConfigurationApi.get().getAllConfigurations(getAgentParametersForConfigurationRequest());
    }

    /**
     * Builds the query map. Identity fields come from the parameters provider, the OS name is
     * fixed, the vendor and OS version come from android.os.Build, and the agent version is a
     * constant. Any field the parameters object leaves unset goes in as a null value, which
     * HashMap accepts.
     */
    private Map<String,String> getAgentParametersForConfigurationRequest() {
        ServerConfigurationRequestParameters parameters = mServerConfigurationRequestParametersProvider.getParameters();

        Map<String, String> map = new HashMap<>();
        map.put("deviceId", parameters.DeviceId);
        map.put("partnerBrandId", parameters.PartnerBrandId);
        map.put("deviceOsType", "Android");
        map.put("deviceVendor", android.os.Build.MANUFACTURER);
        map.put("deviceType", parameters.DeviceType);
        map.put("agentVersion", "4.41.0");
        map.put("deviceOsVersion", Build.VERSION.RELEASE);
        map.put("countryCode", parameters.CountryCode);
        map.put("language", parameters.Language);

        return map;
    }
}
