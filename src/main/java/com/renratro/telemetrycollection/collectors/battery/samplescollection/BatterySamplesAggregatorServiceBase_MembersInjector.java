/*
 * Fills the two injected fields of BatterySamplesAggregatorServiceBase from providers.
 * injectMembers pulls a value from each provider on every call and writes it straight into the
 * package-private fields, which is why this class sits in the same package. The two static inject
 * methods each set one field from a supplied provider.
 */
package com.renratro.telemetrycollection.collectors.battery.samplescollection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatterySamplesAggregatorServiceBase_MembersInjector implements MembersInjector<BatterySamplesAggregatorServiceBase> {
  private final Provider<BatteryChangedIntentToBatteryStatusItemConverter> mBatteryChangedIntentToBatteryStatusItemConverterProvider;
  private final Provider<BatterySamplesRepository> mBatterySamplesRepositoryProvider;

  public BatterySamplesAggregatorServiceBase_MembersInjector(
      Provider<BatteryChangedIntentToBatteryStatusItemConverter> mBatteryChangedIntentToBatteryStatusItemConverterProvider, 
      Provider<BatterySamplesRepository> mBatterySamplesRepositoryProvider) {
    // These assertions run only when Java assertions are enabled; otherwise null providers are
    // accepted here and fail later, on the first injection.
    assert mBatteryChangedIntentToBatteryStatusItemConverterProvider != null;
    this.mBatteryChangedIntentToBatteryStatusItemConverterProvider = mBatteryChangedIntentToBatteryStatusItemConverterProvider;
    assert mBatterySamplesRepositoryProvider != null;
    this.mBatterySamplesRepositoryProvider = mBatterySamplesRepositoryProvider;
  }

  public static MembersInjector<BatterySamplesAggregatorServiceBase> create(
      Provider<BatteryChangedIntentToBatteryStatusItemConverter> mBatteryChangedIntentToBatteryStatusItemConverterProvider, 
      Provider<BatterySamplesRepository> mBatterySamplesRepositoryProvider) {
    return new BatterySamplesAggregatorServiceBase_MembersInjector(
      mBatteryChangedIntentToBatteryStatusItemConverterProvider, 
      mBatterySamplesRepositoryProvider);
  }

  @Override
  public void injectMembers(BatterySamplesAggregatorServiceBase instance) {
    // A null target is rejected up front with a clear message, rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBatteryChangedIntentToBatteryStatusItemConverter = mBatteryChangedIntentToBatteryStatusItemConverterProvider.get();
    instance.mBatterySamplesRepository = mBatterySamplesRepositoryProvider.get();
  }

  /**
   * Sets only the converter field and does not check instance for null, so a null instance fails
   * with a NullPointerException on the assignment. The provider's get is called once per
   * invocation.
   */
  public static void injectMBatteryChangedIntentToBatteryStatusItemConverter(BatterySamplesAggregatorServiceBase instance, Provider<BatteryChangedIntentToBatteryStatusItemConverter> mBatteryChangedIntentToBatteryStatusItemConverterProvider) {
    instance.mBatteryChangedIntentToBatteryStatusItemConverter = mBatteryChangedIntentToBatteryStatusItemConverterProvider.get();
  }

  /**
   * Same as the converter variant, but sets only the repository field, leaving the converter
   * untouched.
   */
  public static void injectMBatterySamplesRepository(BatterySamplesAggregatorServiceBase instance, Provider<BatterySamplesRepository> mBatterySamplesRepositoryProvider) {
    instance.mBatterySamplesRepository = mBatterySamplesRepositoryProvider.get();
  }
}
