/*
 * Exposes the storage manager's volume list through reflection and wraps each returned volume
 * object in a StorageVolumeReflected.
 */
package com.renratro.telemetrycollection.collectors.storage.reflectionProxies;

import android.os.storage.StorageManager;

import com.renratro.reflection.ReflectedProxy;

public class StorageManagerReflected extends ReflectedProxy<StorageManager>
{
  public StorageVolumeReflected[] getVolumeList()
  {
    // "getVolumeList" is invoked by name through the base class and its result is cast to
    // Object[]; each element is wrapped in order, so output index i matches input index i.
    Object[] volumeList = (Object[]) invokeMethod("getVolumeList");
    StorageVolumeReflected[] reflectedVolumeList = new StorageVolumeReflected[volumeList.length];
    for(int i =0;i < volumeList.length;i++)
    {
      reflectedVolumeList[i] = wrap(StorageVolumeReflected.class, volumeList[i]);
    }
    return reflectedVolumeList;
  }
}
