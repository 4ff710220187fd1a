/*
 * Dagger members injector that fills GcmIntentService's two @Inject fields, mHandlers and
 * mAppStorage, from their providers. injectMembers rejects a null instance and otherwise assigns
 * both fields on every call, fetching fresh values from the providers each time.
 */
package com.renratro.solutohome.gcm;

import com.renratro.solutohome.storage.AppStorage;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import rx.functions.Func0;

public final class GcmIntentService_MembersInjector implements MembersInjector<GcmIntentService> {
  private final Provider<Map<String, Func0<GcmRequestHandler>>> mHandlersProvider;
  private final Provider<AppStorage> mAppStorageProvider;

  public GcmIntentService_MembersInjector(
      Provider<Map<String, Func0<GcmRequestHandler>>> mHandlersProvider,
      Provider<AppStorage> mAppStorageProvider) {
    // Constructor checks are asserts, so null providers are rejected only when assertions are
    // enabled.
    assert mHandlersProvider != null;
    this.mHandlersProvider = mHandlersProvider;
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
  }

  public static MembersInjector<GcmIntentService> create(
      Provider<Map<String, Func0<GcmRequestHandler>>> mHandlersProvider,
      Provider<AppStorage> mAppStorageProvider) {
    return new GcmIntentService_MembersInjector(mHandlersProvider, mAppStorageProvider);
  }

  @Override
  public void injectMembers(GcmIntentService instance) {
    // An explicit check makes a null instance fail with a clear message instead of at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHandlers = mHandlersProvider.get();
    instance.mAppStorage = mAppStorageProvider.get();
  }
}
