/*
 * Adapts ConfigurationDiModule.provideCountryDetector to Dagger's Factory interface, holding the
 * module and providers for context, telephony, location, permission state and the country-code
 * API. Each get() resolves the first four providers directly but wraps the API provider in a Lazy,
 * so the REST client is only requested when the IP detector first asks for it. The module then
 * builds the SIM, IP and location detectors and returns them as one composite, and this factory
 * keeps nothing between calls.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import com.renratro.permissions.DangerousPermissionsStateGetter;
import com.renratro.solutohome.util.location.CountryCodeApi;
import com.renratro.solutohome.util.location.CountryDetector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDiModule_ProvideCountryDetectorFactory implements Factory<CountryDetector> {
  private final ConfigurationDiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider;

  /**
   * Kept as a Provider rather than resolved in get(), so that constructing a detector never forces
   * the API client to be built.
   */
  private final Provider<CountryCodeApi> countryCodeApiProvider;

  public ConfigurationDiModule_ProvideCountryDetectorFactory(ConfigurationDiModule module,
      Provider<Context> contextProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider,
      Provider<CountryCodeApi> countryCodeApiProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert telephonyManagerProvider != null;
    this.telephonyManagerProvider = telephonyManagerProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert dangerousPermissionsStateGetterProvider != null;
    this.dangerousPermissionsStateGetterProvider = dangerousPermissionsStateGetterProvider;
    assert countryCodeApiProvider != null;
    this.countryCodeApiProvider = countryCodeApiProvider;
  }

  @Override
  public CountryDetector get() {
    // DoubleCheck.lazy memoizes: the first get() on the Lazy calls countryCodeApiProvider once,
    // and later calls reuse that instance. A new Lazy is made on each get() here, so each detector
    // built gets its own cached client.
    return Preconditions.checkNotNull(
        module.provideCountryDetector(
            contextProvider.get(), telephonyManagerProvider.get(), locationManagerProvider.get(), dangerousPermissionsStateGetterProvider.get(), DoubleCheck.lazy(countryCodeApiProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryDetector> create(ConfigurationDiModule module, Provider<Context> contextProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<LocationManager> locationManagerProvider, Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider, Provider<CountryCodeApi> countryCodeApiProvider) {
    return new ConfigurationDiModule_ProvideCountryDetectorFactory(module, contextProvider, telephonyManagerProvider, locationManagerProvider, dangerousPermissionsStateGetterProvider, countryCodeApiProvider);
  }
}
