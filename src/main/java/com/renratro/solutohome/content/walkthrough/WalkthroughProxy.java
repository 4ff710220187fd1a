/*
 * Runs a web-based walkthrough as an overlay window above other apps, and ends it on request, on
 * error, when the screen turns off or when a call rings. start checks overlay permission and
 * connectivity first. It then starts a load timer, warns about low volume, loads the view through
 * SelfDisposableWebView with a layout built from dp sizes and named screen positions, and
 * registers the screen-off receiver and call-state listener. stop is the exit for every path: it
 * logs an "Ended" event with a reason, unloads the view and unregisters both listeners. All
 * analytics go through writeEvent, whose dispatcher is rebuilt on each start so events carry that
 * walkthrough's URL and extras.
 */
package com.renratro.solutohome.content.walkthrough;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.audio.AgentVolumeUtils;
import com.renratro.solutohome.audit.UncaughtExceptionSubscriber;
import com.renratro.solutohome.audit.monitoring.MonitoringApi;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.network.ConnectivityInfoFetcher;
import com.renratro.solutohome.timeline.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

import dramelin.timemonitor.TimeMonitor;

public class WalkthroughProxy {

    private final Logger mLogger = LoggerFactory.getLogger(WalkthroughProxy.class);

    private final Context mContext;
    private final WindowManager mWindowManager;
    private final SelfDisposableWebView mSelfDisposableWebView;
    private final AgentVolumeUtils mAgentVolumeUtils;
    private final ConnectivityInfoFetcher mConnectivityInfoFetcher;
    private AppForegroundChecker mAppForegroundChecker;

    /**
     * Guards startWalkthrough and stopWalkthrough so the view is loaded and unloaded at most once
     * per run.
     */
    private boolean mIsWalkthroughRunning = false;

    private BroadcastReceiver mPowerKeyReceiver;
    private PhoneStateListener mPhoneStateListener;
    private MonitoringApi mMonitoringApi;
    /**
     * Starts equal to the scoped dispatcher and is replaced on each start, so events written
     * before the first start carry no walkthrough extras.
     */
    private AnalyticsDispatcher mAnalyticsDispatcher;
    private final AnalyticsDispatcher mScopedAnalyticsDispatcher;

    public WalkthroughProxy(@ForApplication Context context, AnalyticsDispatcher analyticsDispatcher,
                            MonitoringApi  monitoringApi,
                            AgentVolumeUtils agentVolumeUtils, ConnectivityInfoFetcher connectivityInfoFetcher,
                            AppForegroundChecker appForegroundChecker) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        mSelfDisposableWebView = new SelfDisposableWebView(mContext, mWindowManager);
        mAgentVolumeUtils = agentVolumeUtils;
        mConnectivityInfoFetcher = connectivityInfoFetcher;
        mAppForegroundChecker = appForegroundChecker;
        mMonitoringApi = monitoringApi;
        mScopedAnalyticsDispatcher = AnalyticsBuilder.from(analyticsDispatcher)
                                               .createScoped("Walkthrough")
                                               .build();
        mAnalyticsDispatcher = mScopedAnalyticsDispatcher;
    }

    public void start(WalkthroughEventModel walkthroughData) {
        try {
            // Built from the scoped base each time, not from the current dispatcher, so the URL
            // and extras of an earlier start are not kept.
            mAnalyticsDispatcher = AnalyticsBuilder.from(mScopedAnalyticsDispatcher)
                                                   .withExtra("WalkthroughUrl", walkthroughData.Url)
                                                   .withExtras(walkthroughData.AnalyticsExtraData)
                                                   .build();

            // Each failure path still calls stop, so an "Ended" event with the reason is written
            // even though nothing was shown.
            if (!canDrawOverlays()) {
                mLogger.warn("Device can't draw overlays on screen");
                showErrorToastMessage();
                stop("NotSupported");

                return;
            }

            if (!validateConnectivity()) {
                mLogger.warn("No internet connectivity while loading walkthrough");
                stop("NoConnectivity");

                return;
            }

            // The load-finished callback in startWalkthrough stops this timer. It starts only
            // after both checks pass, so failed starts are not timed.
            TimeMonitor.start("Home_Walkthrough_total-loading-time");
            // Low volume only shows a toast; the walkthrough still starts.
            verifyVolume();
            startWalkthrough(walkthroughData);
            writeEvent("Started", new HashMap<String, Object>());
            // Registered last, so a screen-off or a ringing call cannot trigger stop before the
            // load has been requested.
            registerForceCloseActions();
        } catch (Exception ex) {
            mLogger.error("Unexpected exception while trying to start WalkthroughProxy", ex);
            stop("Error");
        }
    }

    /**
     * "Ended" is written on every call; only stopWalkthrough checks whether a run is active.
     * Unregistering is safe to repeat because both its steps check for null. The reason must be
     * final because the anonymous map subclass captures it.
     */
    private void stop(final String reason) {
        try {
            writeEvent("Ended", new HashMap<String, Object>() {{
                put("Reason", reason);
            }});

            stopWalkthrough();
            unregisterForceCloseActions();
        } catch (Exception ex) {
            mLogger.error("Unexpected exception while trying to stop WalkthroughProxy", ex);
        }
    }

    /**
     * A null map is replaced by an empty one. Dispatch failures are logged and swallowed, so
     * analytics never interrupt the walkthrough.
     */
    public void writeEvent(String eventName, Map<String, Object> map) {
        try {
            AnalyticsBuilder.from(mAnalyticsDispatcher)
                            .withExtras(map == null ? new HashMap<String, Object>() : map)
                            .dispatch(eventName);
        } catch (Exception ex) {
            mLogger.warn("Unexpected exception while sending analytics", ex);
        }
    }

    /**
     * Below Android M the overlay permission is granted at install time, so true is returned
     * without a check. From M onward the user-granted setting decides.
     */
    public boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
               Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(mContext);
    }

    /**
     * Places the object's centre at a quarter, half or three quarters of the screen width, clamped
     * so it stays on screen at the left or right edge. Example: width 1080 and size 300 give LEFT
     * max(0, 270-150)=120, CENTER 390, RIGHT min(780, 810-150)=660. Unknown strings fall back to
     * CENTER, and a null string throws NullPointerException from the switch.
     */
    public int getRelativeXPosition(String horizontalPosition, int objectSize) {
        Point screenSize = getScreenDimensions();
        int width = screenSize.x;

        switch (horizontalPosition) {
            case "LEFT":
                return Math.max(0, width / 4 - objectSize / 2);
            case "CENTER":
                return width / 2 - objectSize / 2;
            case "RIGHT":
                return Math.min(width - objectSize, width * 3 / 4 - objectSize / 2);
            default:
                return width / 2 - objectSize / 2;
        }
    }

    /**
     * Same scheme applied to the height, with TOP, CENTER and BOTTOM. Example: height 1920 and
     * size 400 give TOP max(0, 480-200)=280, CENTER 760, BOTTOM min(1520, 1440-200)=1240.
     */
    public int getRelativeYPosition(String horizontalPosition, int objectSize) {
        Point screenSize = getScreenDimensions();
        int height = screenSize.y;

        switch (horizontalPosition) {
            case "TOP":
                return Math.max(0, height / 4 - objectSize / 2);
            case "CENTER":
                return height / 2 - objectSize / 2;
            case "BOTTOM":
                return Math.min(height - objectSize, height * 3 / 4 - objectSize / 2);
            default:
                return height / 2 - objectSize / 2;
        }
    }

    /**
     * Queried fresh on each call, so the result follows the current rotation of the default
     * display.
     */
    private Point getScreenDimensions() {
        Display display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE))
                                .getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);

        return screenSize;
    }

    public WindowManager.LayoutParams getWalkthroughLayout(int width, int height,
                                                           String horizontalPosition,
                                                           String verticalPosition) {
        // The WRAP_CONTENT sizes are overwritten below with the exact pixel size.
        // TYPE_SYSTEM_ERROR draws above other apps, which is why start checks canDrawOverlays
        // first. FLAG_NOT_FOCUSABLE leaves key input to the windows underneath.
        WindowManager.LayoutParams layout = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With LEFT|TOP gravity, x and y are offsets of the window's top-left corner from the
        // screen's top-left corner, which matches how the position helpers compute them.
        layout.gravity = Gravity.LEFT | Gravity.TOP;
        layout.x = getRelativeXPosition(horizontalPosition, width);
        layout.y = getRelativeYPosition(verticalPosition, height);
        layout.width = width;
        layout.height = height;

        return layout;
    }

    /**
     * Truncates toward zero: at density 1.5, 101 dp is 151.5 and becomes 151 px.
     */
    public int dpToPx(int dp) {
        return (int)(dp * mContext.getResources().getDisplayMetrics().density);
    }

    private void registerForceCloseActions() {
        try {
            // Clears any earlier registration first, so a repeated start does not leave a second
            // receiver or listener active.
            unregisterForceCloseActions();
            // Screen-off broadcasts are delivered only to receivers registered at runtime, as this
            // one is.
            IntentFilter actionScreenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);

            mPowerKeyReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    WalkthroughProxy.this.stop("PowerButton");
                }
            };
            mContext.registerReceiver(mPowerKeyReceiver, actionScreenOffFilter);

            mPhoneStateListener  = new PhoneStateListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    // Only ringing ends the walkthrough; idle and off-hook states are ignored.
                    switch (state) {
                        case TelephonyManager.CALL_STATE_RINGING:
                            WalkthroughProxy.this.stop("CallReceived");
                            break;
                        default:
                            break;
                    }
                }
            };
            switchListenerState(true);
        } catch (Throwable th) {
            mLogger.error("Unexpected exception while trying to register forced close actions", th);
        }
    }

    private void unregisterForceCloseActions() {
        try {
            if (mPowerKeyReceiver != null) {
                // Nulled after unregistering because unregistering the same receiver twice throws
                // IllegalArgumentException.
                mContext.unregisterReceiver(mPowerKeyReceiver);
                mPowerKeyReceiver = null;
            }

            // The listener object is kept. LISTEN_NONE stops its callbacks, and the next
            // registration replaces it.
            switchListenerState(false);
        } catch (Throwable th) {
            mLogger.error("Unexpected exception while trying to unregister forced close actions", th);
        }
    }

    private void switchListenerState(boolean shouldStart) {
        TelephonyManager phoneManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Does nothing before the first registration, when no listener exists yet.
        if (mPhoneStateListener != null) {
            phoneManager.listen(mPhoneStateListener, shouldStart ? PhoneStateListener.LISTEN_CALL_STATE : PhoneStateListener.LISTEN_NONE);
        }
    }

    private void startWalkthrough(WalkthroughEventModel walkthroughData) {
        // A second start while running skips the load here, but start still re-runs the checks,
        // the timer, the "Started" event and the registration.
        if (mIsWalkthroughRunning) return;
        mIsWalkthroughRunning = true;

        // Sizes arrive in dp and are converted here, so positions are computed in pixels against
        // the pixel screen size.
        WindowManager.LayoutParams layout = getWalkthroughLayout(dpToPx(walkthroughData.Width),
                dpToPx(walkthroughData.Height),
                walkthroughData.HorizontalPosition, walkthroughData.VerticalPosition);

        mSelfDisposableWebView.subscribeOnAnalytics(new Action1<Pair<String, Map<String, Object>>>() {
            @Override
            public void call(Pair<String, Map<String, Object>> stringMapPair) {
                writeEvent(stringMapPair.first, stringMapPair.second);
            }
        }).subscribeOnClose(new Action1<String>() {
            @Override
            public void call(String reason) {
                // The reason reported by the view becomes the "Ended" reason. The app is then
                // brought forward only if it is not already in the foreground.
                stop(reason);
                moveToAppForeground();
            }
        }).subscribeOnError(new Action1<Void>() {
            @Override
            public void call(Void aVoid){
                // Only shows a toast; the walkthrough is not stopped here.
                showErrorToastMessage();
            }
        }).subscribeOnLoadFinished(new Action1<Void>() {
            @Override
            public void call(Void aVoid){
                // Measures the time from TimeMonitor.start in start to the end of loading.
                long actualLoadTime = TimeMonitor.stop("Home_Walkthrough_total-loading-time");
                // The call is cold: nothing is sent until it is subscribed. Errors are only logged.
                mMonitoringApi.updateValue("Walkthrough.loadingTime", actualLoadTime, "")
                        .subscribe(new UncaughtExceptionSubscriber<String>());
            }
        }).load(walkthroughData.Url, walkthroughData.NativeExposedApi, layout, walkthroughData.Background);
    }

    private void stopWalkthrough() {
        // Makes the unload run once, even though stop can be reached from several triggers.
        if (!mIsWalkthroughRunning) return;
        mIsWalkthroughRunning = false;

        mSelfDisposableWebView.unload();
    }

    private void verifyVolume() {
        boolean isMediaVolumeSufficient;
        try {
            isMediaVolumeSufficient = mAgentVolumeUtils.isMediaVolumeSufficient();
            if (!isMediaVolumeSufficient) {
                String toastMessage = mContext.getResources().getString(R.string.turn_up_volume_message);
                showToastMessage(toastMessage, "LowVolume");
            }
        } catch (Exception ex) {
            mLogger.warn("Unexpected exception while handling low volume cases", ex);
        }
    }

    /**
     * Starts false, so an exception from the fetch counts as no connectivity and start stops with
     * "NoConnectivity". The toast is shown only when the fetch succeeds and reports no connection.
     */
    private boolean validateConnectivity() {
        boolean hasConnectivity = false;
        try {
            hasConnectivity = mConnectivityInfoFetcher.fetchConnectivityInfo(mContext).IsConnected;

            if (!hasConnectivity) {
                String toastMessage = mContext.getResources().getString(R.string.oops_no_internet_connection);
                showToastMessage(toastMessage, "NoConnectivity");
            }
        } catch (Exception ex) {
            mLogger.warn("Unexpected exception while handling no connectivity issues", ex);
        }

        return hasConnectivity;
    }

    private void showErrorToastMessage() {
        try {
            String errMessage = mContext.getResources().getString(R.string.walkthrough_issue_message);
            showToastMessage(errMessage, "Error");
        } catch (Exception ex) {
            mLogger.warn("Unexpected exception while showing walkthrough error toast message", ex);
        }
    }

    private void showToastMessage(String text, final String reason) {
        Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Each toast also sends a "Toast_View" event carrying the reason.
        writeEvent("Toast_View", new HashMap<String, Object>() {{ put("Reason", reason); }});
    }

    private void moveToAppForeground() {
        if (!mAppForegroundChecker.isAppOnForeground()) {
            Intent intent = new Intent(mContext, MainActivity.class);
            // NEW_TASK is required to start an activity from a non-activity context such as the
            // application context. SINGLE_TOP reuses MainActivity if it is already at the top of
            // its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }
    }
}
