/*
 * Listens on the app event bus and turns three kinds of event into CarConnector.reconnect calls,
 * each of which starts the car service with its connect intent. The trigger does nothing until
 * registerToAppEvent is called with a bus.
 */
package com.renratro.solutohome.car;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppUpdatedEvent;
import com.renratro.solutohome.eventBus.events.BluetoothEnabled;
import com.renratro.solutohome.eventBus.events.BootEvent;
import com.renratro.solutohome.featureLifecycleTriggers.FeatureLifecycleTrigger;

import rx.functions.Action1;

/**
 * Subscribes to boot, bluetooth enabled and app updated events that require calls to reconnect to car;
 */
public class CarFeatureLifecycleTrigger implements FeatureLifecycleTrigger {

    /**
     * Set once by the constructor and shared by all three subscriptions.
     */
    CarConnector carConnector;

    public CarFeatureLifecycleTrigger(CarConnector carConnector){
        this.carConnector = carConnector;
    }

    /**
     * Each call adds three new subscriptions and keeps no Subscription handles, so registering
     * twice makes each event reconnect twice.
     */
    @Override
    public void registerToAppEvent(PublishSubjectAppEventBus eventBus) {
        // The event payload is ignored; only its arrival matters.
        eventBus.getBootEventObservable().subscribe(new Action1<BootEvent>() {
            @Override
            public void call(BootEvent bootEvent) {
                carConnector.reconnect();
            }
        });

        // Bluetooth being switched on is a cue to try the car link again.
        eventBus.getBluetoothEnabledObservable().subscribe( new Action1<BluetoothEnabled>() {
            @Override
            public void call(BluetoothEnabled bluetoothEnabled) {
                carConnector.reconnect();
            }
        });

        eventBus.getAppUpdatedEventObservable().subscribe( new Action1<AppUpdatedEvent>() {
            @Override
            public void call(AppUpdatedEvent appUpdatedEvent) {
                carConnector.reconnect();
            }
        });
    }
}
