/*
 * Gives Dagger a new GetStartedClickedController on each get() call, built from the event bus and
 * storage its two Providers return.
 */
package com.renratro.solutohome.getStarted;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStartedClickedController_Factory
    implements Factory<GetStartedClickedController> {
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;
  private final Provider<AppStorage> appStorageProvider;

  public GetStartedClickedController_Factory(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
      Provider<AppStorage> appStorageProvider) {  
    // These null checks are active only when assertions are enabled.
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public GetStartedClickedController get() {
    // Event bus first, then storage, matching the controller constructor.
    return new GetStartedClickedController(
        publishSubjectAppEventBusProvider.get(), appStorageProvider.get());
  }

  /**
   * Static alternative to the constructor, typed as the Factory interface.
   */
  public static Factory<GetStartedClickedController> create(
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
      Provider<AppStorage> appStorageProvider) {
    return new GetStartedClickedController_Factory(
        publishSubjectAppEventBusProvider, appStorageProvider);
  }
}
