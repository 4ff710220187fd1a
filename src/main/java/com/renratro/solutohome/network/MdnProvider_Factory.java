/*
 * Dagger factory for MdnProvider: it keeps one provider per constructor argument, and on each get
 * it asks all three for their current values and builds a new MdnProvider from them. create is the
 * static entry point that wraps the given providers in this factory.
 */
package com.renratro.solutohome.network;

import android.content.Context;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MdnProvider_Factory implements Factory<MdnProvider> {
  private final Provider<Context> contextProvider;
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;

  public MdnProvider_Factory(Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider, Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {  
    // These checks run only with assertions enabled; without them, a null provider surfaces as a
    // NullPointerException at get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
  }

  @Override
  public MdnProvider get() {  
    // Returns a fresh MdnProvider per call, with the arguments in the constructor's order.
    return new MdnProvider(contextProvider.get(), appStorageProvider.get(), publishSubjectAppEventBusProvider.get());  }

  public static Factory<MdnProvider> create(Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider, Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {  
    return new MdnProvider_Factory(contextProvider, appStorageProvider, publishSubjectAppEventBusProvider);
  }
}
