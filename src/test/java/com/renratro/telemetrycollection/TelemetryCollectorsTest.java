package com.renratro.telemetrycollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.*;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.*;
import android.content.pm.*;
import android.location.LocationManager;
import android.net.*;
import android.net.wifi.*;
import android.os.*;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.renratro.analytics.*;
import com.renratro.configuration.DefaultConfigurationSet;
import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.permissions.DangerousPermissionsStateGetter;
import com.renratro.solutohome.di.modules.*;
import com.renratro.telemetrycollection.collectors.*;
import com.renratro.telemetrycollection.collectors.account.AccountMailTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.agentVersion.AgentVersionTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.apps.*;
import com.renratro.telemetrycollection.collectors.battery.BatterySamplesTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.*;
import com.renratro.telemetrycollection.collectors.dataUsage.DataUsageTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.factory.*;
import com.renratro.telemetrycollection.collectors.locale.*;
import com.renratro.telemetrycollection.collectors.lockscreen.LockScreenTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.os.OsTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.permissions.*;
import com.renratro.telemetrycollection.collectors.settings.SettingsTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.shared.bluetooth.bluetooth.BluetoothDataRetriever_Factory;
import com.renratro.telemetrycollection.collectors.shared.screenBrightness.ScreenBrightnessRetriever_Factory;
import com.renratro.telemetrycollection.collectors.shared.wifi.*;
import com.renratro.telemetrycollection.collectors.storage.*;
import com.renratro.telemetrycollection.collectors.timezone.TimezoneTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.wifi.WifiTelemetryCollector_Factory;
import com.renratro.telemetrycollection.entities.*;
import com.renratro.telemetrycollection.entities.account.AccountMailTelemetry;
import com.renratro.telemetrycollection.entities.apps.*;
import com.renratro.telemetrycollection.entities.battery.BatterySamplesTelemetry;
import com.renratro.telemetrycollection.entities.lockscreen.LockScreenTelemetry;
import com.renratro.telemetrycollection.entities.os.OsTelemetry;
import com.renratro.telemetrycollection.entities.settings.SettingsTelemetry;
import com.renratro.telemetrycollection.entities.storage.StorageTelemetry;
import com.renratro.telemetrycollection.entities.timezone.TimezoneTelemetry;
import com.renratro.telemetrycollection.entities.wifi.WifiTelemetry;

import dagger.internal.SetFactory;

import java.util.*;

import javax.inject.Provider;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/**
 * The 15 collectors wired as the component wires them (TelemetryCollectionModule into the set
 * of TelemetryCollectorFactory, TelemetryCollectionExecutor), against a device set up by shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelemetryCollectorsTest {
    private Application app;
    private BatterySamplesRepository batteryRepository;
    private TelemetryCollectionExecutor executor;
    private TimeZone defaultTimeZone;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        defaultTimeZone = TimeZone.getDefault();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "4.41.0";
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(1);
        shadowOf(telephonyManager()).setTelephonyManagerForSubscriptionId(1, telephonyManager());

        final Provider<Context> c = () -> app;
        final Provider<DangerousPermissionsStateGetter> p = () -> new DangerousPermissionsStateGetter(app);
        final Provider<AnalyticsDispatcher> dispatcher = () -> (String name, AnalyticsContext context) -> { };
        StaticConfigurationProvider defaults = () -> Collections.singletonMap("default_language", "en_US");
        final DefaultConfigurationSet configurationSet = new DefaultConfigurationSet(
                new ConfigurationGetter(Collections.singletonList(defaults), null));
        batteryRepository = new BatterySamplesRepository(app);

        TelemetryCollectionModule m = new TelemetryCollectionModule();
        Provider<AppsInformationRetriever> apps = AppsInformationRetriever_Factory.create(c);
        Provider<WifiSettingsRetriever> wifiSettings = WifiSettingsRetriever_Factory.create(c);
        Provider<LocaleInfoProvider> localeInfo = LocaleInfoProvider_Factory.create(c);
        Provider<Set<TelemetryCollector>> collectors = SetFactory.<TelemetryCollector>builder(15, 0)
                .addProvider(TelemetryCollectionModule_ProvideStorageTelemetryCollectorFactory.create(m,
                        StorageTelemetryCollector_Factory.create(StorageAPIWrapper_Factory.create(
                                ReflectionExternalStoragePathProvider_Factory.create(c)), p)))
                .addProvider(TelemetryCollectionModule_ProvideSystemAppsTelemetryCollectorFactory.create(m, SystemAppsTelemetryCollector_Factory.create(apps)))
                .addProvider(TelemetryCollectionModule_ProvideTimezoneTelemetryCollectorFactory.create(m, TimezoneTelemetryCollector_Factory.create()))
                .addProvider(TelemetryCollectionModule_ProvideWifiTelemetryCollectorFactory.create(m,
                        WifiTelemetryCollector_Factory.create(WifiConfiguredNetworkRetriever_Factory.create(c), wifiSettings)))
                .addProvider(TelemetryCollectionModule_ProvideAccountMailTelemetryCollectorFactory.create(m, AccountMailTelemetryCollector_Factory.create(c)))
                .addProvider(TelemetryCollectionModule_ProvideAgentVersionTelemetryCollectorFactory.create(m, AgentVersionTelemetryCollector_Factory.create()))
                .addProvider(TelemetryCollectionModule_ProvideAppsTelemetryCollectorFactory.create(m, AppsTelemetryCollector_Factory.create(apps)))
                .addProvider(TelemetryCollectionModule_ProvideBatterySamplesTelemetryCollectorFactory.create(m,
                        BatterySamplesTelemetryCollector_Factory.create(() -> batteryRepository)))
                .addProvider(TelemetryCollectionModule_ProvideDangerousPermissionsTelemetryCollectorFactory.create(m, DangerousPermissionsTelemetryCollector_Factory.create(p)))
                .addProvider(TelemetryCollectionModule_ProvideDataUsageTelemetryCollectorFactory.create(m, DataUsageTelemetryCollector_Factory.create(c)))
                .addProvider(TelemetryCollectionModule_ProvideDrawOnOtherAppsTelemetryCollectorFactory.create(m, DrawOnOtherAppsTelemetryCollector_Factory.create(c, dispatcher)))
                .addProvider(TelemetryCollectionModule_ProvideLocaleTelemetryCollectorFactory.create(m, LocaleTelemetryCollector_Factory.create(
                        LocaleSupportService_Factory.create(() -> configurationSet, localeInfo), localeInfo)))
                .addProvider(TelemetryCollectionModule_ProvideLockScreenTelemetryCollectorFactory.create(m, LockScreenTelemetryCollector_Factory.create(c)))
                .addProvider(TelemetryCollectionModule_ProvideOsTelemetryCollectorFactory.create(m, OsTelemetryCollector_Factory.create()))
                .addProvider(TelemetryCollectionModule_ProvideSettingsTelemetryCollectorFactory.create(m, SettingsTelemetryCollector_Factory.create(c,
                        LatestAccessPointScanRetriever_Factory.create(c, p), ScreenBrightnessRetriever_Factory.create(c),
                        BluetoothDataRetriever_Factory.create(), wifiSettings)))
                .build();
        executor = new TelemetryCollectionExecutor(new TelemetryCollectorFactory(collectors.get()), app);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultTimeZone);
    }

    private Telemetry collect(TelemetryType type) {
        List<Telemetry> items = executor.collect(type).toList().toBlocking().single();
        assertEquals(type + " gives one item", 1, items.size());
        return items.get(0);
    }

    @Test
    public void everyTypeIsCollectedWithItsKeyAgentVersionAndTimestamp() {
        Gson gson = new Gson();
        for (TelemetryType type : TelemetryType.values()) {
            if (type == TelemetryType.AgentConfigurations) {
                continue;
            }
            Telemetry telemetry = collect(type);
            assertEquals(type.toString(), telemetry.getTelemetryKeyType());
            String json = gson.toJson(telemetry);
            assertTrue(json, json.contains("\"AgentVersion\":\"4.41.0\"") && json.contains("\"AgentTimestamp\""));
        }
    }

    @Test
    public void aTypeWithoutCollectorFailsTheStream() {
        Throwable error = executor.collect(TelemetryType.AgentConfigurations).materialize().toBlocking().single().getThrowable();
        assertTrue(String.valueOf(error), error instanceof TelemetryCollectorNotFoundException);
    }

    @Test
    public void deviceIdentityCollectors() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        TimezoneTelemetry timezone = (TimezoneTelemetry) collect(TelemetryType.Timezone);
        assertEquals(19800000, timezone.OffsetFromUtcInMilliseconds);
        assertEquals("Asia/Kolkata", timezone.TimezoneDisplayName);

        OsTelemetry os = (OsTelemetry) collect(TelemetryType.Os);
        assertEquals(Build.VERSION.SDK_INT, os.VersionSdk);
        assertEquals(Build.VERSION.RELEASE, os.VersionRelease);

        assertEquals("", ((AccountMailTelemetry) collect(TelemetryType.AccountMail)).UserMailAccount);
        shadowOf(AccountManager.get(app)).addAccount(new Account("not a mail", "com.other"));
        shadowOf(AccountManager.get(app)).addAccount(new Account("someone@example.com", "com.google"));
        assertEquals("example.com", ((AccountMailTelemetry) collect(TelemetryType.AccountMail)).UserMailAccount);

        assertFalse(((LockScreenTelemetry) collect(TelemetryType.LockScreen)).IsLockEnabled);
        shadowOf((android.app.KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        assertTrue(((LockScreenTelemetry) collect(TelemetryType.LockScreen)).IsLockEnabled);
    }

    @Test
    public void appsAreSplitBetweenAppsAndSystemApps() {
        installPackage("com.example.user", 0);
        installPackage("com.example.system", ApplicationInfo.FLAG_SYSTEM);

        List<String> user = packageNames(((AppsTelemetry) collect(TelemetryType.Apps)).InstalledApps);
        List<String> system = packageNames(((SystemAppsTelemetry) collect(TelemetryType.SystemApps)).InstalledApps);
        assertTrue(user.toString(), user.contains("com.example.user") && !user.contains("com.example.system"));
        assertTrue(system.toString(), system.contains("com.example.system") && !system.contains("com.example.user"));
    }

    @Test
    public void permissionsAndStorage() {
        Map<String, Boolean> states = ((DangerousPermissionsTelemetry) collect(TelemetryType.DangerousPermissions)).PermissionsState;
        assertEquals(6, states.size());
        assertFalse(states.get("Storage"));
        StorageTelemetry storage = (StorageTelemetry) collect(TelemetryType.Storage);
        assertTrue(storage.GeneralStorageInfo.InternalStoragePath != null && storage.Directories.isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(((DangerousPermissionsTelemetry) collect(TelemetryType.DangerousPermissions)).PermissionsState.get("Storage"));
        assertTrue(((StorageTelemetry) collect(TelemetryType.Storage)).IsStoragePermissionsGranted);

        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(((DrawOnOtherAppsTelemetry) collect(TelemetryType.DrawOnOtherAppsAllowed)).PermissionsState);
    }

    @Test
    public void batterySamplesAreSentOnce() {
        Intent batteryChanged = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra("isFirstSampleAfterBoot", true);
        batteryRepository.persistBatteryStatus(BatteryChangedIntentToBatteryStatusItemConverter_Factory.create().get().convert(batteryChanged));

        BatterySamplesTelemetry first = (BatterySamplesTelemetry) collect(TelemetryType.BatterySamples);
        assertEquals(1, first.BatterySamples.size());
        assertEquals(Integer.valueOf(74), first.BatterySamples.get(0).Level);
        assertEquals(Integer.valueOf(BatteryManager.BATTERY_PLUGGED_USB), first.BatterySamples.get(0).PlugType);
        assertNull(first.BatterySamples.get(0).Health);
        assertTrue(first.BatterySamples.get(0).IsFirstSampleAfterBoot);
        assertTrue(((BatterySamplesTelemetry) collect(TelemetryType.BatterySamples)).BatterySamples.isEmpty());
    }

    @Test
    public void wifiAndSettings() {
        WifiTelemetry disconnected = (WifiTelemetry) collect(TelemetryType.Wifi);
        assertNull(disconnected.CurrentHashedBssid);

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"Home\"");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setConnectionInfo(info);
        shadowOf(wifiManager).setDhcpInfo(new DhcpInfo());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        WifiTelemetry wifi = (WifiTelemetry) collect(TelemetryType.Wifi);
        assertTrue(wifi.WifiSettings.IsConnected && wifi.WifiSettings.IsEnabled && wifi.HasConnectedToWifi);
        assertEquals("66fd6ef831e4ec98957030be94189a78ca3c2986dbed57a3b97985d862c217af", wifi.CurrentHashedBssid);

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ContentResolver resolver = app.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 120);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ContentResolver.setMasterSyncAutomatically(true);
        shadowOf(telephonyManager()).setDataEnabled(true);

        SettingsTelemetry settings = (SettingsTelemetry) collect(TelemetryType.Settings);
        assertEquals(BluetoothAdapter.getDefaultAdapter().getState(), settings.Bluetooth.State);
        assertEquals(120, settings.ScreenBrightness.Brightness);
        assertTrue(settings.ScreenBrightness.IsAutoBrightness && settings.GpsEnabled && settings.AutoSync && settings.IsMobileDataEnabled);
        assertEquals(1, settings.WifiAccessPoints.size());
        assertEquals("Home", settings.WifiAccessPoints.get(0).Name);
        assertTrue(settings.WifiAccessPoints.get(0).IsCurrent && settings.WifiSettings.IsConnected);
    }

    private TelephonyManager telephonyManager() {
        return (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private void installPackage(String packageName, int flags) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
    }

    private static List<String> packageNames(List<AppInformation> apps) {
        return apps.stream().map(app -> app.PackageName).collect(java.util.stream.Collectors.toList());
    }
}
