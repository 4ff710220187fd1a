/*
 * Sets the registration API field on an OnlinePurchaseRegistrationJob. That job is created with
 * new in SolutionHubRegistrationProxy, so the field is filled only once injectMembers or the
 * static helper runs on it. The static create method is equivalent to the constructor.
 */
package com.renratro.solutohome.retail.jobs;

import com.renratro.solutohome.retail.apis.RetailDeviceRegistrationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlinePurchaseRegistrationJob_MembersInjector implements MembersInjector<OnlinePurchaseRegistrationJob> {
  private final Provider<RetailDeviceRegistrationApi> retailDeviceRegistrationApiProvider;

  public OnlinePurchaseRegistrationJob_MembersInjector(Provider<RetailDeviceRegistrationApi> retailDeviceRegistrationApiProvider) {  
    // The provider is checked for null only when assertions are enabled.
    assert retailDeviceRegistrationApiProvider != null;
    this.retailDeviceRegistrationApiProvider = retailDeviceRegistrationApiProvider;
  }

  public static MembersInjector<OnlinePurchaseRegistrationJob> create(Provider<RetailDeviceRegistrationApi> retailDeviceRegistrationApiProvider) {  
    return new OnlinePurchaseRegistrationJob_MembersInjector(retailDeviceRegistrationApiProvider);
  }

  @Override
  public void injectMembers(OnlinePurchaseRegistrationJob instance) {  
    // A null job is rejected with a descriptive exception before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried for each job, so instance sharing follows the provider's own scope.
    instance.retailDeviceRegistrationApi = retailDeviceRegistrationApiProvider.get();
  }

  /**
   * Static helper for injecting this single field; without the null check, a null instance throws
   * a bare NullPointerException here.
   */
  public static void injectRetailDeviceRegistrationApi(
          OnlinePurchaseRegistrationJob instance,
          Provider<RetailDeviceRegistrationApi> retailDeviceRegistrationApiProvider) {  
    instance.retailDeviceRegistrationApi = retailDeviceRegistrationApiProvider.get();
  }
}
