/*
 * Supplies WalkthroughProxy instances to dependency injection by holding one provider per
 * constructor argument and reading every provider on each get call. Because get calls the
 * constructor each time, every call yields a new proxy unless a caller caches it. create is a
 * static shortcut to the constructor.
 */
package com.renratro.solutohome.content.walkthrough;

import android.content.Context;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.audio.AgentVolumeUtils;
import com.renratro.solutohome.audit.monitoring.MonitoringApi;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.network.ConnectivityInfoFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkthroughProxy_Factory implements Factory<WalkthroughProxy> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<MonitoringApi> monitoringApiProvider;

  private final Provider<AgentVolumeUtils> agentVolumeUtilsProvider;

  private final Provider<ConnectivityInfoFetcher> connectivityInfoFetcherProvider;

  private final Provider<AppForegroundChecker> appForegroundCheckerProvider;

  public WalkthroughProxy_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<MonitoringApi> monitoringApiProvider,
      Provider<AgentVolumeUtils> agentVolumeUtilsProvider,
      Provider<ConnectivityInfoFetcher> connectivityInfoFetcherProvider,
      Provider<AppForegroundChecker> appForegroundCheckerProvider) {
    // These asserts run only when the JVM enables assertions. Otherwise a null provider is stored
    // and fails later in get with NullPointerException.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    assert monitoringApiProvider != null;
    this.monitoringApiProvider = monitoringApiProvider;
    assert agentVolumeUtilsProvider != null;
    this.agentVolumeUtilsProvider = agentVolumeUtilsProvider;
    assert connectivityInfoFetcherProvider != null;
    this.connectivityInfoFetcherProvider = connectivityInfoFetcherProvider;
    assert appForegroundCheckerProvider != null;
    this.appForegroundCheckerProvider = appForegroundCheckerProvider;
  }

  @Override
  public WalkthroughProxy get() {
    // Arguments are read in constructor order: context, analytics dispatcher, monitoring API,
    // volume utilities, connectivity fetcher, foreground checker. A provider that creates values
    // yields fresh ones here.
    return new WalkthroughProxy(
        contextProvider.get(),
        analyticsDispatcherProvider.get(),
        monitoringApiProvider.get(),
        agentVolumeUtilsProvider.get(),
        connectivityInfoFetcherProvider.get(),
        appForegroundCheckerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, typed as the Factory interface.
   */
  public static Factory<WalkthroughProxy> create(Provider<Context> contextProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<MonitoringApi> monitoringApiProvider, Provider<AgentVolumeUtils> agentVolumeUtilsProvider, Provider<ConnectivityInfoFetcher> connectivityInfoFetcherProvider, Provider<AppForegroundChecker> appForegroundCheckerProvider) {
    return new WalkthroughProxy_Factory(contextProvider, analyticsDispatcherProvider, monitoringApiProvider, agentVolumeUtilsProvider, connectivityInfoFetcherProvider, appForegroundCheckerProvider);
  }
}
