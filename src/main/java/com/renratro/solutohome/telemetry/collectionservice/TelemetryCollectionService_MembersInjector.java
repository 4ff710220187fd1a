/*
 * Fills the five @Inject fields of TelemetryCollectionService for Dagger from providers.
 * injectMembers asks every provider for a value on each call, in field order, and each static
 * inject method sets a single field the same way. The fields are package-private, so this class in
 * the same package can assign them directly.
 */
package com.renratro.solutohome.telemetry.collectionservice;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.TelemetrySender;
import com.renratro.telemetrycollection.collectors.TelemetryCollectionExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelemetryCollectionService_MembersInjector implements MembersInjector<TelemetryCollectionService> {
  private final Provider<TelemetryCollectionExecutor> mTelemetryCollectionExecutorProvider;
  private final Provider<AppStorage> mAppStorageProvider;
  private final Provider<TelemetrySender> mTelemetrySenderProvider;
  private final Provider<TelemetryCollectionServiceAdapter> mTelemetryCollectionServiceAdapterProvider;
  private final Provider<ConfigurationSet> mConfigurationSetProvider;

  /**
   * Providers are only stored here; nothing is fetched until injectMembers or a static inject
   * method runs. The null checks are asserts, so they apply only when assertions are enabled.
   */
  public TelemetryCollectionService_MembersInjector(Provider<TelemetryCollectionExecutor> mTelemetryCollectionExecutorProvider, Provider<AppStorage> mAppStorageProvider, Provider<TelemetrySender> mTelemetrySenderProvider, Provider<TelemetryCollectionServiceAdapter> mTelemetryCollectionServiceAdapterProvider, Provider<ConfigurationSet> mConfigurationSetProvider) {  
    assert mTelemetryCollectionExecutorProvider != null;
    this.mTelemetryCollectionExecutorProvider = mTelemetryCollectionExecutorProvider;
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
    assert mTelemetrySenderProvider != null;
    this.mTelemetrySenderProvider = mTelemetrySenderProvider;
    assert mTelemetryCollectionServiceAdapterProvider != null;
    this.mTelemetryCollectionServiceAdapterProvider = mTelemetryCollectionServiceAdapterProvider;
    assert mConfigurationSetProvider != null;
    this.mConfigurationSetProvider = mConfigurationSetProvider;
  }

  /**
   * Static form of the constructor with the same arguments.
   */
  public static MembersInjector<TelemetryCollectionService> create(Provider<TelemetryCollectionExecutor> mTelemetryCollectionExecutorProvider, Provider<AppStorage> mAppStorageProvider, Provider<TelemetrySender> mTelemetrySenderProvider, Provider<TelemetryCollectionServiceAdapter> mTelemetryCollectionServiceAdapterProvider, Provider<ConfigurationSet> mConfigurationSetProvider) {  
    return new TelemetryCollectionService_MembersInjector(mTelemetryCollectionExecutorProvider, mAppStorageProvider, mTelemetrySenderProvider, mTelemetryCollectionServiceAdapterProvider, mConfigurationSetProvider);
  }

  @Override
  public void injectMembers(TelemetryCollectionService instance) {  
    // A null service fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new or a shared instance depends on the binding's scope, which this
    // class does not decide.
    instance.mTelemetryCollectionExecutor = mTelemetryCollectionExecutorProvider.get();
    instance.mAppStorage = mAppStorageProvider.get();
    instance.mTelemetrySender = mTelemetrySenderProvider.get();
    instance.mTelemetryCollectionServiceAdapter = mTelemetryCollectionServiceAdapterProvider.get();
    instance.mConfigurationSet = mConfigurationSetProvider.get();
  }

  /**
   * Single-field setters; unlike injectMembers they do no null check on instance.
   */
  public static void injectMTelemetryCollectionExecutor(TelemetryCollectionService instance, Provider<TelemetryCollectionExecutor> mTelemetryCollectionExecutorProvider) {
    instance.mTelemetryCollectionExecutor = mTelemetryCollectionExecutorProvider.get();
  }

  public static void injectMAppStorage(TelemetryCollectionService instance, Provider<AppStorage> mAppStorageProvider) {
    instance.mAppStorage = mAppStorageProvider.get();
  }

  public static void injectMTelemetrySender(TelemetryCollectionService instance, Provider<TelemetrySender> mTelemetrySenderProvider) {
    instance.mTelemetrySender = mTelemetrySenderProvider.get();
  }

  public static void injectMTelemetryCollectionServiceAdapter(TelemetryCollectionService instance, Provider<TelemetryCollectionServiceAdapter> mTelemetryCollectionServiceAdapterProvider) {
    instance.mTelemetryCollectionServiceAdapter = mTelemetryCollectionServiceAdapterProvider.get();
  }

  public static void injectMConfigurationSet(TelemetryCollectionService instance, Provider<ConfigurationSet> mConfigurationSetProvider) {
    instance.mConfigurationSet = mConfigurationSetProvider.get();
  }
}
