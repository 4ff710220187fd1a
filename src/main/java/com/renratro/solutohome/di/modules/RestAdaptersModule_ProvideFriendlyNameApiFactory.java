package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.friendlyName.FriendlyNameApi;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestAdaptersModule_ProvideFriendlyNameApiFactory implements Factory<FriendlyNameApi> {
  private final RestAdaptersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  public RestAdaptersModule_ProvideFriendlyNameApiFactory(
      RestAdaptersModule module,
      Provider<Context> contextProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert restAdapterBuilderProvider != null;
    this.restAdapterBuilderProvider = restAdapterBuilderProvider;
  }

  @Override
  public FriendlyNameApi get() {
    return Preconditions.checkNotNull(
        module.provideFriendlyNameApi(
            contextProvider.get(),
            restAdapterBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendlyNameApi> create(
      RestAdaptersModule module,
      Provider<Context> contextProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    return new RestAdaptersModule_ProvideFriendlyNameApiFactory(
        module,
        contextProvider,
        restAdapterBuilderProvider);
  }
}
