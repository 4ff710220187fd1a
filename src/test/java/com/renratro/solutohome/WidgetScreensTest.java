package com.renratro.solutohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renratro.solutohome.getStarted.DeviceGetStartedService;
import com.renratro.solutohome.timeline.MainActivity;
import com.renratro.solutohome.util.NotificationActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home widget (provider update, clicks through HomeWidgetService), the widget screen
 * (EULA overlay, question box) and the notification trampoline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CachedConfigurationApp.class)
public class WidgetScreensTest {
    private DramelinHomeApp app;

    @Before
    public void setUp() {
        app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        startedServices();
    }

    private List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        return started;
    }

    /** The widget's button tap: the service its PendingIntent starts, run as the platform runs it. */
    private Intent tap(View widget, int button) {
        widget.findViewById(button).performClick();
        Intent click = shadowOf(app).getNextStartedService();
        assertEquals(HomeWidgetService.class.getName(), click.getComponent().getClassName());
        Robolectric.buildService(HomeWidgetService.class, click).create().startCommand(0, 1);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void click(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button) {
                view.performClick();
            }
        }
    }

    @Test
    public void theWidgetShowsTheConfiguredTextAndItsCallButtonAsksForTheEulaFirst() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        ComponentName provider = new ComponentName(app, HomeWidgetProvider.class);
        shadowOf(widgets).bindAppWidgetId(7, provider);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
        shadowOf(Looper.getMainLooper()).idle();
        View widget = shadowOf(widgets).getViewFor(7);
        assertEquals("Ask us anything", ((TextView) widget.findViewById(R.id.widget_text_view)).getText().toString());

        Intent opened = tap(widget, R.id.widget_call_button);
        assertEquals(WidgetActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("CallButton", opened.getStringExtra("ActionId"));

        app.getAppComponent().getAppStorage().putBoolean("getStartedClicked", true);
        opened = tap(widget, R.id.widget_call_button);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("widget", opened.getStringExtra("origin"));
        assertEquals("{\"target\":\"CALL\",\"startCall\":true}", opened.getStringExtra("data"));
    }

    @Test
    public void theWidgetScreenShowsTheEulaUntilAcceptedThenCallsWithTheQuestion() {
        WidgetActivity screen = Robolectric.buildActivity(WidgetActivity.class, new Intent().putExtra("origin", "widget")).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.eula_overlay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_widget_layout).getVisibility());

        click(screen, R.string.get_started);
        assertEquals(View.GONE, screen.findViewById(R.id.eula_overlay).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_widget_layout).getVisibility());
        assertTrue(app.getAppComponent().getAppStorage().getBoolean("homescreen_viewed", false));
        assertTrue(startedServices().contains(DeviceGetStartedService.class.getName()));

        ((EditText) screen.findViewById(R.id.widget_text_box)).setText("My wifi is slow");
        click(screen, R.string.widget_call);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("{\"target\":\"CALL\",\"preSupportQuestion\":\"My wifi is slow\",\"startCall\":true}", call.getStringExtra("data"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theNotificationTrampolineClosesAtOnce() {
        assertTrue(Robolectric.buildActivity(NotificationActivity.class).setup().get().isFinishing());
    }
}
