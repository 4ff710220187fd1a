package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.audit.monitoring.MonitoringApi;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.datatheorem.android.trustkit.TrustKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestAdaptersModule_ProvideMonitoringApiFactory implements Factory<MonitoringApi> {
  private final RestAdaptersModule module;

  private final Provider<ConfigurationSet> configurationProvider;

  private final Provider<DramelinErrorHandler> errorHandlerProvider;

  private final Provider<TrustKit> trustKitProvider;

  public RestAdaptersModule_ProvideMonitoringApiFactory(
      RestAdaptersModule module,
      Provider<ConfigurationSet> configurationProvider,
      Provider<DramelinErrorHandler> errorHandlerProvider,
      Provider<TrustKit> trustKitProvider) {
    assert module != null;
    this.module = module;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert trustKitProvider != null;
    this.trustKitProvider = trustKitProvider;
  }

  @Override
  public MonitoringApi get() {
    return Preconditions.checkNotNull(
        module.provideMonitoringApi(
            configurationProvider.get(),
            errorHandlerProvider.get(),
            trustKitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonitoringApi> create(
      RestAdaptersModule module,
      Provider<ConfigurationSet> configurationProvider,
      Provider<DramelinErrorHandler> errorHandlerProvider,
      Provider<TrustKit> trustKitProvider) {
    return new RestAdaptersModule_ProvideMonitoringApiFactory(
        module,
        configurationProvider,
        errorHandlerProvider,
        trustKitProvider);
  }
}
