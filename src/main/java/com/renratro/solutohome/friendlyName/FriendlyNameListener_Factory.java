/*
 * Dagger factory that creates a new FriendlyNameListener on each get(), taking its
 * FriendlyNameGetter from the provider at that moment.
 */
package com.renratro.solutohome.friendlyName;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendlyNameListener_Factory implements Factory<FriendlyNameListener> {
  private final Provider<FriendlyNameGetter> mFriendlyNameGetterProvider;

  public FriendlyNameListener_Factory(Provider<FriendlyNameGetter> mFriendlyNameGetterProvider) {
    // The null check is an assert, so it only runs when assertions are enabled.
    assert mFriendlyNameGetterProvider != null;
    this.mFriendlyNameGetterProvider = mFriendlyNameGetterProvider;
  }

  @Override
  public FriendlyNameListener get() {
    return new FriendlyNameListener(mFriendlyNameGetterProvider.get());
  }

  public static Factory<FriendlyNameListener> create(
      Provider<FriendlyNameGetter> mFriendlyNameGetterProvider) {
    return new FriendlyNameListener_Factory(mFriendlyNameGetterProvider);
  }
}
