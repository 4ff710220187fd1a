/*
 * Wires device identity and SIM information into the Dagger graph. provideDeviceIdProvider pairs
 * app storage with an inline generator. That generator prefers an ID supplied through the Appium
 * test getter and otherwise falls back to a random one.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.identity.deviceId.AppiumTestDeviceIdGetter;
import com.renratro.solutohome.identity.deviceId.DeviceIdGenerator;
import com.renratro.solutohome.identity.deviceId.RandomDeviceIdGenerator;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telephony.SimInfoProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceInfoModule {
  @Provides
  SimInfoProvider provideSimInfo(@ForApplication Context applicationContext) {
    return new SimInfoProvider(applicationContext);
  }

  @Provides
  DeviceIdProvider provideDeviceIdProvider(AppStorage appStorage, final RandomDeviceIdGenerator randomDeviceIdGenerator, final AppiumTestDeviceIdGetter appiumTestDeviceIdGetter) {
    // The choice between the test ID and a random ID happens each time generate runs, not when the
    // provider is built, so a test ID that becomes available later still wins.
    DeviceIdGenerator testOrRandomDeviceIdGenerator = new DeviceIdGenerator() {
      @Override
      public String generate() {
        String deviceId = appiumTestDeviceIdGetter.get();
        if (deviceId == null) {
          // No device ID was passed via Appium, so fall back to a random one.
          deviceId = randomDeviceIdGenerator.generate();
        }
        return deviceId;
      }
    };
    return new DeviceIdProvider(appStorage, testOrRandomDeviceIdGenerator);
  }
}
