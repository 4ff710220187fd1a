/*
 * Supplies a KeyEventInjector to Dagger by passing a RemoteControlChecker and a Context to
 * ScreenShareModule.provideKeyEventInjector, both fetched from their providers on every get call.
 * The checker is fetched before the context. A null result from the module becomes a
 * NullPointerException carrying the message given to checkNotNull.
 */
package com.renratro.solutohome.screenshare;

import android.content.Context;

import com.renratro.screenshare.control.KeyEventInjector;
import com.renratro.screenshare.control.RemoteControlChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenShareModule_ProvideKeyEventInjectorFactory implements Factory<KeyEventInjector> {
  private final ScreenShareModule module;
  /**
   * Yields the RemoteControlChecker handed to the module as its first argument.
   */
  private final Provider<RemoteControlChecker> inputInjectionHandlerProvider;
  private final Provider<Context> contextProvider;

  public ScreenShareModule_ProvideKeyEventInjectorFactory(ScreenShareModule module, Provider<RemoteControlChecker> inputInjectionHandlerProvider, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert inputInjectionHandlerProvider != null;
    this.inputInjectionHandlerProvider = inputInjectionHandlerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public KeyEventInjector get() {  
    return Preconditions.checkNotNull(
        module.provideKeyEventInjector(inputInjectionHandlerProvider.get(), contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the arguments in the same order.
   */
  public static Factory<KeyEventInjector> create(ScreenShareModule module, Provider<RemoteControlChecker> inputInjectionHandlerProvider, Provider<Context> contextProvider) {  
    return new ScreenShareModule_ProvideKeyEventInjectorFactory(module, inputInjectionHandlerProvider, contextProvider);
  }
}
