package com.renratro.telemetrycollection.collectors.battery.samplescollection;

import dagger.internal.Factory;

public enum BatteryChangedIntentToBatteryStatusItemConverter_Factory implements Factory<BatteryChangedIntentToBatteryStatusItemConverter> {
  INSTANCE;

  @Override
  public BatteryChangedIntentToBatteryStatusItemConverter get() {  
    return new BatteryChangedIntentToBatteryStatusItemConverter();
  }

  public static Factory<BatteryChangedIntentToBatteryStatusItemConverter> create() {  
    return INSTANCE;
  }
}
