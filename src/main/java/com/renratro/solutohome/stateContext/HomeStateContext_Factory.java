/*
 * Dagger factory for HomeStateContext: each get call asks the provider for the starting HomeState
 * and wraps it in a new context.
 */
package com.renratro.solutohome.stateContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeStateContext_Factory implements Factory<HomeStateContext> {
  private final Provider<HomeState> defaultStateProvider;

  public HomeStateContext_Factory(Provider<HomeState> defaultStateProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider fails at the
    // first get call.
    assert defaultStateProvider != null;
    this.defaultStateProvider = defaultStateProvider;
  }

  @Override
  public HomeStateContext get() {  
    return new HomeStateContext(defaultStateProvider.get());
  }

  public static Factory<HomeStateContext> create(Provider<HomeState> defaultStateProvider) {  
    return new HomeStateContext_Factory(defaultStateProvider);
  }
}
