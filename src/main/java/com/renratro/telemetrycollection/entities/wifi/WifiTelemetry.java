package com.renratro.telemetrycollection.entities.wifi;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettings;

/**
 * HasConnectedToWifi is null when unknown. Only hashes of the BSSID and gateway MAC are sent.
 */
public class WifiTelemetry extends Telemetry {
    public WifiSettings WifiSettings;
    public Boolean HasConnectedToWifi;
    public String CurrentHashedBssid;
    public String CurrentHashedGatewayAddress;

    public String getTelemetryKeyType() {
        return TelemetryType.Wifi.toString();
    }
}
