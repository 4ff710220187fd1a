package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.getStarted.DeviceGetStartedApi;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestAdaptersModule_ProvideDeviceGetStartedApiFactory implements Factory<DeviceGetStartedApi> {
  private final RestAdaptersModule module;

  private final Provider<Context> ctxProvider;

  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  public RestAdaptersModule_ProvideDeviceGetStartedApiFactory(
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
  public DeviceGetStartedApi get() {
    return Preconditions.checkNotNull(
        module.provideDeviceGetStartedApi(
            ctxProvider.get(),
            restAdapterBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGetStartedApi> create(
      RestAdaptersModule module,
      Provider<Context> ctxProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    return new RestAdaptersModule_ProvideDeviceGetStartedApiFactory(
        module,
        ctxProvider,
        restAdapterBuilderProvider);
  }
}
