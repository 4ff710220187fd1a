package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.retail.apis.RetailDeviceRegistrationApi;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestAdaptersModule_ProvideRetailDeviceRegistrationApiFactory implements Factory<RetailDeviceRegistrationApi> {
  private final RestAdaptersModule module;

  private final Provider<Context> ctxProvider;

  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  public RestAdaptersModule_ProvideRetailDeviceRegistrationApiFactory(
      RestAdaptersModule module,
      Provider<Context> ctxProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    assert module != null;
    this.module = module;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert restAdapterBuilderProvider != null;
    this.restAdapterBuilderProvider = restAdapterBuilderProvider;
  }

  @Override
  public RetailDeviceRegistrationApi get() {
    return Preconditions.checkNotNull(
        module.provideRetailDeviceRegistrationApi(
            ctxProvider.get(),
            restAdapterBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetailDeviceRegistrationApi> create(
      RestAdaptersModule module,
      Provider<Context> ctxProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    return new RestAdaptersModule_ProvideRetailDeviceRegistrationApiFactory(
        module,
        ctxProvider,
        restAdapterBuilderProvider);
  }
}
