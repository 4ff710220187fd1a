/*
 * Runs one outgoing VoIP call through the Greenfield client wrapper and turns its callbacks into a
 * stream of CallState values. start opens the call with this object as the GFCallListener and
 * marks the call active. It also hooks up the app-destroyed subscription, a connectivity broadcast
 * receiver and the call audio receiver. SDK callbacks then move the state through Connecting and
 * Connected, send network, route and hold changes to analytics, and put the app's audio route back
 * when it drifts. The ending paths end(), onDisconnected and onSipStartFailed all go through
 * onCallEnd, whose mIsInCall guard lets the teardown run once.
 */
package com.renratro.solutohome.contactSupport.call;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.R;
import com.renratro.solutohome.audio.AudioTrack;
import com.renratro.solutohome.audio.AudioTrackFactory;
import com.renratro.solutohome.audio.SoundCompletedCallback;
import com.renratro.solutohome.contactSupport.call.audio.AudioOutputType;
import com.renratro.solutohome.contactSupport.call.audio.AudioOutputTypeChangeListener;
import com.renratro.solutohome.contactSupport.call.audio.VoipCallAudioIntentReciever;
import com.renratro.solutohome.contactSupport.call.greenfieldWrapper.GFCall;
import com.renratro.solutohome.contactSupport.call.greenfieldWrapper.GFCallListener;
import com.renratro.solutohome.contactSupport.call.greenfieldWrapper.GFClient;
import com.renratro.solutohome.contactSupport.call.greenfieldWrapper.NetworkEvent;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.events.MainActivityDestroyedEvent;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.api.models.StatisticsData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * HybridVoipCallControllerFactory creates a fresh instance of this class for each call request.
 */
public class GreenfieldHybridVoipCallController implements HybridVoipCallController, GFCallListener {

    private static final Logger logger = LoggerFactory.getLogger(GreenfieldHybridVoipCallController.class);
    private final VoipCallAudioIntentReciever voipCallAudioIntentReciever;
    /**
     * The same receiver instance is registered in start and unregistered in onCallEnd, so it is
     * created with the field and never replaced.
     */
    private final ConnectivityChangeDuringVoipReceiver connectivityChangeDuringVoipReceiver = new ConnectivityChangeDuringVoipReceiver();
    private final GFClient gfClient;
    private final EventBus eventBus;
    private final DeviceIdProvider deviceIdProvider;
    private final ConfigurationSet configurationSet;
    private final String logTag;
    private final Context appContext;

    private String from;
    private String to;
    private String callId;
    private String userIntent;
    /**
     * True from start until onCallEnd first runs. It guards the teardown, the app-destroyed
     * handler, the delayed audio start and the hold-release route reset.
     */
    private boolean mIsInCall;
    /**
     * Null until start assigns it. end and onCallEnd read it, so both rely on start having been
     * called first.
     */
    private GFCall gfCall;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so anyone subscribing
     * gets the current state at once and then every later change.
     */
    private BehaviorSubject<CallState> mCallStateBehavior;
    private AudioTrack callStartedTrack;
    private AudioTrack callEndedTrack;
    /**
     * Set in start and unsubscribed in onCallEnd. The null check there covers a teardown that runs
     * without start.
     */
    private Subscription appDestroyedEventSubscription;
    private final AnalyticsBuilder analyticsBuilder;

    public GreenfieldHybridVoipCallController(String from, String to, String callId, String userIntent, GFClient gfClient,
                                              VoipCallAudioIntentReciever voipCallAudioIntentReciever,
                                              AnalyticsDispatcher analyticsDispatcher, EventBus eventBus,
                                              AudioTrackFactory audioTrackFactory,
                                              DeviceIdProvider deviceIdProvider, ConfigurationSet configurationSet,
                                              Context appContext) {
        // A null or empty caller number is replaced with the placeholder "DeviceWithNoSim" before
        // it reaches startNewCall, so "" and null both become "DeviceWithNoSim".
        this.from = Strings.isNullOrEmpty(from) ? "DeviceWithNoSim" : from;
        this.to = to;
        this.callId = callId;
        this.voipCallAudioIntentReciever = voipCallAudioIntentReciever;
        this.gfClient = gfClient;
        this.eventBus = eventBus;
        this.deviceIdProvider = deviceIdProvider;
        this.configurationSet = configurationSet;
        this.userIntent = userIntent;
        // Prefix for every debug log line of this call. For callId c1 and to n1 it reads
        // greenfieldlog (callId 'c1' | ToNumber 'n1').
        this.logTag = "greenfieldlog (callId '" + callId + "' | ToNumber '" + to + "')";
        this.appContext = appContext;
        // The builder is scoped "Voip" and carries CallId and ToNumber. It is the builder used for
        // every analytics event this controller dispatches.
        this.analyticsBuilder = AnalyticsBuilder.from(analyticsDispatcher)
                .createScoped("Voip")
                .withExtra("CallId", callId)
                .withExtra("ToNumber", to);
        this.mIsInCall = false;
        // Until start runs, subscribers see Disconnected.
        this.mCallStateBehavior = BehaviorSubject.create(new CallState(CallStateValue.Disconnected));
        // Both tones are created up front. The started tone plays in onConnected and the ended
        // tone plays during teardown.
        this.callStartedTrack = audioTrackFactory.createAudioTrack(R.raw.voip_call_started);
        this.callEndedTrack = audioTrackFactory.createAudioTrack(R.raw.voip_call_ended);
    }

    @Override
    public void start() {
        // Subscribing before the call is placed means that, once mIsInCall is set, destroying the
        // main activity ends the call.
        subscribeToAppDestroyedEvent();

        // Passing this as the listener routes the SDK's onConnected, onDisconnected and other
        // callbacks to the methods below. The request headers come from getHeaders.
        gfCall = gfClient.startNewCall(from, to, this, getHeaders());
        // This is set before Connecting is published, so isInCall already returns true when that
        // state is emitted.
        mIsInCall = true;
        updateCallState(new CallState(CallStateValue.Connecting));

        // Network moves during the call are reported until onCallEnd unregisters the receiver.
        connectivityChangeDuringVoipReceiver.injectReceiver(appContext);
        connectivityChangeDuringVoipReceiver.callStart(appContext);
        appContext.registerReceiver(connectivityChangeDuringVoipReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        if (!Build.MODEL.equals("QTASUN1")) { // QTASUN1 starts the audio receiver later, in onConnected
            startAudioIntentReciever();
        }
    }

    private void subscribeToAppDestroyedEvent() {
        appDestroyedEventSubscription = eventBus.registerTo(MainActivityDestroyedEvent.class)
                .doOnNext(new Action1<MainActivityDestroyedEvent>() {
                    @Override
                    public void call(MainActivityDestroyedEvent mainActivityDestroyedEvent) {
                        // The check skips end() when the call has already been torn down.
                        if (isInCall()) {
                            end();
                        }
                    }
                })
                .subscribe();
    }

    @Override
    public void setSpeaker(boolean isSpeakerOn) {
        voipCallAudioIntentReciever.setSpeaker(isSpeakerOn);
    }

    @Override
    public void end() {
        // Local teardown runs before the SDK is told to end. If the SDK then reports
        // onDisconnected, the mIsInCall guard makes that call a no-op.
        onCallEnd();
        gfCall.end();
    }

    @Override
    public void setMute(boolean isMuted) {
        //noop
    }

    @Override
    public void maximizeCallVolume() {
        //noop
    }

    @Override
    public Observable<CallState> getCallState() {
        // Returns the subject typed as a plain Observable, so callers can subscribe but cannot
        // push states.
        return mCallStateBehavior;
    }

    @Override
    public boolean isInCall() {
        return mIsInCall;
    }

    /**
     * Called from start on most devices, and on QTASUN1 from the delayed task in onConnected. Each
     * switch between audio outputs is then sent as an AudioOutputChanged event carrying the
     * previous and the new output type.
     */
    private void startAudioIntentReciever() {
        voipCallAudioIntentReciever.callStart();
        voipCallAudioIntentReciever.setAudioOutputTypeChangeListener(new AudioOutputTypeChangeListener() {
            @Override
            public void onChange(AudioOutputType previousValue, AudioOutputType newValue) {
                analyticsBuilder.withExtra("Previous_AudioOutputType", previousValue)
                        .withExtra("Next_AudioOutputType", newValue)
                        .dispatch("AudioOutputChanged");
            }
        });
    }

    private Map<String, String> getHeaders() {
        // An anonymous HashMap subclass filled in its instance initializer, built anew on each
        // call. With the setting false, which is the fallback, the map holds two headers (device
        // id and call id). With it true, it holds three.
        return new HashMap<String, String>() {
            {
                put("x-dramelin-device-id", deviceIdProvider.get());
                put("x-dramelin-call-id", callId);
                boolean shouldUserIntentBeIncludedInHeaders = configurationSet.getBoolean("voip_shouldincludeuserintentheader", false);
                if (shouldUserIntentBeIncludedInHeaders) {
                    put("x-dramelin-user-intent", userIntent);
                }
            }
        };
    }

    /**
     * Shared teardown for all ending paths. didEndWithError picks the Error or Disconnected state,
     * and error is carried into that state; it is null for a normal end.
     */
    private void onCallEnd(boolean didEndWithError, String error) {

        // The first caller flips the flag. Later calls, such as onDisconnected after end(), skip
        // the whole block, so the sound, toast, unregister and statistics happen once.
        if (mIsInCall) {
            mIsInCall = false;
            // The audio receiver is told the call ended only after the ending tone completes.
            callEndedTrack.playOnce(new SoundCompletedCallback() {
                @Override
                public void onComplete() {
                    voipCallAudioIntentReciever.callEnd();
                }
            });

            // true is the fallback value passed for the voip_showcallendtoast setting.
            if (configurationSet.getBoolean("voip_showcallendtoast", true)) {
                Toast toast = Toast.makeText(appContext, "Call Ended", Toast.LENGTH_LONG);
                toast.show();
            }

            if (appDestroyedEventSubscription != null) {
                appDestroyedEventSubscription.unsubscribe();
            }
            // This undoes the registerReceiver call made in start.
            appContext.unregisterReceiver(connectivityChangeDuringVoipReceiver);

            CallStateValue callStateValue = didEndWithError ? CallStateValue.Error : CallStateValue.Disconnected;
            updateCallState(new CallState(callStateValue, error));

            // Statistics are read after the final state is published. The EndCallStatistics event
            // is dispatched only when the SDK returns data.
            StatisticsData callData = gfCall.getStatistics();
            if (callData != null) {
                analyticsBuilder.withExtra("GF_audioBitRate", callData.audioBitRate)
                        .withExtra("GF_averageJitterMs", callData.averageJitterMs)
                        .withExtra("GF_bytesReceived", callData.bytesReceived)
                        .withExtra("GF_bytesSent", callData.bytesSent)
                        .withExtra("GF_codecName", callData.codecName)
                        .withExtra("GF_comulativeLost", callData.comulativeLost)
                        .withExtra("GF_discardedPackets", callData.discardedPackets)
                        .withExtra("GF_duration", callData.duration)
                        .withExtra("GF_extendedMax", callData.extendedMax)
                        .withExtra("GF_fractionLost", callData.fractionLost)
                        .withExtra("GF_jitterSamples", callData.jitterSamples)
                        .withExtra("GF_last_SR_timestamp", callData.last_SR_timestamp)
                        .withExtra("GF_maxJitterMs", callData.maxJitterMs)
                        .withExtra("GF_MOS", callData.MOS)
                        .withExtra("GF_packetsReceived", callData.packetsReceived)
                        .withExtra("GF_packetsSent", callData.packetsSent)
                        .withExtra("GF_remoteFractionLoss", callData.remoteFractionLoss)
                        .withExtra("GF_result", callData.result)
                        .withExtra("GF_rttMs", callData.rttMs)
                        .dispatch("EndCallStatistics");
            }
        }
    }

    /**
     * Normal end: publishes Disconnected with no error text.
     */
    private void onCallEnd() {
        onCallEnd(false, null);
    }

    private void updateCallState(CallState callState) {
        mCallStateBehavior.onNext(callState);
    }

    @Override
    public void onConnected() {
        if (Build.MODEL.equals("QTASUN1")) { // QTASUN1 starts the audio receiver shortly after connecting
            // new Handler() binds to the calling thread's Looper, so the task runs on that thread
            // 700 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-checked because the call may have ended during the 700 ms delay; an ended
                    // call must not start the audio receiver.
                    if (isInCall()) {
                        startAudioIntentReciever();
                    }
                }
            }, 700);
        } else {
            // On other models the receiver was already started in start, so only the current route
            // is re-applied once connected.
            voipCallAudioIntentReciever.resetToCurrentAudioRoute();
        }

        updateCallState(new CallState(CallStateValue.Connected));
        // The started tone plays after Connected has been published.
        callStartedTrack.playOnce();
    }

    @Override
    public void onConnecting() {
        // start also publishes Connecting. This republishes it whenever the SDK reports it.
        updateCallState(new CallState(CallStateValue.Connecting));
    }

    @Override
    public void onDisconnected(boolean wasDisconnectedWithError, String error) {
        onCallEnd(wasDisconnectedWithError, error);
    }

    @Override
    public void onNetworkEvent(NetworkEvent networkEvent) {
        logger.debug(logTag + " network " + networkEvent.toString());
        // The event's toString text goes both to the debug log and to a NetworkChanged analytics
        // event.
        analyticsBuilder.withExtra("NetworkEvent", networkEvent.toString()).dispatch("NetworkChanged");
    }

    @Override
    public void onAudioRouteChanged(IVoIPObserver.AudioRoute audioRoute) {
        logger.debug(logTag + " audio is now " + audioRoute.toString());

        AudioOutputType currentDramelinAudioOutputType = voipCallAudioIntentReciever.getAudioOutputType();
        // A reset happens only on a mismatch while the audio receiver is registered. For example,
        // SDK SPEAKER against app Default triggers a reset. SDK EARPIECE against app Headset
        // counts as equal and triggers none.
        if (!isGreenfieldAudioRouteEqualToDramelinAudioRoute(audioRoute, currentDramelinAudioOutputType)
                && voipCallAudioIntentReciever.getIsRegistered()) {
            // The SDK's audio route differs from ours; put the app's audio route back in place.
            voipCallAudioIntentReciever.resetToCurrentAudioRoute();
        }
    }

    @Override
    public void onHoldStateChanged(boolean isHoldStateOn) {
        logger.debug(logTag + " hold state: " + (isHoldStateOn ? "On" : "Off"));

        // Dispatches HoldState_On or HoldState_Off.
        analyticsBuilder.dispatch("HoldState" + (isHoldStateOn ? "_On" : "_Off"));

        // When hold is released during an active call, the app's audio route is applied again.
        // Going on hold changes no route.
        if (isInCall() && !isHoldStateOn) {
            voipCallAudioIntentReciever.resetToCurrentAudioRoute();
        }
    }

    @Override
    public void onSipStartFailed() {
        // A SIP start failure ends the call in the Error state with this fixed message.
        onCallEnd(true, "Failed to initialize Greenfield voip - onSipStartFailed");
    }

    /**
     * Maps an SDK audio route to the app's output types. Any route not listed leaves result false,
     * which the caller treats as a mismatch.
     */
    private boolean isGreenfieldAudioRouteEqualToDramelinAudioRoute(IVoIPObserver.AudioRoute greenfieldAudioRoute, AudioOutputType dramelinAudioRoute) {

        boolean result = false;

        switch (greenfieldAudioRoute) {
            case AUDIO_ROUTE_EARPIECE:
                // The SDK's earpiece route covers both the app's Default and its wired Headset
                // output.
                result = dramelinAudioRoute == AudioOutputType.Default || dramelinAudioRoute == AudioOutputType.Headset;
                break;
            case AUDIO_ROUTE_SPEAKER:
                result = dramelinAudioRoute == AudioOutputType.Speaker;
                break;
            case AUDIO_ROUTE_BLUETOOTH:
                result = dramelinAudioRoute == AudioOutputType.BtHeadset;
        }

        return result;
    }
}
