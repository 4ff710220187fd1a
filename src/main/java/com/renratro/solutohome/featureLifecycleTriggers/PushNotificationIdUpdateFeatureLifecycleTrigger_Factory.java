/*
 * Dagger factory that builds a PushNotificationIdUpdateFeatureLifecycleTrigger from a Context
 * provider and an AppStorage provider, calling both providers again on each get().
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;

import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationIdUpdateFeatureLifecycleTrigger_Factory
    implements Factory<PushNotificationIdUpdateFeatureLifecycleTrigger> {
  private final Provider<Context> contextProvider;

  private final Provider<AppStorage> appStorageProvider;

  public PushNotificationIdUpdateFeatureLifecycleTrigger_Factory(
      Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public PushNotificationIdUpdateFeatureLifecycleTrigger get() {
    // A new trigger instance is created per call.
    return new PushNotificationIdUpdateFeatureLifecycleTrigger(
        contextProvider.get(), appStorageProvider.get());
  }

  public static Factory<PushNotificationIdUpdateFeatureLifecycleTrigger> create(
      Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {
    return new PushNotificationIdUpdateFeatureLifecycleTrigger_Factory(
        contextProvider, appStorageProvider);
  }
}
