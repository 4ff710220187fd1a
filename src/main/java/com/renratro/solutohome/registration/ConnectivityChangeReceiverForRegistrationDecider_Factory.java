/*
 * Builds ConnectivityChangeReceiverForRegistrationDecider instances for Dagger from three
 * providers. Each get call asks every provider again and passes the results to the decider's
 * constructor, so the decider sees whatever event bus, storage and enabler the providers return at
 * that time.
 */
package com.renratro.solutohome.registration;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityChangeReceiverForRegistrationDecider_Factory implements Factory<ConnectivityChangeReceiverForRegistrationDecider> {
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<ReceiverEnabler> receiverEnablerProvider;

  public ConnectivityChangeReceiverForRegistrationDecider_Factory(Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider, Provider<AppStorage> appStorageProvider, Provider<ReceiverEnabler> receiverEnablerProvider) {
    // These asserts only take effect with Java assertions enabled. A null provider otherwise goes
    // unnoticed until get dereferences it.
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert receiverEnablerProvider != null;
    this.receiverEnablerProvider = receiverEnablerProvider;
  }

  @Override
  public ConnectivityChangeReceiverForRegistrationDecider get() {
    // The argument order must match the decider's constructor: event bus, then storage, then
    // receiver enabler.
    return new ConnectivityChangeReceiverForRegistrationDecider(publishSubjectAppEventBusProvider.get(), appStorageProvider.get(), receiverEnablerProvider.get()
    );
  }

  /**
   * A static entry point that creates a factory around the three providers without exposing
   * construction details.
   */
  public static Factory<ConnectivityChangeReceiverForRegistrationDecider> create(Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider, Provider<AppStorage> appStorageProvider, Provider<ReceiverEnabler> receiverEnablerProvider) {
    return new ConnectivityChangeReceiverForRegistrationDecider_Factory(publishSubjectAppEventBusProvider, appStorageProvider, receiverEnablerProvider);
  }
}
