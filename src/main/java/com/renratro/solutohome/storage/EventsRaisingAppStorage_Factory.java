/*
 * Dagger factory that produces a fresh EventsRaisingAppStorage on each get(), resolving the
 * EventBus and the inner AppStorage from their providers at call time.
 */
package com.renratro.solutohome.storage;

import com.renratro.solutohome.eventBus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsRaisingAppStorage_Factory implements Factory<EventsRaisingAppStorage> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppStorage> appStorageProvider;

  public EventsRaisingAppStorage_Factory(Provider<EventBus> eventBusProvider, Provider<AppStorage> appStorageProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public EventsRaisingAppStorage get() {
    // The arguments follow the constructor's order: the bus first, then the storage being wrapped.
    return new EventsRaisingAppStorage(eventBusProvider.get(), appStorageProvider.get());
  }

  /**
   * Static shortcut that wraps the two providers in a new factory.
   */
  public static Factory<EventsRaisingAppStorage> create(Provider<EventBus> eventBusProvider, Provider<AppStorage> appStorageProvider) {
    return new EventsRaisingAppStorage_Factory(eventBusProvider, appStorageProvider);
  }
}
