/*
 * Registers two React Native native modules for screen sharing, built lazily from the
 * configuration set, event bus and request handler given to the constructor. getNativeModules
 * wraps each module in a ModuleSpec whose provider builds it only when get is called, so both
 * modules share those dependencies and the React context passed to that call. No JavaScript
 * modules, view managers or module info entries are contributed.
 */
package com.renratro.solutohome.screenshare.RNScreenShare;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.EventBus;
import com.renratro.solutohome.screenshare.ScreenShareRequestHandler;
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

public class ScreenSharePackage extends LazyReactPackage {

    private final ConfigurationSet mConfigurationSet;
    private final EventBus mEventBus;
    private final ScreenShareRequestHandler mScreenShareRequestHandler;

    public ScreenSharePackage(ConfigurationSet configurationSet, EventBus eventBus, ScreenShareRequestHandler screenShareRequestHandler) {
        mConfigurationSet = configurationSet;
        mEventBus = eventBus;
        mScreenShareRequestHandler = screenShareRequestHandler;
    }

    /**
     * Each provider's get builds a new module on every call. The pre-permissions module receives
     * the configuration and the event bus, while the request-handler module receives only the
     * handler.
     */
    @Override
    public List<ModuleSpec> getNativeModules(final ReactApplicationContext reactContext) {
        return Arrays.asList(
                new ModuleSpec(ScreenSharePrePermissionsModule.class, new javax.inject.Provider<NativeModule>() {
                    @Override
                    public NativeModule get() {
                        return new ScreenSharePrePermissionsModule(mConfigurationSet, reactContext, mEventBus);
                    }
                }),
                new ModuleSpec(ScreenShareRequestHandlerModule.class, new javax.inject.Provider<NativeModule>() {
                    @Override
                    public NativeModule get() {
                        return new ScreenShareRequestHandlerModule(reactContext, mScreenShareRequestHandler);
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

    /**
     * The provider reports an empty map, so no ReactModuleInfo is supplied for the two lazily
     * created modules.
     */
    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new ReactModuleInfoProvider() {
            @Override
            public Map<Class, ReactModuleInfo> getReactModuleInfos() {
                return Collections.emptyMap();
            }
        };
    }
}
