/*
 * Relays LaunchInfo events from the event bus into a BehaviorSubject, so each subscriber to
 * onLaunchInfo first receives the latest launch info, then every later one.
 */
package com.renratro.solutohome.timeline;

import com.renratro.solutohome.eventBus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class LaunchInfoListener {
    private BehaviorSubject<LaunchInfo> launchInfoStream;

    public LaunchInfoListener(EventBus eventBus) {
        // Created before the bus subscription and with no initial value, so subscribers get
        // nothing until the first event.
        this.launchInfoStream = BehaviorSubject.create();

        eventBus.registerTo(LaunchInfo.class)
                .subscribe(new Action1<LaunchInfo>() {
                    @Override
                    public void call(LaunchInfo launchInfo) {
                        launchInfoStream.onNext(launchInfo);
                    }
                });
    }

    public Observable<LaunchInfo> onLaunchInfo() {
        return launchInfoStream;
    }
}
