/*
 * Builds EmailPersistenceEventsBusListener instances for Dagger: the constructor keeps one
 * Provider per dependency, get pulls a value from each on every call and passes them to the
 * listener constructor, and create is the static way to obtain the factory.
 */
package com.renratro.solutohome.retail;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailPersistenceEventsBusListener_Factory implements Factory<EmailPersistenceEventsBusListener> {
  private final Provider<AppStorage> mAppStorageProvider;
  private final Provider<ConfigurationSet> mConfigurationSetProvider;
  private final Provider<EmailPersistor> mEmailPersistorProvider;

  public EmailPersistenceEventsBusListener_Factory(Provider<AppStorage> mAppStorageProvider, Provider<ConfigurationSet> mConfigurationSetProvider, Provider<EmailPersistor> mEmailPersistorProvider) {  
    // These asserts reject null providers only when assertions are enabled; otherwise a null
    // provider is stored and throws on the first get.
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
    assert mConfigurationSetProvider != null;
    this.mConfigurationSetProvider = mConfigurationSetProvider;
    assert mEmailPersistorProvider != null;
    this.mEmailPersistorProvider = mEmailPersistorProvider;
  }

  /**
   * A new listener is built on each call, and nothing is cached here.
   */
  @Override public EmailPersistenceEventsBusListener get() {  
    return new EmailPersistenceEventsBusListener(mAppStorageProvider.get(), mConfigurationSetProvider.get(), mEmailPersistorProvider.get());
  }

  public static Factory<EmailPersistenceEventsBusListener> create(Provider<AppStorage> mAppStorageProvider, Provider<ConfigurationSet> mConfigurationSetProvider, Provider<EmailPersistor> mEmailPersistorProvider) {  
    return new EmailPersistenceEventsBusListener_Factory(mAppStorageProvider, mConfigurationSetProvider, mEmailPersistorProvider);
  }
}
