/*
 * Dagger Factory that builds a new AnalyticsListenerApiWriter on each get(). Each writer receives
 * the listener API wrapped in DoubleCheck.lazy and the configuration set fetched from its provider
 * at that moment.
 */
package com.renratro.solutohome.analytics;

import com.renratro.configuration.ConfigurationSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsListenerApiWriter_Factory implements Factory<AnalyticsListenerApiWriter> {
  private final Provider<AnalyticsListenerApi> mAnalyticsListenerApiProvider;
  private final Provider<ConfigurationSet> mConfigurationSetProvider;

  public AnalyticsListenerApiWriter_Factory(
      Provider<AnalyticsListenerApi> mAnalyticsListenerApiProvider,
      Provider<ConfigurationSet> mConfigurationSetProvider) {  
    // These checks apply only when Java assertions are enabled.
    assert mAnalyticsListenerApiProvider != null;
    this.mAnalyticsListenerApiProvider = mAnalyticsListenerApiProvider;
    assert mConfigurationSetProvider != null;
    this.mConfigurationSetProvider = mConfigurationSetProvider;
  }

  @Override
  public AnalyticsListenerApiWriter get() {  
    // Each writer gets its own Lazy, so the API is fetched from its provider once per writer, on
    // that writer's first use.
    return new AnalyticsListenerApiWriter(DoubleCheck.lazy(this.mAnalyticsListenerApiProvider), this.mConfigurationSetProvider.get());
  }

  public static Factory<AnalyticsListenerApiWriter> create(
      Provider<AnalyticsListenerApi> mAnalyticsListenerApiProvider,
      Provider<ConfigurationSet> mConfigurationSetProvider) {  
    return new AnalyticsListenerApiWriter_Factory(mAnalyticsListenerApiProvider, mConfigurationSetProvider);
  }
}
