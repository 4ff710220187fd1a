package com.renratro.telemetrycollection.entities.settings;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.collectors.shared.bluetooth.bluetooth.Bluetooth;
import com.renratro.telemetrycollection.collectors.shared.screenBrightness.ScreenBrightness;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiAccessPoint;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettings;

import java.util.List;

/**
 * Bluetooth and ScreenBrightness are null when they could not be read.
 */
public class SettingsTelemetry extends Telemetry {
    public Bluetooth Bluetooth;
    public boolean GpsEnabled;
    public ScreenBrightness ScreenBrightness;
    public boolean IsMobileDataEnabled;
    public boolean AutoSync;
    public List<WifiAccessPoint> WifiAccessPoints;
    public WifiSettings WifiSettings;

    public String getTelemetryKeyType() {
        return TelemetryType.Settings.toString();
    }
}
