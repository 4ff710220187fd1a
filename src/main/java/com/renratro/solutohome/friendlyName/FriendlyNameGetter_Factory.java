/*
 * Dagger factory that builds a new FriendlyNameGetter on each get() from an API provider and an
 * AppStorage provider.
 */
package com.renratro.solutohome.friendlyName;

import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendlyNameGetter_Factory implements Factory<FriendlyNameGetter> {
  private final Provider<FriendlyNameApi> mFriendlyNameApiProvider;
  private final Provider<AppStorage> mAppStorageProvider;

  public FriendlyNameGetter_Factory(
      Provider<FriendlyNameApi> mFriendlyNameApiProvider,
      Provider<AppStorage> mAppStorageProvider) {
    // These checks are Java asserts and run only when assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException inside get().
    assert mFriendlyNameApiProvider != null;
    this.mFriendlyNameApiProvider = mFriendlyNameApiProvider;
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
  }

  @Override
  public FriendlyNameGetter get() {
    // DoubleCheck.lazy wraps the API provider, so the API is fetched at most once per getter and
    // only on first use, while AppStorage is fetched right away.
    return new FriendlyNameGetter(
        DoubleCheck.lazy(mFriendlyNameApiProvider), mAppStorageProvider.get());
  }

  public static Factory<FriendlyNameGetter> create(
      Provider<FriendlyNameApi> mFriendlyNameApiProvider,
      Provider<AppStorage> mAppStorageProvider) {
    return new FriendlyNameGetter_Factory(mFriendlyNameApiProvider, mAppStorageProvider);
  }
}
