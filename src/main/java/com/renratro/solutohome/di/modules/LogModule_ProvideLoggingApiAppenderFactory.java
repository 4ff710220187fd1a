/*
 * Supplies a LoggingApiAppender to dependency injection. Each get() calls
 * LogModule.provideLoggingApiAppender with a lazy LoggingApi, the current ConfigurationStream and
 * a LoggingEventParser, and rejects a null result.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationStream;
import com.renratro.solutohome.audit.loggingApi.LoggingApi;
import com.renratro.solutohome.audit.loggingApi.LoggingApiAppender;
import com.renratro.solutohome.audit.loggingApi.LoggingEventParser;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideLoggingApiAppenderFactory implements Factory<LoggingApiAppender> {
  private final LogModule module;
  private final Provider<LoggingApi> loggingApiProvider;
  private final Provider<ConfigurationStream> configurationStreamProvider;
  private final Provider<LoggingEventParser> loggingEventParserProvider;

  public LogModule_ProvideLoggingApiAppenderFactory(LogModule module, Provider<LoggingApi> loggingApiProvider, Provider<ConfigurationStream> configurationStreamProvider, Provider<LoggingEventParser> loggingEventParserProvider) {  
    // Asserts run only with assertions enabled; otherwise a null provider fails later, in get().
    assert module != null;
    this.module = module;
    assert loggingApiProvider != null;
    this.loggingApiProvider = loggingApiProvider;
    assert configurationStreamProvider != null;
    this.configurationStreamProvider = configurationStreamProvider;
    assert loggingEventParserProvider != null;
    this.loggingEventParserProvider = loggingEventParserProvider;
  }

  @Override
  public LoggingApiAppender get() {  
    // DoubleCheck.lazy wraps the provider so that LoggingApi is created on the first Lazy.get()
    // and the same instance is returned after that, in a thread-safe way. Each call here makes a
    // new Lazy, so two appenders do not share that cached client. The other two providers are
    // called at once.
    return Preconditions.checkNotNull(
        module.provideLoggingApiAppender(DoubleCheck.lazy(loggingApiProvider), configurationStreamProvider.get(), loggingEventParserProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingApiAppender> create(LogModule module, Provider<LoggingApi> loggingApiProvider, Provider<ConfigurationStream> configurationStreamProvider, Provider<LoggingEventParser> loggingEventParserProvider) {  
    return new LogModule_ProvideLoggingApiAppenderFactory(module, loggingApiProvider, configurationStreamProvider, loggingEventParserProvider);
  }
}
