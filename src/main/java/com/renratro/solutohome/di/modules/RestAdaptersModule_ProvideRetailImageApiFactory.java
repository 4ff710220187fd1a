package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.retail.apis.RetailImageApi;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestAdaptersModule_ProvideRetailImageApiFactory implements Factory<RetailImageApi> {
  private final RestAdaptersModule module;

  private final Provider<ConfigurationSet> configurationSetProvider;

  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  public RestAdaptersModule_ProvideRetailImageApiFactory(
      RestAdaptersModule module,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    assert module != null;
    this.module = module;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert restAdapterBuilderProvider != null;
    this.restAdapterBuilderProvider = restAdapterBuilderProvider;
  }

  @Override
  public RetailImageApi get() {
    return Preconditions.checkNotNull(
        module.provideRetailImageApi(
            configurationSetProvider.get(),
            restAdapterBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetailImageApi> create(
      RestAdaptersModule module,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    return new RestAdaptersModule_ProvideRetailImageApiFactory(
        module,
        configurationSetProvider,
        restAdapterBuilderProvider);
  }
}
