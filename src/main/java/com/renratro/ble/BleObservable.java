/*
 * Wraps Bluetooth adapter operations as RxJava 1 observables: scanning, switching the radio on or
 * off, listing bonded devices and bonding. Scanning, switching and bonding hand their work to
 * OnSubscribe classes through Observable.create, so nothing touches the adapter until a subscriber
 * arrives, and each new subscription repeats the work. The scan stream drops repeated results by
 * hardware address. The bonding transformer lets a stream of devices be bonded inside an existing
 * chain through compose.
 */
package com.renratro.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;

public class BleObservable {
    private final static Logger logger = LoggerFactory.getLogger("ConnectedCar | BleObservable");

    public static Observable<ExtendedBluetoothDevice> startScan(BluetoothAdapter adapter) {
        // A scan reports the same device many times; distinct keyed on the address passes only the
        // first result per address for the life of the subscription, so a later result with a
        // different name for that address is dropped.
        return Observable.create(new OnSubscribeBleScan(adapter)).distinct(new Func1<ExtendedBluetoothDevice, String>(){
            @Override
            public String call(ExtendedBluetoothDevice extendedBluetoothDevice) {
                return extendedBluetoothDevice.device.getAddress();
            }
        });
    }

    public static Observable<BluetoothAdapter> enableBluetooth(Context context, BluetoothAdapter adapter) {
        return Observable.create(new OnSubscribeChangeBluetoothState(context, adapter, true));
    }

    public static Observable<BluetoothAdapter> disableBluetooth(Context context, BluetoothAdapter adapter) {
        return Observable.create(new OnSubscribeChangeBluetoothState(context, adapter, false));
    }

    public static Observable<ExtendedBluetoothDevice> getBondedDevices(BluetoothAdapter adapter) {
        // The bonded set is read from the adapter when this method is called, not at subscription,
        // and each device is wrapped with the name it reports itself.
        return Observable.from(adapter.getBondedDevices()).map(new Func1<BluetoothDevice, ExtendedBluetoothDevice>() {
            @Override
            public ExtendedBluetoothDevice call(BluetoothDevice device) {
                return new ExtendedBluetoothDevice(device, device.getName());
            }
        });
    }

    public static Observable<BluetoothDevice> bondDevice(Context context, BluetoothDevice device) {
        return Observable.create(new OnSubscribeBondDevice(context, device));
    }

    public static Observable.Transformer<BluetoothDevice, BluetoothDevice> bondDevice(final Context context) {
        return new Observable.Transformer<BluetoothDevice, BluetoothDevice>() {
            @Override
            public Observable<BluetoothDevice> call(Observable<BluetoothDevice> bluetoothDeviceObservable) {
                // flatMap subscribes to a bonding observable for each incoming device as it
                // arrives, so results can come out in completion order rather than input order.
                return bluetoothDeviceObservable.flatMap(new Func1<BluetoothDevice, Observable<BluetoothDevice>>() {
                    @Override
                    public Observable<BluetoothDevice> call(BluetoothDevice device) {
                        return bondDevice(context, device);
                    }
                });
            }
        };
    }

}
