/*
 * Dagger factory for CountryDetectorByIp that gives each new detector a DoubleCheck.lazy wrapper
 * around the CountryCodeApi provider. The API object is requested from the provider only on that
 * detector's first lookup, and the detector then reuses it.
 */
package com.renratro.solutohome.util.location;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryDetectorByIp_Factory implements Factory<CountryDetectorByIp> {
  private final Provider<CountryCodeApi> countryCodeApiProvider;

  public CountryDetectorByIp_Factory(Provider<CountryCodeApi> countryCodeApiProvider) {  
    // Enforced only when assertions are enabled.
    assert countryCodeApiProvider != null;
    this.countryCodeApiProvider = countryCodeApiProvider;
  }

  @Override
  public CountryDetectorByIp get() {  
    return new CountryDetectorByIp(DoubleCheck.lazy(countryCodeApiProvider));
  }

  public static Factory<CountryDetectorByIp> create(Provider<CountryCodeApi> countryCodeApiProvider) {  
    return new CountryDetectorByIp_Factory(countryCodeApiProvider);
  }
}
