/*
 * Holds the current scene name in a static field, so every instance reads and writes one shared
 * value, which is null until first set.
 */
package com.renratro.solutohome.util;

public class ReactNativeCurrentSceneNameProxy {

    private static String reactNativeCurrentSceneName;

    public void setReactNativeCurrentSceneName(String currentSceneName) {
        reactNativeCurrentSceneName = currentSceneName;
    }

    public String getReactNativeCurrentSceneName() {
        return reactNativeCurrentSceneName;
    }
}
