package com.renratro.solutohome;

import android.app.Service;
import android.content.Intent;

import com.facebook.react.ReactActivityDelegate;
import com.renratro.solutohome.timeline.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import server.LocalServer;

/**
 * The start command's host part: the backend stand-in, then the app from its manifest under Robolectric
 * (DramelinHomeApp, then MainActivity through its whole lifecycle), its background work given a few
 * seconds against the server, then the app's log and the server's request log.
 * Run by the README's start command (not part of the test suite: the name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** React Native's JS engine cannot run on a JVM: this delegate loads no JS app (stand-in). */
    public static class HostedMainActivity extends MainActivity {
        @Override
        protected ReactActivityDelegate createReactActivityDelegate() {
            return new ReactActivityDelegate(this, null);
        }
    }

    static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        ShadowLog.stream = System.out;
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        System.out.println("== app started: " + RuntimeEnvironment.getApplication().getClass().getName());
        ActivityController<HostedMainActivity> main = Robolectric.buildActivity(HostedMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        runFor(Long.getLong("start.seconds", 5) * 1000);
        main.pause().stop().destroy();
        runFor(1000);
        System.out.println("== server request log (" + server.requests().size() + " requests)");
        for (LocalServer.Recorded r : server.requests()) System.out.println(r);
    }

    /** Runs the main looper and, as Android would, creates and starts each service the app starts. */
    static void runFor(long millis) throws InterruptedException {
        ShadowApplication host = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            for (Intent started; (started = host.getNextStartedService()) != null; ) {
                startService(started);
            }
            Thread.sleep(50);
        }
    }

    static void startService(Intent intent) {
        try {
            Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            System.out.println("== host starts service " + service.getName());
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        } catch (Exception | LinkageError e) {
            System.out.println("== service " + intent + " failed: " + e);
        }
    }
}
