/*
 * Runs an LE scan for each subscriber and emits a device, with the name decoded from its scan
 * record, for every advertisement that ScannerServiceParser accepts. When the scan starts, a
 * Subscription is added to the subscriber that stops the scan with the same callback once the
 * subscriber unsubscribes. If the scan cannot start, the subscriber gets an error and no stop hook
 * is registered. The callback checks the subscriber on every result, so advertisements that arrive
 * after it has gone are dropped.
 */
package com.renratro.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class OnSubscribeBleScan implements Observable.OnSubscribe<ExtendedBluetoothDevice> {
    private final static Logger logger = LoggerFactory.getLogger("ConnectedCar | OnSubscribeBleScan");
    private BluetoothAdapter adapter;

    public OnSubscribeBleScan(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(final Subscriber<? super ExtendedBluetoothDevice> subscriber) {
        final BluetoothAdapter.LeScanCallback callback = createCallback(subscriber);

        logger.info("start ble scan");
        // The callback is created first because the same instance must be passed to stopLeScan
        // later.
        if (!adapter.startLeScan(callback)) {
            subscriber.onError(new Exception("Failed to start ble scan"));
        } else {
            // isUnsubscribed mirrors the subscriber, so this hook reports itself finished as soon
            // as the subscriber is.
            subscriber.add(new Subscription() {
                @Override
                public void unsubscribe() {
                    logger.info("stop ble scan");
                    adapter.stopLeScan(callback);
                }

                @Override
                public boolean isUnsubscribed() {
                    return subscriber.isUnsubscribed();
                }
            });
        }
    }

    private BluetoothAdapter.LeScanCallback createCallback(final Subscriber subscriber) {
        return new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                // Null devices and results that arrive after unsubscription are ignored.
                if (device != null) {
                    if (!subscriber.isUnsubscribed()) {
                        try {
                            // Only records accepted by decodeDeviceAdvData are emitted; an
                            // exception while parsing is passed to onError, which ends the stream.
                            if(ScannerServiceParser.decodeDeviceAdvData(scanRecord, null, false)) {
                                String name = ScannerServiceParser.decodeDeviceName(scanRecord);
                                ExtendedBluetoothDevice extendedDevice = new ExtendedBluetoothDevice(device, name);
                                subscriber.onNext(extendedDevice);
                            }
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                }
            }
        };
    }
}
