/*
 * Supplies a PIISanitizer to dependency injection. Each get() takes an MdnProvider from its
 * provider and hands it to LogModule.providePIISanitizer, which wraps it in a new MdnPIISanitizer;
 * a null result throws a NullPointerException.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.audit.loggingApi.PIISanitizer;
import com.renratro.solutohome.network.MdnProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvidePIISanitizerFactory implements Factory<PIISanitizer> {
  private final LogModule module;
  private final Provider<MdnProvider> mdnProvider;

  public LogModule_ProvidePIISanitizerFactory(LogModule module, Provider<MdnProvider> mdnProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null surfaces in get().
    assert module != null;
    this.module = module;
    assert mdnProvider != null;
    this.mdnProvider = mdnProvider;
  }

  @Override
  public PIISanitizer get() {  
    return Preconditions.checkNotNull(
        module.providePIISanitizer(mdnProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PIISanitizer> create(LogModule module, Provider<MdnProvider> mdnProvider) {  
    return new LogModule_ProvidePIISanitizerFactory(module, mdnProvider);
  }
}
