/*
 * A Dagger MembersInjector for PowerConnectedReceiver that sets its one @Inject field,
 * publishSubjectAppEventBus, from the provider given at construction. The bus the receiver gets
 * depends on how that provider is bound.
 */
package com.renratro.solutohome;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerConnectedReceiver_MembersInjector
        implements MembersInjector<PowerConnectedReceiver> {
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;

  public PowerConnectedReceiver_MembersInjector(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {  
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
  }

  public static MembersInjector<PowerConnectedReceiver> create(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {  
      return new PowerConnectedReceiver_MembersInjector(publishSubjectAppEventBusProvider);
  }

  @Override
  public void injectMembers(PowerConnectedReceiver instance) {  
    // Rejects a null receiver before asking the provider for the bus.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
  }

  /**
   * A static variant that sets the same field from any provider it is given, without a null check
   * on the receiver.
   */
  public static void injectPublishSubjectAppEventBus(
      PowerConnectedReceiver instance, Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
  }
}
