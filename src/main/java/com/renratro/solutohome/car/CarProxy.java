package com.renratro.solutohome.car;

import com.renratro.car.model.CarData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;

/**
 * Access point for car features; delegates to CarConnector.
 */
public class CarProxy {
    private static final Logger logger = LoggerFactory.getLogger(CarProxy.class);

    private CarConnector mCarConnector;

    public CarProxy(CarConnector carConnector) {
        mCarConnector = carConnector;
    }

    public Observable<Car> getAssociatedCars() {
        // The stored cars are read when this method is called, not on subscribe. They are emitted
        // one by one, then the stream completes.
        return Observable.from(mCarConnector.getAssociatedCars());
    }

    /**
     *  Scans for available Car devices with the given car name.
     *
     * @return Scanning observable instance that will notify about found devices.
     */
    public Observable<CarBluetoothDevice> scanForCars(String requiredCarName) {
        return mCarConnector.scanForCars(requiredCarName);
    }

    /**
     *  Associates this Android device to a car device via bluetooth pairing.
     * @param carBluetoothDevice The car device to associate with. You may get an instance via scanForCars
     * @return Observable with associated Car instance.
     */
    public Observable<Car> associateCar(CarBluetoothDevice carBluetoothDevice) {
        return mCarConnector.associateCar(carBluetoothDevice);
    }

    /**
     * Returns an observable that emits telemetry car data on change.
     *
     * @return An observable that will emit car data changes.
     */
    public Observable<CarData> onCarDataChanged() {
        logger.info("-----------------------------------------");
        // connect() sends the start request as soon as this method is called, even if the result
        // is never subscribed.
        return mCarConnector.connect().flatMap(new Func1<CarClient, Observable<CarData>>() {
            @Override
            public Observable<CarData> call(CarClient carClient) {
                // Forwards every data event from the client.
                return carClient.onCarDataChanged();
            }
        });
    }

    /**
     * Returns an observable that emits whenever the Car has connected.
     *
     * @return An observable that will emit Car connection events.
     */
    public Observable<Void> onCarConnected() {
        // Each of these methods sends its own start request, so calling all three starts the
        // service three times.
        return mCarConnector.connect().flatMap(new Func1<CarClient, Observable<Void>>() {
            @Override
            public Observable<Void> call(CarClient carClient) {
                return carClient.onCarConnected();
            }
        });
    }

    /**
     * Returns an observable that emits whenever the Car has disconnected.
     *
     * @return An observable that will emit Car disconnection events.
     */
    public Observable<Void> onCarDisconnected() {
        return mCarConnector.connect().flatMap(new Func1<CarClient, Observable<Void>>() {
            @Override
            public Observable<Void> call(CarClient carClient) {
                return carClient.onCarDisconnected();
            }
        });
    }
}
