/*
 * Dagger factory for ConfigurationRefresher that keeps one provider per constructor argument. Each
 * get call asks every provider for an instance and passes them in constructor order: server
 * retriever, cache provider, expiration checker, storage, event bus. Whether the dependencies are
 * shared between refreshers depends on what each provider returns. The static create method is the
 * usual entry point and does the same as the constructor.
 */
package com.renratro.solutohome.configuration.refresh;

import com.renratro.solutohome.configuration.persistence.CachedConfigurationExpiration;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationProvider;
import com.renratro.solutohome.configuration.persistence.ConfigurationStorage;
import com.renratro.solutohome.configuration.providers.server.ServerConfigurationRetriever;
import com.renratro.solutohome.eventBus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationRefresher_Factory implements Factory<ConfigurationRefresher> {
  /**
   * Providers are held rather than instances, so each dependency is resolved at construction time
   * of the refresher, not of the factory.
   */
  private final Provider<ServerConfigurationRetriever> serverConfigurationRetrieverProvider;
  private final Provider<CachedConfigurationProvider> cachedConfigurationProvider;
  private final Provider<CachedConfigurationExpiration> expirationCheckerProvider;
  private final Provider<ConfigurationStorage> configurationStorageProvider;
  private final Provider<EventBus> eventBusProvider;

  public ConfigurationRefresher_Factory(Provider<ServerConfigurationRetriever> serverConfigurationRetrieverProvider,
                                        Provider<CachedConfigurationProvider> cachedConfigurationProvider,
                                        Provider<CachedConfigurationExpiration> expirationCheckerProvider,
                                        Provider<ConfigurationStorage> configurationStorageProvider,
                                        Provider<EventBus> eventBusProvider) {
    // Each assert runs only with JVM assertions enabled; when disabled, a null provider surfaces
    // as a NullPointerException in get.
    assert serverConfigurationRetrieverProvider != null;
    this.serverConfigurationRetrieverProvider = serverConfigurationRetrieverProvider;
    assert cachedConfigurationProvider != null;
    this.cachedConfigurationProvider = cachedConfigurationProvider;
    assert expirationCheckerProvider != null;
    this.expirationCheckerProvider = expirationCheckerProvider;
    assert configurationStorageProvider != null;
    this.configurationStorageProvider = configurationStorageProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ConfigurationRefresher get() {
    // Builds a fresh ConfigurationRefresher on every call, and the five arguments must follow the
    // constructor's parameter order.
    return new ConfigurationRefresher(serverConfigurationRetrieverProvider.get(), cachedConfigurationProvider.get(), expirationCheckerProvider.get(), configurationStorageProvider.get(), eventBusProvider.get());
  }

  /**
   * Returns a new factory around the same five providers, typed as the generic Factory interface.
   */
  public static Factory<ConfigurationRefresher> create(Provider<ServerConfigurationRetriever> serverConfigurationRetrieverProvider, Provider<CachedConfigurationProvider> cachedConfigurationProvider, Provider<CachedConfigurationExpiration> expirationCheckerProvider, Provider<ConfigurationStorage> configurationStorageProvider, Provider<EventBus> eventBusProvider) {
    return new ConfigurationRefresher_Factory(serverConfigurationRetrieverProvider, cachedConfigurationProvider, expirationCheckerProvider, configurationStorageProvider, eventBusProvider);
  }
}
