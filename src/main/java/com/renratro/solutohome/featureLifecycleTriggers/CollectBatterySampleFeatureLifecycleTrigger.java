/*
 * Turns app-bus events and two configuration keys into battery-sample collections. Each event maps
 * to a CollectionSettings value holding a name, a first-after-boot flag and whether collection
 * should also be rescheduled. All streams merge into one subscription that calls collect and, when
 * asked, schedule. Power and configuration events wait behind a gate that opens on the first boot,
 * get-started or app-updated event, or five minutes after registration, whichever comes first.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import com.renratro.configuration.ConfigurationStream;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CollectBatterySampleFeatureLifecycleTrigger implements FeatureLifecycleTrigger {

    private final BatterySamplesCollectionActions mBatterySamplesCollectionActions;
    /**
     * Clock for the five-minute delay: the computation scheduler unless the caller passes another
     * one.
     */
    private final Scheduler mScheduler;
    private final ConfigurationStream configurationStream;
    /**
     * This observable is cold, so the countdown starts when registerToAppEvent subscribes to it,
     * not when the constructor runs.
     */
    private Observable<CollectionSettings> afterFiveMinutesActions;


    public CollectBatterySampleFeatureLifecycleTrigger(
            BatterySamplesCollectionActions batterySamplesCollectionActions,
            ConfigurationStream configurationStream) {
        this(batterySamplesCollectionActions, Schedulers.computation(), configurationStream);
    }

    /**
     * Passing the scheduler in lets a caller drive the delay with a virtual-time scheduler instead
     * of waiting real minutes.
     */
    public CollectBatterySampleFeatureLifecycleTrigger(
            BatterySamplesCollectionActions batterySamplesCollectionActions, Scheduler testScheduler,
            ConfigurationStream configurationStream) {

        mBatterySamplesCollectionActions = batterySamplesCollectionActions;
        mScheduler = testScheduler;
        this.configurationStream = configurationStream;

        afterFiveMinutesActions =
                Observable.just(new CollectionSettings("after five minutes", false, false))
                        .delay(5, TimeUnit.MINUTES, mScheduler);
    }

    /**
     * Returns a mapper that ignores its input and builds a new CollectionSettings from the
     * captured values. Making it generic lets the same helper map bus events and configuration
     * strings.
     */
    private <T> Func1<T, CollectionSettings> batteryActions(String name, boolean isFirstAfterBoot, boolean shouldSchedule) {
        return new Func1<T, CollectionSettings>() {
            @Override
            public CollectionSettings call(T t) {
                return new CollectionSettings(name, isFirstAfterBoot, shouldSchedule);
            }
        };
    }

    /**
     * 1.	When get started succeeds for the first time
     * 2.	At device boot
     * 3.	On power events and configuration changes, once another event occurred or five minutes passed
     * 4.	After the application is updated
     *
     * @param publishSubjectAppEventBus the app event bus
     */
    @Override
    public void registerToAppEvent(PublishSubjectAppEventBus publishSubjectAppEventBus) {

        Observable<CollectionSettings> getStartedActions = publishSubjectAppEventBus
                .getGetStartedSucceededEventObservable()
                .map(batteryActions("get started", true, true));

        Observable<CollectionSettings> bootActions = publishSubjectAppEventBus
                .getBootEventObservable()
                .map(batteryActions("boot", true, true));

        Observable<CollectionSettings> appUpdatedActions = publishSubjectAppEventBus
                .getAppUpdatedEventObservable()
                .map(batteryActions("app updated", false, true));

        Observable<CollectionSettings> powerConnectedActions = publishSubjectAppEventBus
                .getPowerConnectedEventObservable()
                .map(batteryActions("power connected", false, false));

        Observable<CollectionSettings> powerDisconnectedActions = publishSubjectAppEventBus
                .getPowerDisconnectedEventObservable()
                .map(batteryActions("power disconnected", false, false));

        Observable<CollectionSettings> powerEventsActions = Observable.merge(powerConnectedActions, powerDisconnectedActions).share();


        // A change to either key produces a collection that also reschedules; the string values
        // themselves are discarded.
        Observable<CollectionSettings> configurationActions = Observable.merge(
                configurationStream.getString("mobile_report_isenabled_batterysamples"),
                configurationStream.getString("BatterySamplingInterval"))
                .map(batteryActions("configuration changed", false, true));

        Observable<CollectionSettings> powerAndConfigurationActions = powerEventsActions
                .mergeWith(configurationActions);

        // amb mirrors whichever of the four sources emits first, and first() completes after that
        // one item. For example, a boot at minute 2 wins and the timer is dropped.
        Observable<CollectionSettings> firstNotPowerNorConfigurationEvent = Observable.amb(afterFiveMinutesActions, bootActions, getStartedActions, appUpdatedActions)
                .first();

        // ignoreElements discards the gate's item, so concatWith subscribes to power and
        // configuration events only after the gate completes; this chain never sees anything they
        // emitted earlier. When the timer wins, its "after five minutes" value is never collected.
        Observable<CollectionSettings> powerAndConfigurationEvents = firstNotPowerNorConfigurationEvent.ignoreElements()
                .concatWith(powerAndConfigurationActions);

        // first() limits boot and get-started to one collection each, while every app update
        // collects. Example: a boot yields collect("boot", true) then schedule(); a later
        // power-connected yields collect("power connected", false) with no schedule.
        Observable.merge(bootActions.first(), getStartedActions.first(), appUpdatedActions, powerAndConfigurationEvents)
                .subscribe(doCollectionActions);
    }

    /**
     * Calls collect before schedule. Boot, get-started, app-updated and configuration settings set
     * shouldSchedule; power events never do.
     */
    private Action1<CollectionSettings> doCollectionActions = new Action1<CollectionSettings>() {
        @Override
        public void call(CollectionSettings collectionSettings) {
            mBatterySamplesCollectionActions.collect(collectionSettings.name, collectionSettings.isFirstAfterBoot);
            if (collectionSettings.shouldSchedule) {
                mBatterySamplesCollectionActions.schedule();
            }
        }
    };

    /**
     * Value carried through the streams. Its fields are set in the constructor and read only by
     * doCollectionActions.
     */
    private static class CollectionSettings {
        public String name;
        public boolean isFirstAfterBoot;
        public boolean shouldSchedule;

        public CollectionSettings(String name, boolean isFirstAfterBoot, boolean shouldSchedule) {
            this.name = name;
            this.isFirstAfterBoot = isFirstAfterBoot;
            this.shouldSchedule = shouldSchedule;
        }

    }

}
