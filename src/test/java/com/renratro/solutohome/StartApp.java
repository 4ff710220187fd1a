package com.renratro.solutohome;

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
import org.robolectric.android.controller.ActivityController;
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

    static void runFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
