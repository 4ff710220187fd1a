package com.renratro.solutohome.applications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.gcm.GcmIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tapping the technician's install suggestion (an installapp push) runs InstallAppService,
 * which opens the app's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallAppTest {

    @Test
    public void tappingTheInstallSuggestionOpensTheStorePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((DramelinHomeApp) app).getAppComponent().getAppStorage().put("deviceId", "dev-1");
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedService() != null) {
        }
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("RequestType", "installapp").putExtra("DeviceId", "dev-1")
                .putExtra("Data", "{\"packageId\":\"com.example.tool\",\"headline\":\"Install\",\"message\":\"Please\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(GcmIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification suggestion = null;
        for (long end = System.currentTimeMillis() + 10000; suggestion == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            suggestion = shadowOf(notifications).getNotification("com.example.tool", 1);
        }

        suggestion.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedService();
        Robolectric.buildService(InstallAppService.class, tapped).create().get().onHandleIntent(tapped);

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.tool", store.getDataString());
    }
}
