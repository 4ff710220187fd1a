package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.gcm.GcmRegistrar;
import com.renratro.solutohome.registration.GcmTokenProvider;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRegistrationModule_ProvideGcmRegistrarFactory implements Factory<GcmRegistrar> {
  private final DeviceRegistrationModule module;
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<GcmTokenProvider> gcmTokenProvider;

  public DeviceRegistrationModule_ProvideGcmRegistrarFactory(DeviceRegistrationModule module, Provider<AppStorage> appStorageProvider, Provider<GcmTokenProvider> gcmTokenProvider) {  
    assert module != null;
    this.module = module;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert gcmTokenProvider != null;
    this.gcmTokenProvider = gcmTokenProvider;
  }

  @Override public GcmRegistrar get() {  
    return Preconditions.checkNotNull(
        module.provideGcmRegistrar(appStorageProvider.get(), gcmTokenProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GcmRegistrar> create(DeviceRegistrationModule module, Provider<AppStorage> appStorageProvider, Provider<GcmTokenProvider> gcmTokenProvider) {  
    return new DeviceRegistrationModule_ProvideGcmRegistrarFactory(module, appStorageProvider, gcmTokenProvider);
  }
}
