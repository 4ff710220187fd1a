/*
 * Supplies ButtonClickSoundPlayer instances to Dagger. The two providers are stored once. Each
 * get() asks them for a configuration set and a context and builds a new player, so a fresh player
 * is made per call unless something upstream caches it.
 */
package com.renratro.solutohome.contactSupport.call.sounds;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonClickSoundPlayer_Factory implements Factory<ButtonClickSoundPlayer> {
  private final Provider<ConfigurationSet> configurationSetProvider;

  private final Provider<Context> contextProvider;

  public ButtonClickSoundPlayer_Factory(
      Provider<ConfigurationSet> configurationSetProvider, Provider<Context> contextProvider) {
    // These asserts reject null providers only when Java assertions are enabled at runtime.
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ButtonClickSoundPlayer get() {
    return new ButtonClickSoundPlayer(configurationSetProvider.get(), contextProvider.get());
  }

  public static Factory<ButtonClickSoundPlayer> create(
      Provider<ConfigurationSet> configurationSetProvider, Provider<Context> contextProvider) {
    return new ButtonClickSoundPlayer_Factory(configurationSetProvider, contextProvider);
  }
}
