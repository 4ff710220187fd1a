/*
 * Builds CallProxy objects for the dependency graph from three providers, one per constructor
 * argument. Each get() resolves all three providers again and returns a new CallProxy, so two
 * get() calls give two separate objects, each with its own stored controller and its own live-call
 * check.
 */
package com.renratro.solutohome.contactSupport.views;

import com.renratro.solutohome.MainActivityProvider;
import com.renratro.solutohome.contactSupport.call.CallControllerFactory;
import com.renratro.solutohome.contactSupport.call.sounds.ButtonClickSoundPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallProxy_Factory implements Factory<CallProxy> {
  private final Provider<MainActivityProvider> mainActivityProvider;
  private final Provider<CallControllerFactory> callControllerFactoryProvider;
  private final Provider<ButtonClickSoundPlayer> buttonClickSoundPlayerProvider;

  public CallProxy_Factory(
      Provider<MainActivityProvider> mainActivityProvider,
      Provider<CallControllerFactory> callControllerFactoryProvider,
      Provider<ButtonClickSoundPlayer> buttonClickSoundPlayerProvider) {  
    // Each provider is checked for null only when assertions are enabled; otherwise a null
    // provider fails later, on the first get().
    assert mainActivityProvider != null;
    this.mainActivityProvider = mainActivityProvider;
    assert callControllerFactoryProvider != null;
    this.callControllerFactoryProvider = callControllerFactoryProvider;
    assert buttonClickSoundPlayerProvider != null;
    this.buttonClickSoundPlayerProvider = buttonClickSoundPlayerProvider;
  }

  @Override
  public CallProxy get() {  
    return new CallProxy(
        mainActivityProvider.get(), callControllerFactoryProvider.get(), buttonClickSoundPlayerProvider.get());
  }

  public static Factory<CallProxy> create(
      Provider<MainActivityProvider> mainActivityProvider,
      Provider<CallControllerFactory> callControllerFactoryProvider,
      Provider<ButtonClickSoundPlayer> buttonClickSoundPlayerProvider) {  
    return new CallProxy_Factory(mainActivityProvider, callControllerFactoryProvider, buttonClickSoundPlayerProvider);
  }
}
