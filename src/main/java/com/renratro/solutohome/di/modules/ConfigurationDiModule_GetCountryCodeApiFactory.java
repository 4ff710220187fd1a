/*
 * Adapts ConfigurationDiModule.getCountryCodeApi to Dagger's Factory interface. Each get()
 * resolves the context and RestAdapterBuilder providers and has the module build a new
 * country-code REST client; this factory keeps no instance between calls.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.util.location.CountryCodeApi;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDiModule_GetCountryCodeApiFactory implements Factory<CountryCodeApi> {
  private final ConfigurationDiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  public ConfigurationDiModule_GetCountryCodeApiFactory(ConfigurationDiModule module,
      Provider<Context> contextProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    // These null checks depend on assertions being enabled; with them off, a null provider fails
    // only when get() calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert restAdapterBuilderProvider != null;
    this.restAdapterBuilderProvider = restAdapterBuilderProvider;
  }

  @Override
  public CountryCodeApi get() {
    // Resolves context first, then the builder, and rejects a null client with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.getCountryCodeApi(contextProvider.get(), restAdapterBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryCodeApi> create(ConfigurationDiModule module, Provider<Context> contextProvider, Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    return new ConfigurationDiModule_GetCountryCodeApiFactory(module, contextProvider, restAdapterBuilderProvider);
  }
}
