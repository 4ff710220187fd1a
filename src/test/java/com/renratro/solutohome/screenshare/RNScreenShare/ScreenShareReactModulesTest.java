package com.renratro.solutohome.screenshare.RNScreenShare;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.DefaultConfigurationSet;
import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.solutohome.EventBus;
import com.renratro.solutohome.screenshare.ScreenShareRequestHandler;
import com.renratro.solutohome.screenshare.notification.ScreenShareNotificationHandler;
import com.renratro.solutohome.storage.SharedPrefStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen-share request and pre-permission screens' @ReactMethods, as the bridge calls them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenShareReactModulesTest {
    private Application app;
    private ReactApplicationContext reactContext;
    private final Map<String, NativeModule> modules = new HashMap<>();
    private final List<String> navigations = new ArrayList<>();
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        reactContext = new ReactApplicationContext(app);
        ConfigurationSet configurationSet = new DefaultConfigurationSet(new ConfigurationGetter(
                Collections.<StaticConfigurationProvider>singletonList(() -> Collections.singletonMap("carrier_name", "partnerA")), null));
        EventBus eventBus = new EventBus();
        eventBus.registerTo("navigateBack").subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                navigations.add("navigateBack");
            }
        });
        ScreenShareRequestHandler requestHandler = new ScreenShareRequestHandler(null, configurationSet, new SharedPrefStorage(app), app);
        for (NativeModule module : new ScreenSharePackage(configurationSet, eventBus, requestHandler).createNativeModules(reactContext)) {
            modules.put(module.getName(), module);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        };
        app.registerReceiver(receiver, new IntentFilter("PermissionUserApprovedResult"));
        app.registerReceiver(receiver, new IntentFilter("PermissionRequestExpired"));
    }

    @Test
    public void aScreenShareRequestFromJsStartsTheNotificationHandler() {
        ScreenShareRequestHandlerModule module = (ScreenShareRequestHandlerModule) modules.get("ScreenShareRequestHandler");
        module.startScreenShareActivity("{\"relayHost\":\"localhost\",\"signedRequest\":{\"Signature\":\"sig\",\"Payload\":"
                + "\"{\\\"SessionId\\\":\\\"s1\\\",\\\"ExpirationDate\\\":1,\\\"SerialNumber\\\":\\\"n\\\",\\\"AndroidId\\\":\\\"a\\\","
                + "\\\"Mac\\\":\\\"m\\\",\\\"Trusted\\\":true}\"}}");

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ScreenShareNotificationHandler.class.getName(), started.getComponent().getClassName());
        assertEquals("single_notification", started.getStringExtra("RequestType"));
        assertEquals("Firebase", started.getStringExtra("TriggerType"));
        assertEquals(true, started.getStringExtra("Data").contains("s1"));
    }

    @Test
    public void prePermissionsContinueAsksForConsentAndReportsApproval() {
        ScreenSharePrePermissionsModule module = (ScreenSharePrePermissionsModule) modules.get("ScreenSharePrePermissions");
        assertEquals("Technician", module.getConstants().get("TECH_NAME"));
        assertEquals("partnerA", module.getConstants().get("CARRIER_NAME"));
        Activity activity = screenShareActivity();

        module.continueButtonClicked();
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("CONSENT", consent.intent.getAction());

        reactContext.onActivityResult(activity, consent.requestCode, Activity.RESULT_OK, new Intent());
        shadowOf(app.getMainLooper()).idle();
        assertEquals(1, broadcasts.size());
        assertEquals("PermissionUserApprovedResult", broadcasts.get(0).getAction());
        assertEquals("s1", broadcasts.get(0).getStringExtra("SessionId"));
        assertEquals(1, navigations.size());
    }

    @Test
    public void prePermissionsNotNowExpiresTheRequest() {
        ScreenSharePrePermissionsModule module = (ScreenSharePrePermissionsModule) modules.get("ScreenSharePrePermissions");
        screenShareActivity();

        module.notNowButtonClicked();
        shadowOf(app.getMainLooper()).idle();

        assertEquals(1, broadcasts.size());
        assertEquals("PermissionRequestExpired", broadcasts.get(0).getAction());
        assertEquals("s1", broadcasts.get(0).getStringExtra("SessionId"));
        assertEquals(1, navigations.size());
    }

    private Activity screenShareActivity() {
        Intent intent = new Intent("PERMISSION_REQUEST").putExtra("SessionId", "s1").putExtra("PermissionIntent", new Intent("CONSENT"));
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        reactContext.onHostResume(activity);
        return activity;
    }
}
