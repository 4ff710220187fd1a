package com.renratro.solutohome.screenshare;

import android.content.Context;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.screenshare.control.RemoteControlChecker;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenShareServiceStarter_Factory implements Factory<ScreenShareServiceStarter> {
  private final Provider<Context> contextProvider;
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<RemoteControlChecker> remoteControlCheckerProvider;
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public ScreenShareServiceStarter_Factory(Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider, Provider<ConfigurationSet> configurationSetProvider, Provider<RemoteControlChecker> remoteControlCheckerProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert remoteControlCheckerProvider != null;
    this.remoteControlCheckerProvider = remoteControlCheckerProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override 
  public ScreenShareServiceStarter get() {    return new ScreenShareServiceStarter(contextProvider.get(), appStorageProvider.get(), configurationSetProvider.get(), remoteControlCheckerProvider.get(), analyticsDispatcherProvider.get());  }

  public static Factory<ScreenShareServiceStarter> create(Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider, Provider<ConfigurationSet> configurationSetProvider, Provider<RemoteControlChecker> remoteControlCheckerProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    return new ScreenShareServiceStarter_Factory(contextProvider, appStorageProvider, configurationSetProvider, remoteControlCheckerProvider, analyticsDispatcherProvider);
  }
}
