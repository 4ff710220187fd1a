/*
 * Factory that yields the public AnalyticsDispatcher. It resolves the internal
 * DefaultAnalyticsDispatcher and the set of context filters from their providers and hands both to
 * AnalyticsModule.provideAnalyticsDispatcher. create is a static shortcut for the constructor,
 * whose asserts run only when Java assertions are enabled.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsContextFilter;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.analytics.DefaultAnalyticsDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsDispatcherFactory
    implements Factory<AnalyticsDispatcher> {
  private final AnalyticsModule module;
  private final Provider<DefaultAnalyticsDispatcher> defaultAnalyticsDispatcherProvider;
  private final Provider<Set<AnalyticsContextFilter>> filtersProvider;

  public AnalyticsModule_ProvideAnalyticsDispatcherFactory(
      AnalyticsModule module,
      Provider<DefaultAnalyticsDispatcher> defaultAnalyticsDispatcherProvider,
      Provider<Set<AnalyticsContextFilter>> filtersProvider) {
    assert module != null;
    this.module = module;
    assert defaultAnalyticsDispatcherProvider != null;
    this.defaultAnalyticsDispatcherProvider = defaultAnalyticsDispatcherProvider;
    assert filtersProvider != null;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public AnalyticsDispatcher get() {  
    // Both providers are queried on every get, in argument order, so each call builds a new
    // dispatcher from whatever instances those providers return. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAnalyticsDispatcher(
            defaultAnalyticsDispatcherProvider.get(), filtersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsDispatcher> create(
      AnalyticsModule module,
      Provider<DefaultAnalyticsDispatcher> defaultAnalyticsDispatcherProvider,
      Provider<Set<AnalyticsContextFilter>> filtersProvider) {
    return new AnalyticsModule_ProvideAnalyticsDispatcherFactory(
        module, defaultAnalyticsDispatcherProvider, filtersProvider);
  }
}
