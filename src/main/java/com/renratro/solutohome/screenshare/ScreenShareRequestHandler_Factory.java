/*
 * Builds a ScreenShareRequestHandler for Dagger from four providers. On every get call it fetches
 * the notification properties, configuration set, app storage and context in that order and passes
 * them straight to the constructor. Each call therefore produces a new handler, and no null check
 * is applied since the result comes from a constructor.
 */
package com.renratro.solutohome.screenshare;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenShareRequestHandler_Factory implements Factory<ScreenShareRequestHandler> {
  private final Provider<ScreenShareNotificationProperties> notificationPropertiesProvider;
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<Context> contextProvider;

  public ScreenShareRequestHandler_Factory(Provider<ScreenShareNotificationProperties> notificationPropertiesProvider, Provider<ConfigurationSet> configurationSetProvider, Provider<AppStorage> appStorageProvider, Provider<Context> contextProvider) {  
    assert notificationPropertiesProvider != null;
    this.notificationPropertiesProvider = notificationPropertiesProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public ScreenShareRequestHandler get() {    return new ScreenShareRequestHandler(notificationPropertiesProvider.get(), configurationSetProvider.get(), appStorageProvider.get(), contextProvider.get());  }

  /**
   * Static counterpart of the constructor; arguments must be given in the same order as the
   * constructor parameters they feed.
   */
  public static Factory<ScreenShareRequestHandler> create(Provider<ScreenShareNotificationProperties> notificationPropertiesProvider, Provider<ConfigurationSet> configurationSetProvider, Provider<AppStorage> appStorageProvider, Provider<Context> contextProvider) {  
    return new ScreenShareRequestHandler_Factory(notificationPropertiesProvider, configurationSetProvider, appStorageProvider, contextProvider);
  }
}
