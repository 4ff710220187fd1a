/*
 * Injects app storage and the telemetry sender into the Wi-Fi receiver from two providers held by
 * the injector. injectMembers fills both fields after a null check on the target.
 * injectMAppStorage and injectMTelemetryCollectionAndSending each fill a single field without that
 * check.
 */
package com.renratro.solutohome.telemetry.broadcastReceivers;

import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendWifiTelemetryWhenConnectivityStateHasChanged_MembersInjector implements
    MembersInjector<SendWifiTelemetryWhenConnectivityStateHasChanged> {
  private final Provider<AppStorage> mAppStorageProvider;

  private final Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider;

  public SendWifiTelemetryWhenConnectivityStateHasChanged_MembersInjector(
      Provider<AppStorage> mAppStorageProvider,
      Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {  
    // Active only with assertions enabled; otherwise a null provider is accepted, and the failure
    // shows up when get is called during injection.
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
    assert mTelemetryCollectionAndSendingProvider != null;
    this.mTelemetryCollectionAndSendingProvider = mTelemetryCollectionAndSendingProvider;
  }

  public static MembersInjector<SendWifiTelemetryWhenConnectivityStateHasChanged> create(
      Provider<AppStorage> mAppStorageProvider,
      Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {  
      return new SendWifiTelemetryWhenConnectivityStateHasChanged_MembersInjector(mAppStorageProvider, mTelemetryCollectionAndSendingProvider);
  }

  @Override
  public void injectMembers(SendWifiTelemetryWhenConnectivityStateHasChanged instance) {
    // Guard so that a null target gets a clear message instead of a bare failure on the
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers anew, so injecting the same receiver twice replaces both fields
    // with whatever the providers return at that time.
    instance.mAppStorage = mAppStorageProvider.get();
    instance.mTelemetryCollectionAndSending = mTelemetryCollectionAndSendingProvider.get();
  }

  public static void injectMAppStorage(SendWifiTelemetryWhenConnectivityStateHasChanged instance, Provider<AppStorage> mAppStorageProvider) {
    instance.mAppStorage = mAppStorageProvider.get();
  }

  public static void injectMTelemetryCollectionAndSending(SendWifiTelemetryWhenConnectivityStateHasChanged instance, Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {
    instance.mTelemetryCollectionAndSending = mTelemetryCollectionAndSendingProvider.get();
  }
}
