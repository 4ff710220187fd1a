/*
 * Fills the three @Inject fields of DeviceGetStartedService from Providers. injectMembers sets all
 * three at once, and each static method sets one field. It writes the fields directly, so they
 * must stay non-private and this class must stay in the service's package. Injection must run
 * before the service uses its handler, storage or event bus.
 */
package com.renratro.solutohome.getStarted;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.storage.AppStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceGetStartedService_MembersInjector
    implements MembersInjector<DeviceGetStartedService> {
  private final Provider<DeviceGetStartedHandler> mDeviceGetStartedHandlerProvider;
  private final Provider<AppStorage> mAppStorageProvider;
  private final Provider<PublishSubjectAppEventBus> mPublishSubjectAppEventBusProvider;

  public DeviceGetStartedService_MembersInjector(
      Provider<DeviceGetStartedHandler> mDeviceGetStartedHandlerProvider,
      Provider<AppStorage> mAppStorageProvider,
      Provider<PublishSubjectAppEventBus> mPublishSubjectAppEventBusProvider) {  
    // These null checks run only when assertions are enabled.
    assert mDeviceGetStartedHandlerProvider != null;
    this.mDeviceGetStartedHandlerProvider = mDeviceGetStartedHandlerProvider;
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
    assert mPublishSubjectAppEventBusProvider != null;
    this.mPublishSubjectAppEventBusProvider = mPublishSubjectAppEventBusProvider;
  }

  public static MembersInjector<DeviceGetStartedService> create(
      Provider<DeviceGetStartedHandler> mDeviceGetStartedHandlerProvider,
      Provider<AppStorage> mAppStorageProvider,
      Provider<PublishSubjectAppEventBus> mPublishSubjectAppEventBusProvider) {
    return new DeviceGetStartedService_MembersInjector(
        mDeviceGetStartedHandlerProvider,
        mAppStorageProvider,
        mPublishSubjectAppEventBusProvider);
  }

  @Override
  public void injectMembers(DeviceGetStartedService instance) {
    // This explicit check makes a null service fail with a clear message rather than at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a value straight from its provider. Calling injectMembers again replaces
    // all three with whatever the providers return at that time.
    instance.mDeviceGetStartedHandler = mDeviceGetStartedHandlerProvider.get();
    instance.mAppStorage = mAppStorageProvider.get();
    instance.mPublishSubjectAppEventBus = mPublishSubjectAppEventBusProvider.get();
  }

  /**
   * The static single-field setters skip the null-instance check, so a null instance throws a
   * plain NullPointerException.
   */
  public static void injectMDeviceGetStartedHandler(
      DeviceGetStartedService instance,
      Provider<DeviceGetStartedHandler> mDeviceGetStartedHandlerProvider) {
    instance.mDeviceGetStartedHandler = mDeviceGetStartedHandlerProvider.get();
  }

  public static void injectMAppStorage(
      DeviceGetStartedService instance, Provider<AppStorage> mAppStorageProvider) {
    instance.mAppStorage = mAppStorageProvider.get();
  }

  public static void injectMPublishSubjectAppEventBus(
      DeviceGetStartedService instance,
      Provider<PublishSubjectAppEventBus> mPublishSubjectAppEventBusProvider) {
    instance.mPublishSubjectAppEventBus = mPublishSubjectAppEventBusProvider.get();
  }
}
