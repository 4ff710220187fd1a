/*
 * Dagger factory that builds a new ExternalRequestsFacade on each get call, taking the handler
 * list from its provider at that moment.
 */
package com.renratro.solutohome.externalrequests;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ExternalRequestsFacade_Factory implements Factory<ExternalRequestsFacade> {
  private final Provider<List<ExternalRequestHandler>> externalRequestHandlersProvider;

  public ExternalRequestsFacade_Factory(Provider<List<ExternalRequestHandler>> externalRequestHandlersProvider) {  
    // This check runs only when the JVM has assertions enabled. Otherwise a null provider is
    // accepted here and fails later, inside get.
    assert externalRequestHandlersProvider != null;
    this.externalRequestHandlersProvider = externalRequestHandlersProvider;
  }

  @Override
  public ExternalRequestsFacade get() {  
    return new ExternalRequestsFacade(externalRequestHandlersProvider.get());
  }

  public static Factory<ExternalRequestsFacade> create(Provider<List<ExternalRequestHandler>> externalRequestHandlersProvider) {  
    return new ExternalRequestsFacade_Factory(externalRequestHandlersProvider);
  }
}
