/*
 * Registers three native modules with React Native: DeviceInfo, ApplicationInfo and the splash
 * screen module. As a LazyReactPackage it returns ModuleSpecs whose providers build a module only
 * when asked, using the React context passed to getNativeModules and the services given to the
 * constructor. The package adds no JavaScript modules and no view managers, and its module-info
 * provider returns an empty map.
 */
package com.renratro.solutohome.nativeModules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.splashScreen.SplashScreenModule;
import com.renratro.telemetrycollection.collectors.locale.LocaleSupportService;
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

public class NativeModulesPackage extends LazyReactPackage {
    /**
     * These services are kept only so the module providers below can pass them on when a module is
     * built.
     */
    private DeviceIdProvider deviceIdProvider;
    private LocaleSupportService localeSupportService;
    private ConfigurationSet configurationSet;

    public NativeModulesPackage(
        DeviceIdProvider deviceIdProvider,
        LocaleSupportService localeSupportService,
        ConfigurationSet configurationSet) {
        super();

        this.deviceIdProvider = deviceIdProvider;
        this.localeSupportService = localeSupportService;
        this.configurationSet = configurationSet;
    }

    @Override
    public List<ModuleSpec> getNativeModules(final ReactApplicationContext reactContext) {
        // Each anonymous Provider captures reactContext and the stored services; the list from
        // Arrays.asList is fixed-size, so it cannot grow or shrink.
        return Arrays.asList(
            new ModuleSpec(DeviceInfoModule.class, new Provider<NativeModule>() {
                @Override
                public NativeModule get() {
                    // Every call to get() builds a new DeviceInfoModule; this provider keeps no
                    // instance.
                    return new DeviceInfoModule(reactContext, deviceIdProvider, localeSupportService);
                }
            }),
            new ModuleSpec(ApplicationInfoModule.class, new Provider<NativeModule>() {
                @Override
                public NativeModule get() {
                    return new ApplicationInfoModule(reactContext, configurationSet);
                }
            }),
            new ModuleSpec(SplashScreenModule.class, new Provider<NativeModule>() {
                @Override
                public NativeModule get() {
                    return new SplashScreenModule(reactContext);
                }
            })
        );
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new ReactModuleInfoProvider() {
            @Override
            public Map<Class, ReactModuleInfo> getReactModuleInfos() {
                // An empty map means this package supplies no ReactModuleInfo for any of the three
                // modules listed above.
                return Collections.emptyMap();
            }
        };
    }
}
