/*
 * Dagger members injector for AsyncChatNotificationReceiver. It is built from four providers, and
 * injectMembers sets the receiver's four public @Inject fields. Each field receives whatever its
 * provider returns at the moment of injection. The receiver's injectReceiver reaches this injector
 * through the application component.
 */
package com.renratro.solutohome.contactSupport.asyncChat;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.gcm.GroupNotificationsCanceler;
import com.renratro.solutohome.util.ReactNativeCurrentSceneNameProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AsyncChatNotificationReceiver_MembersInjector
    implements MembersInjector<AsyncChatNotificationReceiver> {
  private final Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider;

  private final Provider<AppForegroundChecker> mAppForegroundCheckerProvider;

  private final Provider<GroupNotificationsCanceler> mNotificationsCancelerProvider;

  private final Provider<ReactNativeCurrentSceneNameProxy> mReactNativeCurrentSceneNameProxyProvider;

  /**
   * The parameter order differs from the receiver's field order: the foreground checker comes
   * before the notifications canceler. Callers must pass the providers in this order.
   */
  public AsyncChatNotificationReceiver_MembersInjector(
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider,
      Provider<AppForegroundChecker> mAppForegroundCheckerProvider,
      Provider<GroupNotificationsCanceler> mNotificationsCancelerProvider,
      Provider<ReactNativeCurrentSceneNameProxy> mReactNativeCurrentSceneNameProxyProvider) {
    // These asserts only run when assertions are enabled, so a null provider may be stored
    // silently.
    assert mAnalyticsDispatcherProvider != null;
    this.mAnalyticsDispatcherProvider = mAnalyticsDispatcherProvider;
    assert mAppForegroundCheckerProvider != null;
    this.mAppForegroundCheckerProvider = mAppForegroundCheckerProvider;
    assert mNotificationsCancelerProvider != null;
    this.mNotificationsCancelerProvider = mNotificationsCancelerProvider;
    assert mReactNativeCurrentSceneNameProxyProvider != null;
    this.mReactNativeCurrentSceneNameProxyProvider = mReactNativeCurrentSceneNameProxyProvider;
  }

  public static MembersInjector<AsyncChatNotificationReceiver> create(
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider,
      Provider<AppForegroundChecker> mAppForegroundCheckerProvider,
      Provider<GroupNotificationsCanceler> mNotificationsCancelerProvider,
      Provider<ReactNativeCurrentSceneNameProxy> mReactNativeCurrentSceneNameProxyProvider) {
    return new AsyncChatNotificationReceiver_MembersInjector(
        mAnalyticsDispatcherProvider,
        mAppForegroundCheckerProvider,
        mNotificationsCancelerProvider,
        mReactNativeCurrentSceneNameProxyProvider);
  }

  @Override
  public void injectMembers(AsyncChatNotificationReceiver instance) {
    // Rejecting null up front gives a clear message, instead of a failure on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() on every injection. Whether two receivers share an instance
    // depends on each provider's scope.
    instance.mAnalyticsDispatcher = mAnalyticsDispatcherProvider.get();
    instance.mAppForegroundChecker = mAppForegroundCheckerProvider.get();
    instance.mNotificationsCanceler = mNotificationsCancelerProvider.get();
    instance.mReactNativeCurrentSceneNameProxy = mReactNativeCurrentSceneNameProxyProvider.get();
  }
}
