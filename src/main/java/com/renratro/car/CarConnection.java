package com.renratro.car;

import com.renratro.car.model.CarData;

import rx.Observable;

/**
 * One connection to a car's OBD dongle: sampled car data plus connect and disconnect events.
 */
public interface CarConnection {
    Observable<CarData> onCarDataChanged();
    Observable<Void> onCarConnected();
    Observable<Void> onCarDisconnected();
}
