/*
 * Hands on the values that the WifiSettingsRetriever returns for the current BSSID and the gateway
 * address, and keeps no state beyond that retriever.
 */
package com.renratro.solutohome;

import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettingsRetriever;

public class DeviceConnectionInfoService {
    private WifiSettingsRetriever wifiSettingsRetriever;

    public DeviceConnectionInfoService(WifiSettingsRetriever wifiSettingsRetriever) {
        this.wifiSettingsRetriever = wifiSettingsRetriever;
    }

    public String getCurrentBssId() {
        return wifiSettingsRetriever.getCurrentHashedBssid();
    }

    public String getCurrentGatewayAddress() {
        return wifiSettingsRetriever.getCurrentHashedGatewayAddress();
    }
}
