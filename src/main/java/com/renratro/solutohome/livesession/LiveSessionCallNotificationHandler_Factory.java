/*
 * Builds a LiveSessionCallNotificationHandler for Dagger in two steps: construct it with a Context
 * from the context provider, then pass it to the members injector, which fills the public fields.
 * Each get() call constructs a new handler; this factory keeps no instance.
 */
package com.renratro.solutohome.livesession;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveSessionCallNotificationHandler_Factory implements Factory<LiveSessionCallNotificationHandler> {
  private final MembersInjector<LiveSessionCallNotificationHandler> liveSessionCallNotificationHandlerMembersInjector;

  private final Provider<Context> contextProvider;

  public LiveSessionCallNotificationHandler_Factory(
      MembersInjector<LiveSessionCallNotificationHandler>
          liveSessionCallNotificationHandlerMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled; with them off, a null argument is stored
    // and fails later, inside get().
    assert liveSessionCallNotificationHandlerMembersInjector != null;
    this.liveSessionCallNotificationHandlerMembersInjector =
        liveSessionCallNotificationHandlerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveSessionCallNotificationHandler get() {
    // Injection happens after the constructor returns, so the constructor cannot rely on the
    // injected fields.
    return MembersInjectors.injectMembers(
        liveSessionCallNotificationHandlerMembersInjector,
        new LiveSessionCallNotificationHandler(contextProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with the same two arguments.
   */
  public static Factory<LiveSessionCallNotificationHandler> create(
      MembersInjector<LiveSessionCallNotificationHandler>
          liveSessionCallNotificationHandlerMembersInjector,
      Provider<Context> contextProvider) {
    return new LiveSessionCallNotificationHandler_Factory(
        liveSessionCallNotificationHandlerMembersInjector, contextProvider);
  }
}
