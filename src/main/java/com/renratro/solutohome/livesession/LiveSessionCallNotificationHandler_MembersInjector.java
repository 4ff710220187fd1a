/*
 * Fills the three public dependency fields of a LiveSessionCallNotificationHandler from their
 * providers. It runs as the second step, after the factory has constructed the handler, and
 * handleRequest uses all three fields. Each provider is asked again on every injection, so whether
 * instances are shared depends on how each provider is scoped.
 */
package com.renratro.solutohome.livesession;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.util.ReactNativeCurrentSceneNameProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveSessionCallNotificationHandler_MembersInjector
    implements MembersInjector<LiveSessionCallNotificationHandler> {
  private final Provider<AppForegroundChecker> mAppForegroundCheckerProvider;

  private final Provider<ReactNativeCurrentSceneNameProxy>
      mReactNativeCurrentSceneNameProxyProvider;

  private final Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider;

  public LiveSessionCallNotificationHandler_MembersInjector(
      Provider<AppForegroundChecker> mAppForegroundCheckerProvider,
      Provider<ReactNativeCurrentSceneNameProxy> mReactNativeCurrentSceneNameProxyProvider,
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {
    // The asserts only take effect with assertions enabled; otherwise a null provider is stored
    // and fails on the first injectMembers call.
    assert mAppForegroundCheckerProvider != null;
    this.mAppForegroundCheckerProvider = mAppForegroundCheckerProvider;
    assert mReactNativeCurrentSceneNameProxyProvider != null;
    this.mReactNativeCurrentSceneNameProxyProvider = mReactNativeCurrentSceneNameProxyProvider;
    assert mAnalyticsDispatcherProvider != null;
    this.mAnalyticsDispatcherProvider = mAnalyticsDispatcherProvider;
  }

  public static MembersInjector<LiveSessionCallNotificationHandler> create(
      Provider<AppForegroundChecker> mAppForegroundCheckerProvider,
      Provider<ReactNativeCurrentSceneNameProxy> mReactNativeCurrentSceneNameProxyProvider,
      Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {
    return new LiveSessionCallNotificationHandler_MembersInjector(
        mAppForegroundCheckerProvider,
        mReactNativeCurrentSceneNameProxyProvider,
        mAnalyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(LiveSessionCallNotificationHandler instance) {
    // A null instance is rejected with an explicit NullPointerException carrying a message, rather
    // than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, so a provider that throws leaves the fields after
    // it unset.
    instance.mAppForegroundChecker = mAppForegroundCheckerProvider.get();
    instance.mReactNativeCurrentSceneNameProxy = mReactNativeCurrentSceneNameProxyProvider.get();
    instance.mAnalyticsDispatcher = mAnalyticsDispatcherProvider.get();
  }
}
