package com.renratro.solutohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.dramelin.rxbroadcastobservable.BroadcastObservable;
import com.renratro.solutohome.configuration.ConfigurationProxy;
import com.renratro.solutohome.permissions.AppPermissionsProxy;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionService;
import com.renratro.solutohome.timeline.LaunchInfo;
import com.renratro.solutohome.util.DeviceInfoProxy;
import com.renratro.solutohome.util.UiEventsProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.LocalServer;

/**
 * The main screen as the platform drives it: new intents published as launches, a
 * dangerous-permission answer re-broadcast to the JS service that asked, chat notification groups
 * and the launcher badge cleared on resume and the badge recounted on pause, the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CachedConfigurationApp.class)
public class MainScreenTest {
    private static final String BADGE_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    private static LocalServer server;
    private DramelinHomeApp app;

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
        app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
    }

    private Object service(String name) {
        return app.bridgeServicesInitializer.InitializeServices().get(name);
    }

    private static ActivityController<StartApp.HostedMainActivity> startMain() {
        return Robolectric.buildActivity(StartApp.HostedMainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    }

    @Test
    public void newIntentsWithOriginOrDataArePublishedAsLaunches() {
        List<LaunchInfo> launches = new ArrayList<>();
        app.eventBus.registerTo(LaunchInfo.class).subscribe(launches::add);
        ActivityController<StartApp.HostedMainActivity> main = startMain();

        main.newIntent(new Intent().putExtra("origin", "chatNotification").putExtra("data", "{\"id\":1}"));
        main.newIntent(new Intent(Intent.ACTION_MAIN));

        assertEquals(2, launches.size());
        assertNull(launches.get(0).origin);
        assertEquals("chatNotification", launches.get(1).origin);
        assertEquals("{\"id\":1}", launches.get(1).data);
    }

    @Test
    public void uiEventsSeeTheScreenGoToTheForegroundAndTheKeyboardOpen() {
        UiEventsProxy uiEvents = (UiEventsProxy) service("uiEvents");
        List<Boolean> foreground = new ArrayList<>();
        List<Boolean> keyboard = new ArrayList<>();
        uiEvents.getAppInForegroundObservable().subscribe(foreground::add);
        uiEvents.getKeyboardShownObservable().subscribe(keyboard::add);

        ActivityController<StartApp.HostedMainActivity> main = startMain();
        main.pause().resume();
        assertEquals(Arrays.asList(true, false, true), foreground);

        // the soft keyboard takes the lower half of the window, which resizes the content to fit
        View content = main.get().findViewById(android.R.id.content);
        int width = content.getWidth();
        int height = content.getHeight();
        content.layout(0, 0, width, content.getRootView().getHeight() / 2);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        content.layout(0, 0, width, height);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(Arrays.asList(true, false), keyboard);
    }

    @Test
    public void aGrantedStoragePermissionAnswersTheAskingServiceAndSendsStorageTelemetry() {
        StartApp.HostedMainActivity main = startMain().get();
        List<Boolean> answers = new ArrayList<>();
        ((AppPermissionsProxy) service("appPermissions")).askForAccessToStoragePermission().subscribe(answers::add);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        while (shadowOf(app).getNextStartedService() != null) {
        }

        // the user allows it in the system's permission dialog
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(true), answers);
        Intent telemetry = shadowOf(app).getNextStartedService();
        assertEquals(TelemetryCollectionService.class.getName(), telemetry.getComponent().getClassName());
        assertEquals(Arrays.asList("storage"), telemetry.getStringArrayListExtra("TelemetryTypesToCollect"));
    }

    @Test
    public void resumeClearsChatGroupsAndTheBadgeWhichPauseRecountsFromTheServer() throws Exception {
        // the home screen takes badge counts by the default badge broadcast
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "com.example.launcher.BadgeReceiver";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(BADGE_ACTION), launcher);
        List<Integer> badge = new ArrayList<>();
        BroadcastObservable.fromBroadcast(app, new IntentFilter(BADGE_ACTION)).subscribe(i -> badge.add(i.getIntExtra("badge_count", -1)));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(1, notification("chatNotificationGroup"));
        notifications.notify(2, notification("asyncChatNotificationGroup"));
        notifications.notify(3, notification(null));
        ConfigurationProxy configuration = (ConfigurationProxy) service("configuration");
        configuration.setLocalConfigurationValue("notificationbadge_isenabled", "true");
        configuration.setLocalConfigurationValue("notificationbadge_recountonpause_enabled", "true");
        server.publishConversation(((DeviceInfoProxy) service("deviceInfo")).getDeviceId(), "item-1");

        ActivityController<StartApp.HostedMainActivity> main = startMain();
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> shown = new ArrayList<>();
        for (StatusBarNotification n : notifications.getActiveNotifications()) {
            shown.add(n.getId());
        }
        assertEquals(Collections.singletonList(3), shown);
        assertEquals(Collections.singletonList(0), badge);

        main.pause();
        for (long end = System.currentTimeMillis() + 10000; badge.size() < 2 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(0, 1), badge);
    }

    @Test
    public void theSplashScreenShowsWhenTheConfigurationTurnsItOn() {
        ((ConfigurationProxy) service("configuration")).setLocalConfigurationValue("splash_screen_enabled", "true");

        Dialog before = ShadowDialog.getLatestDialog();
        startMain();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog splash = ShadowDialog.getLatestDialog();
        assertNotSame(before, splash);
        assertTrue(splash.isShowing());
    }

    private Notification notification(String group) {
        return new Notification.Builder(app).setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("t").setGroup(group).build();
    }
}
