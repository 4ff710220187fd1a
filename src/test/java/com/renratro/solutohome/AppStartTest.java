package com.renratro.solutohome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.JsonObject;
import com.renratro.solutohome.di.component.AppComponent;
import com.renratro.solutohome.timeline.LaunchInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dramelin.congo.android.intent.IntentRemoteCallListener;
import dramelin.congo.android.intent.IntentRemoteCallResponder;
import rx.functions.Action1;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The program's start: DramelinHomeApp from the manifest, its bootstrap, and MainActivity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void bootstrapAndMainActivityLifecycleReachTheServer() throws Exception {
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TestDramelinHomeApp);
        final List<LaunchInfo> launches = new ArrayList<>();
        app.eventBus.registerTo(LaunchInfo.class).subscribe(new Action1<LaunchInfo>() {
            @Override
            public void call(LaunchInfo launchInfo) {
                launches.add(launchInfo);
            }
        });
        // the feature triggers reacted to AppCreatedEvent by starting their services
        Set<String> started = new HashSet<>();
        for (Intent i; (i = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getShortClassName());
        }
        assertTrue(started.toString(), started.contains(".registration.DeviceRegistrationService"));

        ActivityController<StartApp.HostedMainActivity> main = Robolectric.buildActivity(StartApp.HostedMainActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("origin", "conversation")).setup();
        StartApp.runFor(3000);
        main.pause().stop().destroy();
        assertEquals(1, launches.size());
        assertEquals("conversation", launches.get(0).origin);

        waitFor("App_Kill");
        Set<String> names = new HashSet<>();
        for (JsonObject event : server.records("events")) names.add(event.get("Name").getAsString());
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("App_Launch", "App_Resume", "App_Pause", "App_Kill")));
        assertTrue(!server.requests("/configurationService_baseurl/api/v1/configuration").isEmpty());
    }

    /** The started app answers the testing app's remote calls (TestBridgeFacade) as intents. */
    @Test
    public void startedAppAnswersRemoteCallsOverIntents() {
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        List<Intent> answers = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent);
            }
        }, new IntentFilter(app.getPackageName() + IntentRemoteCallResponder.REMOTE_CALL_RESPONSE_ACTION));
        for (String[] call : new String[][]{{"c1", "appInfo", "getDeviceId", "[]"}, {"c2", "configuration", "get", "[\"logLevels\"]"}}) {
            app.sendBroadcast(new Intent(app.getPackageName() + IntentRemoteCallListener.REMOTE_CALL_ACTION)
                    .putExtra("correlationId", call[0]).putExtra("service", call[1])
                    .putExtra("method", call[2]).putExtra("args", call[3]));
        }
        Shadows.shadowOf(app.getMainLooper()).idle();

        List<String> values = new ArrayList<>();
        for (Intent answer : answers) {
            if ("onNext".equals(answer.getStringExtra("type"))) {
                values.add(answer.getStringExtra("correlationId") + "=" + answer.getStringExtra("value"));
            }
        }
        String logLevels = app.getAppComponent().getConfigurationSet().getString("logLevels", "");
        assertEquals(java.util.Arrays.asList("c1=\"" + app.getAppComponent().getAppStorage().get("deviceId", null) + "\"",
                "c2=\"" + logLevels + "\""), values);
    }

    /** Every object that AppComponent.inject serves gets each field its MembersInjector sets. */
    @Test
    public void everyInjectTargetGetsItsFields() throws Exception {
        AppComponent component = ((DramelinHomeApp) RuntimeEnvironment.getApplication()).getAppComponent();
        int targets = 0;
        for (Method inject : AppComponent.class.getMethods()) {
            if (!inject.getName().equals("inject")) continue;
            Class<?> type = inject.getParameterTypes()[0];
            Object target = newInstance(type);
            inject.invoke(component, target);
            targets++;
            Class<?> injector;
            try {
                injector = Class.forName(type.getName() + "_MembersInjector");
            } catch (ClassNotFoundException noMembers) {
                continue;
            }
            for (Method m : injector.getMethods()) {
                if (!Modifier.isStatic(m.getModifiers()) || !m.getName().startsWith("inject")) continue;
                String name = m.getName().substring("inject".length());
                Field field = field(type, Character.toLowerCase(name.charAt(0)) + name.substring(1));
                assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(target));
            }
        }
        assertEquals(41, targets);
    }

    static Object newInstance(Class<?> type) throws Exception {
        Constructor<?> c = type.getDeclaredConstructors()[0];
        c.setAccessible(true);
        return c.newInstance(new Object[c.getParameterTypes().length]);
    }

    static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            for (Field f : t.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    static void waitFor(String eventName) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (JsonObject event : server.records("events")) {
                if (eventName.equals(event.get("Name").getAsString())) return;
            }
            StartApp.runFor(100);
        }
    }
}
