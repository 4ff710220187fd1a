/*
 * Dagger factory for PairDevicesByDeepLinkTrigger. It holds one provider per constructor
 * dependency and builds a new trigger from them whenever get() is called.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import com.renratro.configuration.ConfigurationStream;
import com.renratro.solutohome.deviceGroup.DevicePairer;
import com.renratro.solutohome.referral.BranchDeepLinkService;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairDevicesByDeepLinkTrigger_Factory
    implements Factory<PairDevicesByDeepLinkTrigger> {
  /**
   * The providers are kept rather than their values, so each dependency is resolved again on every
   * get().
   */
  private final Provider<ConfigurationStream> configurationStreamProvider;

  private final Provider<DevicePairer> devicePairerProvider;

  private final Provider<BranchDeepLinkService> branchDeepLinkServiceProvider;

  private final Provider<AppStorage> appStorageProvider;

  public PairDevicesByDeepLinkTrigger_Factory(
      Provider<ConfigurationStream> configurationStreamProvider,
      Provider<DevicePairer> devicePairerProvider,
      Provider<BranchDeepLinkService> branchDeepLinkServiceProvider,
      Provider<AppStorage> appStorageProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, at get().
    assert configurationStreamProvider != null;
    this.configurationStreamProvider = configurationStreamProvider;
    assert devicePairerProvider != null;
    this.devicePairerProvider = devicePairerProvider;
    assert branchDeepLinkServiceProvider != null;
    this.branchDeepLinkServiceProvider = branchDeepLinkServiceProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public PairDevicesByDeepLinkTrigger get() {
    // Returns a new instance on each call, built from one get() per provider in
    // constructor-argument order.
    return new PairDevicesByDeepLinkTrigger(
        configurationStreamProvider.get(),
        devicePairerProvider.get(),
        branchDeepLinkServiceProvider.get(),
        appStorageProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, typed as the Factory interface.
   */
  public static Factory<PairDevicesByDeepLinkTrigger> create(
      Provider<ConfigurationStream> configurationStreamProvider,
      Provider<DevicePairer> devicePairerProvider,
      Provider<BranchDeepLinkService> branchDeepLinkServiceProvider,
      Provider<AppStorage> appStorageProvider) {
    return new PairDevicesByDeepLinkTrigger_Factory(
        configurationStreamProvider,
        devicePairerProvider,
        branchDeepLinkServiceProvider,
        appStorageProvider);
  }
}
