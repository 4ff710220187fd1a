/*
 * Adapts AppStorageModule.provideAppStorage to a Factory: get() reads the event bus and then the
 * store from their providers and returns the AppStorage the module builds from them. A null result
 * raises NullPointerException with the fixed message, and create only forwards to the constructor.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.storage.SharedPrefStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppStorageModule_ProvideAppStorageFactory implements Factory<AppStorage> {

  private final AppStorageModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SharedPrefStorage> storeProvider;

  public AppStorageModule_ProvideAppStorageFactory(
      AppStorageModule module,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPrefStorage> storeProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  /**
   * No instance is cached, so each get() yields a separate storage object built from whatever the
   * two providers return at that call.
   */
  @Override
  public AppStorage get() {
    return Preconditions.checkNotNull(
        module.provideAppStorage(eventBusProvider.get(), storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStorage> create(
      AppStorageModule module,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPrefStorage> storeProvider) {
    return new AppStorageModule_ProvideAppStorageFactory(
        module, eventBusProvider, storeProvider);
  }

}
