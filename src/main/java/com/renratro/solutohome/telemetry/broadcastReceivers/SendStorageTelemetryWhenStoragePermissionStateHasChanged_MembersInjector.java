/*
 * Sets the two injected fields of the storage-permission receiver from providers. An injector
 * holds one provider per field, passed in through the constructor or create. injectMembers pulls a
 * value from each provider on every call. The static helpers each set a single field from a
 * provider they are given, without checking the instance for null.
 */
package com.renratro.solutohome.telemetry.broadcastReceivers;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendStorageTelemetryWhenStoragePermissionStateHasChanged_MembersInjector implements
    MembersInjector<SendStorageTelemetryWhenStoragePermissionStateHasChanged> {
  private final Provider<ConfigurationSet> mConfigurationSetProvider;

  private final Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider;

  public SendStorageTelemetryWhenStoragePermissionStateHasChanged_MembersInjector(
      Provider<ConfigurationSet> mConfigurationSetProvider,
      Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {  
    // Assert statements run only when Java assertions are enabled; with them off, a null provider
    // is stored and fails with a NullPointerException only when get is called.
    assert mConfigurationSetProvider != null;
    this.mConfigurationSetProvider = mConfigurationSetProvider;
    assert mTelemetryCollectionAndSendingProvider != null;
    this.mTelemetryCollectionAndSendingProvider = mTelemetryCollectionAndSendingProvider;
  }

  public static MembersInjector<SendStorageTelemetryWhenStoragePermissionStateHasChanged> create(
      Provider<ConfigurationSet> mConfigurationSetProvider,
      Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {  
      return new SendStorageTelemetryWhenStoragePermissionStateHasChanged_MembersInjector(mConfigurationSetProvider, mTelemetryCollectionAndSendingProvider);
  }

  @Override
  public void injectMembers(SendStorageTelemetryWhenStoragePermissionStateHasChanged instance) {
    // Rejects a null receiver up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConfigurationSet = mConfigurationSetProvider.get();
    instance.mTelemetryCollectionAndSending = mTelemetryCollectionAndSendingProvider.get();
  }

  /**
   * Sets only the configuration field; unlike injectMembers there is no null check, so a null
   * instance throws on the assignment.
   */
  public static void injectMConfigurationSet(SendStorageTelemetryWhenStoragePermissionStateHasChanged instance, Provider<ConfigurationSet> mConfigurationSetProvider) {
    instance.mConfigurationSet = mConfigurationSetProvider.get();
  }

  public static void injectMTelemetryCollectionAndSending(SendStorageTelemetryWhenStoragePermissionStateHasChanged instance, Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {
    instance.mTelemetryCollectionAndSending = mTelemetryCollectionAndSendingProvider.get();
  }
}
