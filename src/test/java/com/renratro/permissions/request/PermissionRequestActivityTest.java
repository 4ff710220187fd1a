package com.renratro.permissions.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.renratro.analytics.AnalyticsContext;
import com.renratro.permissions.DrawPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

/**
 * PermissionRequestActivity opens the system screen for a permission, broadcasts the answer to
 * the waiting request and closes (here the draw-over-other-apps permission).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionRequestActivityTest {

    @Test
    public void theOverlaySettingsAnswerReachesTheWaitingPermissionAndTheScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> results = new ArrayList<>();
        new DrawPermission(app, (String name, AnalyticsContext c) -> { }).onPermission().subscribe(results::add);
        Intent request = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(PermissionRequestActivity.class, request).setup().get();

        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());

        // the user allows drawing over other apps and comes back
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(true), results);
        assertTrue(screen.isFinishing());
    }
}
