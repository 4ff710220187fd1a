/*
 * Dagger factory that creates a new AudioTrackFactory on each get(), taking the application
 * context from the provider at call time. Its null check runs only with assertions enabled.
 */
package com.renratro.solutohome.audio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioTrackFactory_Factory implements Factory<AudioTrackFactory> {
  private final Provider<Context> contextProvider;

  public AudioTrackFactory_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioTrackFactory get() {
    return new AudioTrackFactory(contextProvider.get());
  }

  public static Factory<AudioTrackFactory> create(Provider<Context> contextProvider) {
    return new AudioTrackFactory_Factory(contextProvider);
  }
}
