/*
 * Creates NativeModulesPackage instances for Dagger. Each get() takes a DeviceIdProvider, a
 * LocaleSupportService and a ConfigurationSet from their providers and passes them to the
 * constructor in that order. It then runs the members injector on the new package and returns it.
 * The static create method wraps the constructor and takes the same four arguments.
 */
package com.renratro.solutohome.nativeModules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.telemetrycollection.collectors.locale.LocaleSupportService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NativeModulesPackage_Factory implements Factory<NativeModulesPackage> {
  private final MembersInjector<NativeModulesPackage> nativeModulesPackageMembersInjector;

  /**
   * Provider of the device id service; unlike the other two provider fields, its name has no
   * Provider suffix.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<LocaleSupportService> localeSupportServiceProvider;

  private final Provider<ConfigurationSet> configurationSetProvider;

  public NativeModulesPackage_Factory(
      MembersInjector<NativeModulesPackage> nativeModulesPackageMembersInjector,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<LocaleSupportService> localeSupportServiceProvider,
      Provider<ConfigurationSet> configurationSetProvider) {
    // The null checks are asserts, so they run only when assertions are enabled; otherwise a null
    // is stored and fails later, inside get().
    assert nativeModulesPackageMembersInjector != null;
    this.nativeModulesPackageMembersInjector = nativeModulesPackageMembersInjector;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert localeSupportServiceProvider != null;
    this.localeSupportServiceProvider = localeSupportServiceProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override
  public NativeModulesPackage get() {
    // Each call asks all three providers again and builds a new package; the argument order must
    // match the NativeModulesPackage constructor's parameters, and injection runs only after
    // construction.
    return MembersInjectors.injectMembers(
        nativeModulesPackageMembersInjector,
        new NativeModulesPackage(
            deviceIdProvider.get(),
            localeSupportServiceProvider.get(),
            configurationSetProvider.get()));
  }

  public static Factory<NativeModulesPackage> create(
      MembersInjector<NativeModulesPackage> nativeModulesPackageMembersInjector,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<LocaleSupportService> localeSupportServiceProvider,
      Provider<ConfigurationSet> configurationSetProvider) {
    // Static entry point that does the same as calling the constructor directly with the same four
    // arguments.
    return new NativeModulesPackage_Factory(
        nativeModulesPackageMembersInjector,
        deviceIdProvider,
        localeSupportServiceProvider,
        configurationSetProvider);
  }
}
