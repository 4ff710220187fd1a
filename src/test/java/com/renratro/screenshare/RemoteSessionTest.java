package com.renratro.screenshare;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import com.renratro.analytics.AnalyticsContext;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.screenshare.connection.ConnectionStreamFactory;
import com.renratro.screenshare.display.RotationProvider;
import com.renratro.screenshare.display.Screen;
import com.renratro.screenshare.messages.ClientMessageType;
import com.renratro.screenshare.messages.DrawSettingsMessage;
import com.renratro.screenshare.messages.KeyMessage;
import com.renratro.screenshare.messages.ServerMessageType;
import com.renratro.screenshare.messages.TouchMessage;
import com.renratro.screenshare.screencapture.BitmapExtensions;
import com.renratro.screenshare.sessionsubscriptions.SessionAnalyticsSubscription;
import com.renratro.screenshare.sessionsubscriptions.SessionSubscription;
import com.renratro.solutohome.screenshare.ScreenShareModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.slf4j.LoggerFactory;

import relay.RelayServer;
import rx.functions.Action0;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The session library against the relay stand-in: the wire format both ways, and how a session
 * ends when the relay fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ScreenShareHost.MirroringImageReader.class, instrumentedPackages = ScreenShareHost.OWN_SANDBOX)
public class RemoteSessionTest {
    /** Before the app, whose start may build the platform trust manager, is created. */
    @BeforeClass
    public static void trustTheRelay() {
        ScreenShareHost.trustRelay();
    }

    private final List<String> analytics = Collections.synchronizedList(new ArrayList<String>());
    private final CountDownLatch ended = new CountDownLatch(1);
    private RelayServer relay;
    private ConnectionStreamFactory connections;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        connections = new ScreenShareModule().provideConnectionStreamFactory(ScreenShareHost.newTrustKit(app));
        relay = RelayServer.start(80, "session-7");
    }

    @After
    public void tearDown() throws IOException {
        relay.close();
    }

    private RemoteSession start(SessionSubscription... subscriptions) throws Exception {
        AnalyticsDispatcher dispatcher = new AnalyticsDispatcher() {
            @Override
            public void dispatch(String eventName, AnalyticsContext context) {
                analytics.add(eventName);
            }
        };
        List<SessionSubscription> all = new ArrayList<>(Arrays.asList(subscriptions));
        all.add(new SessionAnalyticsSubscription(LoggerFactory.getLogger("test"), dispatcher));
        RemoteSession session = new RemoteSession(dispatcher, connections, new RotationProvider(
                RuntimeEnvironment.getApplication()), all.toArray(new SessionSubscription[0]));
        session.start(new Action0() {
            @Override
            public void call() {
                ended.countDown();
            }
        }, new SessionSettings("session-7", "localhost", new Point(1080, 1920)));
        assertTrue(relay.awaitConnected(5000));
        return session;
    }

    @Test
    public void technicianMessagesAreReadInTheRelayFramingAndABadOneIsSkipped() throws Exception {
        final List<Object> touches = Collections.synchronizedList(new ArrayList<>());
        final List<Object> others = Collections.synchronizedList(new ArrayList<>());
        start(new SessionSubscription() {
            @Override
            public void subscribe(RemoteConnection connection) {
                connection.onMessage(TouchMessage.class, ClientMessageType.TouchEvent).subscribe(new Action1<TouchMessage>() {
                    @Override
                    public void call(TouchMessage touch) {
                        touches.add(touch.action + "@" + touch.x + "," + touch.y);
                    }
                });
                connection.onMessage(KeyMessage.class, ClientMessageType.KeyEvent).subscribe(new Action1<KeyMessage>() {
                    @Override
                    public void call(KeyMessage key) {
                        others.add("key " + key.key);
                    }
                });
                connection.onMessage(DrawSettingsMessage.class, ClientMessageType.DrawSettingsEvent).subscribe(new Action1<DrawSettingsMessage>() {
                    @Override
                    public void call(DrawSettingsMessage pen) {
                        others.add("pen " + Integer.toHexString(pen.color) + "/" + pen.width);
                    }
                });
            }
        });
        RelayServer.Received startMessage = relay.await(ServerMessageType.Start.value, 5000);
        assertEquals(1080, startMessage.intAt(0));
        assertEquals(1920, startMessage.intAt(1));

        relay.send(ClientMessageType.TouchEvent.value, 0);
        relay.send(ClientMessageType.TouchEvent.value, 2, 300, 400);
        relay.send(ClientMessageType.KeyEvent.value, 4);
        relay.send(ClientMessageType.DrawSettingsEvent.value, Color.BLUE, 12);
        relay.send(ClientMessageType.Disconnect.value);

        assertTrue(ended.await(5, TimeUnit.SECONDS));
        assertEquals(Collections.singletonList("2@300,400"), touches);
        assertEquals(Arrays.asList("key 4", "pen ff0000ff/12"), others);
        assertTrue(relay.awaitClosed(5000));
        assertTrue(analytics.toString(), analytics.contains("End"));
    }

    @Test
    public void aRelayThatGoesAwayEndsTheSessionWithAnError() throws Exception {
        start();
        relay.close();

        assertTrue(ended.await(5, TimeUnit.SECONDS));
        assertTrue(analytics.toString(), analytics.contains("Error"));
    }

    @Test
    public void aSessionWhoseRelayCannotBeReachedFailsAndStillEnds() throws Exception {
        relay.close();
        RemoteSession session = new RemoteSession(new AnalyticsDispatcher() {
            @Override
            public void dispatch(String eventName, AnalyticsContext context) {
                analytics.add(eventName);
            }
        }, connections, null, new SessionSubscription[0]);
        try {
            session.start(new Action0() {
                @Override
                public void call() {
                    ended.countDown();
                }
            }, new SessionSettings("session-7", "localhost", new Point(1, 1)));
            fail("connected to a closed relay");
        } catch (IOException expected) {
            assertEquals(0, ended.getCount());
            assertTrue(analytics.isEmpty());
        }
    }

    /** Frames are cut from the square mirror, centred, and turned back for points in landscape. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-mdpi")
    public void portraitFramesAndPointsMapOntoTheScreenAsShown() {
        Bitmap square = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        square.setPixel(3, 0, Color.GREEN);
        Bitmap portrait = BitmapExtensions.cropPortraitFromSquareBitmap(square, 4, 8);
        assertEquals(4, portrait.getWidth());
        assertEquals(Color.GREEN, portrait.getPixel(1, 0));
        assertNotSame(square, BitmapExtensions.cropPortraitFromSquareBitmap(square, 8, 8));

        Point screen = Screen.getResolution(RuntimeEnvironment.getApplication());
        assertEquals(new Point(640, 360), screen);
        assertEquals(new Point(100, 360 - 20), Screen.fromPortrait(RuntimeEnvironment.getApplication(), 20, 100));
    }
}
