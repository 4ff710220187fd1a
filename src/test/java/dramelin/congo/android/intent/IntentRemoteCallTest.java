package dramelin.congo.android.intent;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;

import com.renratro.solutohome.Manifest;
import com.renratro.solutohome.externalrequests.endpoints.services.AppInfoController;
import com.renratro.solutohome.externalrequests.endpoints.testingApp.TestBridgeFacade;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.identity.deviceId.RandomDeviceIdGenerator;
import com.renratro.solutohome.storage.SharedPrefStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The testing-app bridge (TestBridgeFacade) as another app uses it: calls as permission-guarded
 * broadcasts, answers as broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentRemoteCallTest {
    private Application app;
    private final List<Intent> answers = new ArrayList<>();
    private String deviceId;
    private TestBridgeFacade facade;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent);
            }
        }, new IntentFilter(app.getPackageName() + IntentRemoteCallResponder.REMOTE_CALL_RESPONSE_ACTION));
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider(new SharedPrefStorage(app), new RandomDeviceIdGenerator());
        deviceId = deviceIdProvider.get();
        facade = new TestBridgeFacade(app, new AppInfoController(deviceIdProvider), null, null);
        facade.startListening();
    }

    @Test
    public void aCallIsAnsweredWithItsResultAndCompletion() {
        send("c1", "appInfo", "getDeviceId");

        assertEquals(2, answers.size());
        assertEquals("c1", answers.get(0).getStringExtra("correlationId"));
        assertEquals("onNext", answers.get(0).getStringExtra("type"));
        assertEquals("\"" + deviceId + "\"", answers.get(0).getStringExtra("value"));
        assertEquals("onCompleted", answers.get(1).getStringExtra("type"));
    }

    @Test
    public void anUnknownMethodIsAnsweredWithAnError() {
        send("c2", "appInfo", "getSecrets");

        assertEquals(1, answers.size());
        assertEquals("onError", answers.get(0).getStringExtra("type"));
        assertTrue(answers.get(0).getStringExtra("value").contains("getSecrets"));
    }

    @Test
    public void callsFromAppsWithoutThePermissionAndAfterStopAreNotHeard() throws Exception {
        PackageInfo tester = new PackageInfo();
        tester.packageName = "com.tester";
        tester.applicationInfo = new ApplicationInfo();
        tester.applicationInfo.packageName = "com.tester";
        shadowOf(app.getPackageManager()).installPackage(tester);
        // the permission is the app's own, at signature level: another app cannot be granted it
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, app.getPackageManager().getPermissionInfo(Manifest.permission.permission, 0).protectionLevel);
        send(app.createPackageContext("com.tester", 0), "c3", "appInfo", "getDeviceId");
        assertEquals(0, answers.size());

        facade.stopListening();
        send("c4", "appInfo", "getDeviceId");
        assertEquals(0, answers.size());
    }

    private void send(String correlationId, String service, String method) {
        send(app, correlationId, service, method);
    }

    private void send(Context sender, String correlationId, String service, String method) {
        sender.sendBroadcast(new Intent(app.getPackageName() + IntentRemoteCallListener.REMOTE_CALL_ACTION)
                .putExtra("correlationId", correlationId)
                .putExtra("service", service)
                .putExtra("method", method)
                .putExtra("args", "[]"));
        shadowOf(app.getMainLooper()).idle();
    }
}
