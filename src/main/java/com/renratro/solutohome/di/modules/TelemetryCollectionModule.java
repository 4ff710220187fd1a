package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.storage.StorageTelemetryCollector;
import com.renratro.telemetrycollection.collectors.apps.SystemAppsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.timezone.TimezoneTelemetryCollector;
import com.renratro.telemetrycollection.collectors.wifi.WifiTelemetryCollector;
import com.renratro.telemetrycollection.collectors.account.AccountMailTelemetryCollector;
import com.renratro.telemetrycollection.collectors.agentVersion.AgentVersionTelemetryCollector;
import com.renratro.telemetrycollection.collectors.apps.AppsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.battery.BatterySamplesTelemetryCollector;
import com.renratro.telemetrycollection.collectors.permissions.DangerousPermissionsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.dataUsage.DataUsageTelemetryCollector;
import com.renratro.telemetrycollection.collectors.permissions.DrawOnOtherAppsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.locale.LocaleTelemetryCollector;
import com.renratro.telemetrycollection.collectors.lockscreen.LockScreenTelemetryCollector;
import com.renratro.telemetrycollection.collectors.os.OsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.settings.SettingsTelemetryCollector;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

/**
 * Binds each concrete collector as a TelemetryCollector; the component puts all 15 into the set
 * that TelemetryCollectorFactory picks from by key.
 */
@Module
public class TelemetryCollectionModule {
  @Provides
  @IntoSet
  TelemetryCollector provideStorageTelemetryCollector(StorageTelemetryCollector storageTelemetryCollector) {
    return storageTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideSystemAppsTelemetryCollector(SystemAppsTelemetryCollector systemAppsTelemetryCollector) {
    return systemAppsTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideTimezoneTelemetryCollector(TimezoneTelemetryCollector timezoneTelemetryCollector) {
    return timezoneTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideWifiTelemetryCollector(WifiTelemetryCollector wifiTelemetryCollector) {
    return wifiTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideAccountMailTelemetryCollector(AccountMailTelemetryCollector accountMailTelemetryCollector) {
    return accountMailTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideAgentVersionTelemetryCollector(AgentVersionTelemetryCollector agentVersionTelemetryCollector) {
    return agentVersionTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideAppsTelemetryCollector(AppsTelemetryCollector appsTelemetryCollector) {
    return appsTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideBatterySamplesTelemetryCollector(BatterySamplesTelemetryCollector batterySamplesTelemetryCollector) {
    return batterySamplesTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideDangerousPermissionsTelemetryCollector(DangerousPermissionsTelemetryCollector dangerousPermissionsTelemetryCollector) {
    return dangerousPermissionsTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideDataUsageTelemetryCollector(DataUsageTelemetryCollector dataUsageTelemetryCollector) {
    return dataUsageTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideDrawOnOtherAppsTelemetryCollector(DrawOnOtherAppsTelemetryCollector drawOnOtherAppsTelemetryCollector) {
    return drawOnOtherAppsTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideLocaleTelemetryCollector(LocaleTelemetryCollector localeTelemetryCollector) {
    return localeTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideLockScreenTelemetryCollector(LockScreenTelemetryCollector lockScreenTelemetryCollector) {
    return lockScreenTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideOsTelemetryCollector(OsTelemetryCollector osTelemetryCollector) {
    return osTelemetryCollector;
  }

  @Provides
  @IntoSet
  TelemetryCollector provideSettingsTelemetryCollector(SettingsTelemetryCollector settingsTelemetryCollector) {
    return settingsTelemetryCollector;
  }
}
