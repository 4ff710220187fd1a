/*
 * Writes the configuration set and the telemetry sender into a timezone receiver. The constructor
 * or create stores one provider per field. injectMembers checks the instance for null and then
 * calls get on both providers. The two static helpers each assign just one field from a provider
 * passed in.
 */
package com.renratro.solutohome.telemetry.broadcastReceivers;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendTimezoneTelemetryWhenTimezoneHasChanged_MembersInjector implements
    MembersInjector<SendTimezoneTelemetryWhenTimezoneHasChanged> {
  private final Provider<ConfigurationSet> mConfigurationSetProvider;

  private final Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider;

  public SendTimezoneTelemetryWhenTimezoneHasChanged_MembersInjector(
      Provider<ConfigurationSet> mConfigurationSetProvider,
      Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {  
    // These checks are skipped unless assertions are enabled at runtime; in that case a null
    // provider is kept and only surfaces as a NullPointerException when get is called.
    assert mConfigurationSetProvider != null;
    this.mConfigurationSetProvider = mConfigurationSetProvider;
    assert mTelemetryCollectionAndSendingProvider != null;
    this.mTelemetryCollectionAndSendingProvider = mTelemetryCollectionAndSendingProvider;
  }

  public static MembersInjector<SendTimezoneTelemetryWhenTimezoneHasChanged> create(
      Provider<ConfigurationSet> mConfigurationSetProvider,
      Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {  
      return new SendTimezoneTelemetryWhenTimezoneHasChanged_MembersInjector(mConfigurationSetProvider, mTelemetryCollectionAndSendingProvider);
  }

  @Override
  public void injectMembers(SendTimezoneTelemetryWhenTimezoneHasChanged instance) {
    // A null instance fails here with a descriptive message rather than on the field assignment
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConfigurationSet = mConfigurationSetProvider.get();
    instance.mTelemetryCollectionAndSending = mTelemetryCollectionAndSendingProvider.get();
  }

  public static void injectMConfigurationSet(SendTimezoneTelemetryWhenTimezoneHasChanged instance, Provider<ConfigurationSet> mConfigurationSetProvider) {
    instance.mConfigurationSet = mConfigurationSetProvider.get();
  }

  /**
   * Performs no null check on the instance, unlike injectMembers.
   */
  public static void injectMTelemetryCollectionAndSending(SendTimezoneTelemetryWhenTimezoneHasChanged instance, Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {
    instance.mTelemetryCollectionAndSending = mTelemetryCollectionAndSendingProvider.get();
  }
}
