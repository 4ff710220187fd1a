/*
 * Creates GcmPushNotificationRegisteredHandler instances, resolving storage, the analytics
 * dispatcher and the lifetime synchronizer from their providers on each get(). Every call returns
 * a new handler. The synchronizer it receives is whatever its provider returns, so whether
 * handlers share one depends on that binding.
 */
package com.renratro.solutohome.registration;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmPushNotificationRegisteredHandler_Factory
    implements Factory<GcmPushNotificationRegisteredHandler> {
  private final Provider<AppStorage> appStorageProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<GcmLifetimeSynchronizer> gcmLifetimeSynchronizerProvider;

  public GcmPushNotificationRegisteredHandler_Factory(
      Provider<AppStorage> appStorageProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<GcmLifetimeSynchronizer> gcmLifetimeSynchronizerProvider) {
    // These checks guard construction only when assertions are enabled; otherwise null providers
    // are accepted and fail when get() runs.
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    assert gcmLifetimeSynchronizerProvider != null;
    this.gcmLifetimeSynchronizerProvider = gcmLifetimeSynchronizerProvider;
  }

  @Override
  public GcmPushNotificationRegisteredHandler get() {
    // The argument order must match the handler's constructor: storage, then dispatcher, then
    // synchronizer.
    return new GcmPushNotificationRegisteredHandler(
        appStorageProvider.get(),
        analyticsDispatcherProvider.get(),
        gcmLifetimeSynchronizerProvider.get());
  }

  public static Factory<GcmPushNotificationRegisteredHandler> create(
      Provider<AppStorage> appStorageProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<GcmLifetimeSynchronizer> gcmLifetimeSynchronizerProvider) {
    return new GcmPushNotificationRegisteredHandler_Factory(
        appStorageProvider, analyticsDispatcherProvider, gcmLifetimeSynchronizerProvider);
  }
}
