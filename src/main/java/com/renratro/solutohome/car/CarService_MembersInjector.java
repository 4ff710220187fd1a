/*
 * Fills CarService's four injected fields from providers. injectMembers calls get on each provider
 * every time it runs and rejects a null instance with NullPointerException. The constructor's null
 * checks are asserts, so they run only when assertions are enabled. CarService's repository is not
 * set here; it is built in onCreate. The two static helpers set a single field each, again through
 * get on the provider passed in.
 */
package com.renratro.solutohome.car;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.telemetry.TelemetrySender;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, fixed at construction.
 */
public final class CarService_MembersInjector implements MembersInjector<CarService> {
  private final Provider<CarDeviceApi> mCarDeviceApiProvider;
  private final Provider<TelemetrySender> mTelemetrySenderProvider;
  private final Provider<DeviceIdProvider> mSendingDeviceIdProvider;
  private final Provider<ConfigurationSet> mConfigurationGetterProvider;

  public CarService_MembersInjector(Provider<CarDeviceApi> mCarDeviceApiProvider,
      Provider<TelemetrySender> mTelemetrySenderProvider,
      Provider<DeviceIdProvider> mSendingDeviceIdProvider,
      Provider<ConfigurationSet> mConfigurationGetterProvider) {  
    assert mCarDeviceApiProvider != null;
    this.mCarDeviceApiProvider = mCarDeviceApiProvider;
    assert mTelemetrySenderProvider != null;
    this.mTelemetrySenderProvider = mTelemetrySenderProvider;
    assert mSendingDeviceIdProvider != null;
    this.mSendingDeviceIdProvider = mSendingDeviceIdProvider;
    assert mConfigurationGetterProvider != null;
    this.mConfigurationGetterProvider = mConfigurationGetterProvider;
  }

  public static MembersInjector<CarService> create(
      Provider<CarDeviceApi> mCarDeviceApiProvider,
      Provider<TelemetrySender> mTelemetrySenderProvider,
      Provider<DeviceIdProvider> mSendingDeviceIdProvider,
      Provider<ConfigurationSet> mConfigurationGetterProvider) {  
    return new CarService_MembersInjector(mCarDeviceApiProvider, mTelemetrySenderProvider, mSendingDeviceIdProvider, mConfigurationGetterProvider);
  }

  @Override
  public void injectMembers(CarService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCarDeviceApi = mCarDeviceApiProvider.get();
    instance.mTelemetrySender = mTelemetrySenderProvider.get();
    instance.mSendingDeviceIdProvider = mSendingDeviceIdProvider.get();
    instance.mConfigurationGetter = mConfigurationGetterProvider.get();
  }
  
  public static void injectMTelemetrySender(CarService instance, Provider<TelemetrySender> mTelemetrySenderProvider) {
    instance.mTelemetrySender = mTelemetrySenderProvider.get();
  }
  
  public static void injectMSendingDeviceIdProvider(CarService instance, Provider<DeviceIdProvider> mSendingDeviceIdProvider) {
    instance.mSendingDeviceIdProvider = mSendingDeviceIdProvider.get();
  }
}
