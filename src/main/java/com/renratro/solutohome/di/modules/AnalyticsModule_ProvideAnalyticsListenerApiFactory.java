/*
 * Factory for the Retrofit-backed AnalyticsListenerApi. get resolves the configuration set and the
 * RestAdapterBuilder from their providers and passes them to
 * AnalyticsModule.provideAnalyticsListenerApi, which reads the base URL and builds the client.
 * create wraps the constructor, whose null asserts run only when assertions are enabled.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.analytics.AnalyticsListenerApi;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsListenerApiFactory
    implements Factory<AnalyticsListenerApi> {
  private final AnalyticsModule module;
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  public AnalyticsModule_ProvideAnalyticsListenerApiFactory(
      AnalyticsModule module,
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
  public AnalyticsListenerApi get() {  
    // Each get builds a new RestAdapter and client and reads analyticslistener_baseurl at that
    // moment. Callers that call get repeatedly receive separate clients, not one shared instance.
    return Preconditions.checkNotNull(
        module.provideAnalyticsListenerApi(
            configurationSetProvider.get(), restAdapterBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsListenerApi> create(
      AnalyticsModule module,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider) {
    return new AnalyticsModule_ProvideAnalyticsListenerApiFactory(
        module, configurationSetProvider, restAdapterBuilderProvider);
  }
}
