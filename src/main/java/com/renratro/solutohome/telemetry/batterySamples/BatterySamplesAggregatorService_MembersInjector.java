/*
 * Fills the two injectable members of a BatterySamplesAggregatorService: a battery-intent
 * converter and a samples repository. The injector holds one provider per member. On
 * injectMembers, it hands each provider to a static helper of
 * BatterySamplesAggregatorServiceBase_MembersInjector, which sets the member on the given service.
 * It keeps no per-instance state, so one injector can serve many service instances.
 */
package com.renratro.solutohome.telemetry.batterySamples;

import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatteryChangedIntentToBatteryStatusItemConverter;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplesAggregatorServiceBase_MembersInjector;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatterySamplesAggregatorService_MembersInjector implements MembersInjector<BatterySamplesAggregatorService> {
  private final Provider<BatteryChangedIntentToBatteryStatusItemConverter> mBatteryChangedIntentToBatteryStatusItemConverterProvider;

  private final Provider<BatterySamplesRepository> mBatterySamplesRepositoryProvider;

  public BatterySamplesAggregatorService_MembersInjector(Provider<BatteryChangedIntentToBatteryStatusItemConverter> mBatteryChangedIntentToBatteryStatusItemConverterProvider, Provider<BatterySamplesRepository> mBatterySamplesRepositoryProvider) {
    // These null checks run only when assertions are enabled.
    assert mBatteryChangedIntentToBatteryStatusItemConverterProvider != null;
    this.mBatteryChangedIntentToBatteryStatusItemConverterProvider = mBatteryChangedIntentToBatteryStatusItemConverterProvider;
    assert mBatterySamplesRepositoryProvider != null;
    this.mBatterySamplesRepositoryProvider = mBatterySamplesRepositoryProvider;
  }

  /**
   * Static shortcut that does the same as the constructor.
   */
  public static MembersInjector<BatterySamplesAggregatorService> create(Provider<BatteryChangedIntentToBatteryStatusItemConverter> mBatteryChangedIntentToBatteryStatusItemConverterProvider, Provider<BatterySamplesRepository> mBatterySamplesRepositoryProvider) {
    return new BatterySamplesAggregatorService_MembersInjector(mBatteryChangedIntentToBatteryStatusItemConverterProvider, mBatterySamplesRepositoryProvider);
  }

  @Override
  public void injectMembers(BatterySamplesAggregatorService instance) {
    // A null target fails fast with an explicit message instead of failing later inside the
    // helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The converter is injected before the repository, and each helper receives the provider
    // rather than an already resolved instance.
    BatterySamplesAggregatorServiceBase_MembersInjector.injectMBatteryChangedIntentToBatteryStatusItemConverter(instance, mBatteryChangedIntentToBatteryStatusItemConverterProvider);
    BatterySamplesAggregatorServiceBase_MembersInjector.injectMBatterySamplesRepository(instance, mBatterySamplesRepositoryProvider);
  }
}
