/*
 * Builds DeviceSecretHandler instances for Dagger. It holds one Provider per constructor argument.
 * On each get() call it takes a value from every provider and passes them to a new handler.
 * Whether those values are shared or fresh depends on the providers supplied.
 */
package com.renratro.solutohome.gcm.handlers;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSecretHandler_Factory implements Factory<DeviceSecretHandler> {
  private final Provider<AppStorage> storeProvider;
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public DeviceSecretHandler_Factory(
      Provider<AppStorage> storeProvider,
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, inside get().
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public DeviceSecretHandler get() {
    return new DeviceSecretHandler(
        storeProvider.get(), publishSubjectAppEventBusProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<DeviceSecretHandler> create(
      Provider<AppStorage> storeProvider,
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new DeviceSecretHandler_Factory(
        storeProvider, publishSubjectAppEventBusProvider, analyticsDispatcherProvider);
  }
}
