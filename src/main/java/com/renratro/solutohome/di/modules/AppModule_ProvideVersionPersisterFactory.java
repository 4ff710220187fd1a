/*
 * Adapts AppModule.provideVersionPersister to a Factory: each get() reads one AppStorage from its
 * provider and returns a new VersionPersister around it, throwing NullPointerException with the
 * fixed message if the module yields null.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.bootstrap.VersionPersister;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVersionPersisterFactory
    implements Factory<VersionPersister> {
  private final AppModule module;

  /**
   * Read on every get() rather than at construction, so the AppStorage is only requested when a
   * VersionPersister is.
   */
  private final Provider<AppStorage> appStorageProvider;

  public AppModule_ProvideVersionPersisterFactory(
      AppModule module, Provider<AppStorage> appStorageProvider) {
    assert module != null;
    this.module = module;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public VersionPersister get() {
    return Preconditions.checkNotNull(
        module.provideVersionPersister(appStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VersionPersister> create(
      AppModule module, Provider<AppStorage> appStorageProvider) {
    return new AppModule_ProvideVersionPersisterFactory(module, appStorageProvider);
  }
}
