/*
 * Assigns the event bus to a BluetoothStateChangedReceiver field, either through this injector
 * instance or through a static helper that is given a provider.
 */
package com.renratro.solutohome;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothStateChangedReceiver_MembersInjector implements MembersInjector<BluetoothStateChangedReceiver> {
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;

  public BluetoothStateChangedReceiver_MembersInjector(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    // The check is an assert, so it runs only when assertions are enabled.
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
  }

  public static MembersInjector<BluetoothStateChangedReceiver> create(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    return new BluetoothStateChangedReceiver_MembersInjector(publishSubjectAppEventBusProvider);
  }

  @Override
  public void injectMembers(BluetoothStateChangedReceiver instance) {
    // Refuses a null receiver before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
  }

  /**
   * Writes the same field as injectMembers, but takes the provider as an argument and does not
   * check the instance for null.
   */
  public static void injectPublishSubjectAppEventBus(
      BluetoothStateChangedReceiver instance,
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
  }
}
