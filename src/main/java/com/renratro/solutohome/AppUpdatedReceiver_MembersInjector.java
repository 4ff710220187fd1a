/*
 * Fills the event-bus field of an AppUpdatedReceiver from a provider, either through this
 * MembersInjector instance or through a static helper that takes the provider as an argument.
 */
package com.renratro.solutohome;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdatedReceiver_MembersInjector implements MembersInjector<AppUpdatedReceiver> {
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;

  public AppUpdatedReceiver_MembersInjector(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    // This is an assert, so a null provider is caught here only when assertions are enabled.
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
  }

  public static MembersInjector<AppUpdatedReceiver> create(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    return new AppUpdatedReceiver_MembersInjector(publishSubjectAppEventBusProvider);
  }

  @Override
  public void injectMembers(AppUpdatedReceiver instance) {
    // Rejects a null target before any field is written; the static helper below does not make
    // this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each call, so whether receivers share one bus depends on the
    // provider's scope.
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
  }

  public static void injectPublishSubjectAppEventBus(
      AppUpdatedReceiver instance,
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
  }
}
