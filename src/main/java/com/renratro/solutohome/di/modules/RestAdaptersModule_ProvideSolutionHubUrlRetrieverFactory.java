package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.authentication.RequestAuthorizationExtensions;
import com.renratro.solutohome.retail.apis.SolutionHubUrlRetriever;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.datatheorem.android.trustkit.TrustKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestAdaptersModule_ProvideSolutionHubUrlRetrieverFactory implements Factory<SolutionHubUrlRetriever> {
  private final RestAdaptersModule module;

  private final Provider<ConfigurationSet> configurationProvider;

  private final Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider;

  private final Provider<DramelinErrorHandler> errorHandlerProvider;

  private final Provider<TrustKit> trustKitProvider;

  public RestAdaptersModule_ProvideSolutionHubUrlRetrieverFactory(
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

  @Override
  public SolutionHubUrlRetriever get() {
    return Preconditions.checkNotNull(
        module.provideSolutionHubUrlRetriever(
            configurationProvider.get(),
            requestAuthorizationExtensionsProvider.get(),
            errorHandlerProvider.get(),
            trustKitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SolutionHubUrlRetriever> create(
      RestAdaptersModule module,
      Provider<ConfigurationSet> configurationProvider,
      Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider,
      Provider<DramelinErrorHandler> errorHandlerProvider,
      Provider<TrustKit> trustKitProvider) {
    return new RestAdaptersModule_ProvideSolutionHubUrlRetrieverFactory(
        module,
        configurationProvider,
        requestAuthorizationExtensionsProvider,
        errorHandlerProvider,
        trustKitProvider);
  }
}
