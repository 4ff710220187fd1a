/*
 * Implements Dagger's MembersInjector for WidgetActivity by holding one Provider for each of its
 * six @Inject fields. injectMembers asks every provider for a value and assigns it straight to the
 * activity's package-private fields, which is why this class sits in the same package. The static
 * inject methods set one field at a time from a given provider, and create is a static factory
 * that does what the constructor does.
 */
package com.renratro.solutohome;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.getStarted.GetStartedClickedController;
import com.renratro.solutohome.storage.AppStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetActivity_MembersInjector implements MembersInjector<WidgetActivity> {
  /**
   * Each injection calls get() on the providers, so whether activities share an instance depends
   * on how each provider was bound.
   */
  private final Provider<GetStartedClickedController> getStartedClickedControllerProvider;
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<ConfigurationRefresher> mConfigurationRefresherProvider;
  private final Provider<EventBus> mEventBusProvider;

  public WidgetActivity_MembersInjector(
      Provider<GetStartedClickedController> getStartedClickedControllerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<ConfigurationRefresher> mConfigurationRefresherProvider,
      Provider<EventBus> mEventBusProvider) {  
    // These null checks take effect only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later, at injection time.
    assert getStartedClickedControllerProvider != null;
    this.getStartedClickedControllerProvider = getStartedClickedControllerProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert mConfigurationRefresherProvider != null;
    this.mConfigurationRefresherProvider = mConfigurationRefresherProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<WidgetActivity> create(
      Provider<GetStartedClickedController> getStartedClickedControllerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<ConfigurationRefresher> mConfigurationRefresherProvider,
      Provider<EventBus> mEventBusProvider) {  
      // Argument order must match the constructor's, since several parameters are only told apart
      // by position.
      return new WidgetActivity_MembersInjector(
      getStartedClickedControllerProvider,
      analyticsDispatcherProvider,
      configurationSetProvider,
      appStorageProvider,
      mConfigurationRefresherProvider,
      mEventBusProvider);
  }

  @Override
  public void injectMembers(WidgetActivity instance) {
    // Rejects a null activity with an explicit message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order; no field depends on another, so the order has no
    // effect on the result.
    instance.getStartedClickedController = getStartedClickedControllerProvider.get();
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
    instance.configurationSet = configurationSetProvider.get();
    instance.appStorage = appStorageProvider.get();
    instance.mConfigurationRefresher = mConfigurationRefresherProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * Sets only this field, leaving the others untouched; a caller mixing these helpers must set
   * every field that onCreate reads.
   */
  public static void injectGetStartedClickedController(
      WidgetActivity instance,
      Provider<GetStartedClickedController> getStartedClickedControllerProvider) {
    instance.getStartedClickedController = getStartedClickedControllerProvider.get();
  }

  public static void injectAnalyticsDispatcher(
      WidgetActivity instance,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
  }

  public static void injectConfigurationSet(
      WidgetActivity instance,
      Provider<ConfigurationSet> configurationSetProvider) {
    instance.configurationSet = configurationSetProvider.get();
  }

  public static void injectAppStorage(
      WidgetActivity instance,
      Provider<AppStorage> appStorageProvider) {
    instance.appStorage = appStorageProvider.get();
  }

  public static void injectMConfigurationRefresher(
      WidgetActivity instance,
      Provider<ConfigurationRefresher> mConfigurationRefresherProvider) {
    instance.mConfigurationRefresher = mConfigurationRefresherProvider.get();
  }

  public static void injectMEventBus(
      WidgetActivity instance,
      Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
