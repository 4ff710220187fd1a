/*
 * Supplies DeviceIdProvider instances by calling DeviceInfoModule.provideDeviceIdProvider with one
 * value from each of three dependency providers. The create method and the constructor only store
 * the module and the providers, and nothing is resolved until get. Each get resolves the
 * dependencies and runs the module method again, so every call yields a new DeviceIdProvider.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.identity.deviceId.AppiumTestDeviceIdGetter;
import com.renratro.solutohome.identity.deviceId.RandomDeviceIdGenerator;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInfoModule_ProvideDeviceIdProviderFactory implements Factory<DeviceIdProvider> {
  private final DeviceInfoModule module;
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<RandomDeviceIdGenerator> randomDeviceIdGeneratorProvider;
  private final Provider<AppiumTestDeviceIdGetter> appiumTestDeviceIdGetterProvider;

  public DeviceInfoModule_ProvideDeviceIdProviderFactory(DeviceInfoModule module, Provider<AppStorage> appStorageProvider, Provider<RandomDeviceIdGenerator> randomDeviceIdGeneratorProvider, Provider<AppiumTestDeviceIdGetter> appiumTestDeviceIdGetterProvider) {  
    // The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise
    // a null is stored and fails later, when get dereferences it.
    assert module != null;
    this.module = module;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert randomDeviceIdGeneratorProvider != null;
    this.randomDeviceIdGeneratorProvider = randomDeviceIdGeneratorProvider;
    assert appiumTestDeviceIdGetterProvider != null;
    this.appiumTestDeviceIdGetterProvider = appiumTestDeviceIdGetterProvider;
  }

  @Override public DeviceIdProvider get() {  
    // Arguments are resolved left to right, storage first, matching the module method's parameter
    // order. If the module method returned null, checkNotNull throws a NullPointerException
    // carrying the given message.
    return Preconditions.checkNotNull(
        module.provideDeviceIdProvider(appStorageProvider.get(), randomDeviceIdGeneratorProvider.get(), appiumTestDeviceIdGetterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceIdProvider> create(DeviceInfoModule module, Provider<AppStorage> appStorageProvider, Provider<RandomDeviceIdGenerator> randomDeviceIdGeneratorProvider, Provider<AppiumTestDeviceIdGetter> appiumTestDeviceIdGetterProvider) {  
    return new DeviceInfoModule_ProvideDeviceIdProviderFactory(module, appStorageProvider, randomDeviceIdGeneratorProvider, appiumTestDeviceIdGetterProvider);
  }
}
