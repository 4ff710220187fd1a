/*
 * Exposes a car reachable over BLE as streams of connection events and periodic car data samples.
 * The constructor builds one BLE connection to the device and layers UART, OBD and car data
 * services on it. All subscribers share a single repeating sample stream. Connect and disconnect
 * events pass through from the BLE connection with their payloads dropped to Void.
 */
package com.renratro.car;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.renratro.ble.Contracts.BleConnection;
import com.renratro.ble.DefaultBleConnection;
import com.renratro.ble.Events.DeviceConnected;
import com.renratro.ble.Events.DeviceDisconnected;
import com.renratro.car.carData.CarDataService;
import com.renratro.car.model.CarData;
import com.renratro.car.obd.ObdService;
import com.renratro.car.obd.commands.ObdCommand;
import com.renratro.car.uart.UartService;
import com.renratro.solutohome.util.RxExtensions;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class DefaultCarConnection implements CarConnection {
    private final BleConnection bleConnection;
    private int sampleRateSeconds;
    private Observable<ObdCommand> initCommands;
    private Observable<ObdCommand> pidCommands;
    private Observable<CarData> carDataChanged;

    public DefaultCarConnection(
            Context context,
            BluetoothDevice device,
            int sampleRateSeconds,
            Observable<ObdCommand> initCommands,
            Observable<ObdCommand> pidCommands) {
        this.sampleRateSeconds = sampleRateSeconds;
        this.initCommands = initCommands;
        this.pidCommands = pidCommands;

        // The BLE connection and the three fields above must all be set before the next line,
        // because createCarDataObservable reads every one of them.
        bleConnection = new DefaultBleConnection(context, device, true);
        // share() lets all current subscribers use one running pipeline instead of each starting
        // its own command sequence over the same BLE link.
        carDataChanged = createCarDataObservable().share();
    }

    @Override
    public Observable<CarData> onCarDataChanged() {
        return carDataChanged;
    }

    @Override
    public Observable<Void> onCarConnected() {
        return bleConnection.onDeviceConnected().compose(RxExtensions.<DeviceConnected>toVoid());
    }

    @Override
    public Observable<Void> onCarDisconnected() {
        return bleConnection.onDeviceDisconnected().compose(RxExtensions.<DeviceDisconnected>toVoid());
    }

    private Observable<CarData> createCarDataObservable() {
        UartService uartService = UartService.create(this.bleConnection);
        ObdService obdService = ObdService.create(uartService, initCommands);
        CarDataService carDataService = CarDataService.create(obdService, pidCommands);

        // Each sample runs the whole PID command list into one CarData. That single-sample stream
        // is handed to repeatEvery with the configured rate in seconds.
        return carDataService.sample().compose(RxExtensions.<CarData>repeatEvery(sampleRateSeconds, TimeUnit.SECONDS));
    }
}
