/*
 * Registers RNTimeMonitorModule with React Native lazily. It uses one ModuleSpec whose Provider
 * builds the module on demand from the captured context. The package adds no JavaScript modules,
 * reports an empty module info map, and does not override createViewManagers, so the inherited
 * implementation is used.
 */
package dramelin.timemonitor;

import com.facebook.react.LazyReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public class RNTimeMonitorPackage extends LazyReactPackage {
  @Override
  public List<ModuleSpec> getNativeModules(final ReactApplicationContext reactContext) {
    return Arrays.asList(
            new ModuleSpec(RNTimeMonitorModule.class, new Provider<NativeModule>() {
              // get runs only when the module is requested, not when the package is created.
              @Override
              public NativeModule get() {
                return new RNTimeMonitorModule(reactContext);
              }
            })
    );
  }

  @Override
  public List<Class<? extends JavaScriptModule>> createJSModules() {
    return Collections.emptyList();
  }

  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    return new ReactModuleInfoProvider() {
      @Override
      public Map<Class, ReactModuleInfo> getReactModuleInfos() {
        // No module metadata is supplied; the module is reached through its ModuleSpec.
        return Collections.emptyMap();
      }
    };
  }
}
