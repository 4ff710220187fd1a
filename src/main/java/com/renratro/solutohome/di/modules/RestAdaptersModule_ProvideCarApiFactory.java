package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.car.CarDeviceApi;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestAdaptersModule_ProvideCarApiFactory implements Factory<CarDeviceApi> {
  private final RestAdaptersModule module;

  private final Provider<Context> ctxProvider;

  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  public RestAdaptersModule_ProvideCarApiFactory(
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
  public CarDeviceApi get() {
    return Preconditions.checkNotNull(
        module.provideCarApi(
            ctxProvider.get(),
            restAdapterBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarDeviceApi> create(
      RestAdaptersModule module,
      Provider<Context> ctxProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    return new RestAdaptersModule_ProvideCarApiFactory(
        module,
        ctxProvider,
        restAdapterBuilderProvider);
  }
}
