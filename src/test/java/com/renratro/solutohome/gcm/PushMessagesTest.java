package com.renratro.solutohome.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplingService;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Push jobs (JOBS.md C1, C2, C4, C7, C8, C9, C14, C17, C18): each message is broadcast as the push
 * service does, to the manifest's GcmBroadcastReceiver, whose GcmIntentService routes it by type.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    private Application app;
    private ShadowApplication shadowApp;
    private ShadowNotificationManager notifications;
    private AppStorage storage;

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
        Intent uninstall = shadowApp.getNextStartedActivity();
        while (uninstall != null && !Intent.ACTION_DELETE.equals(uninstall.getAction())) {
            uninstall = shadowApp.getNextStartedActivity();
        }
        assertEquals("package:" + app.getPackageName(), uninstall.getDataString());
    }

    @Test
    public void timedOutNotificationIsRemoved() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(-93578, new Notification.Builder(app).setSmallIcon(android.R.drawable.ic_dialog_info).build());
        Intent timeout = new Intent(app, NotificationRemover.class).putExtra("NotificationIntentID", -93578);
        Robolectric.buildService(NotificationRemover.class, timeout).create().get().onHandleIntent(timeout);
        assertNull(notifications.getNotification(-93578));
    }
}
