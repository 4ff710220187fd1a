/*
 * Fills MainActivity's injected fields from eight providers. The constructor and create only store
 * the providers. injectMembers calls get() on each one and writes the results straight into the
 * activity's package-visible fields, so it must run before the activity uses any of them. The
 * static inject methods each assign a single field from the provider they are given.
 */
package com.renratro.solutohome.timeline;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.MainActivityProvider;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.gcm.GroupNotificationsCanceler;
import com.renratro.solutohome.gcm.NotificationBadgeCountHandler;
import com.renratro.solutohome.storage.AppStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per MainActivity field; no get() runs until injection.
   */
  private final Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider;  
  private final Provider<EventBus> eventBusProvider;  
  private final Provider<MainActivityProvider> mainActivityProvider;  
  private final Provider<NotificationBadgeCountHandler> mNotificationBadgeCountHandlerProvider;  
  private final Provider<ConfigurationSet> mConfigurationSetProvider;  
  private final Provider<GroupNotificationsCanceler> mNotificationsCancelerProvider;  
  private final Provider<ConfigurationRefresher> mConfigurationRefresherProvider;  
  private final Provider<AppStorage> mAppStorageProvider;  

  public MainActivity_MembersInjector(Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider, Provider<EventBus> eventBusProvider, Provider<MainActivityProvider> mainActivityProvider, Provider<NotificationBadgeCountHandler> mNotificationBadgeCountHandlerProvider, Provider<ConfigurationSet> mConfigurationSetProvider, Provider<GroupNotificationsCanceler> mNotificationsCancelerProvider, Provider<ConfigurationRefresher> mConfigurationRefresherProvider, Provider<AppStorage> mAppStorageProvider) {  
    // These asserts check only with assertions enabled; otherwise a null provider is stored and
    // fails at injectMembers.
    assert mAnalyticsDispatcherProvider != null;
    this.mAnalyticsDispatcherProvider = mAnalyticsDispatcherProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mainActivityProvider != null;
    this.mainActivityProvider = mainActivityProvider;
    assert mNotificationBadgeCountHandlerProvider != null;
    this.mNotificationBadgeCountHandlerProvider = mNotificationBadgeCountHandlerProvider;
    assert mConfigurationSetProvider != null;
    this.mConfigurationSetProvider = mConfigurationSetProvider;
    assert mNotificationsCancelerProvider != null;
    this.mNotificationsCancelerProvider = mNotificationsCancelerProvider;
    assert mConfigurationRefresherProvider != null;
    this.mConfigurationRefresherProvider = mConfigurationRefresherProvider;
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;  
  }  

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider, Provider<EventBus> eventBusProvider, Provider<MainActivityProvider> mainActivityProvider, Provider<NotificationBadgeCountHandler> mNotificationBadgeCountHandlerProvider, Provider<ConfigurationSet> mConfigurationSetProvider, Provider<GroupNotificationsCanceler> mNotificationsCancelerProvider, Provider<ConfigurationRefresher> mConfigurationRefresherProvider, Provider<AppStorage> mAppStorageProvider) {  
    return new MainActivity_MembersInjector(mAnalyticsDispatcherProvider, eventBusProvider, mainActivityProvider, mNotificationBadgeCountHandlerProvider, mConfigurationSetProvider, mNotificationsCancelerProvider, mConfigurationRefresherProvider, mAppStorageProvider);  
  }  

  @Override
  public void injectMembers(MainActivity instance) {  
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // If a get() throws partway, fields set before it stay assigned and later ones keep their
    // previous values.
    instance.mAnalyticsDispatcher = mAnalyticsDispatcherProvider.get();  
    instance.eventBus = eventBusProvider.get();  
    instance.mainActivityProvider = mainActivityProvider.get();  
    instance.mNotificationBadgeCountHandler = mNotificationBadgeCountHandlerProvider.get();  
    instance.mConfigurationSet = mConfigurationSetProvider.get();  
    instance.mNotificationsCanceler = mNotificationsCancelerProvider.get();  
    instance.mConfigurationRefresher = mConfigurationRefresherProvider.get();  
    instance.mAppStorage = mAppStorageProvider.get();  
  }  

  /**
   * Sets only mAnalyticsDispatcher, calling get() each time; the inject methods below do the same
   * for their own field.
   */
  public static void injectMAnalyticsDispatcher(MainActivity instance, Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {  
    instance.mAnalyticsDispatcher = mAnalyticsDispatcherProvider.get();  
  }  

  public static void injectEventBus(MainActivity instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();  
  }  

  public static void injectMainActivityProvider(MainActivity instance, Provider<MainActivityProvider> mainActivityProvider) {  
    instance.mainActivityProvider = mainActivityProvider.get();  
  }  

  public static void injectMNotificationBadgeCountHandler(MainActivity instance, Provider<NotificationBadgeCountHandler> mNotificationBadgeCountHandlerProvider) {  
    instance.mNotificationBadgeCountHandler = mNotificationBadgeCountHandlerProvider.get();  
  }  

  public static void injectMConfigurationSet(MainActivity instance, Provider<ConfigurationSet> mConfigurationSetProvider) {  
    instance.mConfigurationSet = mConfigurationSetProvider.get();  
  }  

  public static void injectMNotificationsCanceler(MainActivity instance, Provider<GroupNotificationsCanceler> mNotificationsCancelerProvider) {  
    instance.mNotificationsCanceler = mNotificationsCancelerProvider.get();  
  }  

  public static void injectMConfigurationRefresher(MainActivity instance, Provider<ConfigurationRefresher> mConfigurationRefresherProvider) {  
    instance.mConfigurationRefresher = mConfigurationRefresherProvider.get();  
  }  

  public static void injectMAppStorage(MainActivity instance, Provider<AppStorage> mAppStorageProvider) {  
    instance.mAppStorage = mAppStorageProvider.get();  
  }
}
