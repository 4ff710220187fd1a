package com.renratro.solutohome.screenshare;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.InjectingService;
import com.renratro.permissions.DrawPermission;
import com.renratro.screenshare.RemoteSession;
import com.renratro.screenshare.SessionSettings;
import com.renratro.screenshare.connection.ConnectionStreamFactory;
import com.renratro.screenshare.control.KeyEventInjector;
import com.renratro.screenshare.control.RemoteControlChecker;
import com.renratro.screenshare.control.RemoteControlHandler;
import com.renratro.screenshare.display.RotationProvider;
import com.renratro.screenshare.display.Screen;
import com.renratro.screenshare.drawonscreen.DrawHandler;
import com.renratro.screenshare.permissions.ControlPermission;
import com.renratro.screenshare.screencapture.MediaProjectionScreenCapturer;
import com.renratro.screenshare.screencapture.MediaProjectionScreenshotsProvider;
import com.renratro.screenshare.screencapture.ScreenshotCapturer;
import com.renratro.screenshare.sessionsubscriptions.DrawOnScreenSubscription;
import com.renratro.screenshare.sessionsubscriptions.ScreenControlSubscription;
import com.renratro.screenshare.sessionsubscriptions.ScreenUpdatesSubscription;
import com.renratro.screenshare.sessionsubscriptions.SessionAnalyticsSubscription;
import com.renratro.screenshare.sessionsubscriptions.SessionSubscription;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Runs one remote session in the foreground: the screen, captured through the approved media
 * projection, goes to the relay; draw and control messages come back. The session ends when the
 * technician disconnects, the connection fails, or the user taps stop; the service then stops and
 * its notification goes away.
 */
public class ScreenShareService extends InjectingService {
    public static final String ACTION_STOP = "com.renratro.solutohome.screenshare.STOP";
    private static final int NOTIFICATION_ID = -93579;
    private static final Logger logger = LoggerFactory.getLogger(ScreenShareService.class);

    AnalyticsDispatcher mAnalyticsDispatcher;
    ConfigurationSet mConfigurationSet;
    RemoteControlHandler mRemoteInjectionHandler;
    /** Injected with the others; key presses reach the device through mRemoteInjectionHandler. */
    KeyEventInjector mKeyEventInjector;
    DrawHandler mDrawOnScreenHandler;
    RemoteControlChecker mRemoteControlChecker;
    ConnectionStreamFactory mConnectionStreamFactory;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private RemoteSession mRemoteSession;
    private ScreenshotCapturer mScreenshotCapturer;

    @Override
    protected void injectService() {
        ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || ACTION_STOP.equals(intent.getAction())) {
            if (mRemoteSession != null) {
                // Ending the session runs onSessionEnded, which stops the service.
                mRemoteSession.stop();
            } else {
                stopSelf();
            }
        } else if (mRemoteSession != null) {
            logger.warn("ScreenShare: a session is already running, the new one is ignored");
        } else {
            startSession(intent.getStringExtra("SessionId"), intent.getStringExtra("RelayHost"),
                    (Intent) intent.getParcelableExtra("ResultData"));
        }
        return Service.START_NOT_STICKY;
    }

    private void startSession(String sessionId, String relayHost, Intent projectionApproval) {
        startForeground(NOTIFICATION_ID, createNotification());

        mScreenshotCapturer = new MediaProjectionScreenCapturer(new MediaProjectionScreenshotsProvider(
                projectionApproval, this, mConfigurationSet.getInt("screenshare_screenshot_width", 540)));
        final RemoteSession session = new RemoteSession(mAnalyticsDispatcher, mConnectionStreamFactory, new RotationProvider(this),
                new SessionSubscription[]{
                        new SessionAnalyticsSubscription(logger, mAnalyticsDispatcher),
                        new ScreenUpdatesSubscription(logger, mScreenshotCapturer, mConfigurationSet.getInt("screenshare_frame_interval_ms", 200)),
                        new DrawOnScreenSubscription(logger, mDrawOnScreenHandler, new DrawPermission(this, mAnalyticsDispatcher),
                                AnalyticsBuilder.from(mAnalyticsDispatcher).createScoped("Session")),
                        new ScreenControlSubscription(logger, new ControlPermission(mRemoteControlChecker), mRemoteInjectionHandler)
                });
        mRemoteSession = session;

        final SessionSettings settings = new SessionSettings(sessionId, relayHost, Screen.getResolution(this));
        // Connecting is network work, so it runs off the main thread.
        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                try {
                    session.start(new Action0() {
                        @Override
                        public void call() {
                            onSessionEnded(session);
                        }
                    }, settings);
                } catch (Exception e) {
                    logger.error("ScreenShare: could not start the session", e);
                }
            }
        });
    }

    private void onSessionEnded(final RemoteSession session) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRemoteSession != session) {
                    return;
                }
                mRemoteSession = null;
                mScreenshotCapturer.close();
                stopForeground(true);
                stopSelf();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mRemoteSession != null) {
            mRemoteSession.notifyOrientationChanged();
        }
    }

    @Override
    public void onDestroy() {
        if (mRemoteSession != null) {
            mRemoteSession.stop();
        }
        super.onDestroy();
    }

    private android.app.Notification createNotification() {
        Intent stopIntent = new Intent(this, ScreenShareService.class).setAction(ACTION_STOP);
        PendingIntent stop = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.screenshare_ongoing_notification_text))
                .setSmallIcon(R.drawable.notification_icon)
                .setOngoing(true)
                .addAction(0, getString(R.string.screenshare_stop), stop)
                .build();
    }
}
