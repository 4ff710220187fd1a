/*
 * Contract for a connected car that streams car data, connect and disconnect events and location,
 * plus its id.
 */
package com.renratro.solutohome.car;

import android.location.Location;

import com.renratro.car.model.CarData;

import rx.Observable;

public interface CarClient {
    Observable<CarData> onCarDataChanged();
    Observable<Void> onCarConnected();
    Observable<Void> onCarDisconnected();
    Observable<Location> onCarLocationChanged();

    String getCarId();
}
