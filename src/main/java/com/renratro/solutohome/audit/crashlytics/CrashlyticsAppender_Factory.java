/*
 * Dagger factory whose get() constructs a CrashlyticsAppender from the provided configuration and
 * runs it through the members injector, so any injected fields are filled before the appender is
 * returned.
 */
package com.renratro.solutohome.audit.crashlytics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CrashlyticsAppender_Factory implements Factory<CrashlyticsAppender> {
  private final MembersInjector<CrashlyticsAppender> crashlyticsAppenderMembersInjector;
  private final Provider<CrashlyticsAppenderConfiguration> configurationProvider;

  public CrashlyticsAppender_Factory(
          MembersInjector<CrashlyticsAppender> crashlyticsAppenderMembersInjector, Provider<CrashlyticsAppenderConfiguration> configurationProvider) {
    // These null checks happen only with assertions enabled.
    assert crashlyticsAppenderMembersInjector != null;
    this.crashlyticsAppenderMembersInjector = crashlyticsAppenderMembersInjector;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public CrashlyticsAppender get() {
    // Returns the instance that injectMembers hands back, so every call does both construction and
    // injection.
    return MembersInjectors.injectMembers(
            crashlyticsAppenderMembersInjector, new CrashlyticsAppender(configurationProvider.get()));
  }

  public static Factory<CrashlyticsAppender> create(
          MembersInjector<CrashlyticsAppender> crashlyticsAppenderMembersInjector, Provider<CrashlyticsAppenderConfiguration> configurationProvider) {
    return new CrashlyticsAppender_Factory(crashlyticsAppenderMembersInjector, configurationProvider);
  }
}
