/*
 * Exposes TimeMonitor to JavaScript as "TimeMonitor", with timers keyed by string id. start
 * resolves its promise with null. stop and elapsed resolve with the elapsed ms as an int, or -1
 * for an unknown id.
 */
package dramelin.timemonitor;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNTimeMonitorModule extends ReactContextBaseJavaModule {
    public RNTimeMonitorModule(ReactApplicationContext reactContext) {
      super(reactContext);
    }
  
    @Override
    public String getName() {
        return "TimeMonitor";
    }
  
    @ReactMethod
    public void start(String id, Promise promise) {
        TimeMonitor.start(id);
        promise.resolve(null);
    }
  
    @ReactMethod
    public void stop(String id, Promise promise) {
        // The cast to int wraps for spans longer than about 24.8 days (2147483647 ms).
        int elapsed = (int)TimeMonitor.stop(id);
        promise.resolve(elapsed);
    }
  
    @ReactMethod
    public void elapsed(String id, Promise promise) {
        int elapsed = (int)TimeMonitor.elapsed(id);
        promise.resolve(elapsed);
    }
  }
