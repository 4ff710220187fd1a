/*
 * Assembles UiEventsProxy for the injection graph from seven Providers, one per constructor
 * argument. Each get resolves all seven afresh, in constructor order, and returns a new proxy.
 * Whether collaborators are shared between proxies depends on how each Provider is scoped. The
 * static create method is equivalent to calling the constructor.
 */
package com.renratro.solutohome.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.MainActivityProvider;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.navigation.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiEventsProxy_Factory implements Factory<UiEventsProxy> {
  private final Provider<WifiManager> wifiManagerProvider;
  private final Provider<SettingsNavigator> settingsNavigatorProvider;
  private final Provider<Context> contextProvider;
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Holds a Provider of MainActivityProvider. get unwraps it once per proxy, and the proxy then
   * asks that MainActivityProvider for the activity each time it needs one.
   */
  private final Provider<MainActivityProvider> mainActivityProvider;

  public UiEventsProxy_Factory(
      Provider<WifiManager> wifiManagerProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<Context> contextProvider,
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MainActivityProvider> mainActivityProvider) {
    // These asserts fire only with Java assertions enabled; without them a null provider is stored
    // and surfaces as a NullPointerException on the first get.
    assert wifiManagerProvider != null;
    this.wifiManagerProvider = wifiManagerProvider;
    assert settingsNavigatorProvider != null;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainActivityProvider != null;
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public UiEventsProxy get() {
    // Argument order must match the UiEventsProxy constructor, and a new proxy is built on every
    // call.
    return new UiEventsProxy(
        wifiManagerProvider.get(),
        settingsNavigatorProvider.get(),
        contextProvider.get(),
        publishSubjectAppEventBusProvider.get(),
        analyticsDispatcherProvider.get(),
        eventBusProvider.get(),
        mainActivityProvider.get());
  }

  /**
   * Static entry point taking the same seven providers, in the same order, as the constructor.
   */
  public static Factory<UiEventsProxy> create(
      Provider<WifiManager> wifiManagerProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<Context> contextProvider,
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MainActivityProvider> mainActivityProvider) {
    return new UiEventsProxy_Factory(
        wifiManagerProvider,
        settingsNavigatorProvider,
        contextProvider,
        publishSubjectAppEventBusProvider,
        analyticsDispatcherProvider,
        eventBusProvider,
        mainActivityProvider);
  }
}
