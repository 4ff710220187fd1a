/*
 * Builds GcmForceSendRegistrationInfoRequestHandler instances, giving each one whatever event bus
 * the provider returns when get() runs. The static create() and the public constructor produce
 * equivalent factories.
 */
package com.renratro.solutohome.registration;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmForceSendRegistrationInfoRequestHandler_Factory
    implements Factory<GcmForceSendRegistrationInfoRequestHandler> {
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;

  public GcmForceSendRegistrationInfoRequestHandler_Factory(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    // This null check is active only when assertions are enabled, so otherwise a null provider
    // fails later inside get().
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
  }

  @Override
  public GcmForceSendRegistrationInfoRequestHandler get() {
    return new GcmForceSendRegistrationInfoRequestHandler(publishSubjectAppEventBusProvider.get());
  }

  public static Factory<GcmForceSendRegistrationInfoRequestHandler> create(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    return new GcmForceSendRegistrationInfoRequestHandler_Factory(
        publishSubjectAppEventBusProvider);
  }
}
