/*
 * Drives one GATT connection to a single Bluetooth device and exposes its callbacks as RxJava
 * streams. The constructor builds one shared observable that opens the connection when subscribed,
 * turns each BluetoothGattCallback call into a GattEvent, and disconnects once its last subscriber
 * leaves; it subscribes at once, so the connection starts at construction and state changes flow
 * into a BehaviorSubject. Each operation runs validation observables that emit nothing, then
 * filters the shared stream for the matching reply and issues the GATT request once that reply
 * stream is listening. Write, read and descriptor replies pass through convertErrorStatusToError,
 * which turns a failed status into an error.
 */
package com.renratro.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.renratro.ble.Contracts.BleConnection;
import com.renratro.ble.Events.CharacteristicChanged;
import com.renratro.ble.Events.CharacteristicIndicated;
import com.renratro.ble.Events.CharacteristicNotified;
import com.renratro.ble.Events.CharacteristicRead;
import com.renratro.ble.Events.CharacteristicWrite;
import com.renratro.ble.Events.ConnectionStateChange;
import com.renratro.ble.Events.Contracts.GattEvent;
import com.renratro.ble.Events.Contracts.GattStatusEvent;
import com.renratro.ble.Events.DescriptorWrite;
import com.renratro.ble.Events.DeviceConnected;
import com.renratro.ble.Events.DeviceDisconnected;
import com.renratro.ble.Events.Indications;
import com.renratro.ble.Events.Notifications;
import com.renratro.ble.Events.ServicesDiscovered;
import com.renratro.ble.Exceptions.BleException;
import com.renratro.ble.util.RxExtensions;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class DefaultBleConnection implements BleConnection {

  private final static Logger logger = LoggerFactory.getLogger("ConnectedCar | DefaultBleConnection");
  /**
   * Descriptor written to switch notifications or indications on; isNotification also reads its
   * locally stored value to tell the two kinds of change event apart.
   */
  private final static UUID CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID
      = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  private Context context;

  /**
   * Set only by connectGatt and cleared by disconnect; null means no open handle, which
   * validateConnection turns into an error.
   */
  BluetoothGatt gatt;
  private BluetoothDevice device;

  /**
   * Shared stream of every callback event for this connection; built once per instance, it
   * connects on subscription and, through share, disconnects when its subscriber count drops to
   * zero.
   */
  private Observable<GattEvent> gattEventsObservable;

  /**
   * The constructor's own subscription, which keeps the shared stream and so the connection alive;
   * isConnected reads it and disconnect cancels it.
   */
  private Subscription gattEventsSubscription = null;

  /**
   * Replays the latest connection state to late subscribers, so onDeviceConnected still sees a
   * connection that completed before it was called.
   */
  private BehaviorSubject<ConnectionStateChange> connectionStateChangedSubject = BehaviorSubject.create();

  public DefaultBleConnection(Context context, final BluetoothDevice device, boolean autoConnect) {
    this.context = context;
    this.device = device;

    // A random id is made once per instance and tagged onto every logged event, so log lines from
    // different connections can be told apart.
    gattEventsObservable = connectGatt(autoConnect)
            .doOnNext(logConnectionEvent(UUID.randomUUID().toString()))
        .doOnUnsubscribe(new Action0(){
          @Override
          public void call() {
            // Runs when the shared stream loses its last subscriber, closing the GATT handle.
            disconnect();
          }})
        .share();

    // Subscribing here opens the connection and keeps it open; connection state events are
    // forwarded into the subject so they are kept even while no caller listens.
    gattEventsSubscription = gattEventsObservable.ofType(ConnectionStateChange.class).subscribe(connectionStateChangedSubject);
  }

  private Observable<GattEvent> connectGatt(final boolean autoConnect) {
    return Observable.create(new Observable.OnSubscribe<GattEvent>() {
      @Override
      public void call(Subscriber<? super GattEvent> subscriber) {
        // Because share keeps a single upstream subscription, this normally runs once per
        // connection; if a handle already exists nothing is wired to this subscriber and it
        // receives no events.
        if (gatt != null) {
          logger.info("already connected to device");
        } else {
          logger.info("connect bluetooth gatt");
          // The callback pushes each GATT event into this subscriber; the returned handle is the
          // one every later request uses.
          gatt = device.connectGatt(context, autoConnect, createCallback(subscriber));
        }
      }
    });
  }

  @Override
  public boolean isConnected() {
    // Connected here means the constructor's subscription is still active, not that the device
    // reported STATE_CONNECTED.
    return gattEventsSubscription != null && !gattEventsSubscription.isUnsubscribed();
  }

  @Override
  public Observable<Notifications> enableNotifications(final BluetoothGattCharacteristic characteristic) {
    // The three checks only complete or error, so the cast never sees an item and the descriptor
    // write runs only if all pass. The result emits one Notifications item whose inner stream
    // carries notified changes for this characteristic's UUID only, and that inner stream stays
    // open until unsubscribed.
    return validateConnection(gatt)
        .concatWith(validateCharacteristic(characteristic))
        .concatWith(validatePropertyForCharacteristic(characteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY))
        .cast(Notifications.class)
        .concatWith(writeDescriptorProperty(characteristic, CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            .map(new Func1<DescriptorWrite, Notifications>() {
              @Override
              public Notifications call(DescriptorWrite descriptorWrite) {
                return new Notifications(onCharacteristicNotified()
                    .filter(new Func1<CharacteristicNotified, Boolean>() {
                      @Override
                      public Boolean call(CharacteristicNotified characteristicNotified) {
                        return characteristicNotified.getCharacteristic().getUuid().equals(characteristic.getUuid());
                      }
                    }));
              }
            }));
  }

  @Override
  public Observable<Indications> enableIndications(final BluetoothGattCharacteristic characteristic) {
    // Same flow as enableNotifications, but it requires PROPERTY_INDICATE, writes the indication
    // value and keeps only changes that isNotification classes as indications.
    return validateConnection(gatt)
        .concatWith(validateCharacteristic(characteristic))
        .concatWith(validatePropertyForCharacteristic(characteristic, BluetoothGattCharacteristic.PROPERTY_INDICATE))
        .cast(Indications.class)
        .concatWith(writeDescriptorProperty(characteristic, CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
            .map(new Func1<DescriptorWrite, Indications>() {
              @Override
              public Indications call(DescriptorWrite descriptorWrite) {
                return new Indications(onCharacteristicIndicated()
                    .filter(new Func1<CharacteristicIndicated, Boolean>() {
                      @Override
                      public Boolean call(CharacteristicIndicated characteristicIndicated) {
                        return characteristicIndicated.getCharacteristic().getUuid().equals(characteristic.getUuid());
                      }
                    }));
              }
            }));
  }

  private Observable<DescriptorWrite> writeDescriptorProperty(final BluetoothGattCharacteristic characteristic,
                                                              final UUID descriptorId, final byte[] descriptorValue) {
    // The write begins in doOnSubscribe, when this stream is subscribed; each refused step throws
    // a BleException that ends the stream with an error.
    return onDescriptorWrite()
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            // Enables local delivery of change callbacks for this characteristic, which writing
            // the descriptor alone does not do.
            if (!gatt.setCharacteristicNotification(characteristic, true)) {
              throw OnErrorThrowable.from(new BleException(gatt, "failed to set characteristic notification"));
            }

            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorId);
            if (descriptor == null) {
              throw OnErrorThrowable.from(new BleException(gatt, "failed to get characteristic client config descriptor"));
            }

            if (!descriptor.setValue(descriptorValue)) {
              throw OnErrorThrowable.from(new BleException(gatt, "failed set enable notification value on descriptor"));
            }

            if (!gatt.writeDescriptor(descriptor)) {
              throw OnErrorThrowable.from(new BleException(gatt, "failed to write descriptor"));
            }
          }
        })
        .first(new Func1<DescriptorWrite, Boolean>() {
          @Override
          public Boolean call(DescriptorWrite descriptorWrite) {
            return descriptorWrite.getDescriptor().getUuid().equals(descriptorId);
          }
        });
  }

  @Override
  public Observable<CharacteristicRead> readCharacteristic(final BluetoothGattCharacteristic characteristic) {
    // Validation runs first; the reply stream follows, and the read request is sent from
    // doAfterSubscribe so the reply listener is in place before the device can answer.
    Observable<CharacteristicRead> valid = validateConnection(gatt)
        .concatWith(validateCharacteristic(characteristic))
        .concatWith(validatePropertyForCharacteristic(characteristic, BluetoothGattCharacteristic.PROPERTY_READ))
        .cast(CharacteristicRead.class);

    // Replies are matched by UUID only; with no first, this stream keeps emitting every later read
    // reply for the same UUID until unsubscribed.
    Observable<CharacteristicRead> characteristicRead = gattEventsObservable.ofType(CharacteristicRead.class)
        .filter(new Func1<CharacteristicRead, Boolean>() {
          @Override
          public Boolean call(CharacteristicRead characteristicRead) {
            return characteristicRead.getCharacteristic().getUuid().equals(characteristic.getUuid());
          }
        })
        .compose(DefaultBleConnection.<CharacteristicRead>convertErrorStatusToError());

    return valid.concatWith(characteristicRead).compose(RxExtensions.<CharacteristicRead>doAfterSubscribe(new Action0() {
          @Override
          public void call() {
            // A false return means the stack refused the request, reported as a BleException.
            if (!gatt.readCharacteristic(characteristic)) {
              throw OnErrorThrowable.from(new BleException(gatt, "failed to read characteristic:"
                  + characteristic.getClass().getSimpleName()));
            }
          }
        })
    );
  }

  @Override
  public Observable<CharacteristicWrite> writeCharacteristic(final BluetoothGattCharacteristic characteristic) {

    // The mask combines both write bits and the check passes if either is set. For example, a
    // characteristic with only PROPERTY_WRITE_NO_RESPONSE (0x04) gives 0x04 & (0x08 | 0x04) =
    // 0x04, which is not zero, so it passes.
    Observable<CharacteristicWrite> valid = validateConnection(gatt)
        .concatWith(validateCharacteristic(characteristic))
        .concatWith(validatePropertyForCharacteristic(characteristic,
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE))
        .cast(CharacteristicWrite.class);

    // first completes after the reply for this UUID, so each call yields one CharacteristicWrite.
    Observable<CharacteristicWrite> characteristicWrite =
        onCharacteristicWrite()
            .first(new Func1<CharacteristicWrite, Boolean>() {
              @Override
              public Boolean call(CharacteristicWrite onCharacteristicWrite) {
                return onCharacteristicWrite.getCharacteristic().getUuid().equals(characteristic.getUuid());
              }
            }).doOnNext(new Action1<CharacteristicWrite>() {
          @Override
          public void call(CharacteristicWrite characteristicWrite) {
            // getStringValue(0) decodes the value from offset 0 as a string; it is used for the
            // log only.
            logger.debug("wrote char:" + characteristicWrite.getCharacteristic().getStringValue(0));
          }
        });

    return valid.concatWith(characteristicWrite).compose(RxExtensions.<CharacteristicWrite>doAfterSubscribe(new Action0() {
          @Override
          public void call() {
            logger.debug("writing char:" + characteristic.getStringValue(0));
            if (!gatt.writeCharacteristic(characteristic)) {
              throw OnErrorThrowable.from(new BleException(gatt, "failed to write characteristic:"
                  + characteristic.getClass().getSimpleName()));
            }
          }
        })
    );
  }

  @Override
  public Observable<DeviceConnected> onDeviceConnected() {
    // Only a successful status together with STATE_CONNECTED counts; because the subject replays
    // the latest state, a subscriber arriving after the connection still gets one event at once.
    return onConnectionStateChange()
        .filter(new Func1<ConnectionStateChange, Boolean>() {
          @Override
          public Boolean call(ConnectionStateChange connectionStateChange) {
            return connectionStateChange.getStatus() == BluetoothGatt.GATT_SUCCESS &&
                connectionStateChange.getNewState() == BluetoothProfile.STATE_CONNECTED;
          }
        })
        .map(new Func1<ConnectionStateChange, DeviceConnected>() {
          @Override
          public DeviceConnected call(ConnectionStateChange connectionStateChange) {
            return new DeviceConnected(connectionStateChange.getGatt());
          }
        })
        .doOnNext(new Action1<DeviceConnected>() {
          @Override
          public void call(DeviceConnected deviceConnected) {
            logger.debug("connection event:" + deviceConnected.getClass().getSimpleName() + " " +
                deviceConnected.toString());
          }
        });
  }

  @Override
  public Observable<DeviceDisconnected> onDeviceDisconnected() {
    // Any change to STATE_DISCONNECTED counts, whatever its status, and the status is passed on so
    // callers can tell a clean disconnect from a failed one.
    return onConnectionStateChange()
        .filter(new Func1<ConnectionStateChange, Boolean>() {
          @Override
          public Boolean call(ConnectionStateChange connectionStateChange) {
            return connectionStateChange.getNewState() == BluetoothProfile.STATE_DISCONNECTED;
          }
        })
        .map(new Func1<ConnectionStateChange, DeviceDisconnected>() {
          @Override
          public DeviceDisconnected call(ConnectionStateChange connectionStateChange) {
            return new DeviceDisconnected(connectionStateChange.getGatt(), connectionStateChange.getStatus());
          }
        });
  }


  private Observable<ConnectionStateChange> onConnectionStateChange() {
    return connectionStateChangedSubject;
  }

  @Override
  public Observable<ServicesDiscovered> discoverServices() {
    // Discovery restarts on each successful connection event; switchMap drops the listener for the
    // earlier connection when a new one arrives. The stream never completes on its own.
    return onDeviceConnected()
        .switchMap(new Func1<DeviceConnected, Observable<ServicesDiscovered>>() {
          @Override
          public Observable<ServicesDiscovered> call(DeviceConnected deviceConnected) {

            // ServicesDiscovered is not passed through convertErrorStatusToError, so a discovery
            // with a failed status reaches the caller as an ordinary item carrying that status.
            return gattEventsObservable.ofType(ServicesDiscovered.class)
                .mergeWith(discoverGattServices());
          }
        });
  }

  private Observable<ServicesDiscovered> discoverGattServices() {
    // Deferred so discoverServices is only called when merge subscribes to it, after the listener
    // on the left is already subscribed; the result is empty or an error, never an item.
    return Observable.defer(new Func0<Observable<ServicesDiscovered>>() {
      @Override
      public Observable<ServicesDiscovered> call() {
        logger.info("starting service discovery");
        return !gatt.discoverServices()
                ? Observable.<ServicesDiscovered>error(OnErrorThrowable.from(new BleException(gatt, "failed to start service discovery"))) :
                Observable.<ServicesDiscovered>empty();
      }
    });
  }

  /**
   * Write and descriptor events go through a status check; changed events carry no status.
   */
  private Observable<CharacteristicWrite> onCharacteristicWrite() {
    // Failed statuses turn into errors, so any failing write reply ends a subscriber of this
    // stream, whichever characteristic it was for.
    return gattEventsObservable.ofType(CharacteristicWrite.class).compose(DefaultBleConnection.<CharacteristicWrite>convertErrorStatusToError());
  }

  private Observable<DescriptorWrite> onDescriptorWrite() {
    return gattEventsObservable.ofType(DescriptorWrite.class).compose(DefaultBleConnection.<DescriptorWrite>convertErrorStatusToError());
  }

  private Observable<CharacteristicChanged> onCharacteristicChanged() {
    return gattEventsObservable.ofType(CharacteristicChanged.class);
  }

  private Observable<CharacteristicNotified> onCharacteristicNotified() {
    // A change counts as a notification unless isNotification finds the indication setting;
    // enableNotifications then narrows the result to one UUID.
    return onCharacteristicChanged()
        .filter(new Func1<CharacteristicChanged, Boolean>() {
          @Override
          public Boolean call(CharacteristicChanged characteristicChanged) {
            return isNotification(characteristicChanged.getCharacteristic());
          }
        })
        .map(new Func1<CharacteristicChanged, CharacteristicNotified>() {
          @Override
          public CharacteristicNotified call(CharacteristicChanged characteristicChanged) {
            return new CharacteristicNotified(characteristicChanged.getGatt(), characteristicChanged.getCharacteristic());
          }
        });
  }

  private Observable<CharacteristicIndicated> onCharacteristicIndicated() {
    // The exact complement of onCharacteristicNotified, so every change event lands in one of the
    // two streams.
    return onCharacteristicChanged()
        .filter(new Func1<CharacteristicChanged, Boolean>() {
          @Override
          public Boolean call(CharacteristicChanged characteristicChanged) {
            return !isNotification(characteristicChanged.getCharacteristic());
          }
        })
        .map(new Func1<CharacteristicChanged, CharacteristicIndicated>() {
          @Override
          public CharacteristicIndicated call(CharacteristicChanged characteristicChanged) {
            return new CharacteristicIndicated(characteristicChanged.getGatt(), characteristicChanged.getCharacteristic());
          }
        });
  }


  private BluetoothGattCallback createCallback(final Subscriber subscriber) {
    // Each callback wraps its arguments in the matching event type; no callback ever completes or
    // errors the subscriber.
    return new BluetoothGattCallback() {
      private void notifySubscriber(GattEvent gattEvent) {
        // Events that arrive after the subscriber has gone are dropped rather than pushed into a
        // finished chain.
        if (!subscriber.isUnsubscribed()) {
          subscriber.onNext(gattEvent);
        }
      }

      @Override
      public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        notifySubscriber(new ConnectionStateChange(gatt, status, newState));
      }

      @Override
      public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        notifySubscriber(new ServicesDiscovered(gatt, status));
      }

      @Override
      public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        notifySubscriber(new CharacteristicRead(gatt, status, characteristic));
      }

      @Override
      public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        notifySubscriber(new CharacteristicWrite(gatt, status, characteristic));
      }

      @Override
      public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        notifySubscriber(new DescriptorWrite(gatt, status, descriptor));
      }

      @Override
      public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        notifySubscriber(new CharacteristicChanged(gatt, characteristic));
      }
    };
  }



  /**
   * The parameter hides the field, so the check uses the handle captured when the operation
   * observable was built, not the one current at subscription.
   */
  private Observable<Void> validateConnection(final BluetoothGatt gatt) {
    return Observable.create(new Observable.OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> subscriber) {
        if (gatt == null) {
          subscriber.onError(new BleException(gatt, "ble connection not connected"));
          return;
        }
        subscriber.onCompleted();
      }
    });
  }

  private Observable<Void> validateCharacteristic(final BluetoothGattCharacteristic characteristic) {
    return Observable.create(new Observable.OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> subscriber) {
        if (characteristic == null) {
          subscriber.onError(new BleException(gatt, "invalid characteristic"));
          return;
        }
        subscriber.onCompleted();
      }
    });
  }

  private Observable<Void> validatePropertyForCharacteristic(final BluetoothGattCharacteristic characteristic,
                                                              final int property) {
    return Observable.create(new Observable.OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> subscriber) {
        final int properties = characteristic.getProperties();
        // Passes if any bit of the mask is present. For example, PROPERTY_NOTIFY (0x10) against
        // properties 0x12 (read and notify) gives 0x10 and passes; against 0x02 it gives 0 and
        // errors.
        if ((property & properties) == 0) {
          subscriber.onError(new BleException(gatt, "invalid property for characteristic"));
          return;
        }
        subscriber.onCompleted();
      }
    });
  }

  private boolean isNotification(BluetoothGattCharacteristic characteristic) {
    boolean notifications = false;
    BluetoothGattDescriptor cccd = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID);
    // Only a two-byte value whose first byte is not 0x01 counts as an indication; a missing
    // descriptor, a null value or any other length counts as a notification. The value checked is
    // the one stored locally by writeDescriptorProperty, so after enabling indications, with
    // ENABLE_INDICATION_VALUE {0x02, 0x00}, this returns false.
    if (cccd == null ||
        cccd.getValue() == null ||
        (cccd.getValue().length != 2) ||
        (cccd.getValue()[0] == 0x01)) {
      notifications = true;
    }
    return notifications;
  }

  private void disconnect() {
    logger.info("disconnect bluetooth gatt");
    // The handle is cleared before the unsubscribe call, so if that unsubscribe leads back here
    // the null check prevents a second close; isConnected becomes false afterwards.
    if (gatt != null) {
      gatt.disconnect();
      gatt.close();
      gatt = null;
      if (gattEventsSubscription != null) {
        gattEventsSubscription.unsubscribe();
      }
    }
  }

  private static <T extends GattStatusEvent & GattEvent> Observable.Transformer<T, T> convertErrorStatusToError() {
    return new Observable.Transformer<T, T>() {
      @Override
      public Observable<T> call(Observable<T> gattEvents) {
        return gattEvents.map(new Func1<T, T>() {
          @Override
          public T call(T gattEvent) {
            // Insufficient authentication while the device still reports a bond is raised with a
            // lost-bonding message; any other non-success status raises a generic error naming the
            // event type. Throwing inside map ends the stream with that error, and a successful
            // event passes unchanged.
            if (gattEvent.getStatus() == BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION &&
                gattEvent.getGatt().getDevice().getBondState() != BluetoothDevice.BOND_NONE) {
              throw OnErrorThrowable.from(new BleException(gattEvent.getGatt(), "Phone has lost bonding information", gattEvent.getStatus()));
            } else if (gattEvent.getStatus() != BluetoothGatt.GATT_SUCCESS) {
              throw OnErrorThrowable.from(new BleException(gattEvent.getGatt(), "Error on "
                  + gattEvent.getClass().getSimpleName(), gattEvent.getStatus()));
            }
            return gattEvent;
          }
        });
      }
    };
  }

  /**
   * Logs the tracking id, the event's simple class name and its toString for every event on the
   * shared stream.
   */
  private static Action1<Object> logConnectionEvent(final String trackingId) {
    return new Action1<Object>() {
      @Override
      public void call(Object o) {
        logger.debug(String.format("connection event|%s:%s %s",
                trackingId, o.getClass().getSimpleName(), o.toString()));
      }
    };
  }
}
