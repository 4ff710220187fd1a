/*
 * Builds a new TestingOptionsProxy on every get call, fetching the context and the
 * DeviceIdProvider from their providers at that moment. create is a static shortcut to the
 * constructor.
 */
package com.renratro.solutohome;

import android.content.Context;

import com.renratro.solutohome.identity.DeviceIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestingOptionsProxy_Factory implements Factory<TestingOptionsProxy> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  public TestingOptionsProxy_Factory(Provider<Context> contextProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    // Asserts take effect only when assertions are enabled. Without them, a null provider surfaces
    // at the first get call.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public TestingOptionsProxy get() {
    return new TestingOptionsProxy(contextProvider.get(), deviceIdProvider.get());
  }

  public static Factory<TestingOptionsProxy> create(Provider<Context> contextProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    return new TestingOptionsProxy_Factory(contextProvider, deviceIdProvider);
  }
}
