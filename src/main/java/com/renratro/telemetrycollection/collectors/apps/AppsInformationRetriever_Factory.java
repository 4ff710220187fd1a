package com.renratro.telemetrycollection.collectors.apps;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new retriever on each get(), built with whatever context the provider supplies. The
 * null check runs only with assertions enabled.
 */
public final class AppsInformationRetriever_Factory implements Factory<AppsInformationRetriever> {
  private final Provider<Context> contextProvider;

  public AppsInformationRetriever_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsInformationRetriever get() {
    return new AppsInformationRetriever(contextProvider.get());
  }

  public static Factory<AppsInformationRetriever> create(Provider<Context> contextProvider) {
    return new AppsInformationRetriever_Factory(contextProvider);
  }
}
