/*
 * Registers RNScheduledLaunchModule with React Native lazily. getNativeModules returns one
 * ModuleSpec whose Provider builds the module only when it is requested, using the context
 * captured here. The package adds no view managers or JavaScript modules, and its module info
 * provider reports an empty map.
 */
package dramelin.scheduledlaunch;

import com.facebook.react.LazyReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public class RNScheduledLaunchPackage extends LazyReactPackage {
  @Override
  public List<ViewManager> createViewManagers(
          ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<Class<? extends JavaScriptModule>> createJSModules() {
    return Collections.emptyList();
  }

  @Override
  public List<ModuleSpec> getNativeModules(final ReactApplicationContext reactContext) {
    // Arrays.asList gives a fixed-size list, so callers cannot append to it.
    return Arrays.asList(
            new ModuleSpec(RNScheduledLaunchModule.class, new Provider<NativeModule>() {
              @Override
              public NativeModule get() {
                // Each call to get builds a new module instance around the captured context.
                return new RNScheduledLaunchModule(reactContext);
              }
            })
    );
  }

  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    return new ReactModuleInfoProvider() {
      @Override
      public Map<Class, ReactModuleInfo> getReactModuleInfos() {
        // No module metadata is supplied here; the module is reached through the ModuleSpec above.
        return Collections.emptyMap();
      }
    };
  }
}
