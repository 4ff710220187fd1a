/*
 * Implements Dagger's MembersInjector for AccountDetailsService. It holds one Provider per
 * injected field, and injectMembers copies a value from each into the service's package-visible
 * fields. Three fields receive the provider's current value. The two AccountDetailsApi fields
 * instead receive DoubleCheck.lazy wrappers, so no API object is requested until the service calls
 * get(), and the result is then cached in that wrapper. The static inject methods each set one
 * field.
 */
package com.renratro.solutohome.account;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.network.MdnProvider;
import com.renratro.solutohome.storage.AppStorage;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AccountDetailsService_MembersInjector implements MembersInjector<AccountDetailsService> {
  private final Provider<AppStorage> mAppStorageProvider;
  private final Provider<MdnProvider> mMdnProvider;
  private final Provider<ConfigurationSet> mConfigurationSetProvider;
  /**
   * Both API providers share the type AccountDetailsApi and differ only in the constructor slot
   * they arrive in, so swapping the two arguments would silently swap the anonymous and
   * authenticated clients.
   */
  private final Provider<AccountDetailsApi> mAnonymousAccountDetailsApiProvider;
  private final Provider<AccountDetailsApi> mAuthenticatedAccountDetailsApiProvider;

  public AccountDetailsService_MembersInjector(Provider<AppStorage> mAppStorageProvider,
      Provider<MdnProvider> mMdnProvider, Provider<ConfigurationSet> mConfigurationSetProvider,
      Provider<AccountDetailsApi> mAnonymousAccountDetailsApiProvider,
      Provider<AccountDetailsApi> mAuthenticatedAccountDetailsApiProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, on its first get().
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
    assert mMdnProvider != null;
    this.mMdnProvider = mMdnProvider;
    assert mConfigurationSetProvider != null;
    this.mConfigurationSetProvider = mConfigurationSetProvider;
    assert mAnonymousAccountDetailsApiProvider != null;
    this.mAnonymousAccountDetailsApiProvider = mAnonymousAccountDetailsApiProvider;
    assert mAuthenticatedAccountDetailsApiProvider != null;
    this.mAuthenticatedAccountDetailsApiProvider = mAuthenticatedAccountDetailsApiProvider;
  }

  /**
   * Passes its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<AccountDetailsService> create(
      Provider<AppStorage> mAppStorageProvider, Provider<MdnProvider> mMdnProvider,
      Provider<ConfigurationSet> mConfigurationSetProvider,
      Provider<AccountDetailsApi> mAnonymousAccountDetailsApiProvider,
      Provider<AccountDetailsApi> mAuthenticatedAccountDetailsApiProvider) {  
      return new AccountDetailsService_MembersInjector(mAppStorageProvider, mMdnProvider, mConfigurationSetProvider, mAnonymousAccountDetailsApiProvider, mAuthenticatedAccountDetailsApiProvider);
  }

  @Override
  public void injectMembers(AccountDetailsService instance) {
    // A null instance is rejected up front with a message instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppStorage = mAppStorageProvider.get();
    instance.mMdnProvider = mMdnProvider.get();
    instance.mConfigurationSet = mConfigurationSetProvider.get();
    // DoubleCheck.lazy calls the provider on the first get() only and returns that same instance
    // afterwards, with locking so concurrent first calls still see one instance.
    instance.mAnonymousAccountDetailsApi = DoubleCheck.lazy(mAnonymousAccountDetailsApiProvider);
    instance.mAuthenticatedAccountDetailsApi = DoubleCheck.lazy(mAuthenticatedAccountDetailsApiProvider);
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check the instance for null, so a null
   * instance throws NullPointerException on assignment.
   */
  public static void injectMAppStorage(AccountDetailsService instance, Provider<AppStorage> mAppStorageProvider) {
    instance.mAppStorage = mAppStorageProvider.get();
  }

  public static void injectMMdnProvider(AccountDetailsService instance, Provider<MdnProvider> mMdnProvider) {
    instance.mMdnProvider = mMdnProvider.get();
  }

  public static void injectMConfigurationSet(AccountDetailsService instance, Provider<ConfigurationSet> mConfigurationSetProvider) {
    instance.mConfigurationSet = mConfigurationSetProvider.get();
  }

  @SuppressWarnings("unchecked") // members injections cannot be type-safe
  public static void injectMAnonymousAccountDetailsApi(AccountDetailsService instance, Provider<AccountDetailsApi> mAnonymousAccountDetailsApiProvider) {
    instance.mAnonymousAccountDetailsApi = DoubleCheck.lazy(mAnonymousAccountDetailsApiProvider);
  }

  @SuppressWarnings("unchecked") // members injections cannot be type-safe
  public static void injectMAuthenticatedAccountDetailsApi(AccountDetailsService instance, Provider<AccountDetailsApi> mAuthenticatedAccountDetailsApiProvider) {
    instance.mAuthenticatedAccountDetailsApi = DoubleCheck.lazy(mAuthenticatedAccountDetailsApiProvider);
  }
}
