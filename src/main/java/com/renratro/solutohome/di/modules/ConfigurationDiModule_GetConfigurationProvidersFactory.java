/*
 * Adapts ConfigurationDiModule.getConfigurationProviders to Dagger's Factory interface for a List
 * of StaticConfigurationProvider. It stores the module and providers for the context and both
 * configuration providers, and each get() resolves all three before delegating, so both providers
 * are obtained even on devices where the module adds only the resource one to the list.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.solutohome.configuration.providers.EllipsisStaticConfigurationProvider;
import com.renratro.solutohome.configuration.providers.ResourceConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ConfigurationDiModule_GetConfigurationProvidersFactory implements Factory<List<StaticConfigurationProvider>> {
  private final ConfigurationDiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceConfigurationProvider> resourceConfigurationProvider;

  /**
   * Obtained on each get() even when the manufacturer check leaves it out of the returned list.
   */
  private final Provider<EllipsisStaticConfigurationProvider> ellipsisStaticConfigurationProvider;

  public ConfigurationDiModule_GetConfigurationProvidersFactory(ConfigurationDiModule module,
      Provider<Context> contextProvider,
      Provider<ResourceConfigurationProvider> resourceConfigurationProvider,
      Provider<EllipsisStaticConfigurationProvider> ellipsisStaticConfigurationProvider) {
    // Asserts are checked only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resourceConfigurationProvider != null;
    this.resourceConfigurationProvider = resourceConfigurationProvider;
    assert ellipsisStaticConfigurationProvider != null;
    this.ellipsisStaticConfigurationProvider = ellipsisStaticConfigurationProvider;
  }

  @Override
  public List<StaticConfigurationProvider> get() {
    // Each call returns a new list from the module; checkNotNull throws NullPointerException with
    // the message below if it were null.
    return Preconditions.checkNotNull(
        module.getConfigurationProviders(
            contextProvider.get(), resourceConfigurationProvider.get(), ellipsisStaticConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory wrapping the given module and providers.
   */
  public static Factory<List<StaticConfigurationProvider>> create(ConfigurationDiModule module, Provider<Context> contextProvider, Provider<ResourceConfigurationProvider> resourceConfigurationProvider, Provider<EllipsisStaticConfigurationProvider> ellipsisStaticConfigurationProvider) {
    return new ConfigurationDiModule_GetConfigurationProvidersFactory(module, contextProvider, resourceConfigurationProvider, ellipsisStaticConfigurationProvider);
  }
}
