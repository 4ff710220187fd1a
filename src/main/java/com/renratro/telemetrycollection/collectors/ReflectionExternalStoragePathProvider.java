package com.renratro.telemetrycollection.collectors;

import android.content.Context;
import android.os.storage.StorageManager;

import com.renratro.diframework.ForApplication;
import com.renratro.reflection.ReflectedProxy;
import com.renratro.telemetrycollection.collectors.storage.reflectionProxies.StorageManagerReflected;
import com.renratro.telemetrycollection.collectors.storage.reflectionProxies.StorageVolumeReflected;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class uses reflection to get the external storage path, taken from the first
 * non-emulated storage volume.
 */
public class ReflectionExternalStoragePathProvider {
  private static final Logger logger =
      LoggerFactory.getLogger(ReflectionExternalStoragePathProvider.class);
  private Context mContext;

  public ReflectionExternalStoragePathProvider(@ForApplication Context context) {
    mContext = context;
  }

  /**
   * Returns the path of the first volume that is not emulated, in the order the storage manager
   * lists them. Returns null when every volume is emulated or when any reflective call fails.
   */
  public String getPath() {
    try {
      StorageManagerReflected storageMgr = ReflectedProxy
        .wrap(StorageManagerReflected.class, (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE));
      for (StorageVolumeReflected volume : storageMgr.getVolumeList()) {
        if (!volume.isEmulated()) {
          return volume.getPath();
        }
      }
    } catch (Exception ex) {
      // The failure is logged and swallowed, so callers only ever see null.
      logger.error("Failed to get external storage path by reflection", ex);
    }

    return null;
  }
}
