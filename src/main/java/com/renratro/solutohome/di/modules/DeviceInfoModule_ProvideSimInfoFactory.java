/*
 * Supplies SimInfoProvider instances through DeviceInfoModule.provideSimInfo. It resolves the
 * context provider anew on each get, so every call builds a new SimInfoProvider; create and the
 * constructor only store their arguments.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.telephony.SimInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInfoModule_ProvideSimInfoFactory implements Factory<SimInfoProvider> {
  private final DeviceInfoModule module;
  private final Provider<Context> contextProvider;

  /**
   * The asserts check for null only when assertions are enabled.
   */
  public DeviceInfoModule_ProvideSimInfoFactory(DeviceInfoModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public SimInfoProvider get() {  
    // A null from provideSimInfo becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideSimInfo(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimInfoProvider> create(DeviceInfoModule module, Provider<Context> contextProvider) {  
    return new DeviceInfoModule_ProvideSimInfoFactory(module, contextProvider);
  }
}
