/*
 * Dagger factory that creates a new CountryDetectorByDefaultConfiguration on every get(), fetching
 * the ConfigurationSet from its provider at that moment rather than when the factory is
 * constructed.
 */
package com.renratro.solutohome.util.location;

import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryDetectorByDefaultConfiguration_Factory implements Factory<CountryDetectorByDefaultConfiguration> {
  private final Provider<ConfigurationSet> configurationSetProvider;

  public CountryDetectorByDefaultConfiguration_Factory(Provider<ConfigurationSet> configurationSetProvider) {  
    // The assert runs only with assertions enabled, so in normal runs a null provider surfaces as
    // an exception in get().
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override
  public CountryDetectorByDefaultConfiguration get() {  
    return new CountryDetectorByDefaultConfiguration(configurationSetProvider.get());
  }

  public static Factory<CountryDetectorByDefaultConfiguration> create(Provider<ConfigurationSet> configurationSetProvider) {  
    return new CountryDetectorByDefaultConfiguration_Factory(configurationSetProvider);
  }
}
