/*
 * Implements Dagger's MembersInjector for HomeWidgetService, setting its three @Inject fields from
 * providers given at construction. injectMembers fills all three fields in one call, while each
 * static inject method fills one field from a given provider. Every injection calls the provider's
 * get, so whether the service receives a shared object or a new one depends on how that provider
 * is bound.
 */
package com.renratro.solutohome;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.getStarted.GetStartedClickedController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWidgetService_MembersInjector
        implements MembersInjector<HomeWidgetService> {
  private final Provider<GetStartedClickedController> getStartedClickedControllerProvider;
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
  private final Provider<ConfigurationSet> configurationSetProvider;

  public HomeWidgetService_MembersInjector(
      Provider<GetStartedClickedController> getStartedClickedControllerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<ConfigurationSet> configurationSetProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // as is and fails only later, when get is called on it.
    assert getStartedClickedControllerProvider != null;
    this.getStartedClickedControllerProvider = getStartedClickedControllerProvider;  
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;  
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  /**
   * Static factory that calls the constructor with the same three providers.
   */
  public static MembersInjector<HomeWidgetService> create(
      Provider<GetStartedClickedController> getStartedClickedControllerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<ConfigurationSet> configurationSetProvider) {  
      return new HomeWidgetService_MembersInjector(
          getStartedClickedControllerProvider, analyticsDispatcherProvider, configurationSetProvider);
  }

  @Override
  public void injectMembers(HomeWidgetService instance) {  
    // A null instance is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getStartedClickedController = getStartedClickedControllerProvider.get();
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
    instance.configurationSet = configurationSetProvider.get();
  }

  /**
   * This sets one field only and does no null check on the instance.
   */
  public static void injectGetStartedClickedController(
      HomeWidgetService instance, Provider<GetStartedClickedController> getStartedClickedControllerProvider) {
    instance.getStartedClickedController = getStartedClickedControllerProvider.get();
  }

  public static void injectAnalyticsDispatcher(
      HomeWidgetService instance, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
  }

  public static void injectConfigurationSet(
      HomeWidgetService instance, Provider<ConfigurationSet> configurationSetProvider) {
    instance.configurationSet = configurationSetProvider.get();
  }
}
