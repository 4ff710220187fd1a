/*
 * Answers app-level questions from three sources: the application context, the configuration set
 * and the build constants.
 */
package com.renratro.solutohome;

import android.content.Context;
import android.os.Build;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;

public class ApplicationInfoProxy {

    private Context mContext;
    private final ConfigurationSet mConfigurationSet;

    public ApplicationInfoProxy(@ForApplication Context context, ConfigurationSet configurationSet){
        mContext = context;
        mConfigurationSet = configurationSet;
    }

    /**
     * On API 19 only, returns a file URL to the app's external files directory with a trailing
     * slash; every other API level gets the URL of the bundled assets.
     */
    public String getResourceFolderPath() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT ?
                "file://" + mContext.getExternalFilesDir(null) + "/" : "file:///android_asset/";
    }

    /**
     * Uses the configuration value under app_name and falls back to a fixed default when that key
     * is absent.
     */
    public String getAppName() {
        return mConfigurationSet.getString("app_name", "TechExpert");
    }

    public String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }
}
