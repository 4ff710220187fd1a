/*
 * Adapts ConfigurationDiModule.getConfigurationExpirationChecker to Dagger's Factory interface,
 * holding the module and providers for context, storage and the configuration set. Each get()
 * resolves all three providers in that order and passes them to the module method, so the
 * configuration set is obtained whenever a checker is built.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationExpiration;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDiModule_GetConfigurationExpirationCheckerFactory implements Factory<CachedConfigurationExpiration> {
  private final ConfigurationDiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppStorage> storageProvider;

  /**
   * Resolved on every get(), so the refresh interval is read again for each checker built.
   */
  private final Provider<ConfigurationSet> configurationSetProvider;

  public ConfigurationDiModule_GetConfigurationExpirationCheckerFactory(ConfigurationDiModule module,
      Provider<Context> contextProvider,
      Provider<AppStorage> storageProvider,
      Provider<ConfigurationSet> configurationSetProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override
  public CachedConfigurationExpiration get() {
    // Rejects a null result with NullPointerException carrying the message below, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        module.getConfigurationExpirationChecker(contextProvider.get(), storageProvider.get(), configurationSetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper that creates a new factory; it adds no caching of its own.
   */
  public static Factory<CachedConfigurationExpiration> create(ConfigurationDiModule module, Provider<Context> contextProvider, Provider<AppStorage> storageProvider, Provider<ConfigurationSet> configurationSetProvider) {
    return new ConfigurationDiModule_GetConfigurationExpirationCheckerFactory(module, contextProvider, storageProvider, configurationSetProvider);
  }
}
