package com.renratro.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new dispatcher and calls get() on both providers again.
 */
public final class DefaultAnalyticsDispatcher_Factory implements Factory<DefaultAnalyticsDispatcher> {
  private final Provider<AnalyticsWriter> mWriterProvider;

  private final Provider<AnalyticsEventModelFactory>
      analyticsEventModelFactoryProvider;

  public DefaultAnalyticsDispatcher_Factory(
      Provider<AnalyticsWriter> mWriterProvider,
      Provider<AnalyticsEventModelFactory> analyticsEventModelFactoryProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider fails only at the
    // first get().
    assert mWriterProvider != null;
    this.mWriterProvider = mWriterProvider;
    assert analyticsEventModelFactoryProvider != null;
    this.analyticsEventModelFactoryProvider = analyticsEventModelFactoryProvider;
  }

  @Override
  public DefaultAnalyticsDispatcher get() {
    return new DefaultAnalyticsDispatcher(
        mWriterProvider.get(), analyticsEventModelFactoryProvider.get());
  }

  public static Factory<DefaultAnalyticsDispatcher> create(
      Provider<AnalyticsWriter> mWriterProvider,
      Provider<AnalyticsEventModelFactory> analyticsEventModelFactoryProvider) {
    return new DefaultAnalyticsDispatcher_Factory(mWriterProvider, analyticsEventModelFactoryProvider);
  }
}
