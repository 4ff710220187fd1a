/*
 * Pairs devices from "pair" deep-link messages, gated by the "pairDevicesByDeepLinkInNative"
 * configuration flag. Two independent Rx chains are subscribed. The first waits for a
 * GetStartedSucceededEvent and, whenever the flag emits true, calls
 * DevicePairer.performAllStoredDeepLinkPairMessages. The second receives each deep-link message
 * and lowercases its keys. If the flag is true it passes the message on. It then calls pairDevices
 * when the stored "deviceGetStartedSucceeded" flag is set, or storePairDeepLinkMessage when it is
 * not. Both chains read the same ConfigurationStream and hand their work to the same DevicePairer.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.support.v4.util.Pair;

import com.renratro.configuration.ConfigurationStream;
import com.renratro.solutohome.deviceGroup.DevicePairer;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.GetStartedSucceededEvent;
import com.renratro.solutohome.referral.BranchDeepLinkService;
import com.renratro.solutohome.storage.AppStorage;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PairDevicesByDeepLinkTrigger implements FeatureLifecycleTrigger {

    private static Logger logger = LoggerFactory.getLogger(PairDevicesByDeepLinkTrigger.class);
    /**
     * Read from inside the anonymous classes of both chains, so it must be set before
     * registerToAppEvent runs.
     */
    ConfigurationStream configurationStream;
    private final DevicePairer devicePairer;
    private final BranchDeepLinkService branchDeepLinkService;
    private final AppStorage appStorage;

    public PairDevicesByDeepLinkTrigger(ConfigurationStream configurationStream,
                                        DevicePairer devicePairer,
                                        BranchDeepLinkService branchDeepLinkService,
                                        AppStorage appStorage) {
        this.configurationStream = configurationStream;
        this.devicePairer = devicePairer;
        this.branchDeepLinkService = branchDeepLinkService;
        this.appStorage = appStorage;
    }

    /**
     * Each call adds a new pair of subscriptions without removing earlier ones, so calling it
     * twice would handle every event and message twice.
     */
    @Override
    public void registerToAppEvent(PublishSubjectAppEventBus appEventBus) {
        // Send all stored deep link pair messages after getting started
        appEventBus.getGetStartedSucceededEventObservable()
                .flatMap(new Func1<GetStartedSucceededEvent, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(GetStartedSucceededEvent getStartedSucceededEvent) {
                        // No take(1) here, so every value the configuration stream emits after a
                        // get-started event reaches the filter. Two get-started events leave two
                        // live inner subscriptions, and one later true value then triggers two
                        // flushes.
                        return configurationStream.getBoolean("pairDevicesByDeepLinkInNative");
                    }
                })
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean featureEnabled) {
                        logger.info("pairDevicesByDeepLinkInNative=" + featureEnabled);
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean featureEnabled) {
                        // A false value ends here, so no stored messages are flushed while the
                        // feature is off.
                        return featureEnabled;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        devicePairer.performAllStoredDeepLinkPairMessages();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // Under RxJava's contract, an error ends this subscription, and later
                        // get-started events are no longer handled.
                        logger.error("Unexpected error in PairDevicesByDeepLinkTrigger", error);
                    }
                });

        // Send pairing request to others after getting deep link message. If not getting started succeeded yet, store it for later.
        branchDeepLinkService.getDeepLinkMessages("pair")
                .map(toLowercaseKeysMap())
                .flatMap(new Func1<Map<String, Object>, Observable<Pair<Map<String, Object>, Boolean>>>() {
                    @Override
                    public Observable<Pair<Map<String, Object>, Boolean>> call(final Map<String, Object> message) {
                        // take(1) reads only the current flag value for this message, so each
                        // message yields at most one pair, and the inner subscription completes.
                        return configurationStream.getBoolean("pairDevicesByDeepLinkInNative").take(1).map(new Func1<Boolean, Pair<Map<String, Object>, Boolean>>() {
                            @Override
                            public Pair<Map<String, Object>, Boolean> call(Boolean isEnabled) {
                                return new Pair<>(message, isEnabled);
                            }
                        });
                    }
                }).filter(new Func1<Pair<Map<String, Object>, Boolean>, Boolean>() {
                    @Override
                    public Boolean call(Pair<Map<String, Object>, Boolean> pair) {
                        // A message arriving while the flag is false is dropped here rather than
                        // stored, so it is never paired later.
                        return pair.second;
                    }
                })
                .map(new Func1<Pair<Map<String, Object>, Boolean>, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> call(Pair<Map<String, Object>, Boolean> pair) {
                        return pair.first;
                    }
                })
                .subscribe(new Action1<Map<String, Object>>() {
                            @Override
                            public void call(Map<String, Object> message) {
                                // If the key was never written, the default false applies, so the
                                // message is stored instead of being sent.
                                if (appStorage.getBoolean("deviceGetStartedSucceeded", false)) {
                                    devicePairer.pairDevices(message);
                                } else {
                                    devicePairer.storePairDeepLinkMessage(message);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable error) {
                                logger.error("Unexpected error in PairDevicesByDeepLinkTrigger", error);
                            }
                        }
                );
    }

    /**
     * Copies the message into a new HashMap whose keys are lowercased with the default locale, for
     * example {"DeviceId": "x"} becomes {"deviceid": "x"}.
     */
    private Func1<Map<String, Object>, Map<String, Object>> toLowercaseKeysMap() {
        return new Func1<Map<String, Object>, Map<String, Object>>() {
            @Override
            public Map<String, Object> call(Map<String, Object> originalMap) {
                Map<String, Object> lowercaseKeysMap = new HashMap<>();
                for (String key : originalMap.keySet()) {
                    // Keys that differ only in case map to one entry, and the value that wins
                    // depends on the original map's iteration order.
                    lowercaseKeysMap.put(key.toLowerCase(), originalMap.get(key));
                }
                return lowercaseKeysMap;
            }
        };
    }
}
