/*
 * Schedules, cancels or immediately runs telemetry collection in response to app lifecycle events
 * and remote configuration changes. Every action first checks the persisted
 * "deviceGetStartedSucceeded" flag in AppStorage, so nothing is scheduled or sent until setup has
 * succeeded. A boot reschedules all collectors. A get-started success reschedules them and sends
 * every enabled telemetry type once. An app update reschedules them and sends AgentVersion if it
 * is enabled. Configuration entries are matched by key prefix, passed through the Changed filter,
 * then used to reschedule or unschedule a single TelemetryType; none of this happens until
 * registerToAppEvent has been called.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;

import com.renratro.configuration.ConfigurationStream;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppUpdatedEvent;
import com.renratro.solutohome.eventBus.events.BootEvent;
import com.renratro.solutohome.eventBus.events.GetStartedSucceededEvent;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;
import com.renratro.solutohome.telemetry.periodic.TelemetryPeriodicCollectionDisabler;
import com.renratro.solutohome.telemetry.periodic.TelemetryPeriodicCollectionScheduler;
import com.renratro.solutohome.util.PersistentChangeDetector;
import com.renratro.telemetrycollection.configuration.TelemetryConfiguration;
import com.renratro.telemetrycollection.configuration.TelemetryConfigurationsRepository;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.googlecode.ralnotor.Sequences;
import com.googlecode.ralnotor.predicates.LogicalPredicate;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;

public class SendTelemetryFeatureLifecycleTrigger implements FeatureLifecycleTrigger {
    /**
     * AppStorage key read with a default of false, so a missing flag counts the same as setup not
     * having succeeded.
     */
    private static final String DEVICE_GET_STARTED_SUCCEEDED_KEY = "deviceGetStartedSucceeded";

    private TelemetryPeriodicCollectionScheduler mTelemetryPeriodicCollectionScheduler;
    private TelemetryPeriodicCollectionDisabler mTelemetryPeriodicCollectionDisabler;
    private TelemetryCollectionAndSending mTelemetryCollectionAndSending;
    private TelemetryConfigurationsRepository mTelemetryConfigurationsRepository;
    private AppStorage mAppStorage;
    private ConfigurationStream mConfigurationStream;
    private PersistentChangeDetector mPersistentChangeDetector;
    /**
     * Application context, passed on to the scheduler, disabler and sender rather than kept for
     * its own use.
     */
    private Context context;

    @Inject
    public SendTelemetryFeatureLifecycleTrigger(
            TelemetryPeriodicCollectionScheduler telemetryPeriodicCollectionScheduler,
            TelemetryPeriodicCollectionDisabler telemetryPeriodicCollectionDisabler,
            TelemetryCollectionAndSending telemetryCollectionAndSending,
            TelemetryConfigurationsRepository telemetryConfigurationsRepository,
            AppStorage appStorage,
            ConfigurationStream configurationStream,
            PersistentChangeDetector persistentChangeDetector,
            @ForApplication Context context) {
        mTelemetryPeriodicCollectionScheduler = telemetryPeriodicCollectionScheduler;
        mTelemetryPeriodicCollectionDisabler = telemetryPeriodicCollectionDisabler;
        mTelemetryCollectionAndSending = telemetryCollectionAndSending;
        mTelemetryConfigurationsRepository = telemetryConfigurationsRepository;
        mAppStorage = appStorage;
        mConfigurationStream = configurationStream;
        mPersistentChangeDetector = persistentChangeDetector;
        this.context = context;
    }

    @Override
    public void registerToAppEvent(PublishSubjectAppEventBus publishSubjectAppEventBus) {
        publishSubjectAppEventBus.getBootEventObservable().subscribe(new Action1<BootEvent>() {
            @Override
            public void call(BootEvent bootEvent) {
                // On boot the collectors are only rescheduled; no immediate collection happens
                // here.
                if (mAppStorage.getBoolean(DEVICE_GET_STARTED_SUCCEEDED_KEY, false)) {
                    schedulePeriodicCollection();
                }
            }
        });

        publishSubjectAppEventBus.getGetStartedSucceededEventObservable().subscribe(new Action1<GetStartedSucceededEvent>() {
            @Override
            public void call(GetStartedSucceededEvent getStartedSucceededEvent) {
                if (mAppStorage.getBoolean(DEVICE_GET_STARTED_SUCCEEDED_KEY, false)) {
                    schedulePeriodicCollection();
                    // Scheduling comes before the one-off send, so periodic collection is set up
                    // even if the immediate send does not complete.
                    collectAndSendInitialTelemetry();
                }
            }
        });

        publishSubjectAppEventBus.getAppUpdatedEventObservable().subscribe(new Action1<AppUpdatedEvent>() {
            @Override
            public void call(AppUpdatedEvent appUpdatedEvent) {
                if (mAppStorage.getBoolean(DEVICE_GET_STARTED_SUCCEEDED_KEY, false)) {
                    schedulePeriodicCollection();
                    collectAndSendAgentVersionTelemetry();
                }
            }
        });

        // Key matching ignores case. "Mobile_ReportFrequency_AgentVersion" is lowercased to
        // "mobile_reportfrequency_agentversion", which starts with the prefix, so the entry
        // passes.
        mConfigurationStream.get()
                .filter(new Func1<Map.Entry<String, String>, Boolean>() {
                    @Override
                    public Boolean call(Map.Entry<String, String> entry) {
                        return whereKeyStartWith(entry, "mobile_reportfrequency");
                    }
                })
                .filter(Changed)
                .subscribe(new Action1<Map.Entry<String, String>>() {
                    @Override
                    public void call(Map.Entry<String, String> entry) {
                        handleTelemetryFrequency(entry);
                    }
                });

        // This is a second, separate subscription to the same configuration stream, with its own
        // prefix and the same change filter.
        mConfigurationStream.get()
                .filter(new Func1<Map.Entry<String, String>, Boolean>() {
                    @Override
                    public Boolean call(Map.Entry<String, String> entry) {
                        return whereKeyStartWith(entry, "mobile_report_isenabled");
                    }
                })
                .filter(Changed)
                .subscribe(new Action1<Map.Entry<String, String>>() {
                    @Override
                    public void call(Map.Entry<String, String> entry) {
                        handleTelemetryIsEnabled(entry);
                    }
                });
    }

    /**
     * Only the key is lowercased; the prefix must already be lowercase for a match.
     */
    private boolean whereKeyStartWith(Map.Entry<String, String> entry, String prefix) {
        return entry.getKey().toLowerCase().startsWith(prefix);
    }

    /**
     * An entry passes only when checkChange returns something other than NONE for its key and
     * value. This drops entries that checkChange reports as unchanged, so they cause no
     * rescheduling.
     */
    private Func1<Map.Entry<String, String>, Boolean> Changed
            = new Func1<Map.Entry<String, String>, Boolean>() {
        @Override
        public Boolean call(Map.Entry<String, String> entry) {
            return mPersistentChangeDetector.checkChange(entry.getKey(), entry.getValue()) != PersistentChangeDetector.Change.NONE;
        }
    };

    /**
     * Reads the enabled state from the repository for the parsed type rather than from the entry's
     * value, then schedules or unschedules that single collector.
     */
    private void handleTelemetryIsEnabled(Map.Entry<String, String> entry) {
        if (mAppStorage.getBoolean(DEVICE_GET_STARTED_SUCCEEDED_KEY, false)) {
            // The prefix is stripped in any casing. "mobile_report_isenabled_AgentVersion" becomes
            // "AgentVersion", and so does "Mobile_Report_IsEnabled_AgentVersion".
            String telemetryName = entry.getKey().replaceFirst("(?i)^mobile_report_isenabled_", "");
            TelemetryType telemetryType = TelemetryType.getKeyByName(telemetryName);
            // A name that getKeyByName does not resolve yields null, and the entry is ignored.
            if (telemetryType != null) {
                TelemetryConfiguration telemetryConfiguration = mTelemetryConfigurationsRepository.get(telemetryType);
                if (telemetryConfiguration.isEnabled) {
                    mTelemetryPeriodicCollectionScheduler.scheduleCollector(context, telemetryType);
                } else {
                    mTelemetryPeriodicCollectionDisabler.unscheduleCollector(context, telemetryType);
                }
            }
        }
    }

    /**
     * Strips the frequency prefix in any casing: "mobile_reportfrequency_AgentVersion" becomes
     * "AgentVersion". The type's collector is rescheduled whether or not the type is enabled.
     */
    private void handleTelemetryFrequency(Map.Entry<String, String> entry) {
        if (mAppStorage.getBoolean(DEVICE_GET_STARTED_SUCCEEDED_KEY, false)) {
            String telemetryName = entry.getKey().replaceFirst("(?i)^mobile_reportfrequency_", "");
            TelemetryType telemetryType = TelemetryType.getKeyByName(telemetryName);
            if (telemetryType != null) {
                mTelemetryPeriodicCollectionScheduler.scheduleCollector(context, telemetryType);
            }
        }
    }

    /**
     * Schedules a collector for every type through the scheduler in a single call.
     */
    private void schedulePeriodicCollection() {
        mTelemetryPeriodicCollectionScheduler.scheduleAllCollectors(context);
    }

    /**
     * Keeps each TelemetryType value whose repository configuration is enabled, copies the result
     * into an ArrayList and sends them all in a single collectAndSend call. If no type is enabled,
     * an empty list is passed.
     */
    private void collectAndSendInitialTelemetry() {
        ArrayList<TelemetryType> telemetryKeysForInitialCollection = new ArrayList<>(
                Sequences.sequence(TelemetryType.values())
                        .filter(new LogicalPredicate<TelemetryType>() {
                            @Override
                            public boolean matches(TelemetryType telemetryType) {
                                TelemetryConfiguration telemetryConfiguration =
                                        mTelemetryConfigurationsRepository.get(telemetryType);
                                return telemetryConfiguration.isEnabled;
                            }
                        }));

        mTelemetryCollectionAndSending.collectAndSend(context, telemetryKeysForInitialCollection);
    }

    private void collectAndSendAgentVersionTelemetry() {
        // Only the AgentVersion type is sent, and only when its configuration is enabled;
        // otherwise nothing is sent.
        TelemetryConfiguration telemetryConfiguration = mTelemetryConfigurationsRepository.get(TelemetryType.AgentVersion);
        if(telemetryConfiguration.isEnabled) {
            ArrayList<TelemetryType> telemetryKeysForInitialCollection = new ArrayList<>();
            telemetryKeysForInitialCollection.add(TelemetryType.AgentVersion);
            mTelemetryCollectionAndSending.collectAndSend(context, telemetryKeysForInitialCollection);
        }
    }
}
