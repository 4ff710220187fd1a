package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.registration.ReceiverEnabler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceRegistrationModule_ProvideReceiverEnablerFactory implements Factory<ReceiverEnabler> {
  private final DeviceRegistrationModule module;

  public DeviceRegistrationModule_ProvideReceiverEnablerFactory(DeviceRegistrationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override public ReceiverEnabler get() {  
    return Preconditions.checkNotNull(
        module.provideReceiverEnabler(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReceiverEnabler> create(DeviceRegistrationModule module) {  
    return new DeviceRegistrationModule_ProvideReceiverEnablerFactory(module);
  }
}
