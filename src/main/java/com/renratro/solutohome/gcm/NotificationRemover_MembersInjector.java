package com.renratro.solutohome.gcm;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the Context field of NotificationRemover from the provider.
 */
public final class NotificationRemover_MembersInjector implements MembersInjector<NotificationRemover> {
  private final Provider<Context> mContextProvider;

  public NotificationRemover_MembersInjector(Provider<Context> mContextProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<NotificationRemover> create(Provider<Context> mContextProvider) {
    return new NotificationRemover_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(NotificationRemover instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }

  public static void injectMContext(NotificationRemover instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
