/*
 * Sets mAnalyticsDispatcher on an InstallAppService from a provider stored at construction, taking
 * a value with get() on each call. injectMembers rejects a null instance before the provider is
 * used. The static injectMAnalyticsDispatcher does the same assignment without that check, and
 * create is a static shortcut for the constructor.
 */
package com.renratro.solutohome.applications;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallAppService_MembersInjector implements MembersInjector<InstallAppService> {
  private final Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider;

  public InstallAppService_MembersInjector(Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {  
    assert mAnalyticsDispatcherProvider != null;
    this.mAnalyticsDispatcherProvider = mAnalyticsDispatcherProvider;
  }

  public static MembersInjector<InstallAppService> create(Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {  
      return new InstallAppService_MembersInjector(mAnalyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(InstallAppService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalyticsDispatcher = mAnalyticsDispatcherProvider.get();
  }

  public static void injectMAnalyticsDispatcher(InstallAppService instance, Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {
    instance.mAnalyticsDispatcher = mAnalyticsDispatcherProvider.get();
  }
}
