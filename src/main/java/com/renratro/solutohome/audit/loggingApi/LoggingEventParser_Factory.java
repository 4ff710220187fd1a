/*
 * Supplies LoggingEventParser instances for Dagger. Each get() builds a new parser from the
 * current values of the environment-context and sanitizer providers, and create() is a static
 * shorthand for the constructor.
 */
package com.renratro.solutohome.audit.loggingApi;

import com.renratro.solutohome.audit.EnvironmentContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingEventParser_Factory implements Factory<LoggingEventParser> {
  private final Provider<EnvironmentContext> environmentContextProvider;
  private final Provider<PIISanitizer> piiSanitizerProvider;

  public LoggingEventParser_Factory(Provider<EnvironmentContext> environmentContextProvider,
      Provider<PIISanitizer> piiSanitizerProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert environmentContextProvider != null;
    this.environmentContextProvider = environmentContextProvider;
    assert piiSanitizerProvider != null;
    this.piiSanitizerProvider = piiSanitizerProvider;
  }

  @Override
  public LoggingEventParser get() {
    return new LoggingEventParser(environmentContextProvider.get(), piiSanitizerProvider.get());
  }

  public static Factory<LoggingEventParser> create(Provider<EnvironmentContext> environmentContextProvider,
      Provider<PIISanitizer> piiSanitizerProvider) {
    return new LoggingEventParser_Factory(environmentContextProvider, piiSanitizerProvider);
  }
}
