/*
 * Builds GcmScreenShareAccessHandler instances for Dagger by pulling a ScreenShareRequestHandler
 * from the held provider on every get call. Each call therefore yields a new handler built with
 * whatever the provider returns at that moment.
 */
package com.renratro.solutohome.screenshare;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmScreenShareAccessHandler_Factory implements Factory<GcmScreenShareAccessHandler> {
  private final Provider<ScreenShareRequestHandler> screenShareRequestHandlerProvider;

  public GcmScreenShareAccessHandler_Factory(
      Provider<ScreenShareRequestHandler> screenShareRequestHandlerProvider) {
    // The null check is a Java assert, so it only runs when assertions are enabled.
    assert screenShareRequestHandlerProvider != null;
    this.screenShareRequestHandlerProvider = screenShareRequestHandlerProvider;
  }

  @Override
  public GcmScreenShareAccessHandler get() {
    return new GcmScreenShareAccessHandler(screenShareRequestHandlerProvider.get());
  }

  public static Factory<GcmScreenShareAccessHandler> create(
      Provider<ScreenShareRequestHandler> screenShareRequestHandlerProvider) {
    return new GcmScreenShareAccessHandler_Factory(screenShareRequestHandlerProvider);
  }
}
