package com.renratro.solutohome.nativeModules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Gives React Native the remote-call bridge to the app's services (the map built by
 * BridgeServicesInitializer), through CongoDramelinHomeModule.
 */
public class CongoDramelinHomePackage implements ReactPackage {
    private HashMap<String, Object> services;

    public CongoDramelinHomePackage(HashMap<String, Object> services) {
        this.services = services;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        return Arrays.<NativeModule>asList(new CongoDramelinHomeModule(reactApplicationContext, services));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return new ArrayList<>();
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Arrays.asList();
    }
}
