package com.renratro.telemetrycollection.collectors.storage.reflectionProxies;

import com.renratro.reflection.ReflectedProxy;

/**
 * Wraps an android.os.storage.StorageVolume as returned by StorageManagerReflected.getVolumeList.
 */
public class StorageVolumeReflected extends ReflectedProxy<Object>
{
  public String getPath()
  {
    return (String) invokeMethod("getPath");
  }

  public boolean isEmulated()
  {
    return (Boolean) invokeMethod("isEmulated");
  }
}
