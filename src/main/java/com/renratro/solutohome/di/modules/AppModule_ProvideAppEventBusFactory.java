/*
 * Wraps AppModule.provideAppEventBus as a Factory; each get() asks the module for a new bus and
 * throws NullPointerException with the given message if the module returns null.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppEventBusFactory implements Factory<PublishSubjectAppEventBus> {
  private final AppModule module;

  /**
   * The assert only runs when Java assertions are enabled.
   */
  public AppModule_ProvideAppEventBusFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishSubjectAppEventBus get() {  
    return Preconditions.checkNotNull(
        module.provideAppEventBus(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishSubjectAppEventBus> create(AppModule module) {  
    return new AppModule_ProvideAppEventBusFactory(module);
  }
}
