/*
 * Fills two fields of a BootReceiver, the event bus and the configuration refresher, each from its
 * own provider. injectMembers checks that the target is non-null and sets both fields in one call.
 * Each of the two static helpers sets a single field from a provider passed in, so a caller can
 * inject the fields separately.
 */
package com.renratro.solutohome;

import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;

  private final Provider<ConfigurationRefresher> mConfigurationRefresherProvider;

  public BootReceiver_MembersInjector(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
      Provider<ConfigurationRefresher> mConfigurationRefresherProvider) {
    // Both provider checks are asserts and take effect only when assertions are enabled.
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
    assert mConfigurationRefresherProvider != null;
    this.mConfigurationRefresherProvider = mConfigurationRefresherProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
      Provider<ConfigurationRefresher> mConfigurationRefresherProvider) {
    return new BootReceiver_MembersInjector(
        publishSubjectAppEventBusProvider, mConfigurationRefresherProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // A null receiver is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus is assigned before the refresher, and each provider is asked once per
    // injection, so fresh or shared values depend on the provider's scope.
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
    instance.mConfigurationRefresher = mConfigurationRefresherProvider.get();
  }

  /**
   * Sets only the event-bus field and leaves the refresher as it is, with no null check on the
   * instance.
   */
  public static void injectPublishSubjectAppEventBus(
      BootReceiver instance, Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
  }

  /**
   * Sets only the refresher field and leaves the event bus as it is.
   */
  public static void injectMConfigurationRefresher(
      BootReceiver instance, Provider<ConfigurationRefresher> mConfigurationRefresherProvider) {
    instance.mConfigurationRefresher = mConfigurationRefresherProvider.get();
  }
}
