/*
 * Dagger factory that builds a new CompositeCountryDetector on each get() call, using whatever
 * detector array the provider supplies at that moment; create() is the static entry point that
 * wraps a provider.
 */
package com.renratro.solutohome.util.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeCountryDetector_Factory implements Factory<CompositeCountryDetector> {
  private final Provider<CountryDetector[]> detectorsProvider;

  public CompositeCountryDetector_Factory(Provider<CountryDetector[]> detectorsProvider) {  
    // Checked only when the JVM runs with assertions enabled.
    assert detectorsProvider != null;
    this.detectorsProvider = detectorsProvider;
  }

  @Override
  public CompositeCountryDetector get() {  
    return new CompositeCountryDetector(detectorsProvider.get());
  }

  public static Factory<CompositeCountryDetector> create(Provider<CountryDetector[]> detectorsProvider) {  
    return new CompositeCountryDetector_Factory(detectorsProvider);
  }
}
