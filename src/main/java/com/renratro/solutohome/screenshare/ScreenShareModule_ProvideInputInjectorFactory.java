/*
 * Supplies an InputInjector to Dagger by combining a TouchEventInjector and a KeyEventInjector
 * through ScreenShareModule.provideInputInjector, each fetched from its own provider. On every get
 * call the touch provider is asked before the key provider. A null result from the module is
 * rejected with a NullPointerException rather than returned.
 */
package com.renratro.solutohome.screenshare;

import com.renratro.screenshare.control.InputInjector;
import com.renratro.screenshare.control.KeyEventInjector;
import com.renratro.screenshare.control.TouchEventInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenShareModule_ProvideInputInjectorFactory implements Factory<InputInjector> {
  private final ScreenShareModule module;
  private final Provider<TouchEventInjector> touchEventProvider;
  private final Provider<KeyEventInjector> keyEventProvider;

  public ScreenShareModule_ProvideInputInjectorFactory(ScreenShareModule module, Provider<TouchEventInjector> touchEventProvider, Provider<KeyEventInjector> keyEventProvider) {  
    assert module != null;
    this.module = module;
    assert touchEventProvider != null;
    this.touchEventProvider = touchEventProvider;
    assert keyEventProvider != null;
    this.keyEventProvider = keyEventProvider;
  }

  @Override 
  public InputInjector get() {  
    // Both providers are queried anew here, so the providers alone decide whether the two
    // injectors are shared or fresh.
    return Preconditions.checkNotNull(
        module.provideInputInjector(touchEventProvider.get(), keyEventProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputInjector> create(ScreenShareModule module, Provider<TouchEventInjector> touchEventProvider, Provider<KeyEventInjector> keyEventProvider) {  
    return new ScreenShareModule_ProvideInputInjectorFactory(module, touchEventProvider, keyEventProvider);
  }
}
