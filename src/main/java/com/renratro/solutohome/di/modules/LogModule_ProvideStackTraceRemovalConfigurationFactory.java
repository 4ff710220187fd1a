/*
 * Supplies the CrashlyticsAppenderConfiguration to dependency injection. Each get() passes the
 * current ConfigurationSet to LogModule.provideStackTraceRemovalConfiguration and throws a
 * NullPointerException if it returns null.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.audit.crashlytics.CrashlyticsAppenderConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideStackTraceRemovalConfigurationFactory implements Factory<CrashlyticsAppenderConfiguration> {
  private final LogModule module;
  private final Provider<ConfigurationSet> configurationSetProvider;

  public LogModule_ProvideStackTraceRemovalConfigurationFactory(LogModule module, Provider<ConfigurationSet> configurationSetProvider) {  
    assert module != null;
    this.module = module;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override
  public CrashlyticsAppenderConfiguration get() {  
    // The returned object keeps the ConfigurationSet and reads the removal definitions each time
    // it is asked. This get() therefore does no JSON parsing, and a bad value is met only later,
    // when stackTraceRemoveDefinitions() runs.
    return Preconditions.checkNotNull(
        module.provideStackTraceRemovalConfiguration(configurationSetProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashlyticsAppenderConfiguration> create(LogModule module, Provider<ConfigurationSet> configurationSetProvider) {  
    return new LogModule_ProvideStackTraceRemovalConfigurationFactory(module, configurationSetProvider);
  }
}
