/*
 * Fetches configuration from the server, announces the change on the event bus and then writes the
 * values into the cache provider. refreshAsync fetches only when the cached set has expired, and
 * forceRefreshAsync always fetches. refreshTimelineEnabledAsync fetches just timeline_enabled, and
 * only while no full server configuration has ever been received. The old set in each change event
 * is read from ConfigurationStorage before the cache provider is refreshed. Errors are wrapped
 * with a message and handed to an UncaughtExceptionSubscriber, so callers never see them.
 */
package com.renratro.solutohome.configuration.refresh;

import com.renratro.solutohome.audit.UncaughtExceptionSubscriber;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationExpiration;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationProvider;
import com.renratro.solutohome.configuration.persistence.ConfigurationStorage;
import com.renratro.solutohome.configuration.providers.server.ServerConfigurationRetriever;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.events.AgentConfigurationChangedEvent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

public class ConfigurationRefresher {

  private final Logger mLogger = LoggerFactory.getLogger(ConfigurationRefresher.class);

  private final ServerConfigurationRetriever mServerConfigurationRetriever;
  private final CachedConfigurationProvider mCachedConfigurationProvider;
  private final CachedConfigurationExpiration mCachedConfigurationExpiration;
  private final ConfigurationStorage mConfigurationStorage;
  private final EventBus mEventBus;

  @Inject
  public ConfigurationRefresher(ServerConfigurationRetriever serverConfigurationRetriever,
                                CachedConfigurationProvider cachedConfigurationProvider,
                                CachedConfigurationExpiration expirationChecker,
                                ConfigurationStorage configurationStorage,
                                EventBus eventBus) {
    mServerConfigurationRetriever = serverConfigurationRetriever;
    mCachedConfigurationProvider = cachedConfigurationProvider;
    mCachedConfigurationExpiration = expirationChecker;
    mConfigurationStorage = configurationStorage;
    mEventBus = eventBus;
  }

  /**
   * When the cache has not expired, this returns without any network call.
   */
  public void refreshAsync() {
    if (mCachedConfigurationExpiration.hasExpired()) {
      refreshInternal();
    }
  }

  public void refreshTimelineEnabledAsync() {
    // After any full server configuration has arrived, this whole method does nothing.
    if (!mCachedConfigurationExpiration.hasEverReceivedServerConfiguration()) {
      mServerConfigurationRetriever
          .getTimelineEnabledConfiguration()
          .map(new Func1<String, Void>() {
            @Override
            public Void call(String timelineEnabled) {

              // The event is published before the cache refresh, so the storage snapshot taken
              // inside still holds the previous values.
              publishConfigurationChanged(ImmutableMap.of("timeline_enabled", timelineEnabled));

              mCachedConfigurationProvider
                  .refresh("timeline_enabled", timelineEnabled);
              // A second key, "~timeline_configuration", is stored with "true" next to the fetched
              // value.
              mCachedConfigurationProvider
                  .refresh("~timeline_configuration", "true");

              mLogger.debug("Device timeline_enabled configuration refreshed");

              // The map step only performs side effects, so it emits null as a Void item.
              return null;
            }
          })
          .onErrorResumeNext(new Func1<Throwable, Observable<? extends Void>>() {
            @Override
            public Observable<? extends Void> call(Throwable throwable) {
              return Observable
                  .error(new Exception("failed to refresh timeline_enabled configuration on app start",
                                       throwable));
            }
          })
          .subscribe(new UncaughtExceptionSubscriber<Void>());
    }
  }

  public void forceRefreshAsync() {
    refreshInternal();
  }

  private void refreshInternal() {
    mServerConfigurationRetriever
        .getAllConfigurations()
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            mCachedConfigurationExpiration.configurationRequestSent();
          }
        })
        .map(new Func1<Map<String, String>, Void>() {
          @Override
          public Void call(Map<String, String> configurationSet) {
            // The marker is added to the server map before publishing, so both the event's new set
            // and the cache contain "~live_configuration" = "true".
            configurationSet.put("~live_configuration", "true");
            publishConfigurationChanged(configurationSet);
            mCachedConfigurationProvider.refresh(configurationSet);
            // This runs only after the cache refresh returns normally; if an earlier step throws,
            // the error path runs and the update is not recorded.
            mCachedConfigurationExpiration.configurationUpdated();
            mLogger.debug("Device configuration refreshed");
            return null;
          }
        })
        .onErrorResumeNext(new Func1<Throwable, Observable<? extends Void>>() {
          @Override
          public Observable<? extends Void> call(Throwable throwable) {
            return Observable
                .error(new Exception("failed to refresh configuration on app start",
                                     throwable));
          }
        })
        .subscribe(new UncaughtExceptionSubscriber<Void>());
  }

  /**
   * Snapshots the stored configuration as the old set and pairs it with the incoming map in one
   * event.
   */
  private void publishConfigurationChanged(Map<String, String> newSet) {
    Map<String, String> oldSet = mConfigurationStorage.getAll();
    mEventBus.publish(new AgentConfigurationChangedEvent(oldSet, newSet));
  }
}
