/*
 * Supplies a DrawHandler to Dagger by passing a Context from its provider to
 * ScreenShareModule.provideDrawHandler on every get call. A null from the module raises a
 * NullPointerException through Preconditions.checkNotNull instead of reaching the caller.
 */
package com.renratro.solutohome.screenshare;

import android.content.Context;

import com.renratro.screenshare.drawonscreen.DrawHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenShareModule_ProvideDrawHandlerFactory implements Factory<DrawHandler> {
  private final ScreenShareModule module;
  private final Provider<Context> contextProvider;

  /**
   * Both arguments are kept as given; the asserts only check them when assertions are enabled.
   */
  public ScreenShareModule_ProvideDrawHandlerFactory(ScreenShareModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public DrawHandler get() {  
    return Preconditions.checkNotNull(
        module.provideDrawHandler(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawHandler> create(ScreenShareModule module, Provider<Context> contextProvider) {  
    return new ScreenShareModule_ProvideDrawHandlerFactory(module, contextProvider);
  }
}
