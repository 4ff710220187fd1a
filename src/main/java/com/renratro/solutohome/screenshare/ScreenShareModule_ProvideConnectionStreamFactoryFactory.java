/*
 * Supplies a ConnectionStreamFactory to Dagger by handing a TrustKit from its provider to
 * ScreenShareModule.provideConnectionStreamFactory. Each get call asks the provider and the module
 * again. A null result from the module becomes a NullPointerException carrying the message below
 * rather than being passed on.
 */
package com.renratro.solutohome.screenshare;

import com.renratro.screenshare.connection.ConnectionStreamFactory;
import com.datatheorem.android.trustkit.TrustKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenShareModule_ProvideConnectionStreamFactoryFactory implements Factory<ConnectionStreamFactory> {
  private final ScreenShareModule module;
  private final Provider<TrustKit> trustKitProvider;

  public ScreenShareModule_ProvideConnectionStreamFactoryFactory(ScreenShareModule module, Provider<TrustKit> trustKitProvider) {  
    assert module != null;
    this.module = module;
    assert trustKitProvider != null;
    this.trustKitProvider = trustKitProvider;
  }

  @Override 
  public ConnectionStreamFactory get() {  
    return Preconditions.checkNotNull(
        module.provideConnectionStreamFactory(trustKitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, holding the same module and provider.
   */
  public static Factory<ConnectionStreamFactory> create(ScreenShareModule module, Provider<TrustKit> trustKitProvider) {  
    return new ScreenShareModule_ProvideConnectionStreamFactoryFactory(module, trustKitProvider);
  }
}
