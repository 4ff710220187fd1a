/*
 * Builds EmailPersistor instances for Dagger from providers of the application context, device id
 * provider and account API, creating a new persistor on each get.
 */
package com.renratro.solutohome.retail;

import android.content.Context;

import com.renratro.solutohome.account.AccountPiiApi;
import com.renratro.solutohome.identity.DeviceIdProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailPersistor_Factory implements Factory<EmailPersistor> {
  private final Provider<Context> contextProvider;
  private final Provider<DeviceIdProvider> deviceIdProvider;
  private final Provider<AccountPiiApi> accountPiiApiProvider;

  public EmailPersistor_Factory(Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceIdProvider, Provider<AccountPiiApi> accountPiiApiProvider) {  
    // Null providers are caught here only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert accountPiiApiProvider != null;
    this.accountPiiApiProvider = accountPiiApiProvider;
  }

  @Override public EmailPersistor get() {  
    // DoubleCheck.lazy wraps the API provider so the API is fetched on first use and then reused
    // by that persistor, instead of being fetched at construction.
    return new EmailPersistor(contextProvider.get(), deviceIdProvider.get(), DoubleCheck.lazy(accountPiiApiProvider));
  }

  public static Factory<EmailPersistor> create(Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceIdProvider, Provider<AccountPiiApi> accountPiiApiProvider) {  
    return new EmailPersistor_Factory(contextProvider, deviceIdProvider, accountPiiApiProvider);
  }
}
