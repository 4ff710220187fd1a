/*
 * Wraps one Bluetooth OBD connection to a car, made in the constructor from the device address,
 * with the sample interval and the factory's init and PID commands. Data, connect and disconnect
 * streams pass straight through from the connection. The location stream starts location updates
 * each time the car connects and ends when the car disconnects.
 */
package com.renratro.solutohome.car;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.Location;

import com.renratro.car.CarConnection;
import com.renratro.car.DefaultCarConnection;
import com.renratro.car.model.CarData;
import com.google.android.gms.location.LocationRequest;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.functions.Func1;

public class DefaultCarClient implements CarClient {

  private Context context;
  private String carId;
  private CarConnection carConnection;
  /**
   * Built once in the constructor and returned to every caller; each subscription runs the chain
   * again.
   */
  private final Observable<Location> locationUpdates;
  private int carDataSampleIntervalSeconds;
  private ObdCommandFactory obdCommandFactory;

  public DefaultCarClient(Context context, String carId, String deviceBluetoothAddress, int carDataSampleIntervalSeconds, ObdCommandFactory obdCommandFactory) {
    this.context = context;
    this.carId = carId;
    this.carDataSampleIntervalSeconds = carDataSampleIntervalSeconds;
    this.obdCommandFactory = obdCommandFactory;

    carConnection = createActiveConnection(deviceBluetoothAddress);

    locationUpdates = carConnection.onCarConnected().flatMap(new Func1<Void, Observable<Location>>() {
      @Override
      public Observable<Location> call(Void aVoid) {
        // A new provider for each connected event. It asks for balanced-power updates every 10
        // seconds (10 * 1000 ms), only after at least 10 meters of movement.
        return new ReactiveLocationProvider(context).getUpdatedLocation(LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setSmallestDisplacement(10)
            .setInterval(10 * 1000)
            .setFastestInterval(10 * 1000));
      }
    }).takeUntil(carConnection.onCarDisconnected());
  }

  @Override
  public Observable<CarData> onCarDataChanged() {
    return carConnection.onCarDataChanged();
  }

  @Override
  public Observable<Void> onCarConnected() {
    return carConnection.onCarConnected();
  }

  @Override
  public Observable<Void> onCarDisconnected() {
    return carConnection.onCarDisconnected();
  }

  @Override
  public Observable<Location> onCarLocationChanged() {
    return locationUpdates;
  }

  @Override
  public String getCarId() {
    return carId;
  }

  private synchronized CarConnection createActiveConnection(String deviceBluetoothAddress) {
    final BluetoothAdapter bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    // getRemoteDevice throws IllegalArgumentException for a malformed address; it escapes the
    // constructor into CarService.getCarClient.
    BluetoothDevice obdDevice = bluetoothAdapter.getRemoteDevice(deviceBluetoothAddress);
    return new DefaultCarConnection(context, obdDevice, carDataSampleIntervalSeconds, obdCommandFactory.getInitCommands(), obdCommandFactory.getPIDCommands());
  }

}
