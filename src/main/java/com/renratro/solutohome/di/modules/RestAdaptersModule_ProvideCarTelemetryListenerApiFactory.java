package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.car.CarTelemetryListenerApi;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestAdaptersModule_ProvideCarTelemetryListenerApiFactory implements Factory<CarTelemetryListenerApi> {
  private final RestAdaptersModule module;

  private final Provider<Context> ctxProvider;

  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  public RestAdaptersModule_ProvideCarTelemetryListenerApiFactory(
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
  public CarTelemetryListenerApi get() {
    return Preconditions.checkNotNull(
        module.provideCarTelemetryListenerApi(
            ctxProvider.get(),
            restAdapterBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarTelemetryListenerApi> create(
      RestAdaptersModule module,
      Provider<Context> ctxProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    return new RestAdaptersModule_ProvideCarTelemetryListenerApiFactory(
        module,
        ctxProvider,
        restAdapterBuilderProvider);
  }
}
