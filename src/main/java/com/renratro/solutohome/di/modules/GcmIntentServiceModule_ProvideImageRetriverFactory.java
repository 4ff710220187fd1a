/*
 * Supplies an ExpandedImageRetriever to dependency injection. Each get() calls
 * GcmIntentServiceModule.provideImageRetriver and rejects a null result with a
 * NullPointerException.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.conversation.ExpandedImageRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcmIntentServiceModule_ProvideImageRetriverFactory implements Factory<ExpandedImageRetriever> {
  private final GcmIntentServiceModule module;

  public GcmIntentServiceModule_ProvideImageRetriverFactory(GcmIntentServiceModule module) {  
    // The assert runs only when assertions are enabled; otherwise a null module fails later,
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ExpandedImageRetriever get() {  
    return Preconditions.checkNotNull(
        module.provideImageRetriver(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpandedImageRetriever> create(GcmIntentServiceModule module) {  
    return new GcmIntentServiceModule_ProvideImageRetriverFactory(module);
  }
}
