package com.renratro.solutohome.nativeModules;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.DefaultConfigurationSet;
import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.identity.deviceId.RandomDeviceIdGenerator;
import com.renratro.solutohome.splashScreen.SplashScreen;
import com.renratro.solutohome.splashScreen.SplashScreenModule;
import com.renratro.solutohome.storage.SharedPrefStorage;
import com.renratro.telemetrycollection.collectors.locale.LocaleInfoProvider;
import com.renratro.telemetrycollection.collectors.locale.LocaleSupportService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dramelin.scheduledlaunch.RNScheduledLaunchModule;
import dramelin.scheduledlaunch.RNScheduledLaunchPackage;
import dramelin.timemonitor.RNTimeMonitorModule;
import dramelin.timemonitor.RNTimeMonitorPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's @ReactMethod and constants jobs, called as the bridge calls them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReactMethodJobsTest {
    private Application app;
    private ReactApplicationContext reactContext;
    private final List<Object> resolved = new ArrayList<>();
    private final PromiseImpl promise = new PromiseImpl(args -> resolved.add(args[0]), null);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        reactContext = new ReactApplicationContext(app);
    }

    @Test
    public void timeMonitorMeasuresById() {
        RNTimeMonitorModule timeMonitor = (RNTimeMonitorModule) new RNTimeMonitorPackage().createNativeModules(reactContext).get(0);
        assertEquals("TimeMonitor", timeMonitor.getName());

        timeMonitor.start("js-load", promise);
        timeMonitor.elapsed("js-load", promise);
        timeMonitor.stop("js-load", promise);
        timeMonitor.stop("never-started", promise);

        assertEquals(4, resolved.size());
        assertTrue((Integer) resolved.get(1) >= 0);
        assertTrue((Integer) resolved.get(2) >= (Integer) resolved.get(1));
        assertEquals(-1, resolved.get(3));
    }

    @Test
    public void scheduledLaunchSetsAnExactAlarmAndKeepsTheDetails() {
        RNScheduledLaunchModule module = (RNScheduledLaunchModule) new RNScheduledLaunchPackage().createNativeModules(reactContext).get(0);
        assertEquals("RNScheduledLaunch", module.getName());
        double fireDate = System.currentTimeMillis() + 60000;

        module.scheduleAppLaunch(JavaOnlyMap.of("id", "42", "fireDate", fireDate, "origin", "setupSession"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals((long) fireDate, alarms.getNextScheduledAlarm().getTriggerAtMs());
        String stored = app.getSharedPreferences("ltedata", Context.MODE_PRIVATE).getString("applaunchBundleData", "");
        assertTrue(stored, stored.contains("setupSession"));
    }

    @Test
    public void deviceAndApplicationInfoConstants() {
        Map<String, String> configuration = new HashMap<>();
        configuration.put("carrier_name", "partnerA");
        configuration.put("partner_supported_languages", "fr,de");
        configuration.put("default_language", "de");
        ConfigurationSet configurationSet = new DefaultConfigurationSet(new ConfigurationGetter(
                Collections.<StaticConfigurationProvider>singletonList(() -> configuration), null));
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider(new SharedPrefStorage(app), new RandomDeviceIdGenerator());
        NativeModulesPackage nativeModulesPackage = new NativeModulesPackage(deviceIdProvider,
                new LocaleSupportService(configurationSet, new LocaleInfoProvider(app)), configurationSet);

        Map<String, NativeModule> modules = new HashMap<>();
        for (NativeModule module : nativeModulesPackage.createNativeModules(reactContext)) {
            modules.put(module.getName(), module);
        }
        assertEquals(3, modules.size());

        Map<String, Object> device = ((DeviceInfoModule) modules.get("DeviceInfo")).getConstants();
        assertEquals(deviceIdProvider.get(), device.get("deviceId"));
        assertEquals(Build.MODEL, device.get("deviceModel"));
        assertEquals("de", device.get("locale"));
        assertTrue(device.get("isTablet") instanceof Boolean);

        Map<String, Object> application = ((ApplicationInfoModule) modules.get("ApplicationInfo")).getConstants();
        assertEquals("4.41.0", application.get("appVersion"));
        assertEquals("partnerA", application.get("partnerBrandId"));

        assertTrue(modules.get("SplashScreen") instanceof SplashScreenModule);
    }

    @Test
    public void splashScreenShownOnTheActivityIsHiddenByJs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext.onHostResume(activity);

        SplashScreen.show(activity);
        shadowOf(app.getMainLooper()).idle();
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());

        new SplashScreenModule(reactContext).hide();
        shadowOf(app.getMainLooper()).idle();
        assertFalse(splash.isShowing());
    }
}
