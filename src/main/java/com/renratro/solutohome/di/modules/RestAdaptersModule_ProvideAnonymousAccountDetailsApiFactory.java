/*
 * Supplies the `@Anonymous` `AccountDetailsApi` by calling
 * `RestAdaptersModule.provideAnonymousAccountDetailsApi` with six dependencies. Each `get()`
 * resolves every one of those providers, including Context and `RestAdapterBuilder`, before
 * invoking the module. The module method builds an OkHttp client without authorization. This class
 * keeps the module and providers only, so repeated `get()` calls build repeated proxies unless the
 * graph caches them.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.account.AccountDetailsApi;
import com.renratro.solutohome.authentication.RequestAuthorizationExtensions;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;
import com.datatheorem.android.trustkit.TrustKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its type matches the authenticated factory's; only the module method it calls differs.
 */
public final class RestAdaptersModule_ProvideAnonymousAccountDetailsApiFactory
    implements Factory<AccountDetailsApi> {
  private final RestAdaptersModule module;

  /**
   * Supplies the Context whose resources hold `accountProxyApi_baseurl`.
   */
  private final Provider<Context> ctxProvider;

  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  private final Provider<ConfigurationSet> configurationProvider;

  private final Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider;

  private final Provider<DramelinErrorHandler> errorHandlerProvider;

  private final Provider<TrustKit> trustKitProvider;

  /**
   * Asserts guard nulls only with assertions enabled; otherwise a null provider surfaces as an
   * exception on the first `get()`.
   */
  public RestAdaptersModule_ProvideAnonymousAccountDetailsApiFactory(
      RestAdaptersModule module,
      Provider<Context> ctxProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider,
      Provider<ConfigurationSet> configurationProvider,
      Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider,
      Provider<DramelinErrorHandler> errorHandlerProvider,
      Provider<TrustKit> trustKitProvider) {
    assert module != null;
    this.module = module;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert restAdapterBuilderProvider != null;
    this.restAdapterBuilderProvider = restAdapterBuilderProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert requestAuthorizationExtensionsProvider != null;
    this.requestAuthorizationExtensionsProvider = requestAuthorizationExtensionsProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert trustKitProvider != null;
    this.trustKitProvider = trustKitProvider;
  }

  /**
   * Providers are resolved left to right in the module method's parameter order; an exception from
   * any of them aborts the call before the module runs.
   */
  @Override
  public AccountDetailsApi get() {
    // Rejects a null result with a `NullPointerException` carrying the message below, since the
    // module method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideAnonymousAccountDetailsApi(
            ctxProvider.get(),
            restAdapterBuilderProvider.get(),
            configurationProvider.get(),
            requestAuthorizationExtensionsProvider.get(),
            errorHandlerProvider.get(),
            trustKitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning the instance typed as
   * `Factory<AccountDetailsApi>`.
   */
  public static Factory<AccountDetailsApi> create(
      RestAdaptersModule module,
      Provider<Context> ctxProvider,
      Provider<RestAdapterBuilder> restAdapterBuilderProvider,
      Provider<ConfigurationSet> configurationProvider,
      Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider,
      Provider<DramelinErrorHandler> errorHandlerProvider,
      Provider<TrustKit> trustKitProvider) {
    return new RestAdaptersModule_ProvideAnonymousAccountDetailsApiFactory(
        module,
        ctxProvider,
        restAdapterBuilderProvider,
        configurationProvider,
        requestAuthorizationExtensionsProvider,
        errorHandlerProvider,
        trustKitProvider);
  }
}
