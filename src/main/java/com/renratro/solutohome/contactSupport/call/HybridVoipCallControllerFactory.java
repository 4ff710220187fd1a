/*
 * Builds a call controller for each call by combining the per-call caller, callee, call id and
 * user intent with shared services held since construction. Every controller it creates gets the
 * same shared instances.
 */
package com.renratro.solutohome.contactSupport.call;

import android.content.Context;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.audio.AudioTrackFactory;
import com.renratro.solutohome.contactSupport.call.audio.VoipCallAudioIntentReciever;
import com.renratro.solutohome.contactSupport.call.greenfieldWrapper.GFClient;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.identity.DeviceIdProvider;

public class HybridVoipCallControllerFactory {

    private final VoipCallAudioIntentReciever mVoipCallAudioIntentReciever;
    private final AnalyticsDispatcher mAnalyticsDispatcher;
    private final AudioTrackFactory mAudioTrackFactory;
    private final GFClient mGfClient;
    private final EventBus mEventBus;
    private final DeviceIdProvider mDeviceIdProvider;
    private final ConfigurationSet mConfigurationSet;
    /**
     * The application-scoped Context. The controller uses it to register and unregister its
     * connectivity receiver and to show the end-of-call toast.
     */
    private final Context mAppContext;

    public HybridVoipCallControllerFactory(VoipCallAudioIntentReciever voipCallAudioIntentReciever,
                                           AnalyticsDispatcher analyticsDispatcher,
                                           AudioTrackFactory audioTrackFactory,
                                           GFClient gfClient,
                                           EventBus eventBus,
                                           DeviceIdProvider deviceIdProvider,
                                           ConfigurationSet configurationSet,
                                           @ForApplication Context appContext) {
        mVoipCallAudioIntentReciever = voipCallAudioIntentReciever;
        mAnalyticsDispatcher = analyticsDispatcher;
        mAudioTrackFactory = audioTrackFactory;
        mGfClient = gfClient;
        mEventBus = eventBus;
        mDeviceIdProvider = deviceIdProvider;
        mConfigurationSet = configurationSet;
        mAppContext = appContext;
    }

    /**
     * Returns a new, not yet started controller on each call. The caller must call start() on it.
     * Passing a null or empty from is allowed, because the controller substitutes a placeholder.
     */
    public HybridVoipCallController createVoipCallController(String from, String to, String callId, String userIntent) {
        return new GreenfieldHybridVoipCallController(from, to, callId, userIntent,
                mGfClient,
                mVoipCallAudioIntentReciever,
                mAnalyticsDispatcher,
                mEventBus,
                mAudioTrackFactory,
                mDeviceIdProvider,
                mConfigurationSet,
                mAppContext);
    }
}
