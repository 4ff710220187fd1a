/*
 * Fills the updater field of a PushNotificationIdUpdateService from a stored Provider, for service
 * instances the injector does not construct itself. Each injectMembers call asks the provider
 * again, so whether instances share one updater depends on that provider's scope.
 */
package com.renratro.solutohome.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationIdUpdateService_MembersInjector implements MembersInjector<PushNotificationIdUpdateService> {
  private final Provider<PushNotificationIdUpdator> mDevicePushNotificationIdUpdatorProvider;

  public PushNotificationIdUpdateService_MembersInjector(Provider<PushNotificationIdUpdator> mDevicePushNotificationIdUpdatorProvider) {  
    assert mDevicePushNotificationIdUpdatorProvider != null;
    this.mDevicePushNotificationIdUpdatorProvider = mDevicePushNotificationIdUpdatorProvider;
  }

  public static MembersInjector<PushNotificationIdUpdateService> create(Provider<PushNotificationIdUpdator> mDevicePushNotificationIdUpdatorProvider) {  
      return new PushNotificationIdUpdateService_MembersInjector(mDevicePushNotificationIdUpdatorProvider);
  }

  @Override
  public void injectMembers(PushNotificationIdUpdateService instance) {  
    // A null target is rejected with a message before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDevicePushNotificationIdUpdator = mDevicePushNotificationIdUpdatorProvider.get();
  }

  /**
   * Static form that takes the provider on each call instead of using the one held by an injector
   * instance.
   */
  public static void injectMDevicePushNotificationIdUpdator(PushNotificationIdUpdateService instance, Provider<PushNotificationIdUpdator> mDevicePushNotificationIdUpdatorProvider) {  
    instance.mDevicePushNotificationIdUpdator = mDevicePushNotificationIdUpdatorProvider.get();
  }
}
