/*
 * Fills the two injected fields of an ApplicationChangeListener from providers that are stored at
 * construction; create is a static shortcut for the constructor. Each injectMembers call asks each
 * provider for a value with get(), so whether listeners share instances depends on the providers.
 * The static inject methods each set one field, for callers that inject fields one at a time.
 */
package com.renratro.solutohome.applications;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationChangeListener_MembersInjector implements MembersInjector<ApplicationChangeListener> {
  private final Provider<ConfigurationSet> mConfigurationSetProvider;
  private final Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider;

  public ApplicationChangeListener_MembersInjector(Provider<ConfigurationSet> mConfigurationSetProvider, Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {  
    assert mConfigurationSetProvider != null;
    this.mConfigurationSetProvider = mConfigurationSetProvider;
    assert mTelemetryCollectionAndSendingProvider != null;
    this.mTelemetryCollectionAndSendingProvider = mTelemetryCollectionAndSendingProvider;
  }

  public static MembersInjector<ApplicationChangeListener> create(Provider<ConfigurationSet> mConfigurationSetProvider, Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {  
      return new ApplicationChangeListener_MembersInjector(mConfigurationSetProvider, mTelemetryCollectionAndSendingProvider);
  }

  @Override
  public void injectMembers(ApplicationChangeListener instance) {  
    // A null instance is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConfigurationSet = mConfigurationSetProvider.get();
    instance.mTelemetryCollectionAndSending = mTelemetryCollectionAndSendingProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check the instance for null.
   */
  public static void injectMConfigurationSet(ApplicationChangeListener instance, Provider<ConfigurationSet> mConfigurationSetProvider) {
    instance.mConfigurationSet = mConfigurationSetProvider.get();
  }

  public static void injectMTelemetryCollectionAndSending(ApplicationChangeListener instance, Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider) {
    instance.mTelemetryCollectionAndSending = mTelemetryCollectionAndSendingProvider.get();
  }
}
