package com.renratro.solutohome.car;

import android.content.Context;
import android.content.Intent;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;

/**
 * Provides Car APIs that are served by binding to CarService.
 */
public class CarConnector {
    private static final Logger logger =
            LoggerFactory.getLogger("ConnectedCar | CarConnector");

    private ConfigurationSet mConfigurationSet;
    private Context mContext;
    private CarRepository mCarRepository;

    public CarConnector(ConfigurationSet configurationSet, @ForApplication Context context) {
        mConfigurationSet = configurationSet;
        mContext = context;
        // Each connector makes its own repository. getAssociatedCars reads from it directly,
        // without binding the service.
        mCarRepository = new CarRepository(mContext);
    }

    /**
     *  Scans for available Car devices with the given Car name.
     *
     * @return Scanning observable instance that will notify about found devices.
     */
    public Observable<CarBluetoothDevice> scanForCars(final String requiredName) {
        // Each call binds the service again and forwards every device that the binder's scan
        // emits.
        return ServiceObservable.<CarService, CarService.CarBinder>bindService(mContext, CarService.class).flatMap(new Func1<CarService.CarBinder, Observable<CarBluetoothDevice>>() {
            @Override
            public Observable<CarBluetoothDevice> call(CarService.CarBinder carBinder) {
                return carBinder.scanForCars(requiredName);
            }
        });
    }

    /**
     * Runs synchronously on the calling thread and returns an empty list when no cars are saved.
     */
    public List<Car> getAssociatedCars() {
        return mCarRepository.getCars();
    }

    /**
     *  Associates this Android device to a Car device via bluetooth pairing.
     * @param carBluetoothDevice The Car device to associate with.
     * @return Observable with associated Car instance.
     */
    public Observable<Car> associateCar(final CarBluetoothDevice carBluetoothDevice) {
        return ServiceObservable.<CarService, CarService.CarBinder>bindService(mContext, CarService.class).flatMap(new Func1<CarService.CarBinder, Observable<Car>>() {
            @Override
            public Observable<Car> call(CarService.CarBinder carBinder) {
                return carBinder.associateCar(carBluetoothDevice);
            }
        });
    }

    /**
     * Starts the car service and binds to it.
     * @return Observable with the CarClient of the bound service.
     */
    public Observable<CarClient> connect() {
        // start the service so it performs the car connection.
        startServiceConnect();

        // bind and return connection instance.
        return ServiceObservable.<CarService, CarService.CarBinder>bindService(mContext, CarService.class).map(new Func1<CarService.CarBinder, CarClient>() {
            @Override
            public CarClient call(CarService.CarBinder carBinder) {
                // This is map, not flatMap, so each binder emission yields exactly one CarClient.
                return carBinder.connectCar();
            }
        });
    }

    /**
     * Asks the car service to connect to the car again.
     */
    public void reconnect() {
        // Sends only the start request. Nothing is bound, so no CarClient comes back.
        startServiceConnect();
    }

    private void startServiceConnect() {
        // The 'connect_car' action makes CarService connect. The explicit service class keeps the
        // intent inside this app.
        Intent connectIntent = new Intent("connect_car", null, mContext, CarService.class);
        // A started service keeps running after clients unbind. This is sent on every connect()
        // and reconnect().
        mContext.startService(connectIntent);
    }
}
