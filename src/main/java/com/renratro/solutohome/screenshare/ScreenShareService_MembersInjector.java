/*
 * Fills seven fields of a ScreenShareService instance from injected providers. injectMembers sets
 * all seven at once after a null check, while each static inject method sets one named field from
 * a provider passed in directly, without checking the instance. The providers are captured once,
 * in the constructor or through the static create shortcut, and asked for a value on every
 * injection. Whether services share objects therefore depends on how each provider is bound. The
 * fields are written directly, so they must stay visible to this package.
 */
package com.renratro.solutohome.screenshare;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.screenshare.connection.ConnectionStreamFactory;
import com.renratro.screenshare.control.KeyEventInjector;
import com.renratro.screenshare.control.RemoteControlChecker;
import com.renratro.screenshare.control.RemoteControlHandler;
import com.renratro.screenshare.drawonscreen.DrawHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenShareService_MembersInjector implements MembersInjector<ScreenShareService> {
  /**
   * One provider per injected field, in the same order that injectMembers assigns them.
   */
  private final Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider;

  private final Provider<ConfigurationSet> mConfigurationSetProvider;

  /**
   * Supplies a RemoteControlHandler for the field named mRemoteInjectionHandler. The provider's
   * name follows the field's name, not its type.
   */
  private final Provider<RemoteControlHandler> mRemoteInjectionHandlerProvider;

  private final Provider<KeyEventInjector> mKeyEventInjectorProvider;

  private final Provider<DrawHandler> mDrawOnScreenHandlerProvider;

  private final Provider<RemoteControlChecker> mRemoteControlCheckerProvider;

  private final Provider<ConnectionStreamFactory> mConnectionStreamFactoryProvider;

  public ScreenShareService_MembersInjector(
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider,
      Provider<ConfigurationSet> mConfigurationSetProvider,
      Provider<RemoteControlHandler> mRemoteInjectionHandlerProvider,
      Provider<KeyEventInjector> mKeyEventInjectorProvider,
      Provider<DrawHandler> mDrawOnScreenHandlerProvider,
      Provider<RemoteControlChecker> mRemoteControlCheckerProvider,
      Provider<ConnectionStreamFactory> mConnectionStreamFactoryProvider) {
    // These checks fire only with JVM assertions enabled. Without them, a null provider surfaces
    // as a NullPointerException at injection time.
    assert mAnalyticsDispatcherProvider != null;
    this.mAnalyticsDispatcherProvider = mAnalyticsDispatcherProvider;
    assert mConfigurationSetProvider != null;
    this.mConfigurationSetProvider = mConfigurationSetProvider;
    assert mRemoteInjectionHandlerProvider != null;
    this.mRemoteInjectionHandlerProvider = mRemoteInjectionHandlerProvider;
    assert mKeyEventInjectorProvider != null;
    this.mKeyEventInjectorProvider = mKeyEventInjectorProvider;
    assert mDrawOnScreenHandlerProvider != null;
    this.mDrawOnScreenHandlerProvider = mDrawOnScreenHandlerProvider;
    assert mRemoteControlCheckerProvider != null;
    this.mRemoteControlCheckerProvider = mRemoteControlCheckerProvider;
    assert mConnectionStreamFactoryProvider != null;
    this.mConnectionStreamFactoryProvider = mConnectionStreamFactoryProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<ScreenShareService> create(
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider,
      Provider<ConfigurationSet> mConfigurationSetProvider,
      Provider<RemoteControlHandler> mRemoteInjectionHandlerProvider,
      Provider<KeyEventInjector> mKeyEventInjectorProvider,
      Provider<DrawHandler> mDrawOnScreenHandlerProvider,
      Provider<RemoteControlChecker> mRemoteControlCheckerProvider,
      Provider<ConnectionStreamFactory> mConnectionStreamFactoryProvider) {
    return new ScreenShareService_MembersInjector(
        mAnalyticsDispatcherProvider,
        mConfigurationSetProvider,
        mRemoteInjectionHandlerProvider,
        mKeyEventInjectorProvider,
        mDrawOnScreenHandlerProvider,
        mRemoteControlCheckerProvider,
        mConnectionStreamFactoryProvider);
  }

  @Override
  public void injectMembers(ScreenShareService instance) {
    // A null instance is rejected up front with an explicit message, rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned one at a time in a fixed order. If a provider throws, the earlier
    // fields stay set and the later ones stay unset.
    instance.mAnalyticsDispatcher = mAnalyticsDispatcherProvider.get();
    instance.mConfigurationSet = mConfigurationSetProvider.get();
    instance.mRemoteInjectionHandler = mRemoteInjectionHandlerProvider.get();
    instance.mKeyEventInjector = mKeyEventInjectorProvider.get();
    instance.mDrawOnScreenHandler = mDrawOnScreenHandlerProvider.get();
    instance.mRemoteControlChecker = mRemoteControlCheckerProvider.get();
    instance.mConnectionStreamFactory = mConnectionStreamFactoryProvider.get();
  }

  /**
   * Static single-field setters follow. Each calls its provider once, and a null instance throws a
   * NullPointerException on the field write.
   */
  public static void injectMAnalyticsDispatcher(ScreenShareService instance,
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {
    instance.mAnalyticsDispatcher = mAnalyticsDispatcherProvider.get();
  }

  public static void injectMConfigurationSet(ScreenShareService instance,
      Provider<ConfigurationSet> mConfigurationSetProvider) {
    instance.mConfigurationSet = mConfigurationSetProvider.get();
  }

  public static void injectMRemoteInjectionHandler(ScreenShareService instance,
      Provider<RemoteControlHandler> mRemoteInjectionHandlerProvider) {
    instance.mRemoteInjectionHandler = mRemoteInjectionHandlerProvider.get();
  }

  public static void injectMKeyEventInjector(ScreenShareService instance,
      Provider<KeyEventInjector> mKeyEventInjectorProvider) {
    instance.mKeyEventInjector = mKeyEventInjectorProvider.get();
  }

  public static void injectMDrawOnScreenHandler(ScreenShareService instance,
      Provider<DrawHandler> mDrawOnScreenHandlerProvider) {
    instance.mDrawOnScreenHandler = mDrawOnScreenHandlerProvider.get();
  }

  public static void injectMRemoteControlChecker(ScreenShareService instance,
      Provider<RemoteControlChecker> mRemoteControlCheckerProvider) {
    instance.mRemoteControlChecker = mRemoteControlCheckerProvider.get();
  }

  /**
   * This is the last of the seven single-field setters and matches the final assignment in
   * injectMembers.
   */
  public static void injectMConnectionStreamFactory(ScreenShareService instance,
      Provider<ConnectionStreamFactory> mConnectionStreamFactoryProvider) {
    instance.mConnectionStreamFactory = mConnectionStreamFactoryProvider.get();
  }
}
