/*
 * Fills the mBridgeServicesInitializer field of an already built ScreenShareActivity from a held
 * provider. Both the instance method and the static helper fetch a value from the provider on each
 * call and assign it directly to the field.
 */
package com.renratro.solutohome.screenshare;

import com.renratro.solutohome.util.BridgeServicesInitializer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenShareActivity_MembersInjector implements MembersInjector<ScreenShareActivity> {
  private final Provider<BridgeServicesInitializer> mBridgeServicesInitializerProvider;

  public ScreenShareActivity_MembersInjector(Provider<BridgeServicesInitializer> mBridgeServicesInitializerProvider) {  
    assert mBridgeServicesInitializerProvider != null;
    this.mBridgeServicesInitializerProvider = mBridgeServicesInitializerProvider;
  }

  public static MembersInjector<ScreenShareActivity> create(Provider<BridgeServicesInitializer> mBridgeServicesInitializerProvider) {  
      return new ScreenShareActivity_MembersInjector(mBridgeServicesInitializerProvider);
  }

  @Override
  public void injectMembers(ScreenShareActivity instance) {  
    // A null activity fails here with a NullPointerException carrying a clear message, instead of
    // at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBridgeServicesInitializer = mBridgeServicesInitializerProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the explicit null check, so a null instance fails at the
   * field assignment itself.
   */
  public static void injectMBridgeServicesInitializer(ScreenShareActivity instance,             Provider<BridgeServicesInitializer> mBridgeServicesInitializerProvider) {
    instance.mBridgeServicesInitializer = mBridgeServicesInitializerProvider.get();  }
}
