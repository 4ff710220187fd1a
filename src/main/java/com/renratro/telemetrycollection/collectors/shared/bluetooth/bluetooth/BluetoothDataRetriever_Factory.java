package com.renratro.telemetrycollection.collectors.shared.bluetooth.bluetooth;

import dagger.internal.Factory;

public enum BluetoothDataRetriever_Factory implements Factory<BluetoothDataRetriever> {
  INSTANCE;

  @Override
  public BluetoothDataRetriever get() {  
    return new BluetoothDataRetriever();
  }

  public static Factory<BluetoothDataRetriever> create() {  
    return INSTANCE;
  }
}
