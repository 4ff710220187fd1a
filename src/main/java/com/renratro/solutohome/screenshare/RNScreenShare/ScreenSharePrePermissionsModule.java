/*
 * Drives the pre-permission step of a screen-share request between the JavaScript screen and
 * Android. JavaScript calls continueButtonClicked to launch the permission intent carried by the
 * current activity's intent, or notNowButtonClicked to give up. The constructor registers the
 * module as an activity event listener, so it receives the onActivityResult and onNewIntent
 * callbacks. mIntent holds the latest request intent and supplies the session id for every status
 * broadcast. Each outcome is sent as a package-restricted broadcast and followed by a navigateBack
 * event on the event bus.
 */
package com.renratro.solutohome.screenshare.RNScreenShare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.EventBus;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

public class ScreenSharePrePermissionsModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Matched in onActivityResult to pick out the result of the activity started by
     * continueButtonClicked.
     */
    private final static int PERMISSION_REQUEST_CODE = 871208;
    private final static String PERMISSION_REQUEST_ACTION = "PERMISSION_REQUEST";
    private final ConfigurationSet mConfigurationSet;
    private final EventBus mEventBus;
    /**
     * Starts empty, so its SessionId is null and IgnoreResultCode reads false until an activity or
     * a new intent replaces it.
     */
    private Intent mIntent = new Intent();

    public ScreenSharePrePermissionsModule(ConfigurationSet configurationSet, ReactApplicationContext reactContext, EventBus eventBus) {
        super(reactContext);
        mConfigurationSet = configurationSet;
        mEventBus = eventBus;
        reactContext.addActivityEventListener(this);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // A result that is neither OK nor flagged to ignore falls through with no broadcast
            // and no navigation.
            if (mIntent.getBooleanExtra("IgnoreResultCode", false) || (resultCode == Activity.RESULT_OK)) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ResultData", data);
                broadcastScreenShareRequestStatus("PermissionUserApprovedResult", bundle);

                navigateBack();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PERMISSION_REQUEST_ACTION.equals(intent.getAction())) {

            String activeSessionId = mIntent.getStringExtra("SessionId");
            String sessionId = intent.getStringExtra("SessionId");

            boolean shouldStop = intent.getBooleanExtra("ShouldStop", false);
            // With active session "A", a stop for "A" finishes and a stop for "B" does not, and
            // with no active session any stop finishes. finish broadcasts the session id of the
            // previously held intent, because mIntent is replaced only afterwards. That
            // replacement happens whether or not a stop was requested.
            if (shouldStop && (activeSessionId == null || activeSessionId.equals(sessionId))) {
                finish();
            }

            mIntent = intent;
        }
    }

    @Override
    public String getName() {
        return "ScreenSharePrePermissions";
    }

    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> rnConfigMap = new HashMap<>();
        // Exposed to JavaScript as constants, defaulting to "Technician" and to an empty string
        // when the keys are absent.
        rnConfigMap.put("TECH_NAME", mConfigurationSet.getString("technametext", "Technician"));
        rnConfigMap.put("CARRIER_NAME", mConfigurationSet.getString("carrier_name", ""));
        return rnConfigMap;
    }

    @ReactMethod
    public void continueButtonClicked() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            mIntent = activity.getIntent();
            Intent permissionIntent = mIntent.getParcelableExtra("PermissionIntent");

            activity.startActivityForResult(permissionIntent, PERMISSION_REQUEST_CODE);
        }
    }

    @ReactMethod
    public void notNowButtonClicked() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            mIntent = activity.getIntent();
            finish();
        } 
    }

    private void broadcastScreenShareRequestStatus(String intentName) {
        broadcastScreenShareRequestStatus(intentName, Bundle.EMPTY);
    }

    /**
     * setPackage limits delivery to receivers in this app's package. The extras are added after
     * SessionId, so a SessionId key inside them would override it.
     */
    private void broadcastScreenShareRequestStatus(String intentName, Bundle extras) {
        Context context = getApplicationContext();

        Intent statusIntent = new Intent(intentName);
        statusIntent.setPackage(context.getPackageName());
        statusIntent.putExtra("SessionId", mIntent.getStringExtra("SessionId"));
        statusIntent.putExtras(extras);

        context.sendBroadcast(statusIntent);
    }

    private Context getApplicationContext() {
        return getReactApplicationContext().getApplicationContext();
    }

    private void finish() {
        broadcastScreenShareRequestStatus("PermissionRequestExpired");

        navigateBack();
    }

    private void navigateBack() {
        mEventBus.publish("navigateBack", new HashMap<String,Object>());
    }
}
