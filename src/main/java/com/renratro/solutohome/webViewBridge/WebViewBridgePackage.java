/*
 * React Native package that contributes exactly one view manager, a WebViewBridgeManager carrying
 * the services map and initializer it was built with. It adds no native or JavaScript modules.
 */
package com.renratro.solutohome.webViewBridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class WebViewBridgePackage implements ReactPackage {
    private Map<String, Object> services;
    private WebViewBridgeInitializer webViewBridgeInitializer;

    public WebViewBridgePackage(Map<String, Object> services, WebViewBridgeInitializer webViewBridgeInitializer) {
        this.services = services;
        this.webViewBridgeInitializer = webViewBridgeInitializer;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // A new manager is created each time React Native asks for view managers, but every one
        // shares the same services map and initializer.
        return Arrays.<ViewManager>asList(
                new WebViewBridgeManager(services, webViewBridgeInitializer));
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Arrays.asList();
    }
}
