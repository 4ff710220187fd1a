/*
 * Creates LogInitializer objects for Dagger from five Providers: the application Context, the
 * Crashlytics and logging-API appenders, the DeviceIdProvider and the EnvironmentContext. The
 * constructor stores the providers, get reads them in constructor order to build a new
 * LogInitializer each time, and create is a static shortcut to the constructor.
 */
package com.renratro.solutohome.bootstrap;

import android.content.Context;

import com.renratro.solutohome.audit.EnvironmentContext;
import com.renratro.solutohome.audit.crashlytics.CrashlyticsAppender;
import com.renratro.solutohome.audit.loggingApi.LoggingApiAppender;
import com.renratro.solutohome.identity.DeviceIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInitializer_Factory implements Factory<LogInitializer> {
  private final Provider<Context> contextProvider;
  private final Provider<CrashlyticsAppender> crashlyticsAppenderProvider;
  private final Provider<LoggingApiAppender> loggingApiAppenderProvider;
  /**
   * Despite its name, this field is a Provider of DeviceIdProvider. get passes the
   * DeviceIdProvider object itself to LogInitializer, not a device id.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;
  private final Provider<EnvironmentContext> environmentContextProvider;
  
  public LogInitializer_Factory(Provider<Context> contextProvider, Provider<CrashlyticsAppender> crashlyticsAppenderProvider, Provider<LoggingApiAppender> loggingApiAppenderProvider, Provider<DeviceIdProvider> deviceIdProvider, Provider<EnvironmentContext> environmentContextProvider) {  
    // Each null check applies only when assertions are enabled; a null provider otherwise surfaces
    // as a NullPointerException inside get.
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

  @Override
  public LogInitializer get() {  
    // Building the LogInitializer does not configure logging; that waits until initializeLogging
    // is called on the returned object.
    return new LogInitializer(contextProvider.get(), crashlyticsAppenderProvider.get(), loggingApiAppenderProvider.get(), deviceIdProvider.get(), environmentContextProvider.get());  
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<LogInitializer> create(Provider<Context> contextProvider, Provider<CrashlyticsAppender> crashlyticsAppenderProvider, Provider<LoggingApiAppender> loggingApiAppenderProvider, Provider<DeviceIdProvider> deviceIdProvider, Provider<EnvironmentContext> environmentContextProvider) {  
    return new LogInitializer_Factory(contextProvider, crashlyticsAppenderProvider, loggingApiAppenderProvider, deviceIdProvider, environmentContextProvider);  
  }
}
