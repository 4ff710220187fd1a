/*
 * Adapts AppModule.provideLogInitializer to a Factory. Five providers are stored alongside the
 * module; each get() draws the context, the Crashlytics appender, the logging API appender, the
 * device id source and the environment context in that order, and the module wraps them in a new
 * LogInitializer. A null result from the module surfaces as a NullPointerException with a fixed
 * message.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.audit.EnvironmentContext;
import com.renratro.solutohome.audit.crashlytics.CrashlyticsAppender;
import com.renratro.solutohome.audit.loggingApi.LoggingApiAppender;
import com.renratro.solutohome.bootstrap.LogInitializer;
import com.renratro.solutohome.identity.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLogInitializerFactory implements Factory<LogInitializer> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<CrashlyticsAppender> crashlyticsAppenderProvider;
  private final Provider<LoggingApiAppender> loggingApiAppenderProvider;
  /**
   * Holds a Provider of DeviceIdProvider, so get() must call deviceIdProvider.get() to reach the
   * DeviceIdProvider itself.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;
  private final Provider<EnvironmentContext> environmentContextProvider;

  public AppModule_ProvideLogInitializerFactory(
      AppModule module, 
      Provider<Context> contextProvider, 
      Provider<CrashlyticsAppender> crashlyticsAppenderProvider, 
      Provider<LoggingApiAppender> loggingApiAppenderProvider, 
      Provider<DeviceIdProvider> deviceIdProvider, 
      Provider<EnvironmentContext> environmentContextProvider) {  
    // Each assert only fires with Java assertions enabled; otherwise a null is stored and surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert crashlyticsAppenderProvider != null;
    this.crashlyticsAppenderProvider = crashlyticsAppenderProvider;
    assert loggingApiAppenderProvider != null;
    this.loggingApiAppenderProvider = loggingApiAppenderProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert environmentContextProvider != null;
    this.environmentContextProvider = environmentContextProvider;
  }

  /**
   * Nothing is cached, so two get() calls give two separate LogInitializer objects built from
   * whatever the providers return at each call.
   */
  @Override
  public LogInitializer get() {  
    return Preconditions.checkNotNull(
        module.provideLogInitializer(contextProvider.get(), crashlyticsAppenderProvider.get(), loggingApiAppenderProvider.get(), deviceIdProvider.get(), environmentContextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogInitializer> create(
      AppModule module, 
      Provider<Context> contextProvider, 
      Provider<CrashlyticsAppender> crashlyticsAppenderProvider, 
      Provider<LoggingApiAppender> loggingApiAppenderProvider, 
      Provider<DeviceIdProvider> deviceIdProvider, 
      Provider<EnvironmentContext> environmentContextProvider) {  
    return new AppModule_ProvideLogInitializerFactory(module, contextProvider, crashlyticsAppenderProvider, loggingApiAppenderProvider, deviceIdProvider, environmentContextProvider);
  }
}
