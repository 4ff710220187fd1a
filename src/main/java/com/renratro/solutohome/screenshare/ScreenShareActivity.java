package com.renratro.solutohome.screenshare;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactActivityDelegate;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.di.InjectingReactNativeActivity;
import com.renratro.solutohome.util.BridgeServicesInitializer;

/**
 * Hosts the screen-share consent: the React Native pre-permission scene (module
 * ScreenSharePrePermissions), which starts the system's screen-capture consent from this
 * activity's "PermissionIntent" and reports the answer. Started by UserPermissionHandler with
 * action PERMISSION_REQUEST, "SessionId", "ShouldStop", and the scene to open in "origin"/"data".
 */
public class ScreenShareActivity extends InjectingReactNativeActivity {
    /** Filled by ScreenShareActivity_MembersInjector. */
    BridgeServicesInitializer mBridgeServicesInitializer;

    @Override
    protected void injectActivity() {
        ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
    }

    /**
     * A stop that arrives before the activity runs needs no screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("ShouldStop", false)) {
            finish();
        }
    }

    @Override
    protected String getMainComponentName() {
        return "HomeReactNative";
    }

    /**
     * The JS app opens on the scene named in the launch intent.
     */
    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected Bundle getLaunchOptions() {
                Bundle options = new Bundle();
                options.putString("origin", getIntent().getStringExtra("origin"));
                options.putString("data", getIntent().getStringExtra("data"));
                return options;
            }
        };
    }

    /**
     * The React Native modules see every new intent. A stop for the session this activity asks
     * about (its request expired) closes it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String sessionId = getIntent().getStringExtra("SessionId");
        boolean isStopForThisSession = intent.getBooleanExtra("ShouldStop", false)
                && (sessionId == null || sessionId.equals(intent.getStringExtra("SessionId")));
        setIntent(intent);
        if (isStopForThisSession) {
            finish();
        }
    }
}
