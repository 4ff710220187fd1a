/*
 * Wraps the "ltedata" SharedPreferences file with string and boolean reads and writes. Each write
 * applies a single edit with commit, which writes synchronously on the calling thread.
 */
package dramelin.scheduledlaunch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

  private SharedPreferences _sharedPreferences;

  public Storage(Application applicationContext) {
    // MODE_MULTI_PROCESS makes later getSharedPreferences calls check the file again for changes
    // made by other processes.
    _sharedPreferences = applicationContext.getSharedPreferences("ltedata", Context.MODE_PRIVATE|Context.MODE_MULTI_PROCESS);
  }

  public void put(String key, String value) {
    _sharedPreferences.edit().putString(key, value).commit();
  }

  public void putBoolean(String key, boolean value) {
    _sharedPreferences.edit().putBoolean(key, value).commit();
  }

  public String get(String key, String defaultValue) {
    return _sharedPreferences.getString(key, defaultValue);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return _sharedPreferences.getBoolean(key, defaultValue);
  }

  public boolean contains(String key) {
    return _sharedPreferences.contains(key);
  }
}
