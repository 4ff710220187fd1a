/*
 * Supplies KeyStoreWrapperFileBased instances for dependency injection, building a new one with
 * the provided context on every get(). All instances share one static lock and one file, so
 * several of them still act on the same keystore.
 */
package com.renratro.solutohome.authentication;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyStoreWrapperFileBased_Factory implements Factory<KeyStoreWrapperFileBased> {
  private final Provider<Context> contextProvider;

  public KeyStoreWrapperFileBased_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyStoreWrapperFileBased get() {
    return new KeyStoreWrapperFileBased(contextProvider.get());
  }

  public static Factory<KeyStoreWrapperFileBased> create(Provider<Context> contextProvider) {
    return new KeyStoreWrapperFileBased_Factory(contextProvider);
  }
}
