/*
 * A Dagger MembersInjector for PowerDisconnectedReceiver that fills its single @Inject field,
 * publishSubjectAppEventBus, from the stored provider. Each injection calls get again, so the
 * binding decides whether receivers share one bus.
 */
package com.renratro.solutohome;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerDisconnectedReceiver_MembersInjector
        implements MembersInjector<PowerDisconnectedReceiver> {
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;

  public PowerDisconnectedReceiver_MembersInjector(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {  
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
  }

  public static MembersInjector<PowerDisconnectedReceiver> create(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {  
      return new PowerDisconnectedReceiver_MembersInjector(publishSubjectAppEventBusProvider);
  }

  @Override
  public void injectMembers(PowerDisconnectedReceiver instance) {  
    // A null receiver fails fast with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
  }

  /**
   * A static variant that fills the field from a caller-supplied provider and skips the null
   * check.
   */
  public static void injectPublishSubjectAppEventBus(
      PowerDisconnectedReceiver instance, Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
  }
}
