/*
 * Supplies VoipCallAudioIntentReciever. On each get() it takes a Context from its provider and
 * passes it to VoipModule's provide method, which builds a new receiver every time.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.contactSupport.call.audio.VoipCallAudioIntentReciever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoipModule_ProvideVoipCallAudioIntentRecieverFactory implements Factory<VoipCallAudioIntentReciever> {
  private final VoipModule module;
  private final Provider<Context> contextProvider;

  public VoipModule_ProvideVoipCallAudioIntentRecieverFactory(VoipModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VoipCallAudioIntentReciever get() {  
    // A null from the module would throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVoipCallAudioIntentReciever(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoipCallAudioIntentReciever> create(VoipModule module, Provider<Context> contextProvider) {  
    return new VoipModule_ProvideVoipCallAudioIntentRecieverFactory(module, contextProvider);
  }
}
