/*
 * Factory whose get calls AnalyticsModule.provideAnalyticsEventCache, so every call yields a new
 * AnalyticEventsDictionaryCache; a null return would throw NullPointerException.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.analytics.AnalyticEventsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAnalyticsEventCacheFactory
    implements Factory<AnalyticEventsCache> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticsEventCacheFactory(AnalyticsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticEventsCache get() {  
    return Preconditions.checkNotNull(
        module.provideAnalyticsEventCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticEventsCache> create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAnalyticsEventCacheFactory(module);
  }
}
