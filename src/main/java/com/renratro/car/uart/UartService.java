/*
 * Wraps a BLE connection as a text serial link. On first use the constructor's chain discovers
 * services, checks that the UART service and both its characteristics exist, stores the service,
 * and enables notifications on the receive characteristic. That chain is cached, so discovery and
 * enabling run once and their result or error is shared. onDataReceived turns each receive
 * notification into its string value, and send writes a string into the transmit characteristic.
 * Both start from the cached chain, which sets uartBluetoothService before it emits, so send can
 * read that field.
 */
package com.renratro.car.uart;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.renratro.ble.Contracts.BleConnection;
import com.renratro.ble.Events.CharacteristicNotified;
import com.renratro.ble.Events.CharacteristicWrite;
import com.renratro.ble.Events.Notifications;
import com.renratro.ble.Events.ServicesDiscovered;
import com.renratro.car.uart.Exceptions.UartException;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class UartService {
    /**
     * The UART service and its two characteristics: send writes to the transmit one, and
     * notifications come from the receive one.
     */
    private static final UUID NORDIC_UART_SERVICE_UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID NORDIC_UART_TX_CHARACTERISTIC_UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID NORDIC_UART_RX_CHARACTERISTIC_UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");

    private static final Logger logger = LoggerFactory.getLogger("ConnectedCar | UartService");

    /**
     * Null until the discovery chain reaches its doOnNext; only send reads it, and only after that
     * chain has emitted.
     */
    private BluetoothGattService uartBluetoothService;

    private BleConnection bleConnection;
    /**
     * Built lazily: nothing happens on the BLE connection until the first subscription to
     * onDataReceived or send.
     */
    private Observable<Notifications> rxNotifications;

    public static UartService create(BleConnection bleConnection) {
        return new UartService(bleConnection);
    }

    public UartService(final BleConnection bleConnection) {
        this.bleConnection = bleConnection;
        this.rxNotifications = bleConnection
                .discoverServices()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        logger.info("uart subscribed to services discovered");
                    }
                })
                .first()
                .map(new Func1<ServicesDiscovered, BluetoothGattService>() {
                    @Override
                    public BluetoothGattService call(ServicesDiscovered servicesDiscovered) {
                        logger.info("validating uart service");
                        // Throwing inside map ends the chain with onError; through cache, every
                        // later send or read gets that same error.
                        return getUartService(servicesDiscovered.getGatt());
                    }
                })
                .doOnNext(new Action1<BluetoothGattService>() {
                    @Override
                    public void call(BluetoothGattService bluetoothGattService) {
                        uartBluetoothService = bluetoothGattService;
                    }
                })
                .flatMap(new Func1<BluetoothGattService, Observable<Notifications>>() {
                    @Override
                    public Observable<Notifications> call(BluetoothGattService uartBluetoothService) {
                        return bleConnection
                                .enableNotifications(uartBluetoothService.getCharacteristic(NORDIC_UART_RX_CHARACTERISTIC_UUID))
                                .doOnSubscribe(new Action0() {
                                    @Override
                                    public void call() {
                                        logger.info("enabling recieve notificatinos");
                                    }
                                });
                    }
                })
                .first()
                .cache();
    }

    public Observable<String> onDataReceived() {
        return rxNotifications
                .flatMap(new Func1<Notifications, Observable<String>>() {
                    @Override
                    public Observable<String> call(Notifications notifications) {
                        return notifications.onCharacteristicNotified()
                                .map(new Func1<CharacteristicNotified, String>() {
                                    @Override
                                    public String call(CharacteristicNotified characteristicNotified) {
                                        // Reads the whole characteristic value from offset 0 as a
                                        // string; one notification may hold only part of a reply,
                                        // which ObdObservable joins until the prompt.
                                        return characteristicNotified.getCharacteristic().getStringValue(0);
                                    }
                                });
                    }
                })
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        logger.info("received uart message:" + s);
                    }
                });
    }

    public Observable<Void> send(final String request) {
        return rxNotifications
                .flatMap(new Func1<Notifications, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Notifications notifications) {
                        // The same characteristic object is reused for every send, its value
                        // overwritten just before the write.
                        BluetoothGattCharacteristic transmit = uartBluetoothService.getCharacteristic(NORDIC_UART_TX_CHARACTERISTIC_UUID);
                        transmit.setValue(request);

                        logger.info("sending message: " + request);
                        return bleConnection
                                .writeCharacteristic(transmit)
                                .map(new Func1<CharacteristicWrite, Void>() {
                                    @Override
                                    public Void call(CharacteristicWrite characteristicWrite) {
                                        logger.info("sent message:" + characteristicWrite.getCharacteristic().getStringValue(0));
                                        // Emits null for each write confirmation, so callers see
                                        // completion timing rather than data; ObdService ignores
                                        // these items and waits for completion.
                                        return null;
                                    }
                                });
                    }
                });
    }

    /**
     * Returns the service only if the service and both characteristics are present; each missing
     * one raises a UartException wrapped by OnErrorThrowable.from, naming what is absent.
     */
    private static BluetoothGattService getUartService(BluetoothGatt gatt) {
        BluetoothGattService uartService = gatt.getService(NORDIC_UART_SERVICE_UUID);

        if (uartService == null) {
            throw OnErrorThrowable.from(new UartException("device does not support uart service"));
        } else {
            BluetoothGattCharacteristic transmit = uartService.getCharacteristic(NORDIC_UART_TX_CHARACTERISTIC_UUID);
            BluetoothGattCharacteristic receive = uartService.getCharacteristic(NORDIC_UART_RX_CHARACTERISTIC_UUID);

            if (transmit == null) {
                throw OnErrorThrowable.from(new UartException("tx characteristic not supported"));
            }

            if (receive == null) {
                throw OnErrorThrowable.from(new UartException("rx characteristic not supported"));
            }
        }

        return uartService;
    }
}
