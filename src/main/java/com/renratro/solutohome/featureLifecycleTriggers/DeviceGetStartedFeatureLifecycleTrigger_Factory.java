/*
 * Dagger factory that builds a new DeviceGetStartedFeatureLifecycleTrigger on every get(), using
 * the application context and storage from its providers.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;

import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceGetStartedFeatureLifecycleTrigger_Factory implements Factory<DeviceGetStartedFeatureLifecycleTrigger> {
  private final Provider<Context> contextProvider;

  private final Provider<AppStorage> appStorageProvider;

  public DeviceGetStartedFeatureLifecycleTrigger_Factory(Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public DeviceGetStartedFeatureLifecycleTrigger get() {
    // Resolves both providers again on every call.
    return new DeviceGetStartedFeatureLifecycleTrigger(contextProvider.get(), appStorageProvider.get());
  }

  public static Factory<DeviceGetStartedFeatureLifecycleTrigger> create(Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {    return new DeviceGetStartedFeatureLifecycleTrigger_Factory(contextProvider, appStorageProvider);}}
