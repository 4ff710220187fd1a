/*
 * Adapts ConfigurationDiModule.getConfigurationApi to Dagger's Factory interface: it stores the
 * module and two providers, and each get() resolves both providers and calls the module method. No
 * result is cached here, so every get() builds a new REST client unless the caller keeps one.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.configuration.providers.server.ConfigurationApi;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDiModule_GetConfigurationApiFactory implements Factory<ConfigurationApi> {
  private final ConfigurationDiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  public ConfigurationDiModule_GetConfigurationApiFactory(ConfigurationDiModule module,
      Provider<Context> contextProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    // These asserts only run when Java assertions are enabled; otherwise null arguments are stored
    // as they are.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert restAdapterBuilderProvider != null;
    this.restAdapterBuilderProvider = restAdapterBuilderProvider;
  }

  @Override
  public ConfigurationApi get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.getConfigurationApi(contextProvider.get(), restAdapterBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigurationApi> create(ConfigurationDiModule module, Provider<Context> contextProvider, Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    return new ConfigurationDiModule_GetConfigurationApiFactory(module, contextProvider, restAdapterBuilderProvider);
  }
}
