/*
 * Creates a new BatterySamplesRepository from the provided Context on each get call, with create
 * as the static way to build the factory. Because every get yields a separate instance, their
 * synchronized methods do not lock against each other.
 */
package com.renratro.telemetrycollection.collectors.battery.samplescollection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatterySamplesRepository_Factory implements Factory<BatterySamplesRepository> {
  private final Provider<Context> contextProvider;

  public BatterySamplesRepository_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BatterySamplesRepository get() {
    return new BatterySamplesRepository(contextProvider.get());
  }

  public static Factory<BatterySamplesRepository> create(Provider<Context> contextProvider) {
    return new BatterySamplesRepository_Factory(contextProvider);
  }
}
