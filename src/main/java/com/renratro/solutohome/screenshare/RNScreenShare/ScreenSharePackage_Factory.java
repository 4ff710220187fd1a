/*
 * Builds ScreenSharePackage instances for dependency injection. get pulls a configuration set,
 * event bus and request handler from their providers, passes them to the constructor, and hands
 * the new object to the members injector before returning it. create is a static shortcut to the
 * constructor that takes the same four arguments.
 */
package com.renratro.solutohome.screenshare.RNScreenShare;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.EventBus;
import com.renratro.solutohome.screenshare.ScreenShareRequestHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScreenSharePackage_Factory implements Factory<ScreenSharePackage> {
  private final MembersInjector<ScreenSharePackage> screenSharePackageMembersInjector;

  private final Provider<ConfigurationSet> configurationSetProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ScreenShareRequestHandler> screenShareRequestHandlerProvider;

  public ScreenSharePackage_Factory(
      MembersInjector<ScreenSharePackage> screenSharePackageMembersInjector,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ScreenShareRequestHandler> screenShareRequestHandlerProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, inside get.
    assert screenSharePackageMembersInjector != null;
    this.screenSharePackageMembersInjector = screenSharePackageMembersInjector;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert screenShareRequestHandlerProvider != null;
    this.screenShareRequestHandlerProvider = screenShareRequestHandlerProvider;
  }

  /**
   * Every call asks each provider again and constructs a new package, so whether dependencies are
   * shared depends on how those providers are bound.
   */
  @Override
  public ScreenSharePackage get() {
    // The constructor arguments are resolved first, and member injection then runs on the finished
    // object.
    return MembersInjectors.injectMembers(
        screenSharePackageMembersInjector,
        new ScreenSharePackage(
            configurationSetProvider.get(),
            eventBusProvider.get(),
            screenShareRequestHandlerProvider.get()));
  }

  public static Factory<ScreenSharePackage> create(
      MembersInjector<ScreenSharePackage> screenSharePackageMembersInjector,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ScreenShareRequestHandler> screenShareRequestHandlerProvider) {
    return new ScreenSharePackage_Factory(
        screenSharePackageMembersInjector,
        configurationSetProvider,
        eventBusProvider,
        screenShareRequestHandlerProvider);
  }
}
