package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.registration.DeviceRegistrationUpdateApi;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRegistrationModule_ProvideDeviceRegistrationUpdateApiFactory implements Factory<DeviceRegistrationUpdateApi> {
  private final DeviceRegistrationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  public DeviceRegistrationModule_ProvideDeviceRegistrationUpdateApiFactory(DeviceRegistrationModule module, Provider<Context> contextProvider, Provider<RestAdapterBuilder> restAdapterBuilderProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert restAdapterBuilderProvider != null;
    this.restAdapterBuilderProvider = restAdapterBuilderProvider;
  }

  @Override public DeviceRegistrationUpdateApi get() {  
    return Preconditions.checkNotNull(
        module.provideDeviceRegistrationUpdateApi(contextProvider.get(), restAdapterBuilderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceRegistrationUpdateApi> create(DeviceRegistrationModule module, Provider<Context> contextProvider, Provider<RestAdapterBuilder> restAdapterBuilderProvider) {  
    return new DeviceRegistrationModule_ProvideDeviceRegistrationUpdateApiFactory(module, contextProvider, restAdapterBuilderProvider);
  }
}
