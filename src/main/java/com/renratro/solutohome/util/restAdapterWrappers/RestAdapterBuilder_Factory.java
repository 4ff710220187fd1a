/*
 * Dagger factory that wires four providers into a new RestAdapterBuilder on each get call. The
 * providers are stored at construction but invoked only inside get, so dependencies resolve lazily
 * and in argument order: configuration, HTTP client factory, interceptor, then error handler. The
 * providers, not this class, decide whether each dependency is shared or freshly built.
 */
package com.renratro.solutohome.util.restAdapterWrappers;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.util.DramelinErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestAdapterBuilder_Factory implements Factory<RestAdapterBuilder> {
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<HttpClientFactory> httpClientFactoryProvider;
  private final Provider<ApiClientHeadersRequestInterceptor> apiClientHeadersRequestInterceptorProvider;
  private final Provider<DramelinErrorHandler> homeAppRetrofitErrorHandlerProvider;

  public RestAdapterBuilder_Factory(Provider<ConfigurationSet> configurationSetProvider, Provider<HttpClientFactory> httpClientFactoryProvider, Provider<ApiClientHeadersRequestInterceptor> apiClientHeadersRequestInterceptorProvider, Provider<DramelinErrorHandler> homeAppRetrofitErrorHandlerProvider) {  
    // These null checks take effect only with assertions enabled; otherwise a null provider fails
    // later, inside get.
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert httpClientFactoryProvider != null;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
    assert apiClientHeadersRequestInterceptorProvider != null;
    this.apiClientHeadersRequestInterceptorProvider = apiClientHeadersRequestInterceptorProvider;
    assert homeAppRetrofitErrorHandlerProvider != null;
    this.homeAppRetrofitErrorHandlerProvider = homeAppRetrofitErrorHandlerProvider;
  }

  @Override
  public RestAdapterBuilder get() {  
    return new RestAdapterBuilder(configurationSetProvider.get(), httpClientFactoryProvider.get(), apiClientHeadersRequestInterceptorProvider.get(), homeAppRetrofitErrorHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor that returns the instance typed as the
   * Factory interface.
   */
  public static Factory<RestAdapterBuilder> create(Provider<ConfigurationSet> configurationSetProvider, Provider<HttpClientFactory> httpClientFactoryProvider, Provider<ApiClientHeadersRequestInterceptor> apiClientHeadersRequestInterceptorProvider, Provider<DramelinErrorHandler> homeAppRetrofitErrorHandlerProvider) {
    return new RestAdapterBuilder_Factory(configurationSetProvider, httpClientFactoryProvider, apiClientHeadersRequestInterceptorProvider, homeAppRetrofitErrorHandlerProvider);
  }
}
