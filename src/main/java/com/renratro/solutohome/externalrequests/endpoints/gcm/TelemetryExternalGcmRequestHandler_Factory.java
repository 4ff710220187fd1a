/*
 * Dagger factory for TelemetryExternalGcmRequestHandler. Each get call takes a facade and a
 * context from their providers and builds a new handler. Whether those objects are shared between
 * handlers depends on how the providers are scoped.
 */
package com.renratro.solutohome.externalrequests.endpoints.gcm;

import android.content.Context;

import com.renratro.solutohome.externalrequests.ExternalRequestsFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelemetryExternalGcmRequestHandler_Factory implements Factory<TelemetryExternalGcmRequestHandler> {
  private final Provider<ExternalRequestsFacade> externalRequestsFacadeProvider;
  private final Provider<Context> contextProvider;

  public TelemetryExternalGcmRequestHandler_Factory(Provider<ExternalRequestsFacade> externalRequestsFacadeProvider, Provider<Context> contextProvider) {  
    // Both null checks are assertions, so they take effect only when assertions are enabled.
    assert externalRequestsFacadeProvider != null;
    this.externalRequestsFacadeProvider = externalRequestsFacadeProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelemetryExternalGcmRequestHandler get() {  
    // The facade provider is called before the context provider, in the same order as the
    // constructor's arguments.
    return new TelemetryExternalGcmRequestHandler(externalRequestsFacadeProvider.get(), contextProvider.get());
  }

  public static Factory<TelemetryExternalGcmRequestHandler> create(Provider<ExternalRequestsFacade> externalRequestsFacadeProvider, Provider<Context> contextProvider) {  
    return new TelemetryExternalGcmRequestHandler_Factory(externalRequestsFacadeProvider, contextProvider);
  }
}
