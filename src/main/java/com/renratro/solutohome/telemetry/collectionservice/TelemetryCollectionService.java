/*
 * Turns a received intent into a collect-then-send pipeline on the IntentService worker. The
 * adapter reads the telemetry types from the intent, the executor collects each type, and the
 * sender sends each collected item with the stored device id. A failure on one type or one send is
 * logged and dropped so the rest continue. The wakeful intent is released once the stream ends.
 */
package com.renratro.solutohome.telemetry.collectionservice;

import android.content.Intent;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.InjectingIntentService;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.TelemetrySender;
import com.renratro.solutohome.telemetry.periodic.TelemetryPeriodicCollectionBroadcastReceiver;
import com.renratro.solutohome.util.restAdapterWrappers.NoInternetConnectivityException;
import com.renratro.telemetrycollection.collectors.TelemetryCollectionExecutor;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TelemetryCollectionService extends InjectingIntentService {

    private static final Logger logger = LoggerFactory.getLogger(TelemetryCollectionService.class);

    @Inject
    TelemetryCollectionExecutor mTelemetryCollectionExecutor;

    @Inject
    AppStorage mAppStorage;

    @Inject
    TelemetrySender mTelemetrySender;

    @Inject
    TelemetryCollectionServiceAdapter mTelemetryCollectionServiceAdapter;

    @Inject
    ConfigurationSet mConfigurationSet;

    public TelemetryCollectionService() {
        // The name given to IntentService is used for its worker thread.
        super(TelemetryCollectionService.class.getSimpleName());
    }

    @Override
    protected void injectService() {
        ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Maps one telemetry type to its collected items; a failure for that type is logged and
     * becomes an empty stream, so other types still get collected.
     */
    private Func1<TelemetryType, Observable<Telemetry>> collectTelemetry =
            new Func1<TelemetryType, Observable<Telemetry>>() {
                @Override
                public Observable<Telemetry> call(final TelemetryType telemetryType) {
                    logger.info("Collecting " + telemetryType.toString());
                    return mTelemetryCollectionExecutor.collect(telemetryType)
                            .onErrorResumeNext(new Func1<Throwable, Observable<? extends Telemetry>>() {
                                @Override
                                public Observable<? extends Telemetry> call(Throwable throwable) {

                                    // log error and continue
                                    logger.error("Telemetry collection failed on single telemetry: " + telemetryType.toString(), throwable);
                                    return Observable.empty();
                                }
                            });
                }
            };

    /**
     * The device id is read from storage with a null default on every send, not once per intent;
     * client appears only in log text.
     */
    private Func1<Telemetry, Observable<Void>> sendTelemetry(final String client) {
        return new Func1<Telemetry, Observable<Void>>() {
            @Override
            public Observable<Void> call(final Telemetry telemetry) {
                String deviceId = mAppStorage.get("deviceId", null);
                return mTelemetrySender.send(deviceId, telemetry)
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends Void>>() {
                            @Override
                            public Observable<? extends Void> call(Throwable throwable) {
                                // log error and continue
                                if (!(throwable instanceof NoInternetConnectivityException))
                                    logger.error("Telemetry sending failed with client: " + client + " on single telemetry: " + telemetry.toString(), throwable);
                                return Observable.empty();
                            }
                        });
            }
        };
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        ArrayList<TelemetryType> telemetryKeys = mTelemetryCollectionServiceAdapter.getTelemetryTypes(intent);
        logger.info("Starting telemetry collection");
        // Client name from configuration, defaulting to OkClient, used only for log messages here.
        final String client = mConfigurationSet.getString("AndroidClient", "OkClient");
        // flatMap lets collection of several types interleave, while concatMap sends one item at a
        // time in arrival order; two types yielding two items each give four sends, one after
        // another.
        Observable.from(telemetryKeys)
                .flatMap(collectTelemetry)
                .concatMap(sendTelemetry(client))
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Void>>() {
                    @Override
                    public Observable<? extends Void> call(Throwable throwable) {
                        logger.error("Telemetry service failed with client: " + client, throwable);
                        return Observable.empty();
                    }
                })
                .finallyDo(new Action0() {
                    @Override
                    public void call() {
                        TelemetryPeriodicCollectionBroadcastReceiver.completeWakefulIntent(intent);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .toBlocking()
                .lastOrDefault(null);
    }
}
