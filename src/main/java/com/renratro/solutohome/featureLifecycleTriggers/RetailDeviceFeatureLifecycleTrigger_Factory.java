/*
 * Dagger factory for RetailDeviceFeatureLifecycleTrigger. It keeps a ReceiptDownloader provider
 * and a ConfigurationStream provider, and builds a new trigger from them on each get().
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import com.renratro.configuration.ConfigurationStream;
import com.renratro.solutohome.retail.ReceiptDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailDeviceFeatureLifecycleTrigger_Factory
    implements Factory<RetailDeviceFeatureLifecycleTrigger> {
  private final Provider<ReceiptDownloader> receiptDownloaderProvider;

  private final Provider<ConfigurationStream> configurationStreamProvider;

  public RetailDeviceFeatureLifecycleTrigger_Factory(
      Provider<ReceiptDownloader> receiptDownloaderProvider,
      Provider<ConfigurationStream> configurationStreamProvider) {
    // These null checks apply only when Java assertions are enabled.
    assert receiptDownloaderProvider != null;
    this.receiptDownloaderProvider = receiptDownloaderProvider;
    assert configurationStreamProvider != null;
    this.configurationStreamProvider = configurationStreamProvider;
  }

  @Override
  public RetailDeviceFeatureLifecycleTrigger get() {
    // Both providers are called on each get(), in constructor-argument order.
    return new RetailDeviceFeatureLifecycleTrigger(
        receiptDownloaderProvider.get(), configurationStreamProvider.get());
  }

  public static Factory<RetailDeviceFeatureLifecycleTrigger> create(
      Provider<ReceiptDownloader> receiptDownloaderProvider,
      Provider<ConfigurationStream> configurationStreamProvider) {
    // Same as calling the constructor, returned as the Factory interface.
    return new RetailDeviceFeatureLifecycleTrigger_Factory(
        receiptDownloaderProvider, configurationStreamProvider);
  }
}
