package com.renratro.solutohome.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.nimbusds.jose.jwk.RSAKey;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.account.AccountDetailsService;
import com.renratro.solutohome.authentication.KeyStoreWrapperFileBased;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.timeline.MainActivity;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplingService;

import java.security.KeyPair;
import java.security.PublicKey;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

import server.LocalServer;

/**
 * Push jobs: each message is broadcast as the push
 * service does, to the manifest's GcmBroadcastReceiver, whose GcmIntentService routes it by type.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    private static LocalServer server;
    private Application app;
    private ShadowApplication shadowApp;
    private ShadowNotificationManager notifications;
    private AppStorage storage;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        storage = ((DramelinHomeApp) app).getAppComponent().getAppStorage();
        storage.put("deviceId", "dev-1");
        // The app is in the background, so chat messages are shown.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
    }

    /** Delivers a push and runs the service the receiver started with it. */
    private void push(String type, String data, String... extras) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("RequestType", type).putExtra("Data", data).putExtra("DeviceId", "dev-1");
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = nextStarted(GcmIntentService.class);
        assertEquals(type, started.getStringExtra("RequestType"));
        Robolectric.buildService(GcmIntentService.class, started).create().get().onHandleIntent(started);
    }

    private Intent nextStarted(Class<?> service) {
        for (Intent i = shadowApp.getNextStartedService(); i != null; i = shadowApp.getNextStartedService()) {
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    private Intent startedActivity(String action) {
        for (Intent i = shadowApp.getNextStartedActivity(); i != null; i = shadowApp.getNextStartedActivity()) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        throw new AssertionError("no activity started for " + action);
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
        }
    }

    private static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    private Notification posted(String title) {
        for (Notification n : notifications.getAllNotifications()) {
            if (title.equals(title(n))) {
                return n;
            }
        }
        throw new AssertionError("no notification " + title);
    }

    @Test
    public void deviceSecretIsStoredAndRegistrationCompleted() {
        push("devicesecret", "{\"DeviceSecret\":\"s3cret\"}");
        assertEquals("s3cret", storage.get("deviceSecret", null));
        assertEquals(true, storage.getBoolean("deviceRegistrationCompleted", false));
    }

    @Test
    public void expiredOrForeignPushesAreDropped() {
        push("devicesecret", "{\"DeviceSecret\":\"old\"}", "ExpirationDate", "2001-01-01T00:00:00.000Z");
        push("devicesecret", "{\"DeviceSecret\":\"other\"}", "DeviceId", "dev-2");
        assertNull(storage.get("deviceSecret", null));
    }

    @Test
    public void notificationPushesPostTheirNotifications() {
        push("proactiveNotification", "{\"Id\":\"c1\",\"Url\":\"http://localhost/c1\",\"Headline\":\"News\",\"Message\":\"Read\"}");
        assertEquals("News", title(notifications.getNotification("c1", 1)));

        push("installapp", "{\"packageId\":\"com.example.tool\",\"headline\":\"Install\",\"message\":\"Please\"}");
        assertEquals("Install", title(notifications.getNotification("com.example.tool", 1)));

        push("messageFromTechnician", "{\"MessageID\":\"m1\"}", "Message", "Hello");
        assertNotNull(notifications.getNotification("dsds", 810825612));

        push("chat", "{\"Headline\":\"Tech\",\"Message\":\"Hi\",\"ChatLineId\":\"12\",\"Type\":\"Message\",\"ChatSessionKey\":\"s1\"}");
        // One notification per chat line, or one group summary, as configured.
        assertEquals("chatNotificationGroup", posted("Tech").getGroup());

        push("asyncChatNotification", "{\"Headline\":\"Tech2\",\"Message\":\"Later\",\"MessageID\":\"5f0c2a1e-8d3b-4c55-9a7e-2b1d3c4e5f60\",\"SessionId\":\"s2\"}");
        assertEquals("Tech2", title(notifications.getNotification(-4000)));
    }

    @Test
    public void sendLinkNotificationOpensTheLink() {
        push("sendlink", "{\"url\":\"http://localhost/help\",\"headline\":\"Link\",\"message\":\"Open\"}");
        Intent open = shadowOf(posted("Link").contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://localhost/help", open.getDataString());
    }

    @Test
    public void deviceActionAndUninstallPushesStartTheirWork() {
        push("triggerDeviceAction", "{\"Action\":\"CollectBatterySample\"}");
        nextStarted(BatterySamplingService.class);

        push("uninstallapp", "\"" + app.getPackageName() + "\"");
        assertEquals("package:" + app.getPackageName(), startedActivity(Intent.ACTION_DELETE).getDataString());
    }

    @Test
    public void timedOutNotificationIsRemoved() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(-93578, new Notification.Builder(app).setSmallIcon(android.R.drawable.ic_dialog_info).build());
        Intent timeout = new Intent(app, NotificationRemover.class).putExtra("NotificationIntentID", -93578);
        Robolectric.buildService(NotificationRemover.class, timeout).create().get().onHandleIntent(timeout);
        assertNull(notifications.getNotification(-93578));
    }
    @Test
    public void tokenAndRegistrationAcknowledgementAreStored() {
        push("solutionHubToken", "{\"RetailDeviceId\":\"r1\",\"Token\":\"t1\"}");
        assertEquals("t1", storage.get("r1_solutionHubToken", null));

        push("pushNotificationRegistered", "{}");
        assertTrue(storage.getBoolean("gcmSyncedWithBackend", false));
        assertTrue(storage.getLong("gcmLastSyncTime", 0L) > 0);
    }

    @Test
    public void forceSendRegistrationInfoForceStartsItsService() {
        nextStarted(AccountDetailsService.class); // the start on app creation
        push("forceSendRegistrationInfo", "{\"InfoToSend\":\"AccountDetails\"}");
        assertTrue(nextStarted(AccountDetailsService.class).getBooleanExtra("isServiceForceStart", false));
    }

    @Test
    public void openAppNotificationOpensMainActivityAtItsOrigin() {
        push("openApp", "{\"origin\":\"promo\"}", "Headline", "Open", "Message", "Now");
        Notification n = notifications.getNotification("openApp", 815225698);
        assertEquals("Open", title(n));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("promo", open.getStringExtra("origin"));
    }

    @Test
    public void switchToAppAndLiveSessionCallStartTheirActivities() {
        push("switchToApp", "{\"Action\":\"android.settings.SETTINGS\",\"Flags\":[" + Intent.FLAG_ACTIVITY_NEW_TASK + "],\"Label\":\"Settings\"}");
        startedActivity("android.settings.SETTINGS");

        push("liveSessionCall", "{\"SessionId\":\"s9\"}");
        Intent launch = startedActivity(Intent.ACTION_MAIN);
        assertEquals("liveSessionCall", launch.getStringExtra("origin"));
        String data = launch.getStringExtra("data");
        assertTrue(data, data.contains("\"SessionId\":\"s9\"") && data.contains("\"wasInForeground\":false"));
    }

    @Test
    public void refreshConfigurationFetchesItAgain() throws Exception {
        int before;
        do { // the refreshes on app start are over
            before = configurationRequests();
            Thread.sleep(1000);
        } while (configurationRequests() != before);
        push("refreshConfiguration", "{}");
        final int sent = before;
        await("configuration request", () -> configurationRequests() > sent);
    }

    private static int configurationRequests() {
        int n = 0;
        for (LocalServer.Recorded r : server.requests("/configurationService_baseurl/api/v1/configuration")) {
            n += r.path.endsWith("/configuration") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void agentConfigurationsAndIsAliveAnswerReachTheServer() throws Exception {
        push("collectAgentConfigurations", "{\"RequestIdentifier\":\"q1\",\"Keys\":[\"loglevels\",\"no_such_key\"]}");
        JsonObject sent = null;
        for (JsonObject t : server.records("telemetry")) {
            sent = "agentconfigurations".equals(t.get("TelemetryType").getAsString()) ? t : sent;
        }
        assertEquals("dev-1", sent.get("DeviceId").getAsString());
        JsonObject telemetry = sent.getAsJsonObject("Telemetry");
        assertEquals("q1", telemetry.get("RequestIdentifier").getAsString());
        assertEquals("error,warn", telemetry.getAsJsonArray("agentConfigurations").get(0).getAsJsonObject().get("ConfigurationValue").getAsString());

        push("gcmValidationRequest", "{\"MessageId\":\"m7\"}");
        await("IsAlive event", () -> {
            for (JsonObject e : server.records("events")) {
                if (e.get("Name").getAsString().endsWith("IsAliveNotification_AgentResponse")
                        && "m7".equals(e.getAsJsonObject("Identities").get("MessageId").getAsString())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void registerDeviceAuthenticationRegistersANewKey() throws Exception {
        final KeyStoreWrapperFileBased keys = new KeyStoreWrapperFileBased(app);
        await("registration on app start", () -> registered(keys));
        PublicKey old = keys.get("HomeAppKeyAlias").getPublic();
        push("registerDeviceAuthentication", "{}");
        assertTrue(!old.equals(keys.get("HomeAppKeyAlias").getPublic()));
        await("new key registered", () -> registered(keys));
    }

    /** Whether the server holds the key now in the app's key store. */
    private static boolean registered(KeyStoreWrapperFileBased keys) {
        try {
            KeyPair pair = keys.get("HomeAppKeyAlias");
            for (JsonObject client : server.records("clients")) {
                if (pair != null && RSAKey.parse(client.get("PublicKey").getAsString()).toRSAPublicKey().equals(pair.getPublic())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
