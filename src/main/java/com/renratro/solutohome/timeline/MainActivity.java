/*
 * Hosts the HomeReactNative React Native screen and turns Android lifecycle callbacks into
 * analytics events, event-bus messages and timing marks. onCreate refreshes configuration, may
 * show a splash screen, registers the activity, publishes the launch intent as LaunchInfo and
 * starts watching keyboard visibility. Later intents are published only when they carry a
 * non-empty origin or data, and then become the current intent.
 */
package com.renratro.solutohome.timeline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.MainActivityProvider;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.di.InjectingReactNativeActivity;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.events.AppInForegroundEvent;
import com.renratro.solutohome.eventBus.events.KeyboardShownEvent;
import com.renratro.solutohome.eventBus.events.MainActivityDestroyedEvent;
import com.renratro.solutohome.gcm.GroupNotificationsCanceler;
import com.renratro.solutohome.gcm.NotificationBadgeCountHandler;
import com.renratro.solutohome.splashScreen.SplashScreen;
import com.renratro.solutohome.storage.AppStorage;

import io.branch.rnbranch.RNBranchModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dramelin.scheduledlaunch.RNScheduledLaunchModule;
import dramelin.timemonitor.TimeMonitor;

public class MainActivity extends InjectingReactNativeActivity {

    private static final Logger logger = LoggerFactory.getLogger(MainActivity.class);

    /**
     * Assigned from outside by MainActivity_MembersInjector, so these fields must stay
     * package-visible and non-final.
     */
    EventBus eventBus;
    MainActivityProvider mainActivityProvider;
    NotificationBadgeCountHandler mNotificationBadgeCountHandler;
    ConfigurationSet mConfigurationSet;
    GroupNotificationsCanceler mNotificationsCanceler;
    AnalyticsDispatcher mAnalyticsDispatcher;
    ConfigurationRefresher mConfigurationRefresher;
    AppStorage mAppStorage;
    /**
     * Last published keyboard state; it starts false, so a first layout with the keyboard hidden
     * publishes nothing.
     */
    private boolean mIsKeyboardShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected fields are used right after this call, so they must already be assigned by
        // this point.
        super.onCreate(savedInstanceState);

        TimeMonitor.start("Home_Bootstrap_Native_main-activity-on-create");
        mConfigurationRefresher.refreshAsync();

        // A missing splash flag counts as false, so no splash screen.
        if (mConfigurationSet.getBoolean("splash_screen_enabled", false)) {
            SplashScreen.show(this);
        }

        this.mainActivityProvider.set(this);
        // The first intent is always published, even when both extras are null; onNewIntent
        // instead skips empty ones.
        publishLaunchEvent(getIntent());
        publishKeyboardShownChanges();
        TimeMonitor.stop("Home_Bootstrap_Native_main-activity-on-create");
    }

    @Override
    protected void injectActivity() {
        ((DramelinHomeApp)getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        TimeMonitor.start("Home_Bootstrap_Native_main-activity-on-start");
        // Uses the current intent's data URI, which onNewIntent replaces through setIntent.
        RNBranchModule.initSession(getIntent().getData(), this);

        String notificationOrigin = getLaunchNotificationOrigin();

        // For example, origin "conversation" gives Source "conversation", while origin
        // "setupSession" or no origin gives "AppLaunch".
        AnalyticsBuilder
                .from(mAnalyticsDispatcher)
                .withExtra("Source", notificationOrigin.isEmpty() ? "AppLaunch" : notificationOrigin)
                .dispatch("App_Launch");
        TimeMonitor.stop("Home_Bootstrap_Native_main-activity-on-start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        removeBootstrapMeasurements();
        RNBranchModule.onStop();
    }

    @Override
    protected void onPause() {
        // App_Pause is dispatched before super.onPause, then listeners hear that the app left the
        // foreground.
        AnalyticsBuilder
                .from(mAnalyticsDispatcher)
                .dispatch("App_Pause");
        super.onPause();
        eventBus.publish(new AppInForegroundEvent(false));

        // Recounts only when badge counting is enabled and the recount-on-pause flag is true; an
        // absent flag counts as false.
        if (mNotificationBadgeCountHandler.isBadgeCountEnabled() &&
                mConfigurationSet.getBoolean("notificationbadge_recountonpause_enabled", false)) {
            mNotificationBadgeCountHandler.updateBadgeCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        TimeMonitor.start("Home_Bootstrap_Native_main-activity-on-resume");
        AnalyticsBuilder
                .from(mAnalyticsDispatcher)
                .dispatch("App_Resume");
        eventBus.publish(new AppInForegroundEvent(true));
        mNotificationsCanceler.cancelAllNotificationsForGroup("chatNotificationGroup");
        mNotificationsCanceler.cancelAllNotificationsForGroup("asyncChatNotificationGroup");
        logger.info("Device ID: " + mAppStorage.get("deviceId", null));
        mNotificationBadgeCountHandler.removeCount();
        TimeMonitor.stop("Home_Bootstrap_Native_main-activity-on-resume");
        // Every resume ends the native total-time mark and starts timing the React Native bundle
        // load again.
        TimeMonitor.stop("Home_Bootstrap_Native_total-time");
        TimeMonitor.start("Home_Bootstrap_react-native-bundle-load");
    }

    @Override
    protected String getMainComponentName() {
        return "HomeReactNative";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Rebroadcasts the result under an action built from the request code, so requestCode 7
        // yields "PermissionRequest_7", with both arrays in extras.
        Intent permissionResultIntent = new Intent("PermissionRequest_" + requestCode);
        permissionResultIntent.putExtra("PermissionsRequested", permissions);
        permissionResultIntent.putExtra("GrantResults", grantResults);
        sendBroadcast(permissionResultIntent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (isNeedToPublishLaunchEvent(intent)) {
            publishLaunchEvent(intent);
        }
        // Set after publishing so that later getIntent calls in onStart and
        // getLaunchNotificationOrigin read this intent.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        AnalyticsBuilder
                .from(mAnalyticsDispatcher)
                .dispatch("App_Kill");
        // A publish failure is only logged, so super.onDestroy still runs.
        try {
            eventBus.publish(new MainActivityDestroyedEvent());
        } catch (Exception e) {
            logger.error("Error while publishing MainActivityDestroyedEvent", e);
        }
        super.onDestroy();
    }

    /**
     * Unlocks the screen for session origins before publishing; any exception is logged at info
     * level and dropped, so a bad intent cannot break onCreate or onNewIntent.
     */
    private void publishLaunchEvent(Intent intent) {
        try {
            String origin = intent.getStringExtra("origin");
            String launchData = intent.getStringExtra("data");

            unlockScreenIfNeeded(origin);

            eventBus.publish(new LaunchInfo(origin, launchData));
        } catch (Exception e) {
            logger.info("Error while publishing launch event.", e);
        }
    }

    /**
     * The window resizes for the soft keyboard (adjustResize), so content shorter than its window by
     * more than a quarter means the keyboard is shown. Publishes each change of that.
     */
    private void publishKeyboardShownChanges() {
        final View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int windowHeight = content.getRootView().getHeight();
                // Example: window 1920 px, content 1000 px gives a gap of 920, above 1920 / 4 =
                // 480, so shown; content 1800 px gives 120, so hidden.
                boolean isKeyboardShown = windowHeight - content.getHeight() > windowHeight / 4;
                if (isKeyboardShown != mIsKeyboardShown) {
                    mIsKeyboardShown = isKeyboardShown;
                    eventBus.publish(new KeyboardShownEvent(isKeyboardShown));
                }
            }
        });
    }

    /**
     * Returns the origin only when it is "conversation" or "chatNotification"; a missing or any
     * other origin yields "".
     */
    private String getLaunchNotificationOrigin() {

        Intent startIntent = getIntent();

        String origin = startIntent.getStringExtra("origin");

        if ((origin == null) || !isNotificationOrigin(origin)) {
            origin = "";
        }

        return origin;
    }

    private boolean isNotificationOrigin(String checkedOrigin) {
        return checkedOrigin.equals("conversation") || checkedOrigin.equals("chatNotification");
    }

    private void unlockScreenIfNeeded(String origin) {
        // String.matches needs a whole-string match, so only exactly setupSession or
        // liveSessionCall unlock; "setupSessionX" does not.
        if (origin != null && origin.matches("setupSession|liveSessionCall")) {
            RNScheduledLaunchModule.unlockScreen(this);
        }
    }

    private Boolean isNeedToPublishLaunchEvent(Intent intent) {
        String originFromBundle = intent.getStringExtra("origin");
        String dataFromBundle = intent.getStringExtra("data");

        // For example, origin null with data "x" gives true, while both "" gives false.
        return (originFromBundle != null && !originFromBundle.isEmpty()) || (dataFromBundle != null && !dataFromBundle.isEmpty());
    }

    private void removeBootstrapMeasurements() {
        TimeMonitor.remove("Home_Bootstrap_total-time");
        TimeMonitor.remove("Home_Bootstrap_Native_total-time");
        TimeMonitor.remove("NotificationPreviewClick");
    }
}
