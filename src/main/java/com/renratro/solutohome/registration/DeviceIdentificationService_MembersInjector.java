/*
 * Sets the two injected fields, mAppStorage and mIdentifier, on a DeviceIdentificationService from
 * their providers. It assigns the fields directly, so they must stay non-private for this to
 * compile.
 */
package com.renratro.solutohome.registration;

import com.renratro.solutohome.storage.AppStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceIdentificationService_MembersInjector implements MembersInjector<DeviceIdentificationService> {
  private final Provider<AppStorage> mAppStorageProvider;
  private final Provider<DeviceIdentifier> mIdentifierProvider;

  public DeviceIdentificationService_MembersInjector(Provider<AppStorage> mAppStorageProvider, Provider<DeviceIdentifier> mIdentifierProvider) {
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
    assert mIdentifierProvider != null;
    this.mIdentifierProvider = mIdentifierProvider;
  }

  public static MembersInjector<DeviceIdentificationService> create(Provider<AppStorage> mAppStorageProvider, Provider<DeviceIdentifier> mIdentifierProvider) {
    return new DeviceIdentificationService_MembersInjector(mAppStorageProvider, mIdentifierProvider);
  }

  @Override
  public void injectMembers(DeviceIdentificationService instance) {
    // The explicit null check gives a readable message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls both providers, so the instances depend on how those bindings are
    // scoped.
    instance.mAppStorage = mAppStorageProvider.get();
    instance.mIdentifier = mIdentifierProvider.get();
  }

  /**
   * A single-field variant without the null check, for injecting just the storage.
   */
  public static void injectMAppStorage(DeviceIdentificationService instance, Provider<AppStorage> mAppStorageProvider) {
    instance.mAppStorage = mAppStorageProvider.get();
  }

  /**
   * A single-field variant without the null check, for injecting just the identifier.
   */
  public static void injectMIdentifier(DeviceIdentificationService instance, Provider<DeviceIdentifier> mIdentifierProvider) {
    instance.mIdentifier = mIdentifierProvider.get();
  }
}
