/*
 * Fills the three injected fields of CollectAgentConfigurationsHandler from Providers.
 * injectMembers sets all three at once; the handler's Factory calls it right after construction.
 * Each static inject method sets a single field from a Provider passed in and does not use the
 * Providers stored here.
 */
package com.renratro.solutohome.configuration.collect;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.TelemetryListenerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectAgentConfigurationsHandler_MembersInjector
    implements MembersInjector<CollectAgentConfigurationsHandler> {
  private final Provider<ConfigurationSet> mConfigurationSetProvider;

  private final Provider<AppStorage> mAppStorageProvider;

  private final Provider<TelemetryListenerApi> mTelemetryListenerApiProvider;

  public CollectAgentConfigurationsHandler_MembersInjector(
      Provider<ConfigurationSet> mConfigurationSetProvider,
      Provider<AppStorage> mAppStorageProvider,
      Provider<TelemetryListenerApi> mTelemetryListenerApiProvider) {
    // Checked only when assertions are enabled; a null Provider otherwise fails later in
    // injectMembers.
    assert mConfigurationSetProvider != null;
    this.mConfigurationSetProvider = mConfigurationSetProvider;
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
    assert mTelemetryListenerApiProvider != null;
    this.mTelemetryListenerApiProvider = mTelemetryListenerApiProvider;
  }

  public static MembersInjector<CollectAgentConfigurationsHandler> create(
      Provider<ConfigurationSet> mConfigurationSetProvider,
      Provider<AppStorage> mAppStorageProvider,
      Provider<TelemetryListenerApi> mTelemetryListenerApiProvider) {
    return new CollectAgentConfigurationsHandler_MembersInjector(
        mConfigurationSetProvider, mAppStorageProvider, mTelemetryListenerApiProvider);
  }

  @Override
  public void injectMembers(CollectAgentConfigurationsHandler instance) {
    // A null instance fails at once with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get from its Provider, so injecting the same instance again may
    // assign different objects, depending on the Providers.
    instance.mConfigurationSet = mConfigurationSetProvider.get();
    instance.mAppStorage = mAppStorageProvider.get();
    instance.mTelemetryListenerApi = mTelemetryListenerApiProvider.get();
  }

  /**
   * Sets only mConfigurationSet; being static, it needs no injector instance.
   */
  public static void injectMConfigurationSet(
      CollectAgentConfigurationsHandler instance,
      Provider<ConfigurationSet> mConfigurationSetProvider) {
    instance.mConfigurationSet = mConfigurationSetProvider.get();
  }

  /**
   * Sets only mAppStorage, which the handler reads the device id from.
   */
  public static void injectMAppStorage(
      CollectAgentConfigurationsHandler instance, Provider<AppStorage> mAppStorageProvider) {
    instance.mAppStorage = mAppStorageProvider.get();
  }

  /**
   * Sets only mTelemetryListenerApi, which the handler sends its reply through.
   */
  public static void injectMTelemetryListenerApi(
      CollectAgentConfigurationsHandler instance,
      Provider<TelemetryListenerApi> mTelemetryListenerApiProvider) {
    instance.mTelemetryListenerApi = mTelemetryListenerApiProvider.get();
  }
}
