/*
 * Runs a background Android service that, once a car is saved, streams that car's OBD data and
 * location as telemetry under one driving-session id per started session. Bound clients use
 * CarBinder to scan for a named Bluetooth device, register it as a car on the server, and get the
 * car client. onStartCommand builds or reuses the client through getCarClient and subscribes
 * sendCarTelemetry. The subscription and the client are shared state, locked on the service
 * instance and cleared together by destroyCarClient. When the stream completes or fails,
 * restartService tears the session down and sends a new start command, which opens a new session.
 */
package com.renratro.solutohome.car;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import com.renratro.ble.BleObservable;
import com.renratro.ble.ExtendedBluetoothDevice;
import com.renratro.car.model.CarData;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.InjectingService;
import com.renratro.solutohome.R;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.telemetry.TelemetrySender;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.car.CarDrivingSessionCompleteTelemetry;
import com.renratro.telemetrycollection.entities.car.CarLocationTelemetry;
import com.renratro.telemetrycollection.entities.car.CarObdRawTelemetry;
import com.google.common.base.Optional;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscription;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CarService extends InjectingService {

  /**
   * Only restartService uses this action, and onStartCommand never reads the intent, so any start
   * command behaves the same.
   */
  public static final String ACTION_CONNECT_CAR = "connect_car";
  private static final Logger logger = LoggerFactory.getLogger("ConnectedCar | CarService");
  @Inject
  public CarDeviceApi mCarDeviceApi;
  @Inject
  @ForCar
  TelemetrySender mTelemetrySender;
  @Inject
  DeviceIdProvider mSendingDeviceIdProvider;
  @Inject
  public ConfigurationSet mConfigurationGetter;
  /**
   * Built in onCreate rather than injected, so the methods that read it assume onCreate has
   * already run.
   */
  CarRepository mCarRepository;
  /**
   * Built once by getCarClient and cleared by destroyCarClient, so the next start builds a new client
   * with a fresh connection.
   */
  private Optional<CarClient> mActiveCarClient = Optional.absent();

  private final IBinder mBinder = new CarBinder();

  /**
   * Built from the device passed on the first associateCar call, then returned unchanged on later
   * calls whatever device they pass.
   */
  private Optional<Observable<Car>> mAssociateCar = Optional.absent();

  /**
   * Present while a telemetry session runs, which stops onStartCommand from starting a second
   * session.
   */
  Optional<Subscription> sendCarTelemetrySubscription = Optional.absent();

  @Override
  public IBinder onBind(Intent intent) {
    logger.info("car service bind");
    return mBinder;
  }

  @Override
  protected void injectService() {
    ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mCarRepository = new CarRepository(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    try {
      // With no saved car there is nothing to connect to, so the service stops itself and asks not
      // to be recreated.
      Optional<Car> optionalCar = getFirstSavedCar();
      if (!optionalCar.isPresent()) {
        logger.info("no saved car");
        stopSelf();
        return START_NOT_STICKY;
      }
      BluetoothAdapter bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
      // Leaves without starting a session but stays sticky, so a later start command runs these
      // checks again.
      if (!bluetoothAdapter.isEnabled()) {
        logger.info("bluetooth is not enabled");
        return START_STICKY;
      }

      // A fresh id for each start command; it is dropped if a session is already running.
      UUID drivingSessionId = UUID.randomUUID();
      // Same monitor as getCarClient and destroyCarClient, so this check-and-set cannot interleave
      // with a teardown; the nested synchronized call re-enters the same lock.
      synchronized (this) {
        if(!sendCarTelemetrySubscription.isPresent()) {
          sendCarTelemetrySubscription = Optional.of(sendCarTelemetry(getCarClient(), drivingSessionId));
        }
      }
    }
    catch (Exception ex){
      logger.error("failed on OnStartCommand CarService",ex);
    }
    return START_STICKY;
  }

  /**
   * Checks for the saved car and its connection info on every call, even when a client is cached,
   * and throws if either is missing.
   */
  private synchronized CarClient getCarClient() {

    Optional<Car> optionalCar = getFirstSavedCar();
    if (!optionalCar.isPresent()) {
      throw new RuntimeException("no associated car found");
    }
    Optional<CarBluetoothDevice> optionalBTDevice=mCarRepository.getCarConnectionInfo(optionalCar.get().Id);
    if (!optionalBTDevice.isPresent()) {
      logger.info("no car connection info");
      throw new RuntimeException("no car connection info");
    }

    if (!mActiveCarClient.isPresent()) {
      // The sample interval from configuration is passed through DefaultCarClient to the car
      // connection.
      int sampleSeconds = this.mConfigurationGetter.getInt("carDataSampleIntervalSeconds", 5);
      CarClient carClient = new DefaultCarClient(this, optionalCar.get().Id,
          optionalBTDevice.get().BluetoothAddress, sampleSeconds, new ObdCommandFactory());
      mActiveCarClient = Optional.of(carClient);
    }

    return mActiveCarClient.get();
  }

  /**
   * Emits each scanned device whose name contains the wanted name, ignoring case. The timeout
   * falls back to an empty stream, so the result completes instead of failing when a minute passes
   * with no matching device.
   */
  private Observable<CarBluetoothDevice> scanForCars(final String requiredDeviceBluetoothName) {


    BluetoothAdapter bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

    return BleObservable.enableBluetooth(this, bluetoothAdapter).flatMap(new Func1<BluetoothAdapter, Observable<ExtendedBluetoothDevice>>() {
      @Override
      public Observable<ExtendedBluetoothDevice> call(BluetoothAdapter adapter) {
        return BleObservable.startScan(adapter).doOnNext(new Action1<ExtendedBluetoothDevice>() {
          @Override
          public void call(ExtendedBluetoothDevice scannedExtendedBluetoothDevice) {
            logger.info(String.format("checking match for scanned ble device: %s | %s ", scannedExtendedBluetoothDevice.name, scannedExtendedBluetoothDevice.device.getAddress()));
          }
        });
      }
    }).filter(new Func1<ExtendedBluetoothDevice, Boolean>() {
      @Override
      public Boolean call(ExtendedBluetoothDevice scannedExtendedBluetoothDevice) {
        return isRequiredCarDevice(scannedExtendedBluetoothDevice.name, requiredDeviceBluetoothName);
      }
    }).map(new Func1<ExtendedBluetoothDevice, CarBluetoothDevice>() {
      @Override
      public CarBluetoothDevice call(ExtendedBluetoothDevice extendedBluetoothDevice) {
        return new CarBluetoothDevice(extendedBluetoothDevice.name, extendedBluetoothDevice.device.getAddress());
      }
    }).timeout(1, TimeUnit.MINUTES, Observable.<CarBluetoothDevice>empty());
  }

  private synchronized Observable<Car> associateCar(final CarBluetoothDevice carBluetoothDevice) {

    // The stored observable is cold, so each subscriber reruns the local check before falling back
    // to the server.
    if (!mAssociateCar.isPresent()) {//so we will get it only once
      logger.info("zedzedzed: inside associate car , should only happen once");
      CreateCarDeviceRequestModel request = new CreateCarDeviceRequestModel();
      // A random id is created for each new request object; because the observable is cached, only
      // the first call builds one.
      request.DeviceId = UUID.randomUUID().toString();
      request.DeviceName = carBluetoothDevice.BluetoothName;
      request.PartnerBrandId=this.getResources().getString(R.string.carrier_name);

      Observable<Car> localCarRetrieve = Observable.defer(new Func0<Observable<Car>>() {
        @Override
        public Observable<Car> call() {
          // Deferred so the repository is read at subscription time: a car saved by an earlier
          // subscription is found and the server is skipped.
          return getFirstSavedCar().isPresent() ? Observable.just(getFirstSavedCar().get()) : Observable.<Car>empty();
        }
      });

      // retry(1) allows up to two attempts before the error reaches the subscriber.
      Observable<Car> remoteCarRetrieve = mCarDeviceApi.createOrUpdate(request).retry(1).doOnError(new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          logger.error("failed to create car device on server");
        }
      }).map(new Func1<DeviceModel, Car>() {
        @Override
        public Car call(DeviceModel deviceModel) {
          return new Car(deviceModel.DeviceId.toString(), deviceModel.ModelFriendlyName);
        }
      }).doOnNext(new Action1<Car>() {
        @Override
        public void call(Car car) {
          // Saves the connection info and the car under the same id, which is the pair
          // getCarClient reads back.
          mCarRepository.saveCarConnectionInfo(car.Id, carBluetoothDevice);
          mCarRepository.saveCar(car);
        }
      });
      // first() takes the local car when one exists, so the server is never called; otherwise it
      // takes the server result. If both emit nothing, first() fails with NoSuchElementException.
      mAssociateCar =  Optional.of(localCarRetrieve.concatWith(remoteCarRetrieve).first());
    }

    return mAssociateCar.get();
  }

  /**
   * Makes up to two attempts per record, then swallows the error by resuming empty, so one failed
   * report never ends the session stream.
   */
  private Observable<Void> sendTelemetry(final String carId, final Telemetry telemetry) {
    return mTelemetrySender.send(carId, telemetry).doOnNext(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        logger.info(String.format("sent car report of type: %s, data: %s", telemetry.getTelemetryKeyType(), new Gson().toJson(telemetry)));
      }
    }).doOnError(new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        logger.error(String.format("failed sending car report of type: %s", telemetry.getTelemetryKeyType(), new Gson().toJson(telemetry)), throwable);
      }
    }).retry(1).onErrorResumeNext(Observable.<Void>empty());
  }

  /**
   * Merges data and location records and sends each one through flatMap, so sends can overlap. The
   * merged stream stops at disconnect, then the session-complete record is sent. Both completion
   * and error restart the service.
   */
  private Subscription sendCarTelemetry(final CarClient carClient, final UUID sessionId) {

    Observable<Telemetry> carDataTelemetry = carClient.onCarDataChanged().map(new
        Func1<CarData, Telemetry>() {
          @Override
          public CarObdRawTelemetry call(CarData carData) {
            return createObdRawTelemetry(sessionId, carData);
          }
        });

    Observable<Telemetry> carLocationTelemetry = carClient.onCarLocationChanged().map(new Func1<Location, Telemetry>() {
      @Override
      public Telemetry call(Location carLocation) {
        return createLocationTelemetry(sessionId, carLocation);
      }
    });

    // Read once per session; UUID.fromString throws on a malformed id, and the exception reaches
    // onStartCommand's catch.
    final UUID deviceId = UUID.fromString(mSendingDeviceIdProvider.get());
    // The record is built now, but it is sent only when concatWith subscribes after the data
    // stream ends. The cast lets the flatMap take Telemetry.
    Observable<Void> carDrivingSessionEnded = Observable.just(createDrivingSessionCompleteTelemetry(sessionId, deviceId)).cast(Telemetry.class).flatMap(new Func1<Telemetry, Observable<Void>>() {
      @Override
      public Observable<Void> call(Telemetry telemetryEvent) {
        return sendTelemetry(carClient.getCarId(), telemetryEvent);
      }
    });


    // Because takeUntil comes before concatWith, the session-complete record follows a disconnect.
    // If the source fails instead, concat stops and that record is not sent.
    Subscription subscription = carDataTelemetry.mergeWith(carLocationTelemetry).flatMap(new Func1<Telemetry, Observable<Void>>() {
      @Override
      public Observable<Void> call(Telemetry telemetryEvent) {
        return sendTelemetry(carClient.getCarId(), telemetryEvent);
      }
    }).takeUntil(carClient.onCarDisconnected()).concatWith(carDrivingSessionEnded).observeOn(Schedulers.computation()).subscribeOn(Schedulers.computation()).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
      }//nothing to do with these
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        // Unwraps RxJava's wrapper so the log shows the underlying cause.
        if (throwable instanceof OnErrorThrowable) {
          throwable = throwable.getCause();
        }
        logger.error("error while collecting car telemetry", throwable);
        restartService();
      }
    }, new Action0() {
      @Override
      public void call() {
        logger.info("device disconnected");
        // Reached after the session-complete record has been sent, because that send swallows its
        // own errors.
        restartService();
      }
    });
    return subscription;
  }

  private CarDrivingSessionCompleteTelemetry createDrivingSessionCompleteTelemetry(UUID sessionId, UUID deviceId) {
    CarDrivingSessionCompleteTelemetry carDrivingSessionCompleteTelemetry = new CarDrivingSessionCompleteTelemetry();
    carDrivingSessionCompleteTelemetry.DrivingSessionId = sessionId;
    carDrivingSessionCompleteTelemetry.SendingDeviceId = deviceId;
    return carDrivingSessionCompleteTelemetry;
  }

  private CarObdRawTelemetry createObdRawTelemetry(UUID sessionId, CarData carData) {
    CarObdRawTelemetry carTelemetry = new CarObdRawTelemetry();
    carTelemetry.DrivingSessionId = sessionId;
    // putAll copies the entries present at this moment into the telemetry's own map.
    carTelemetry.CommandResponses.putAll(carData.CommandResponses);
    return carTelemetry;
  }

  private CarLocationTelemetry createLocationTelemetry(UUID sessionId, Location carLocation) {
    CarLocationTelemetry location = new CarLocationTelemetry();
    location.DrivingSessionId = sessionId;
    location.Longitude = carLocation.getLongitude();
    location.Latitude = carLocation.getLatitude();
    location.Altitude = carLocation.getAltitude();
    location.Speed = carLocation.getSpeed();
    location.Accuracy = carLocation.getAccuracy();
    location.Bearing = carLocation.getBearing();
    // getTime is epoch milliseconds, which is the unit Date's constructor takes.
    location.Time = new Date(carLocation.getTime());
    return location;
  }

  /**
   * destroyCarClient runs first so the new start finds no subscription or client. That start then
   * builds a fresh client and session id.
   */
  private void restartService() {
    logger.info("restart car service");
    destroyCarClient();
    stopSelf();
    Intent connectCarIntent = new Intent(ACTION_CONNECT_CAR, null, this, CarService.class);
    startService(connectCarIntent);
  }

  @Override
  public void onDestroy() {
    // Only ends the session and drops the client, with no restart.
    destroyCarClient();
  }

  private synchronized void destroyCarClient() {
    logger.info("car service destroy");

    if(sendCarTelemetrySubscription.isPresent()) {
      // Unsubscribing ends the whole pipeline, including any sends still in flight.
      sendCarTelemetrySubscription.get().unsubscribe();
      sendCarTelemetrySubscription = Optional.absent();
    }

    mActiveCarClient=Optional.absent();
  }

  @Override
  public boolean onUnbind(Intent intent) {
    logger.info("car service unbind");

    return super.onUnbind(intent);
  }

  @SuppressLint("DefaultLocale")
  private boolean isRequiredCarDevice(final String deviceBluetoothName, final String requiredDeviceBluetoothName) {
    // Returns false if either name is null. For example, a scanned "OBDII Link" matches the wanted
    // name "obd".
    return deviceBluetoothName != null && (requiredDeviceBluetoothName != null && deviceBluetoothName.toLowerCase().contains(requiredDeviceBluetoothName.toLowerCase()));
  }

  private Optional<Car> getFirstSavedCar() {
    List<Car> carCollection=mCarRepository.getCars();
    // Only the first car in repository order is ever used.
    return carCollection.size()==0? Optional.<Car>absent():Optional.of(carCollection.get(0));
  }

  /**
   * Returned by onBind. Each method runs on the service instance, so connectCar can throw the same
   * RuntimeException as getCarClient.
   */
  public class CarBinder extends Binder {
    public Observable<CarBluetoothDevice> scanForCars(String possibleDeviceBluetoothName) {
      return CarService.this.scanForCars(possibleDeviceBluetoothName);
    }

    public Observable<Car> associateCar(CarBluetoothDevice bluetoothDevice) {
      return CarService.this.associateCar(bluetoothDevice);
    }

    public CarClient connectCar() {

      return CarService.this.getCarClient();
    }
  }
}
