/*
 * Dagger members injector that fills ConversationBroadcastReceiver's mAnalyticsDispatcher from a
 * provider, either through injectMembers on an instance or through the static
 * injectMAnalyticsDispatcher helper. Both write the field directly, so the field must stay
 * non-private and the receiver must stay in this package.
 */
package com.renratro.solutohome.conversation;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationBroadcastReceiver_MembersInjector
    implements MembersInjector<ConversationBroadcastReceiver> {
  private final Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider;

  public ConversationBroadcastReceiver_MembersInjector(
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored and fails
    // later at get().
    assert mAnalyticsDispatcherProvider != null;
    this.mAnalyticsDispatcherProvider = mAnalyticsDispatcherProvider;
  }

  @Override
  public void injectMembers(ConversationBroadcastReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalyticsDispatcher = mAnalyticsDispatcherProvider.get();
  }

  public static MembersInjector<ConversationBroadcastReceiver> create(
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {
    return new ConversationBroadcastReceiver_MembersInjector(mAnalyticsDispatcherProvider);
  }

  public static void injectMAnalyticsDispatcher(
      ConversationBroadcastReceiver instance,
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {
    instance.mAnalyticsDispatcher = mAnalyticsDispatcherProvider.get();
  }
}
