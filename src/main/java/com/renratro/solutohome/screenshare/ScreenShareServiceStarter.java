package com.renratro.solutohome.screenshare;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;
import com.renratro.permissions.KnoxPermission;
import com.renratro.screenshare.UserPermissionHandler;
import com.renratro.screenshare.control.RemoteControlChecker;
import com.renratro.solutohome.R;
import com.renratro.solutohome.screenshare.cryptography.SignedRequest;
import com.renratro.solutohome.storage.AppStorage;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;

/**
 * Checks a request's signature, then asks the user to share the screen (pre-permission scene,
 * then the system's screen-capture consent in ScreenShareActivity) and, once approved, asks the
 * Knox remote-control licence and starts ScreenShareService.
 */
public class ScreenShareServiceStarter {
    private static final Logger logger = LoggerFactory.getLogger(ScreenShareServiceStarter.class);

    private final Context mContext;
    private final ConfigurationSet mConfigurationSet;
    private final RemoteControlChecker mRemoteControlChecker;
    private final AnalyticsDispatcher mAnalyticsDispatcher;

    /**
     * The app storage is part of the component's wiring and is not needed here.
     */
    @Inject
    public ScreenShareServiceStarter(@ForApplication Context context, AppStorage appStorage, ConfigurationSet configurationSet,
                                     RemoteControlChecker remoteControlChecker, AnalyticsDispatcher analyticsDispatcher) {
        mContext = context;
        mConfigurationSet = configurationSet;
        mRemoteControlChecker = remoteControlChecker;
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    public void start(final String relayHost, SignedRequest signedRequest, final String requestType, final String triggerType) {
        final String sessionId = signedRequest.Payload.SessionId;
        final AnalyticsDispatcher analytics = AnalyticsBuilder.from(mAnalyticsDispatcher)
                .createScoped("ScreenShare")
                .withIdentity("SessionId", sessionId)
                .withExtra("RequestType", requestType)
                .withExtra("TriggerType", triggerType)
                .build();

        // A request whose signature does not verify against the shipped certificate is dropped.
        try (InputStream certificate = mContext.getResources().openRawResource(R.raw.screenshare_request_certificate)) {
            signedRequest.extract(SessionSignedRequestPayload.class,
                    CertificateFactory.getInstance("X.509").generateCertificate(certificate));
        } catch (Exception e) {
            logger.warn("ScreenShare: dropped a request whose signature does not verify", e);
            AnalyticsBuilder.from(analytics).dispatch("RequestVerificationFailed");
            return;
        }

        MediaProjectionManager projectionManager = (MediaProjectionManager) mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent activityIntent = new Intent(mContext, ScreenShareActivity.class);
        activityIntent.putExtra("PermissionIntent", projectionManager.createScreenCaptureIntent());
        activityIntent.putExtra("PermissionType", "ScreenShare");
        activityIntent.putExtra("SessionType", requestType);

        AnalyticsBuilder.from(analytics).dispatch("PermissionRequested");
        UserPermissionHandler.onUserPermissionResponse(mContext, sessionId, activityIntent)
                .subscribe(new Action1<Intent>() {
                    @Override
                    public void call(Intent approval) {
                        if (approval == null) {
                            AnalyticsBuilder.from(analytics).dispatch("PermissionDeclined");
                            return;
                        }
                        AnalyticsBuilder.from(analytics).dispatch("PermissionApproved");
                        startSession(sessionId, relayHost, (Intent) approval.getParcelableExtra("ResultData"), analytics);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        AnalyticsBuilder.from(analytics).withExtra("Error", error.getMessage()).dispatch("PermissionFailed");
                        logger.warn("ScreenShare: the user did not answer the screen-share request", error);
                    }
                });
    }

    /**
     * The session starts whatever the licence answer is; without it the session only shows the
     * screen and reports control as not permitted.
     */
    private void startSession(final String sessionId, final String relayHost, final Intent projectionApproval, final AnalyticsDispatcher analytics) {
        KnoxPermission knoxPermission = new KnoxPermission(mContext, mAnalyticsDispatcher, mConfigurationSet.getString("knox_license_key", null));
        mRemoteControlChecker.request(knoxPermission)
                .timeout(2, TimeUnit.MINUTES, Observable.just(false))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isControlPermitted) {
                        AnalyticsBuilder.from(analytics).withExtra("ControlPermitted", isControlPermitted).dispatch("SessionRequested");
                        Intent serviceIntent = new Intent(mContext, ScreenShareService.class);
                        serviceIntent.putExtra("SessionId", sessionId);
                        serviceIntent.putExtra("RelayHost", relayHost);
                        serviceIntent.putExtra("ResultData", projectionApproval);
                        mContext.startService(serviceIntent);
                    }
                });
    }
}
