package com.renratro.solutohome.screenshare;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.bridge.ReactApplicationContext;
import com.renratro.analytics.AnalyticsContext;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.permissions.KnoxPermission;
import com.renratro.screenshare.ScreenShareHost;
import com.renratro.screenshare.control.InputInjector;
import com.renratro.screenshare.control.KeyEventInjector;
import com.renratro.screenshare.control.RemoteControlChecker;
import com.renratro.screenshare.control.TouchEventInjector;
import com.renratro.screenshare.messages.ClientMessageType;
import com.renratro.screenshare.messages.ServerMessageType;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.EventBus;
import com.renratro.solutohome.gcm.GcmIntentService;
import com.renratro.solutohome.screenshare.RNScreenShare.ScreenSharePrePermissionsModule;
import com.renratro.solutohome.screenshare.notification.ScreenShareNotificationHandler;

import com.google.common.io.ByteStreams;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import relay.RelayServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screen share through the app's own wiring, against the relay stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenShareHost.MirroringImageReader.class, instrumentedPackages = ScreenShareHost.OWN_SANDBOX)
public class ScreenShareJobsTest {
    /** Before the app, whose start may build the platform trust manager, is created. */
    @BeforeClass
    public static void trustTheRelay() {
        ScreenShareHost.trustRelay();
    }

    private DramelinHomeApp app;
    private ShadowApplication shadowApp;
    private RelayServer relay;

    @Before
    public void setUp() {
        app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        app.getAppComponent().getAppStorage().put("deviceId", "dev-1");
    }

    @After
    public void tearDown() throws IOException {
        if (relay != null) {
            relay.close();
        }
    }

    @Test
    public void requestPushOnALockedScreenShowsTheRequestNotification() throws Exception {
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);

        push(request("s1"));

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(-93578);
        assertEquals("Screen sharing request", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ScreenShareNotificationHandler.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getStringExtra("Data").contains("s1"));
        assertEquals("GCM", tap.getStringExtra("TriggerType"));
    }

    @Test
    public void anAcceptedRequestStreamsTheScreenToTheRelayWithControlRefused() throws Exception {
        relay = RelayServer.start(80, "s2");
        push(request("s2"));
        Intent handler = nextStarted(ScreenShareNotificationHandler.class);
        Robolectric.buildService(ScreenShareNotificationHandler.class, handler).create().startCommand(0, 1);

        // The consent screen asks; the user continues and allows the capture.
        Intent consentScreen = shadowApp.getNextStartedActivity();
        assertEquals(ScreenShareActivity.class.getName(), consentScreen.getComponent().getClassName());
        assertEquals("s2", consentScreen.getStringExtra("SessionId"));
        assertTrue(consentScreen.getStringExtra("data").contains("screenSharePrePermissions"));
        Activity activity = Robolectric.buildActivity(HostedScreenShareActivity.class, consentScreen).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(app);
        reactContext.onHostResume(activity);
        new ScreenSharePrePermissionsModule(app.getAppComponent().getConfigurationSet(), reactContext, new EventBus()).continueButtonClicked();
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        reactContext.onActivityResult(activity, consent.requestCode, Activity.RESULT_OK, ScreenShareHost.projectionApproval());

        ServiceController<ScreenShareService> service = startSession(nextStarted(ScreenShareService.class));
        RelayServer.Received start = awaitFromDevice(ServerMessageType.Start);
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, start.intAt(0));
        assertEquals(0, awaitFromDevice(ServerMessageType.ControlState).intAt(0));
        assertEquals(Notification.FLAG_ONGOING_EVENT, shadowOf(service.get()).getLastForegroundNotification().flags & Notification.FLAG_ONGOING_EVENT);

        ScreenShareHost.MirroringImageReader.showScreen(Color.RED);
        byte[] frame = awaitFromDevice(ServerMessageType.ScreenUpdate).payload;
        assertEquals((byte) 0xFF, frame[0]);
        assertEquals((byte) 0xD8, frame[1]);
        ScreenShareHost.MirroringImageReader.showScreen(Color.RED);
        Thread.sleep(600);
        assertEquals(1, count(ServerMessageType.ScreenUpdate));
        ScreenShareHost.MirroringImageReader.showScreen(Color.BLUE);
        for (long end = System.currentTimeMillis() + 10000; count(ServerMessageType.ScreenUpdate) < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertEquals(2, count(ServerMessageType.ScreenUpdate));
    }

    @Test
    public void aRequestWhoseSignatureDoesNotVerifyStartsNothing() throws Exception {
        String signedForS6 = sign(payload("s6"));
        for (String data : new String[]{request(payload("s6"), "bm90LWEtc2ln"), request(payload("s6"), ""), request(payload("s7"), signedForS6)}) {
            push(data);
            Intent handler = nextStarted(ScreenShareNotificationHandler.class);
            Robolectric.buildService(ScreenShareNotificationHandler.class, handler).create().startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowApp.getNextStartedActivity());
        }
    }

    @Test
    public void remoteControlIsRefusedWithoutTheKnoxLicence() {
        RemoteControlChecker checker = new RemoteControlChecker();
        final Boolean[] permitted = new Boolean[1];
        checker.request(new KnoxPermission(app, new AnalyticsDispatcher() {
            @Override
            public void dispatch(String eventName, AnalyticsContext context) {
            }
        }, "a-licence-key")).subscribe(result -> permitted[0] = result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.FALSE, permitted[0]);
        InputInjector input = new InputInjector(new TouchEventInjector(checker, app), new KeyEventInjector(checker));
        assertFalse(input.injectTouch(0, 10, 10));
        assertFalse(input.injectKey(4));
    }

    @Test
    public void technicianDrawingReachesTheOverlay() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        relay = RelayServer.start(80, "s3");
        startSession(sessionIntent("s3"));
        awaitFromDevice(ServerMessageType.Start);

        relay.send(ClientMessageType.RequestDrawPermissions.value);
        View overlay = awaitOverlay();
        relay.send(ClientMessageType.DrawSettingsEvent.value, Color.BLUE, 12);
        relay.send(ClientMessageType.DrawTouchEvent.value, 0, 100, 200);
        relay.send(ClientMessageType.DrawTouchEvent.value, 2, 300, 400);

        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Canvas canvas = new Canvas();
            overlay.draw(canvas);
            ShadowLegacyCanvas drawn = Shadow.extract(canvas);
            if (drawn.getPathPaintHistoryCount() == 1) {
                assertEquals(Color.BLUE, drawn.getDrawnPathPaint(0).getColor());
                assertEquals(12f, drawn.getDrawnPathPaint(0).getStrokeWidth(), 0f);
                assertEquals(1, awaitFromDevice(ServerMessageType.DrawState).intAt(0));
                return;
            }
        }
        throw new AssertionError("no stroke on the overlay");
    }

    @Test
    public void aDisconnectEndsTheSessionAndItsNotification() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        relay = RelayServer.start(80, "s4");
        ServiceController<ScreenShareService> service = startSession(sessionIntent("s4"));
        awaitFromDevice(ServerMessageType.Start);
        relay.send(ClientMessageType.RequestDrawPermissions.value);
        awaitOverlay();

        relay.send(ClientMessageType.Disconnect.value);

        awaitStopped(service);
        assertTrue(relay.awaitClosed(5000));
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertNull(overlayView());
    }

    @Test
    public void aSessionWhoseRelayCannotBeReachedStopsTheService() throws Exception {
        ServiceController<ScreenShareService> service = startSession(sessionIntent("s5"));

        awaitStopped(service);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    /** The React Native host with no JS app, as the other screens are run here. */
    public static class HostedScreenShareActivity extends ScreenShareActivity {
        @Override
        protected ReactActivityDelegate createReactActivityDelegate() {
            return new ReactActivityDelegate(this, null);
        }
    }

    private static String request(String sessionId) throws Exception {
        return request(payload(sessionId), sign(payload(sessionId)));
    }

    private static String payload(String sessionId) {
        return "{\"SessionId\":\"" + sessionId + "\",\"ExpirationDate\":0,\"SerialNumber\":\"n\",\"AndroidId\":\"a\",\"Mac\":\"m\",\"Trusted\":true}";
    }

    private static String request(String payload, String signature) {
        JsonObject signedRequest = new JsonObject();
        signedRequest.addProperty("Signature", signature);
        signedRequest.addProperty("Payload", payload);
        JsonObject request = new JsonObject();
        request.addProperty("relayHost", "localhost");
        request.add("signedRequest", signedRequest);
        return request.toString();
    }

    /** Signs as the requests' sender does, with the private key of the app's stand-in certificate (held by the tests alone). */
    private static String sign(String payload) throws Exception {
        String pem = new String(ByteStreams.toByteArray(ScreenShareJobsTest.class.getResourceAsStream("/screenshare/request_signing_key.pem")), "UTF8");
        byte[] key = java.util.Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
        signer.update(payload.getBytes("UTF8"));
        return java.util.Base64.getEncoder().encodeToString(signer.sign());
    }

    /** Delivers a screen-share push as the push service does and runs the service it starts. */
    private void push(String data) throws Exception {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("RequestType", "startScreenShareNotification").putExtra("Data", data).putExtra("DeviceId", "dev-1");
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = nextStarted(GcmIntentService.class);
        java.lang.reflect.Method handle = GcmIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(Robolectric.buildService(GcmIntentService.class, started).create().get(), started);
    }

    /** The intent ScreenShareServiceStarter starts the service with, once the user allowed it. */
    private static Intent sessionIntent(String sessionId) {
        return new Intent(RuntimeEnvironment.getApplication(), ScreenShareService.class).putExtra("SessionId", sessionId)
                .putExtra("RelayHost", "localhost").putExtra("ResultData", ScreenShareHost.projectionApproval());
    }

    private ServiceController<ScreenShareService> startSession(Intent intent) {
        ServiceController<ScreenShareService> service = Robolectric.buildService(ScreenShareService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private Intent nextStarted(Class<?> service) {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i = shadowApp.getNextStartedService(); i != null; i = shadowApp.getNextStartedService()) {
                if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) {
                    return i;
                }
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    /** Runs the main looper while waiting, as the device's main thread would run. */
    private RelayServer.Received awaitFromDevice(ServerMessageType type) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            RelayServer.Received received = relay.await(type.value, 20);
            if (received != null) {
                return received;
            }
        }
        throw new AssertionError("no " + type + " from the device: " + relay.log());
    }

    private View awaitOverlay() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (overlayView() != null) {
                return overlayView();
            }
        }
        throw new AssertionError("the drawing overlay was not shown");
    }

    private int count(ServerMessageType type) {
        int count = 0;
        for (RelayServer.Received received : relay.received()) {
            count += received.type == type.value ? 1 : 0;
        }
        return count;
    }

    private void awaitStopped(ServiceController<ScreenShareService> service) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !shadowOf(service.get()).isStoppedBySelf(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    private View overlayView() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.getClass().getName().startsWith("com.renratro.screenshare.drawonscreen")) {
                return view;
            }
        }
        return null;
    }
}
