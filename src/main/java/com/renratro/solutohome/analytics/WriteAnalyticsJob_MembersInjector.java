/*
 * Dagger MembersInjector for WriteAnalyticsJob. It keeps one provider for each of the job's two
 * injected fields, and injectMembers assigns both fields from them. Both values come straight from
 * provider.get() rather than through Lazy wrappers. The static inject methods set one field each.
 */
package com.renratro.solutohome.analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteAnalyticsJob_MembersInjector implements MembersInjector<WriteAnalyticsJob> {
  private final Provider<AnalyticsListenerApiWriter> analyticsListenerApiWriterProvider;
  private final Provider<AnalyticEventsCache> analyticEventsCacheProvider;

  public WriteAnalyticsJob_MembersInjector(
      Provider<AnalyticsListenerApiWriter> analyticsListenerApiWriterProvider,
      Provider<AnalyticEventsCache> analyticEventsCacheProvider) {  
    // These asserts have effect only when Java assertions are enabled; otherwise a null provider
    // surfaces at its first get().
    assert analyticsListenerApiWriterProvider != null;
    this.analyticsListenerApiWriterProvider = analyticsListenerApiWriterProvider;
    assert analyticEventsCacheProvider != null;
    this.analyticEventsCacheProvider = analyticEventsCacheProvider;
  }

  public static MembersInjector<WriteAnalyticsJob> create(
      Provider<AnalyticsListenerApiWriter> analyticsListenerApiWriterProvider,
      Provider<AnalyticEventsCache> analyticEventsCacheProvider) {  
      return new WriteAnalyticsJob_MembersInjector(analyticsListenerApiWriterProvider, analyticEventsCacheProvider);
  }

  @Override
  public void injectMembers(WriteAnalyticsJob instance) {
    // A null job is rejected with a message before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsListenerApiWriter = analyticsListenerApiWriterProvider.get();
    instance.analyticEventsCache = analyticEventsCacheProvider.get();
  }

  /**
   * No null check on the instance here, unlike injectMembers.
   */
  public static void injectAnalyticsListenerApiWriter(WriteAnalyticsJob instance, Provider<AnalyticsListenerApiWriter> analyticsListenerApiWriterProvider) {
    instance.analyticsListenerApiWriter = analyticsListenerApiWriterProvider.get();
  }

  public static void injectAnalyticEventsCache(WriteAnalyticsJob instance, Provider<AnalyticEventsCache> analyticEventsCacheProvider) {
    instance.analyticEventsCache = analyticEventsCacheProvider.get();
  }
}
