/*
 * Supplies HomeState. get() pulls an AnalyticsDispatcher from its provider, passes it to
 * UiModule.provideHomeState, and returns the new DefaultHomeState that method builds.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.stateContext.HomeState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiModule_ProvideHomeStateFactory implements Factory<HomeState> {
  private final UiModule module;
  /**
   * Read on every get(), so successive home states share a dispatcher only if this provider
   * returns the same one.
   */
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public UiModule_ProvideHomeStateFactory(UiModule module, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    assert module != null;
    this.module = module;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public HomeState get() {  
    // The module always creates a new object, so the null check cannot trigger through that
    // method.
    return Preconditions.checkNotNull(
        module.provideHomeState(analyticsDispatcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeState> create(UiModule module, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    return new UiModule_ProvideHomeStateFactory(module, analyticsDispatcherProvider);
  }
}
