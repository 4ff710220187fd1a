package com.renratro.solutohome.gcm;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.gcm.badgeCalculators.NotificationBadgeCalculator;
import com.renratro.solutohome.gcm.handlers.BadgeCountExecutor;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class NotificationBadgeCountHandler_Factory implements Factory<NotificationBadgeCountHandler> {
  private final Provider<Context> contextProvider;
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<BadgeCountExecutor> badgeCountExecutorProvider;
  private final Provider<List<NotificationBadgeCalculator>> calculatorsProvider;

  public NotificationBadgeCountHandler_Factory(
      Provider<Context> contextProvider,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<BadgeCountExecutor> badgeCountExecutorProvider,
      Provider<List<NotificationBadgeCalculator>> calculatorsProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert badgeCountExecutorProvider != null;
    this.badgeCountExecutorProvider = badgeCountExecutorProvider;
    assert calculatorsProvider != null;
    this.calculatorsProvider = calculatorsProvider;
  }

  @Override
  public NotificationBadgeCountHandler get() {
    return new NotificationBadgeCountHandler(
        contextProvider.get(),
        configurationSetProvider.get(),
        badgeCountExecutorProvider.get(),
        calculatorsProvider.get());
  }

  public static Factory<NotificationBadgeCountHandler> create(
      Provider<Context> contextProvider,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<BadgeCountExecutor> badgeCountExecutorProvider,
      Provider<List<NotificationBadgeCalculator>> calculatorsProvider) {
    return new NotificationBadgeCountHandler_Factory(
        contextProvider, configurationSetProvider, badgeCountExecutorProvider, calculatorsProvider);
  }
}
