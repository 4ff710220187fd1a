/*
 * Dagger factory that builds a new ConfigurationController on each get call from two providers,
 * one for the ConfigurationSet and one for the ConfigurationRefresher.
 */
package com.renratro.solutohome.externalrequests.endpoints.services;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationController_Factory implements Factory<ConfigurationController> {
  private final Provider<ConfigurationSet> configurationGetterProvider;
  private final Provider<ConfigurationRefresher> configurationRefresherProvider;

  public ConfigurationController_Factory(Provider<ConfigurationSet> configurationGetterProvider, Provider<ConfigurationRefresher> configurationRefresherProvider) {  
    // Both checks are assertions and only fire when assertions are enabled. With assertions off, a
    // null provider shows up later as an exception from get.
    assert configurationGetterProvider != null;
    this.configurationGetterProvider = configurationGetterProvider;
    assert configurationRefresherProvider != null;
    this.configurationRefresherProvider = configurationRefresherProvider;
  }

  @Override
  public ConfigurationController get() {  
    // The set is passed first and the refresher second, as the constructor expects. Because the
    // two types differ, swapping them would not compile.
    return new ConfigurationController(configurationGetterProvider.get(), configurationRefresherProvider.get());
  }

  /**
   * Stores the two providers without calling them.
   */
  public static Factory<ConfigurationController> create(Provider<ConfigurationSet> configurationGetterProvider, Provider<ConfigurationRefresher> configurationRefresherProvider) {  
    return new ConfigurationController_Factory(configurationGetterProvider, configurationRefresherProvider);
  }
}
