/*
 * Adapts ConfigurationDiModule.provideCountryCodeService to Dagger's Factory interface. It stores
 * the module and providers for the configuration set, the main country detector and app storage;
 * each get() resolves them in that order and hands them to the module, which adds a
 * configuration-based fallback detector and a new async runner. Nothing is cached here, so each
 * get() yields a new CountryCodeService.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.location.CountryCodeService;
import com.renratro.solutohome.util.location.CountryDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDiModule_ProvideCountryCodeServiceFactory implements Factory<CountryCodeService> {
  private final ConfigurationDiModule module;

  private final Provider<ConfigurationSet> configurationSetProvider;

  /**
   * Its result is passed as the module's main detector, distinct from the fallback the module
   * builds from the configuration set.
   */
  private final Provider<CountryDetector> mainCountryDetectorProvider;

  private final Provider<AppStorage> appStorageProvider;

  public ConfigurationDiModule_ProvideCountryCodeServiceFactory(ConfigurationDiModule module,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<CountryDetector> mainCountryDetectorProvider,
      Provider<AppStorage> appStorageProvider) {
    assert module != null;
    this.module = module;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert mainCountryDetectorProvider != null;
    this.mainCountryDetectorProvider = mainCountryDetectorProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public CountryCodeService get() {
    // checkNotNull turns a null result into NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCountryCodeService(configurationSetProvider.get(), mainCountryDetectorProvider.get(), appStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryCodeService> create(ConfigurationDiModule module, Provider<ConfigurationSet> configurationSetProvider, Provider<CountryDetector> mainCountryDetectorProvider, Provider<AppStorage> appStorageProvider) {
    return new ConfigurationDiModule_ProvideCountryCodeServiceFactory(module, configurationSetProvider, mainCountryDetectorProvider, appStorageProvider);
  }
}
