/*
 * Builds ScreenShareNotificationProperties from a ConfigurationSet and a Context, both taken from
 * their providers on each get call, so every call returns a new instance. Unlike the module-backed
 * factories, the result comes straight from a constructor call, so it gets no null check.
 */
package com.renratro.solutohome.screenshare;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenShareNotificationProperties_Factory implements Factory<ScreenShareNotificationProperties> {
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<Context> contextProvider;

  public ScreenShareNotificationProperties_Factory(Provider<ConfigurationSet> configurationSetProvider, Provider<Context> contextProvider) {  
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public ScreenShareNotificationProperties get() {    return new ScreenShareNotificationProperties(configurationSetProvider.get(), contextProvider.get());  }

  public static Factory<ScreenShareNotificationProperties> create(Provider<ConfigurationSet> configurationSetProvider, Provider<Context> contextProvider) {  
    return new ScreenShareNotificationProperties_Factory(configurationSetProvider, contextProvider);
  }
}
