/*
 * Supplies TelemetryListenerApi. It reads a Context and a RestAdapterBuilder from their providers
 * and passes both to TelemetryModule.provideTelemetryListenerApi, which builds the REST client.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.telemetry.TelemetryListenerApi;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryModule_ProvideTelemetryListenerApiFactory implements Factory<TelemetryListenerApi> {
  private final TelemetryModule module;
  private final Provider<Context> ctxProvider;
  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  public TelemetryModule_ProvideTelemetryListenerApiFactory(TelemetryModule module, Provider<Context> ctxProvider, Provider<RestAdapterBuilder> restAdapterBuilderProvider) {  
    assert module != null;
    this.module = module;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert restAdapterBuilderProvider != null;
    this.restAdapterBuilderProvider = restAdapterBuilderProvider;
  }

  @Override
  public TelemetryListenerApi get() {  
    // Arguments are read left to right, context first. Every get() builds a whole new adapter and
    // client, and a null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTelemetryListenerApi(ctxProvider.get(), restAdapterBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryListenerApi> create(TelemetryModule module, Provider<Context> ctxProvider, Provider<RestAdapterBuilder> restAdapterBuilderProvider) {  
    return new TelemetryModule_ProvideTelemetryListenerApiFactory(module, ctxProvider, restAdapterBuilderProvider);
  }
}
