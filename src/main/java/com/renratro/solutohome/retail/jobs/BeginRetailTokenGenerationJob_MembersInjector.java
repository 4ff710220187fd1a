/*
 * Fills the two injectable fields of a BeginRetailTokenGenerationJob. That job is built with new,
 * as in RetailTokenGenerator, so it gets its token API and device-id source only when something
 * calls injectMembers on it. The static create method and the constructor are equivalent. The two
 * static helpers each set a single field from a supplied provider.
 */
package com.renratro.solutohome.retail.jobs;

import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.retail.apis.RetailTokenGenerationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeginRetailTokenGenerationJob_MembersInjector implements MembersInjector<BeginRetailTokenGenerationJob> {
  private final Provider<RetailTokenGenerationApi> retailTokenGenerationApiProvider;
  private final Provider<DeviceIdProvider> deviceIdProvider;

  public BeginRetailTokenGenerationJob_MembersInjector(
          Provider<RetailTokenGenerationApi> retailTokenGenerationApiProvider, 
          Provider<DeviceIdProvider> deviceIdProvider) {  
    // The null checks on the providers apply only when assertions are enabled.
    assert retailTokenGenerationApiProvider != null;
    this.retailTokenGenerationApiProvider = retailTokenGenerationApiProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
  }

  public static MembersInjector<BeginRetailTokenGenerationJob> create(
          Provider<RetailTokenGenerationApi> retailTokenGenerationApiProvider, 
          Provider<DeviceIdProvider> deviceIdProvider) {  
    return new BeginRetailTokenGenerationJob_MembersInjector(retailTokenGenerationApiProvider, deviceIdProvider);
  }

  @Override
  public void injectMembers(BeginRetailTokenGenerationJob instance) {  
    // A null job is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again, so every job gets whatever instance the providers
    // hand out at that moment.
    instance.retailTokenGenerationApi = retailTokenGenerationApiProvider.get();
    instance.deviceIdProvider = deviceIdProvider.get();
  }

  /**
   * This helper sets just one field and has no null check, so a null instance fails with a plain
   * NullPointerException on the write.
   */
  public static void injectRetailTokenGenerationApi(
          BeginRetailTokenGenerationJob instance,
          Provider<RetailTokenGenerationApi> retailTokenGenerationApiProvider) {  
    instance.retailTokenGenerationApi = retailTokenGenerationApiProvider.get();
  }

  /**
   * Sets only deviceIdProvider, leaving the API field untouched; callers needing both must call
   * both helpers or injectMembers.
   */
  public static void injectDeviceIdProvider(
          BeginRetailTokenGenerationJob instance,
          Provider<DeviceIdProvider> deviceIdProvider) {  
    instance.deviceIdProvider = deviceIdProvider.get();
  }
}
