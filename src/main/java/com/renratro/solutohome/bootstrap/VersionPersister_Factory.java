/*
 * Builds a new VersionPersister from the AppStorage its single provider returns on each get.
 * create is a static shortcut to the constructor, and the null assert runs only when assertions
 * are enabled.
 */
package com.renratro.solutohome.bootstrap;

import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPersister_Factory implements Factory<VersionPersister> {
  private final Provider<AppStorage> storeProvider;
  
  public VersionPersister_Factory(Provider<AppStorage> storeProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public VersionPersister get() {  
    return new VersionPersister(storeProvider.get());  
  }

  public static Factory<VersionPersister> create(Provider<AppStorage> storeProvider) {  
    return new VersionPersister_Factory(storeProvider);  
  }
}
