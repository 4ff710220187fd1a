/*
 * Dagger members injector for InstanceIDUpdateListenerService's mAppStorage and
 * mPublishSubjectAppEventBus fields. injectMembers sets both fields and rejects a null instance,
 * while the two static helpers each set a single field from the given provider.
 */
package com.renratro.solutohome.gcm;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.storage.AppStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstanceIDUpdateListenerService_MembersInjector implements MembersInjector<InstanceIDUpdateListenerService> {
  private final Provider<AppStorage> mAppStorageProvider;
  private final Provider<PublishSubjectAppEventBus> mPublishSubjectAppEventBusProvider;

  public InstanceIDUpdateListenerService_MembersInjector(
      Provider<AppStorage> mAppStorageProvider,
      Provider<PublishSubjectAppEventBus> mPublishSubjectAppEventBusProvider) {
    // These asserts only run when assertions are enabled.
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
    assert mPublishSubjectAppEventBusProvider != null;
    this.mPublishSubjectAppEventBusProvider = mPublishSubjectAppEventBusProvider;
  }

  public static MembersInjector<InstanceIDUpdateListenerService> create(
      Provider<AppStorage> mAppStorageProvider,
      Provider<PublishSubjectAppEventBus> mPublishSubjectAppEventBusProvider) {
    return new InstanceIDUpdateListenerService_MembersInjector(mAppStorageProvider, mPublishSubjectAppEventBusProvider);
  }

  @Override
  public void injectMembers(InstanceIDUpdateListenerService instance) {
    // A null instance fails fast here with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The service's fields are package-private, so assigning them directly requires this injector
    // to be in the same package.
    instance.mAppStorage = mAppStorageProvider.get();
    instance.mPublishSubjectAppEventBus = mPublishSubjectAppEventBusProvider.get();
  }

  /**
   * Sets only mAppStorage and leaves the event bus field untouched; it has no null check, so a
   * null instance throws NullPointerException at the assignment.
   */
  public static void injectMAppStorage(
      InstanceIDUpdateListenerService instance, Provider<AppStorage> mAppStorageProvider) {
    instance.mAppStorage = mAppStorageProvider.get();
  }

  /**
   * Works like injectMAppStorage, but sets only the event bus field.
   */
  public static void injectMPublishSubjectAppEventBus(
      InstanceIDUpdateListenerService instance,
      Provider<PublishSubjectAppEventBus> mPublishSubjectAppEventBusProvider) {
    instance.mPublishSubjectAppEventBus = mPublishSubjectAppEventBusProvider.get();
  }
}
