/*
 * Sets the registration API field on a StoreReceiptRegistrationJob. SolutionHubRegistrationProxy
 * builds that job with new, so the field is populated only when injectMembers or the static helper
 * is applied. The static create method matches the constructor.
 */
package com.renratro.solutohome.retail.jobs;

import com.renratro.solutohome.retail.apis.RetailDeviceRegistrationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreReceiptRegistrationJob_MembersInjector implements MembersInjector<StoreReceiptRegistrationJob> {
  private final Provider<RetailDeviceRegistrationApi> retailDeviceRegistrationApiProvider;

  public StoreReceiptRegistrationJob_MembersInjector(Provider<RetailDeviceRegistrationApi> retailDeviceRegistrationApiProvider) {  
    // This provider null check runs only with assertions enabled.
    assert retailDeviceRegistrationApiProvider != null;
    this.retailDeviceRegistrationApiProvider = retailDeviceRegistrationApiProvider;
  }

  public static MembersInjector<StoreReceiptRegistrationJob> create(Provider<RetailDeviceRegistrationApi> retailDeviceRegistrationApiProvider) {  
    return new StoreReceiptRegistrationJob_MembersInjector(retailDeviceRegistrationApiProvider);
  }

  @Override
  public void injectMembers(StoreReceiptRegistrationJob instance) {  
    // Rejects a null job with a clear message before assigning anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider lookup happens per job; whether jobs share one API object depends on that
    // provider.
    instance.retailDeviceRegistrationApi = retailDeviceRegistrationApiProvider.get();
  }

  /**
   * Assigns just this field and skips the null check, so a null instance fails on the field write.
   */
  public static void injectRetailDeviceRegistrationApi(
          StoreReceiptRegistrationJob instance,
          Provider<RetailDeviceRegistrationApi> retailDeviceRegistrationApiProvider) {  
    instance.retailDeviceRegistrationApi = retailDeviceRegistrationApiProvider.get();
  }
}
