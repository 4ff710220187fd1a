/*
 * Supplies `AccountPiiApi` to Dagger by calling `RestAdaptersModule.provideAccountPiiApi` with
 * four dependencies pulled from their providers. Each `get()` pulls all four dependencies afresh
 * and calls the module again. Nothing is cached here, so single-instance behavior depends on how
 * the graph holds this factory.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.account.AccountPiiApi;
import com.renratro.solutohome.authentication.RequestAuthorizationExtensions;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.datatheorem.android.trustkit.TrustKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts the module's provider method to Dagger's `Factory` contract.
 */
public final class RestAdaptersModule_ProvideAccountPiiApiFactory implements Factory<AccountPiiApi> {
  private final RestAdaptersModule module;

  private final Provider<ConfigurationSet> configurationProvider;

  private final Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider;

  private final Provider<DramelinErrorHandler> errorHandlerProvider;

  private final Provider<TrustKit> trustKitProvider;

  /**
   * The asserts run only when assertions are enabled. Without them, a null provider is stored and
   * fails later, when `get()` dereferences it.
   */
  public RestAdaptersModule_ProvideAccountPiiApiFactory(
      RestAdaptersModule module,
      Provider<ConfigurationSet> configurationProvider,
      Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider,
      Provider<DramelinErrorHandler> errorHandlerProvider,
      Provider<TrustKit> trustKitProvider) {
    assert module != null;
    this.module = module;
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
   * Each call fetches the configuration, authorization extensions, error handler and TrustKit
   * instance in parameter order, then builds a new client, adapter and proxy.
   */
  @Override
  public AccountPiiApi get() {
    // If the module method returns null, `checkNotNull` throws a `NullPointerException` carrying
    // the message below, rather than letting null reach an injection site.
    return Preconditions.checkNotNull(
        module.provideAccountPiiApi(
            configurationProvider.get(),
            requestAuthorizationExtensionsProvider.get(),
            errorHandlerProvider.get(),
            trustKitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, so callers can hold the result as a plain
   * `Factory<AccountPiiApi>`.
   */
  public static Factory<AccountPiiApi> create(
      RestAdaptersModule module,
      Provider<ConfigurationSet> configurationProvider,
      Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider,
      Provider<DramelinErrorHandler> errorHandlerProvider,
      Provider<TrustKit> trustKitProvider) {
    return new RestAdaptersModule_ProvideAccountPiiApiFactory(
        module,
        configurationProvider,
        requestAuthorizationExtensionsProvider,
        errorHandlerProvider,
        trustKitProvider);
  }
}
