/*
 * Supplies a RemoteControlChecker to Dagger by calling
 * ScreenShareModule.provideInputInjectionChecker, which takes no inputs, on every get call. A null
 * result is rejected with a NullPointerException.
 */
package com.renratro.solutohome.screenshare;

import com.renratro.screenshare.control.RemoteControlChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenShareModule_ProvideInputInjectionCheckerFactory implements Factory<RemoteControlChecker> {
  private final ScreenShareModule module;

  public ScreenShareModule_ProvideInputInjectionCheckerFactory(ScreenShareModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public RemoteControlChecker get() {  
    return Preconditions.checkNotNull(
        module.provideInputInjectionChecker(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the module must be non-null for get to work.
   */
  public static Factory<RemoteControlChecker> create(ScreenShareModule module) {  
    return new ScreenShareModule_ProvideInputInjectionCheckerFactory(module);
  }
}
