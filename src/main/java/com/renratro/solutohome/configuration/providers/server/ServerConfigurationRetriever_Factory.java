/*
 * Creates a new ServerConfigurationRetriever on each get. The API provider is wrapped in a lazy
 * holder, while the parameters provider is resolved right away.
 */
package com.renratro.solutohome.configuration.providers.server;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerConfigurationRetriever_Factory implements Factory<ServerConfigurationRetriever> {
  private final Provider<ConfigurationApi> apiProvider;
  private final Provider<ServerConfigurationRequestParametersProvider> requestParamsProvider;
  
  public ServerConfigurationRetriever_Factory(Provider<ConfigurationApi> apiProvider, Provider<ServerConfigurationRequestParametersProvider> requestParamsProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert requestParamsProvider != null;
    this.requestParamsProvider = requestParamsProvider;
  }
  
  @Override
  public ServerConfigurationRetriever get() {    
    // DoubleCheck.lazy holds off the first apiProvider.get until the retriever calls Lazy.get,
    // then returns that same instance for later calls. Each retriever gets its own Lazy wrapper,
    // so this caching applies to one retriever only.
    return new ServerConfigurationRetriever(DoubleCheck.lazy(apiProvider), requestParamsProvider.get());
  }
  
  public static Factory<ServerConfigurationRetriever> create(Provider<ConfigurationApi> apiProvider, Provider<ServerConfigurationRequestParametersProvider> requestParamsProvider) {
    return new ServerConfigurationRetriever_Factory(apiProvider, requestParamsProvider);
  }
}
