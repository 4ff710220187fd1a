/*
 * Adapts ConfigurationDiModule.getLiveConfigurationProvider to Dagger's Factory interface: get()
 * resolves the cached provider and returns it through the module as the LiveConfigurationProvider
 * interface. Whatever instance the cached-provider Provider gives back is what callers receive,
 * since the module returns its argument unchanged.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.configuration.providers.LiveConfigurationProvider;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDiModule_GetLiveConfigurationProviderFactory implements Factory<LiveConfigurationProvider> {
  private final ConfigurationDiModule module;

  /**
   * Its get() decides whether callers share one CachedConfigurationProvider, because this factory
   * adds no caching.
   */
  private final Provider<CachedConfigurationProvider> cachedConfigurationProvider;

  public ConfigurationDiModule_GetLiveConfigurationProviderFactory(ConfigurationDiModule module,
      Provider<CachedConfigurationProvider> cachedConfigurationProvider) {
    assert module != null;
    this.module = module;
    assert cachedConfigurationProvider != null;
    this.cachedConfigurationProvider = cachedConfigurationProvider;
  }

  @Override
  public LiveConfigurationProvider get() {
    // checkNotNull fails with NullPointerException if the module ever returns null.
    return Preconditions.checkNotNull(
        module.getLiveConfigurationProvider(cachedConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveConfigurationProvider> create(ConfigurationDiModule module, Provider<CachedConfigurationProvider> cachedConfigurationProvider) {
    return new ConfigurationDiModule_GetLiveConfigurationProviderFactory(module, cachedConfigurationProvider);
  }
}
