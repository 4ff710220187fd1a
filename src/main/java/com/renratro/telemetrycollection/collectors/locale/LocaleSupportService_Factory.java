/*
 * Dagger Factory that builds a LocaleSupportService on each get(), pulling a ConfigurationSet and
 * a LocaleInfoProvider from their providers at that moment.
 */
package com.renratro.telemetrycollection.collectors.locale;

import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleSupportService_Factory implements Factory<LocaleSupportService> {
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<LocaleInfoProvider> localeInfoProvider;

  public LocaleSupportService_Factory(
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<LocaleInfoProvider> localeInfoProvider) {  
    // With assertions enabled, either provider being null fails construction immediately rather
    // than on get().
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert localeInfoProvider != null;
    this.localeInfoProvider = localeInfoProvider;
  }

  @Override
  public LocaleSupportService get() {  
    // Both providers are queried on every get(), so whether this service shares its
    // LocaleInfoProvider with other objects depends entirely on what that provider returns.
    return new LocaleSupportService(configurationSetProvider.get(), localeInfoProvider.get());
  }

  public static Factory<LocaleSupportService> create(
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<LocaleInfoProvider> localeInfoProvider) {    
    return new LocaleSupportService_Factory(configurationSetProvider, localeInfoProvider);
  }
}
