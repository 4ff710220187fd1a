/*
 * Fills the three @Inject fields of a ChatNotificationReceiver. Android creates broadcast
 * receivers itself, so the dependencies are set on the existing instance. injectMembers asks each
 * stored provider for a value and writes it to the matching public field.
 */
package com.renratro.solutohome.contactSupport.chat;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.gcm.GroupNotificationsCanceler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatNotificationReceiver_MembersInjector
    implements MembersInjector<ChatNotificationReceiver> {
  private final Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider;

  private final Provider<AppForegroundChecker> mAppForegroundCheckerProvider;

  private final Provider<GroupNotificationsCanceler> mNotificationsCancelerProvider;

  public ChatNotificationReceiver_MembersInjector(
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider,
      Provider<AppForegroundChecker> mAppForegroundCheckerProvider,
      Provider<GroupNotificationsCanceler> mNotificationsCancelerProvider) {
    // As in the factories, these asserts only check the providers for null when assertions are
    // enabled.
    assert mAnalyticsDispatcherProvider != null;
    this.mAnalyticsDispatcherProvider = mAnalyticsDispatcherProvider;
    assert mAppForegroundCheckerProvider != null;
    this.mAppForegroundCheckerProvider = mAppForegroundCheckerProvider;
    assert mNotificationsCancelerProvider != null;
    this.mNotificationsCancelerProvider = mNotificationsCancelerProvider;
  }

  public static MembersInjector<ChatNotificationReceiver> create(
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider,
      Provider<AppForegroundChecker> mAppForegroundCheckerProvider,
      Provider<GroupNotificationsCanceler> mNotificationsCancelerProvider) {
    return new ChatNotificationReceiver_MembersInjector(
        mAnalyticsDispatcherProvider, mAppForegroundCheckerProvider, mNotificationsCancelerProvider);
  }

  @Override
  public void injectMembers(ChatNotificationReceiver instance) {
    // A null instance fails at once with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls values from the providers again, so injecting the same receiver twice may
    // replace its fields with different objects, depending on the bindings.
    instance.mAnalyticsDispatcher = mAnalyticsDispatcherProvider.get();
    instance.mAppForegroundChecker = mAppForegroundCheckerProvider.get();
    instance.mNotificationsCanceler = mNotificationsCancelerProvider.get();
  }
}
