package com.renratro.telemetrycollection.collectors.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new collector built with the context the provider supplies. The assert runs
 * only with assertions enabled.
 */
public final class AccountMailTelemetryCollector_Factory implements Factory<AccountMailTelemetryCollector> {
  private final Provider<Context> contextProvider;

  public AccountMailTelemetryCollector_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountMailTelemetryCollector get() {
    return new AccountMailTelemetryCollector(contextProvider.get());
  }

  public static Factory<AccountMailTelemetryCollector> create(Provider<Context> contextProvider) {
    return new AccountMailTelemetryCollector_Factory(contextProvider);
  }
}
