/*
 * Dagger Factory that assembles a LocaleTelemetryCollector on each get() from a
 * LocaleSupportService and a LocaleInfoProvider obtained from their respective providers.
 */
package com.renratro.telemetrycollection.collectors.locale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleTelemetryCollector_Factory implements Factory<LocaleTelemetryCollector> {
  private final Provider<LocaleSupportService> localeSupportServiceProvider;
  private final Provider<LocaleInfoProvider> localeInfoProvider;

  public LocaleTelemetryCollector_Factory(
      Provider<LocaleSupportService> localeSupportServiceProvider,
      Provider<LocaleInfoProvider> localeInfoProvider) {  
    assert localeSupportServiceProvider != null;
    this.localeSupportServiceProvider = localeSupportServiceProvider;
    assert localeInfoProvider != null;
    this.localeInfoProvider = localeInfoProvider;
  }

  @Override
  public LocaleTelemetryCollector get() {  
    // The two providers are called independently. The collector's LocaleInfoProvider and the one
    // inside its LocaleSupportService are therefore the same object only if the providers hand out
    // a shared instance.
    return new LocaleTelemetryCollector(localeSupportServiceProvider.get(), localeInfoProvider.get());
  }

  public static Factory<LocaleTelemetryCollector> create(
      Provider<LocaleSupportService> localeSupportServiceProvider,
      Provider<LocaleInfoProvider> localeInfoProvider) {    
    return new LocaleTelemetryCollector_Factory(localeSupportServiceProvider, localeInfoProvider);
  }
}
