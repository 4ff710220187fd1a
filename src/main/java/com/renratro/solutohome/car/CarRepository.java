/*
 * Persists cars and their Bluetooth connection details as Gson JSON strings in two private
 * SharedPreferences files, each keyed by car id. Writes use apply, so they update memory at once
 * and reach disk in the background. Single lookups return an absent Optional for a missing key,
 * while getCars parses every entry of the cars file.
 */
package com.renratro.solutohome.car;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Optional;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

public class CarRepository {
    private Context context;
    /**
     * Two separate files: cars holds Car JSON and car_connection_info holds CarBluetoothDevice
     * JSON, both keyed by the same car id.
     */
    private final SharedPreferences carPrefs;
    private final SharedPreferences carConnectionInfoPrefs;
    private final Gson gson;

    public CarRepository(Context context){
        this.context = context;
        carPrefs = context.getSharedPreferences("cars", Context.MODE_PRIVATE);
        carConnectionInfoPrefs = context.getSharedPreferences("car_connection_info", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public void saveCar(Car car) {
        // Keyed by car.Id, so saving another car with the same id replaces the earlier entry.
        carPrefs.edit().putString(car.Id, gson.toJson(car)).apply();
    }

    /**
     * Stored apart from the car record, so clearCars leaves connection details in place.
     */
    public void saveCarConnectionInfo(String id, CarBluetoothDevice connectionInfo) {
        carConnectionInfoPrefs.edit().putString(id, gson.toJson(connectionInfo)).apply();
    }

    public void clearCars() {
        // Empties only the cars file; entries in the connection info file remain.
        carPrefs.edit().clear().apply();
    }

    public List<Car> getCars() {
        // Streams each stored value, casts it to String, parses it and collects into one
        // ArrayList; collect emits even with no items, so an empty file gives an empty list and
        // the firstOrDefault fallback goes unused. Order follows the map's iteration and is not
        // sorted.
        List<Car> cars = Observable.from(carPrefs.getAll().values())
                .cast(String.class)
                .map(new Func1<String, Car>() {
                    @Override
                    public Car call(String carJson) {
                        // Invalid JSON makes Gson throw, and the error reaches the caller through
                        // toBlocking.
                        return gson.fromJson(carJson, Car.class);
                    }
                })
                .collect(new Func0<List<Car>>() {
            @Override
            public List<Car> call() {
                return new ArrayList<Car>();
            }
        }, new Action2<List<Car>, Car>() {
             @Override
             public void call(List<Car> list, Car car) {
                 list.add(car);
             }
         })
                .toBlocking().firstOrDefault(new ArrayList<Car>());

        return cars;
    }


    public Optional<Car> getCar(String carId) {
        // A null default marks a missing key, so an unknown id returns Optional.absent without any
        // parsing.
        String carJson = carPrefs.getString(carId, null);
        return carJson == null
                ? Optional.<Car>absent()
                : Optional.of(gson.fromJson(carJson, Car.class));
    }

    /**
     * Same lookup as getCar but against the connection info file, parsed as CarBluetoothDevice.
     */
    public Optional<CarBluetoothDevice> getCarConnectionInfo(String carId) {
        String carConnectionInfoJson = carConnectionInfoPrefs.getString(carId, null);
        return carConnectionInfoJson == null
                ? Optional.<CarBluetoothDevice>absent()
                : Optional.of(gson.fromJson(carConnectionInfoJson, CarBluetoothDevice.class));
    }
}
