/*
 * Fills the four transient dependency fields of a RegisterDeviceAuthentication from Dagger
 * providers. Field injection is needed because the job is built with a no-argument constructor and
 * its transient fields are not restored with a persisted job. injectMembers sets all four fields
 * in one call, while each static inject method sets a single field from the provider it is given.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.AuthenticationRegistrar;
import com.renratro.solutohome.identity.DeviceIdProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterDeviceAuthentication_MembersInjector
    implements MembersInjector<RegisterDeviceAuthentication> {
  private final Provider<AuthenticationRegistrar> authenticationRegistrarProvider;
  private final Provider<DeviceIdProvider> deviceIdProvider;
  private final Provider<KeyStoreWrapper> keyStoreWrapperProvider;
  private final Provider<AuthenticationStatus> authenticationStatusProvider;

  public RegisterDeviceAuthentication_MembersInjector(
      Provider<AuthenticationRegistrar> authenticationRegistrarProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<KeyStoreWrapper> keyStoreWrapperProvider,
      Provider<AuthenticationStatus> authenticationStatusProvider) {
    assert authenticationRegistrarProvider != null;
    this.authenticationRegistrarProvider = authenticationRegistrarProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert keyStoreWrapperProvider != null;
    this.keyStoreWrapperProvider = keyStoreWrapperProvider;
    assert authenticationStatusProvider != null;
    this.authenticationStatusProvider = authenticationStatusProvider;
  }

  /**
   * Static shortcut for the constructor, with the same argument order.
   */
  public static MembersInjector<RegisterDeviceAuthentication> create(
      Provider<AuthenticationRegistrar> authenticationRegistrarProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<KeyStoreWrapper> keyStoreWrapperProvider,
      Provider<AuthenticationStatus> authenticationStatusProvider) {
    return new RegisterDeviceAuthentication_MembersInjector(
        authenticationRegistrarProvider,
        deviceIdProvider,
        keyStoreWrapperProvider,
        authenticationStatusProvider);
  }

  @Override
  public void injectMembers(RegisterDeviceAuthentication instance) {
    // A null instance is rejected up front, with a message naming the cause, instead of failing on
    // the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called on every injection, so whether jobs share these objects
    // depends on how the providers are scoped.
    instance.authenticationRegistrar = authenticationRegistrarProvider.get();
    instance.deviceIdProvider = deviceIdProvider.get();
    instance.keyStoreWrapper = keyStoreWrapperProvider.get();
    instance.authenticationStatus = authenticationStatusProvider.get();
  }

  /**
   * Sets only authenticationRegistrar. Unlike injectMembers, it does not check the instance for
   * null, so a null instance throws NullPointerException on the assignment.
   */
  public static void injectAuthenticationRegistrar(
      RegisterDeviceAuthentication instance,
      Provider<AuthenticationRegistrar> authenticationRegistrarProvider) {
    instance.authenticationRegistrar = authenticationRegistrarProvider.get();
  }

  public static void injectDeviceIdProvider(
      RegisterDeviceAuthentication instance, Provider<DeviceIdProvider> deviceIdProvider) {
    instance.deviceIdProvider = deviceIdProvider.get();
  }

  public static void injectKeyStoreWrapper(
      RegisterDeviceAuthentication instance, Provider<KeyStoreWrapper> keyStoreWrapperProvider) {
    instance.keyStoreWrapper = keyStoreWrapperProvider.get();
  }

  public static void injectAuthenticationStatus(
      RegisterDeviceAuthentication instance,
      Provider<AuthenticationStatus> authenticationStatusProvider) {
    instance.authenticationStatus = authenticationStatusProvider.get();
  }
}
