/*
 * Turns the Bluetooth adapter on or off and emits the adapter once the requested state is reached.
 * When the adapter is already in the wanted state, it emits and completes at once. If the enable
 * or disable request is refused, it errors. Otherwise it waits, for at most ten seconds, for the
 * adapter state broadcast matching the target state.
 */
package com.renratro.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dramelin.rxbroadcastobservable.BroadcastObservable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.functions.Func1;

public class OnSubscribeChangeBluetoothState implements Observable.OnSubscribe<BluetoothAdapter> {
    private static final Logger logger = LoggerFactory.getLogger("ConnectedCar");
    private Context context;

    private BluetoothAdapter adapter;
    private boolean enable;


    public OnSubscribeChangeBluetoothState(
            Context context,
            BluetoothAdapter adapter,
            boolean enable) {
        this.context = context;
        this.adapter = adapter;
        this.enable = enable;
    }

    @Override
    public void call(Subscriber<? super BluetoothAdapter> subscriber) {
        if (enable == adapter.isEnabled()) {
            subscriber.onNext(adapter);
            subscriber.onCompleted();
            return;
        }

        // Chooses enable or disable from the flag. The boolean returned only says whether the
        // request was accepted, not that the state has already changed, so the broadcast wait
        // below is still needed.
        Func0<Boolean> changeState = new Func0<Boolean>() {
            @Override
            public Boolean call() {
                return enable ? adapter.enable() : adapter.disable();
            }
        };

        if (! changeState.call()) {
            subscriber.onError(new Exception("failed to set bluetooth state to "+(enable ? "On" : "Off")));
            return;
        }

        BroadcastObservable.fromBroadcast(context, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
                .filter(new Func1<Intent, Boolean>() {
                    @Override
                    public Boolean call(android.content.Intent intent) {
                        // A broadcast without EXTRA_STATE reads as Integer.MIN_VALUE, which never
                        // equals STATE_ON or STATE_OFF, so it is ignored. Intermediate states such
                        // as turning on are skipped too.
                        return intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED) &&
                                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE)
                                        == (enable ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
                    }
                })
                .first()
                .doOnUnsubscribe(new Action0() {
                    // Logs when the filtered broadcast stream is unsubscribed. This follows the
                    // first match, the timeout or a downstream unsubscribe.
                    @Override
                    public void call() {
                        logger.info("unregistered bluetooth state change broadcast receiver");
                    }
                })
                .timeout(10, TimeUnit.SECONDS, Observable.error(new TimeoutException("time out waiting for bluetooth state change")))
                .map(new Func1<Intent, BluetoothAdapter>() {
                    // The matching intent serves only as a signal; the subscriber receives the
                    // adapter given to the constructor. With no match in ten seconds, the fallback
                    // hands the subscriber a TimeoutException instead.
                    @Override
                    public BluetoothAdapter call(Intent intent) {
                        return adapter;
                    }
                })
                .subscribe(subscriber);
    }
}
