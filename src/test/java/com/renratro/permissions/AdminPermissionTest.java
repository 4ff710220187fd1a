package com.renratro.permissions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.*;
import android.content.*;
import android.os.Looper;

import com.renratro.analytics.AnalyticsContext;
import com.renratro.permissions.request.PermissionRequestActivity;
import com.renratro.permissions.request.admin.AdminAppReceiver;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/**
 * Device admin: the request opens the permission screen with the add-admin intent for the
 * app's admin receiver, and the system's DEVICE_ADMIN_ENABLED to that receiver grants it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdminPermissionTest {

    @Test
    public void enablingTheAdminReceiverAnswersThePendingRequest() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName admin = new ComponentName(app, AdminAppReceiver.class);
        List<Boolean> results = new ArrayList<>();
        AdminPermission permission = new AdminPermission(app, (String name, AnalyticsContext c) -> { });

        permission.onPermission().subscribe(results::add);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), screen.getComponent().getClassName());
        Intent addAdmin = screen.getParcelableExtra("PERMISSION_INTENT");
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, addAdmin.getAction());
        assertEquals(admin, addAdmin.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // the platform delivers DEVICE_ADMIN_ENABLED to the receiver declared in the manifest
        app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(true), results);

        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        permission.onPermission().subscribe(results::add);
        assertEquals(2, results.size());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
