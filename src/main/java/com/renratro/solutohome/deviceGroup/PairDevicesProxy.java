/*
 * Exposes pair-completion events from the app event bus as maps with joinedDeviceId and
 * thisDeviceId entries. The stream is built and connected once, in the constructor. From then on
 * it records events and replays all of them to every later subscriber of getPairCompleted.
 */
package com.renratro.solutohome.deviceGroup;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.PairDevicesCompleted;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.observables.ConnectableObservable;

public class PairDevicesProxy {
    private ConnectableObservable<Map<String,String>> pairDevicesCompleted;

    public PairDevicesProxy(PublishSubjectAppEventBus publishSubjectAppEventBus) {
        pairDevicesCompleted = publishSubjectAppEventBus.getPairDevicesCompletedSubject()
                .distinct(new Func1<PairDevicesCompleted, Object>() {
                    @Override
                    public Object call(PairDevicesCompleted pairDevicesCompleted) {
                        return pairDevicesCompleted.joinedDeviceId;
                    }
                })
                .map(new Func1<PairDevicesCompleted, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(PairDevicesCompleted pairDevicesCompleted) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("joinedDeviceId",pairDevicesCompleted.joinedDeviceId);
                        map.put("thisDeviceId",pairDevicesCompleted.deviceId);
                        return map;
                    }
                })
                .replay();
        // Connecting here starts recording at construction, before anyone subscribes.
        pairDevicesCompleted.connect();
    }

    public Observable<Map<String, String>> getPairCompleted()
    {
        return pairDevicesCompleted;
    }

}
