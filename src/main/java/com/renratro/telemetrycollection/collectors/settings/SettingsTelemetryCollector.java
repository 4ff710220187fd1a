/*
 * Gathers device settings into one SettingsTelemetry record under the Settings type: Bluetooth
 * settings, GPS provider state, screen brightness, mobile data state, master auto-sync, the latest
 * Wi-Fi access point scan and Wi-Fi settings. Bluetooth, brightness and Wi-Fi values come from the
 * injected retrievers. GPS, mobile data and auto-sync are read directly from system services or
 * ContentResolver through the stored application context. The steps run in sequence with no local
 * handling, so an exception from any step ends collect() and no partial record is returned.
 */
package com.renratro.telemetrycollection.collectors.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.renratro.diframework.ForApplication;
import com.renratro.reflection.ReflectedProxy;
import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.shared.bluetooth.bluetooth.BluetoothDataRetriever;
import com.renratro.telemetrycollection.collectors.shared.mobileData.ConnectivityManagerReflected;
import com.renratro.telemetrycollection.collectors.shared.screenBrightness.ScreenBrightnessRetriever;
import com.renratro.telemetrycollection.collectors.shared.wifi.LatestAccessPointScanRetriever;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettingsRetriever;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.settings.SettingsTelemetry;

import java.util.ArrayList;

public class SettingsTelemetryCollector implements TelemetryCollector {
    private Context mContext;
    private LatestAccessPointScanRetriever mLatestAccessPointScanRetriever;
    private ScreenBrightnessRetriever mScreenBrightnessRetriever;
    private BluetoothDataRetriever mBluetoothDataRetriever;
    private WifiSettingsRetriever mWifiSettingsRetriever;

    public SettingsTelemetryCollector(@ForApplication Context context,
                                      LatestAccessPointScanRetriever accessPointScanRetriever,
                                      ScreenBrightnessRetriever screenBrightnessRetriever,
                                      BluetoothDataRetriever bluetoothDataRetriever,
                                      WifiSettingsRetriever wifiSettingsRetriever) {
        mContext = context;
        mLatestAccessPointScanRetriever = accessPointScanRetriever;
        mScreenBrightnessRetriever = screenBrightnessRetriever;
        mBluetoothDataRetriever = bluetoothDataRetriever;
        mWifiSettingsRetriever = wifiSettingsRetriever;
    }

    @Override
    public ArrayList<Telemetry> collect() throws Exception{
        SettingsTelemetry settings = new SettingsTelemetry();

        settings.Bluetooth = mBluetoothDataRetriever.retrieveSettings();
        settings.GpsEnabled = isGpsEnabled();
        settings.ScreenBrightness = mScreenBrightnessRetriever.retrieve();

        // ReflectedProxy.wrap presents the ConnectivityManager through the
        // ConnectivityManagerReflected interface so that getMobileDataEnabled can be called on it.
        // A new wrapper is made on each collect().
        ConnectivityManagerReflected connectivityManager = ReflectedProxy.wrap(
                ConnectivityManagerReflected.class, (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE));
        settings.IsMobileDataEnabled = connectivityManager.getMobileDataEnabled();
        // getMasterSyncAutomatically is a static ContentResolver query of the global auto-sync
        // switch, not tied to any one account.
        settings.AutoSync = ContentResolver.getMasterSyncAutomatically();
        settings.WifiAccessPoints = mLatestAccessPointScanRetriever.retrieve();
        settings.WifiSettings = mWifiSettingsRetriever.retrieve();

        ArrayList<Telemetry> telemetries = new ArrayList<>();
        telemetries.add(settings);
        return telemetries;
    }

    /**
     * Only the GPS provider is checked, so network-based location being on does not make this
     * true; a null LocationManager would throw out of collect().
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public TelemetryType getKey() {
        return TelemetryType.Settings;
    }

}
