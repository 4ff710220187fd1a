/*
 * Supplies the Retrofit-backed LoggingApi to dependency injection. Each get() fetches the
 * ConfigurationSet and DramelinErrorHandler, passes them to LogModule.provideLoggingApi, and
 * throws a NullPointerException with the given message on a null result. Because nothing is cached
 * here, each get() builds a new OkHttpClient and RestAdapter and reads the base URL again.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.audit.loggingApi.LoggingApi;
import com.renratro.solutohome.util.DramelinErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideLoggingApiFactory implements Factory<LoggingApi> {
  private final LogModule module;
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<DramelinErrorHandler> errorHandlerProvider;

  public LogModule_ProvideLoggingApiFactory(LogModule module, Provider<ConfigurationSet> configurationSetProvider, Provider<DramelinErrorHandler> errorHandlerProvider) {  
    assert module != null;
    this.module = module;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoggingApi get() {  
    // The configuration set is read at this moment, so the endpoint is whatever
    // "loggingapibaseurl" holds when get() runs.
    return Preconditions.checkNotNull(
        module.provideLoggingApi(configurationSetProvider.get(), errorHandlerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingApi> create(LogModule module, Provider<ConfigurationSet> configurationSetProvider, Provider<DramelinErrorHandler> errorHandlerProvider) {  
    return new LogModule_ProvideLoggingApiFactory(module, configurationSetProvider, errorHandlerProvider);
  }
}
