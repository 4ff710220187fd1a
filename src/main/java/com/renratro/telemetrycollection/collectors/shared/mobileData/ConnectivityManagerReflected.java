package com.renratro.telemetrycollection.collectors.shared.mobileData;

import android.net.ConnectivityManager;

import com.renratro.reflection.ReflectedProxy;

public class ConnectivityManagerReflected extends ReflectedProxy<ConnectivityManager>
{
  /**
   * The user's mobile data switch, read through the hidden getMobileDataEnabled().
   */
  public boolean getMobileDataEnabled()
  {
    return (Boolean) invokeMethod("getMobileDataEnabled");
  }
}
