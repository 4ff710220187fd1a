/*
 * Holds process-wide test and debug flags plus a launch timestamp in static fields, set once
 * through initialize. Before that, the getters return false and 0.
 */
package com.renratro.solutohome.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppState {

    private static final Logger logger = LoggerFactory.getLogger(AppState.class);

    private static boolean isTest;

    private static boolean isDebug;

    private static boolean isInitialized;

    private static long appLaunchTime;

    private AppState()
    {
    }

    public static boolean getIsTest(){
        return isTest;
    }

    public static boolean getIsDebug(){
        return isDebug;
    }

    public static boolean getIsInitialized() { return isInitialized; }

    public static long getAppLaunchTime() { return appLaunchTime; }

    /**
     * A second call only logs an error. The first call's flags and launch time stay as they were.
     */
    public static void initialize(boolean isTest, boolean isDebug){
        if(isInitialized){
            logger.error("Can't initialize AppState more than once.");
        }
        else{
            AppState.isTest = isTest;
            AppState.isDebug = isDebug;
            AppState.isInitialized = true;
            AppState.appLaunchTime = System.currentTimeMillis();
        }
    }

}
