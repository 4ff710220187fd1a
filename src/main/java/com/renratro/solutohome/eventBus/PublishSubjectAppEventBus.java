/*
 * Keeps one PublishSubject per event type for the lifetime of the bus and hands out those same
 * subject objects, so a caller uses a getter both to publish with onNext and to subscribe. The
 * subjects are independent. An event reaches only subscribers of its own subject, and only those
 * already subscribed when it is published, because PublishSubject keeps no history. Bluetooth
 * state changes are the one stream also offered in derived form: enabled and disabled views that
 * share the single state subject.
 */
package com.renratro.solutohome.eventBus;

import android.bluetooth.BluetoothAdapter;

import com.renratro.solutohome.eventBus.events.AppCreatedEvent;
import com.renratro.solutohome.eventBus.events.AppUpdatedEvent;
import com.renratro.solutohome.eventBus.events.BackButtonPressedEvent;
import com.renratro.solutohome.eventBus.events.BluetoothDisabled;
import com.renratro.solutohome.eventBus.events.BluetoothEnabled;
import com.renratro.solutohome.eventBus.events.BluetoothStateChanged;
import com.renratro.solutohome.eventBus.events.BootEvent;
import com.renratro.solutohome.eventBus.events.ConfigurationReceivedFromServerEvent;
import com.renratro.solutohome.eventBus.events.DeviceRegistrationCompletedEvent;
import com.renratro.solutohome.eventBus.events.DeviceSecretReceivedEvent;
import com.renratro.solutohome.eventBus.events.ForceSendRegistrationInfoEvent;
import com.renratro.solutohome.eventBus.events.GetStartedClickedEvent;
import com.renratro.solutohome.eventBus.events.GetStartedSucceededEvent;
import com.renratro.solutohome.eventBus.events.MDNSetEvent;
import com.renratro.solutohome.eventBus.events.PairDevicesCompleted;
import com.renratro.solutohome.eventBus.events.PowerConnectedEvent;
import com.renratro.solutohome.eventBus.events.PowerDisconnectedEvent;
import com.renratro.solutohome.eventBus.events.RetryRegistrationEvent;
import com.renratro.solutohome.gcm.GcmInstanceIdUpdateEvent;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Application-wide event bus. To add a new event, create a rx subject and getter here, then
 * publish it elsewhere in app. Use case is for limited events that don't have an already-available
 * observable and have multiple listeners in the app. TODO: phase this out in favor of the more generic version: {@link EventBus}
 */
@Deprecated
public class PublishSubjectAppEventBus {

    /**
     * Each field is created once in the constructor and never reassigned, so every caller of a
     * getter shares the same subject. Calling onCompleted or onError on one ends that stream for
     * all of its subscribers for good.
     */
    private Subject<BootEvent, BootEvent> appBootEventObservable;
    private Subject<AppCreatedEvent, AppCreatedEvent> appCreatedEventObservable;
    private Subject<AppUpdatedEvent, AppUpdatedEvent> appUpdatedEventObservable;
    private Subject<ConfigurationReceivedFromServerEvent, ConfigurationReceivedFromServerEvent> configurationReceivedFromServerEventObservable;
    private Subject<DeviceSecretReceivedEvent, DeviceSecretReceivedEvent> deviceSecretReceivedEventObservable;
    /**
     * Holds GetStartedClickedEvent values and is exposed through
     * getGetStartedClickedEventObservable, not under its field name.
     */
    private Subject<GetStartedClickedEvent, GetStartedClickedEvent> eulaAcceptedEventObservable;
    private Subject<MDNSetEvent, MDNSetEvent> mdnSetObservable;
    private Subject<PowerConnectedEvent, PowerConnectedEvent> powerConnectedEventObservable;
    private Subject<PowerDisconnectedEvent, PowerDisconnectedEvent> powerDisconnectedEventObservable;
    private Subject<DeviceRegistrationCompletedEvent, DeviceRegistrationCompletedEvent> deviceRegistrationCompletedEventObservable;
    private Subject<GetStartedSucceededEvent, GetStartedSucceededEvent> getStartedSucceededEventObservable;
    private Subject<RetryRegistrationEvent, RetryRegistrationEvent> retryRegistrationObservable;
    /**
     * Single source for the raw, enabled and disabled Bluetooth views. Publish state changes here,
     * not through the derived observables, which are plain Observables and cannot be published to.
     */
    private Subject<BluetoothStateChanged, BluetoothStateChanged> bluetoothStateChangedSubject;
    private Subject<BackButtonPressedEvent, BackButtonPressedEvent> backButtonPressedObservable;
    private Subject<PairDevicesCompleted, PairDevicesCompleted> pairDevicesCompletedSubject;
    private Subject<GcmInstanceIdUpdateEvent, GcmInstanceIdUpdateEvent> gcmInstanceIdUpdateEvent;
    private Subject<ForceSendRegistrationInfoEvent, ForceSendRegistrationInfoEvent> forceSendRegistrationInfoSubject;

    /**
     * Every field must get its subject here. A new event needs a field, a PublishSubject.create()
     * line here and a getter, or its getter returns null.
     */
    public PublishSubjectAppEventBus() {
        appBootEventObservable = PublishSubject.create();
        powerConnectedEventObservable = PublishSubject.create();
        powerDisconnectedEventObservable = PublishSubject.create();
        deviceSecretReceivedEventObservable = PublishSubject.create();
        deviceRegistrationCompletedEventObservable = PublishSubject.create();
        appCreatedEventObservable = PublishSubject.create();
        eulaAcceptedEventObservable = PublishSubject.create();
        getStartedSucceededEventObservable = PublishSubject.create();
        mdnSetObservable = PublishSubject.create();
        retryRegistrationObservable = PublishSubject.create();
        appUpdatedEventObservable = PublishSubject.create();
        configurationReceivedFromServerEventObservable = PublishSubject.create();
        bluetoothStateChangedSubject = PublishSubject.create();
        backButtonPressedObservable = PublishSubject.create();
        pairDevicesCompletedSubject = PublishSubject.create();
        gcmInstanceIdUpdateEvent = PublishSubject.create();
        forceSendRegistrationInfoSubject = PublishSubject.create();
    }

    /**
     * Returns the subject itself rather than a read-only view, so holders may publish as well as
     * subscribe.
     */
    public Subject<BootEvent, BootEvent> getBootEventObservable() {
        return appBootEventObservable;
    }

    public Subject<PowerConnectedEvent, PowerConnectedEvent> getPowerConnectedEventObservable() {
        return powerConnectedEventObservable;
    }

    public Subject<PowerDisconnectedEvent, PowerDisconnectedEvent> getPowerDisconnectedEventObservable() {
        return powerDisconnectedEventObservable;
    }

    public Subject<DeviceSecretReceivedEvent, DeviceSecretReceivedEvent> getDeviceSecretReceivedEventObservable() {
        return deviceSecretReceivedEventObservable;
    }

    public Subject<AppCreatedEvent, AppCreatedEvent> getAppCreatedEventObservable() {
        return appCreatedEventObservable;
    }

    /**
     * Returns the field named eulaAcceptedEventObservable, the only subject holding
     * GetStartedClickedEvent values.
     */
    public Subject<GetStartedClickedEvent, GetStartedClickedEvent> getGetStartedClickedEventObservable() {
        return eulaAcceptedEventObservable;
    }

    public Subject<GetStartedSucceededEvent, GetStartedSucceededEvent> getGetStartedSucceededEventObservable() {
        return getStartedSucceededEventObservable;
    }

    public Subject<MDNSetEvent, MDNSetEvent> getMDNSetEventObservable() {
        return mdnSetObservable;
    }

    public Subject<DeviceRegistrationCompletedEvent, DeviceRegistrationCompletedEvent> getDeviceRegistrationCompletedEventObservable() {
        return deviceRegistrationCompletedEventObservable;
    }

    public Subject<AppUpdatedEvent, AppUpdatedEvent> getAppUpdatedEventObservable() {
        return appUpdatedEventObservable;
    }

    public Subject<RetryRegistrationEvent, RetryRegistrationEvent> getRetryRegistrationEventObservable() {
        return retryRegistrationObservable;
    }

    /**
     * Builds a new filtered chain on each call, which subscribes to the shared state subject only
     * once the result is subscribed. For example, the states ON, TURNING_OFF, OFF, ON yield two
     * BluetoothEnabled events.
     */
    public Observable<BluetoothEnabled> getBluetoothEnabledObservable() {
        return bluetoothStateChangedSubject
                .filter(new Func1<BluetoothStateChanged, Boolean>() {
                    @Override
                    public Boolean call(BluetoothStateChanged bluetoothStateChanged) {
                        // Exact match on STATE_ON, so transitional states such as STATE_TURNING_ON
                        // are dropped.
                        return bluetoothStateChanged.state == BluetoothAdapter.STATE_ON;
                    }
                })
                .map(new Func1<BluetoothStateChanged, BluetoothEnabled>() {
                    @Override
                    public BluetoothEnabled call(BluetoothStateChanged bluetoothStateChanged) {
                        // The new event carries nothing from the state change, so subscribers
                        // learn only that the adapter reached the on state.
                        return new BluetoothEnabled();
                    }
                });
    }

    /**
     * Mirror of getBluetoothEnabledObservable on the same subject. The sequence ON, TURNING_OFF,
     * OFF, ON yields a single BluetoothDisabled, from the OFF state.
     */
    public Observable<BluetoothDisabled> getBluetoothDisabledObservable() {
        return bluetoothStateChangedSubject
                .filter(new Func1<BluetoothStateChanged, Boolean>() {
                    @Override
                    public Boolean call(BluetoothStateChanged bluetoothStateChanged) {
                        return bluetoothStateChanged.state == BluetoothAdapter.STATE_OFF;
                    }
                })
                .map(new Func1<BluetoothStateChanged, BluetoothDisabled>() {
                    @Override
                    public BluetoothDisabled call(BluetoothStateChanged bluetoothStateChanged) {
                        return new BluetoothDisabled();
                    }
                });
    }

    /**
     * Raw stream including transitional states. Subscribe here to see every state value, or
     * publish here to feed both derived views.
     */
    public Subject<BluetoothStateChanged, BluetoothStateChanged> getBluetoothStateChangedSubject() {
        return bluetoothStateChangedSubject;
    }

    public Subject<BackButtonPressedEvent, BackButtonPressedEvent> getBackButtonPressedSubject() {
        return backButtonPressedObservable;
    }

    public Subject<PairDevicesCompleted, PairDevicesCompleted> getPairDevicesCompletedSubject() {
        return pairDevicesCompletedSubject;
    }

    /**
     * Named after the event type rather than as a subject, but like the others it returns the
     * shared subject itself.
     */
    public Subject<GcmInstanceIdUpdateEvent, GcmInstanceIdUpdateEvent> getGcmInstanceIdUpdateEvent() {
        return gcmInstanceIdUpdateEvent;
    }

    public Subject<ForceSendRegistrationInfoEvent, ForceSendRegistrationInfoEvent> getForceSendRegistrationInfoSubject() {
        return forceSendRegistrationInfoSubject;
    }
}
