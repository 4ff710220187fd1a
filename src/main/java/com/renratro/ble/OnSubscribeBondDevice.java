/*
 * Emits the device once it is bonded, then completes. An already bonded device is emitted at once.
 * Otherwise the subscriber is first attached to the bond-state broadcast stream, and only after
 * that is bonding started. This order means the bonded broadcast cannot arrive before anything
 * listens. A device already in the bonding state is simply awaited.
 */
package com.renratro.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dramelin.rxbroadcastobservable.BroadcastObservable;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class OnSubscribeBondDevice implements Observable.OnSubscribe<BluetoothDevice> {
    private static final Logger logger = LoggerFactory.getLogger("ConnectedCar | OnSubscribeBondDevice");
    private Context context;
    private BluetoothDevice device;


    public OnSubscribeBondDevice(
            Context context,
            BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    @Override
    public void call(Subscriber<? super BluetoothDevice> subscriber) {

        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            logger.info("device is already bonded, not bonding");
            subscriber.onNext(device);
            subscriber.onCompleted();
            return;
        }

        // Each bond broadcast is mapped to its device and kept only when it has this device's
        // address and reports bonded. first() ends the stream on that match. If no match comes
        // within two minutes, the subscriber gets a timeout error.
        BroadcastObservable.fromBroadcast(context, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
                .map(new Func1<Intent, BluetoothDevice>() {
                    @Override
                    public BluetoothDevice call(Intent intent) {
                        return intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    }
                })
                .filter(new Func1<BluetoothDevice, Boolean>() {
                    @Override
                    public Boolean call(BluetoothDevice affectedDevice) {
                        return affectedDevice.getAddress().equals(device.getAddress()) &&
                                affectedDevice.getBondState() == BluetoothDevice.BOND_BONDED;
                    }
                })
                .first()
                .doOnNext(new Action1<BluetoothDevice>() {
                    @Override
                    public void call(BluetoothDevice device) {
                        logger.info("finished creating bond for device");
                    }
                })
                .timeout(2, TimeUnit.MINUTES)
                .subscribe(subscriber);


        // BOND_BONDING falls through without a new createBond call, leaving the broadcast wait
        // above to finish the job.
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            logger.info("started creating bond for device:" + device.getName());
            // A false return from createBond is reported to the subscriber as an error right away.
            if (! device.createBond())
                subscriber.onError(new Exception("failed to create bond for device: " + device.getName()));
        }
    }
}
