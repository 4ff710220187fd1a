/*
 * Plays call tones and the incoming-call alert, follows wired-headset plugs and ringer-mode
 * changes, and moves call audio among earpiece, speaker, headphones and Bluetooth. Route changes
 * never run on the calling thread: setAudioRoute posts a message to a private looper thread, whose
 * handler switches speakerphone or Bluetooth SCO, tells NativeInterface the route, notifies the
 * static route listener and records the new and previous route. switchWithoutHeadphones and
 * switchWithoutBluetooth read those recorded routes to pick a fallback. One instance sits in a
 * static field; create stops any old instance before building a new one, while startWithContext
 * keeps an existing one. All tones share one static MediaPlayer, so starting any tone stops the
 * one before it.
 */
package net.obvovan.clear2voip.utils.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.nativeif.NativeInterface;
import net.obvovan.clear2voip.service.VoipService;
import net.obvovan.clear2voip.utils.SDKLogger;
import net.obvovan.clear2voip.utils.StorageAndPrefsWrapper;

/**
 * Serves as its own audio-focus listener once requestAudioFocus is called; only a full
 * AUDIOFOCUS_LOSS reaches the registered AudioFocusLostListener.
 */
public class DialerMediaManager implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Route codes travel as Message arg1 and are passed straight to
     * NativeInterface.adjustAudioRoute; EARPIECE and HEADPHONES share one handler branch.
     */
    public static final int AUDIO_ROOT_EARPIECE = 0;
    public static final int AUDIO_ROOT_SPEAKER = 1;
    public static final int AUDIO_ROOT_HEADPHONES = 2;
    public static final int AUDIO_ROOT_BLUETOOTH = 3;

    private static final String TAG = "DialerMediaManager";
    /**
     * Static, so a listener set before create is kept when the instance is replaced.
     */
    private static OnAudioRouteChangeListener routeChangeListener;

    private AudioManager mAudioManager;
    private static AudioFocusLostListener mFocusLostListener = null;
    private Context mServiceContext;
    private static boolean mDeviceTypeOpenSles = false;
    private static DialerMediaManager mInstance = null;
    private Vibrator mVibrateManager;
    /**
     * Tone fields hold raw resource ids; -1 means no tone, and each play method then skips
     * playback. The private constructor leaves every tone at -1.
     */
    private int BusyTone = -1;
    private int RingingTone = -1;
    private int AlertTone = -1;
    private int EndCallTone = -1;
    private int HoldTone = -1;
    private int BeginHoldTone = -1;
    private int EndHoldTone = -1;
    /**
     * Pairs the hold tones: the begin tone plays only while this is false and the end tone only
     * while it is true; busy and end-call tones clear it.
     */
    private boolean mbShouldPlayHold = false;
    /**
     * Resource id last handed to PlayFile, checked by StopRinging and playEndCallTone; only the
     * completion listener of speaker-off tones resets it to -1, stopPlaying does not.
     */
    private int currentPlayingRes = -1;
    /**
     * True from StartIncomingAlertSound until StopIncomingAlertSound; RingModeReceiver restarts
     * the alert only while it is set.
     */
    public static boolean isIncomingAlert;
    private static MediaPlayer player;
    /**
     * Last route applied on the looper thread; it starts at 0, which equals AUDIO_ROOT_EARPIECE.
     */
    private static int mAudioRoute;
    private boolean mbMusicWasActiveOnCallStart = false;
    private RingModeReceiver ringModeReceiver = new RingModeReceiver();
    private IntentFilter ringModeInnerFilter = new IntentFilter();
    private DialerBluetoothManager mDialerBluetoothManager;

    private boolean mHeadPhonesConnected; // true if Headset is Plugged in
    /**
     * Route that was current before the last applied one; -1 until a second route is applied, and
     * -1 matches no route code, so the fallbacks treat it as "none".
     */
    private int previousAudioRoute = -1;
    /**
     * Delay in milliseconds for reroutes triggered by headset plugs; 0 except on one listed device
     * model, where createInternal sets 500.
     */
    private int mHeadsetSwitchDelayMs = 0;

    DialerMediaManagerLooperThread mLooper;

    private BroadcastReceiver mHeadPhonesReceiver = new BroadcastReceiver() {

        @Override
         public void onReceive(Context context, Intent intent) {

            // Snapshot of the state before this event, so only an actual change in plug state
            // triggers a reroute.
            boolean tempHeadphoneConnected = mHeadPhonesConnected;

            Log.d(TAG, "HDSTBUG Headset before:" + tempHeadphoneConnected + " this:" + String.valueOf(this));

            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                Log.d(TAG, "HDSTBUG Got ACTION_HEADSET_PLUG");
                // 1 means plugged and 0 unplugged; a missing extra gives -1.
                int state = intent.getIntExtra("state", -1);
                boolean tempIntentState = state == 1 ;
                boolean tempAmState = mAudioManager.isWiredHeadsetOn();

                // When the intent and AudioManager disagree, the event is dropped with no state
                // change and no reroute. Example: state -1 gives false; if AudioManager also
                // reports no headset the check passes and the default case changes nothing.
                if(tempIntentState != tempAmState){
                    Log.e(TAG, "HDSTBUG We have conflict between headset state in audioManager: " + tempAmState + "  and mHeadPhonesReceiver: " +tempIntentState);
                    return;
                }
                switch (state) {
                    case 0:
                        Log.d(TAG, "HDSTBUG Headset is unplugged");
                        mHeadPhonesConnected = false;
                        break;
                    case 1:
                        Log.d(TAG, "HDSTBUG Headset is plugged");
                        mHeadPhonesConnected = true;
                        break;
                    default:
                        Log.d(TAG, "HDSTBUG I have no idea what the Headset state is");
                }
            }

            // A new plug queues route code 0, and the handler then finds the headset and tells
            // native HEADPHONES; an unplug lets switchWithoutHeadphones choose the route to return
            // to.
            if(tempHeadphoneConnected != mHeadPhonesConnected){
                Log.d(TAG, "HDSTBUG Changing audio route, delay = "+ mHeadsetSwitchDelayMs);
                if(mHeadPhonesConnected){
                    setAudioRoute(AUDIO_ROOT_EARPIECE, mHeadsetSwitchDelayMs);
                } else{
                    switchWithoutHeadphones(mHeadsetSwitchDelayMs);
                }
            }
        }
    };

    /**
     * Used only by startWithContext; every tone id stays -1, so this instance plays no tones.
     */
    private DialerMediaManager(Context mainService) {
        createInternal(mainService);
    }

    public DialerMediaManager(Context mainService, int _BusyTone, int _RingingTone, int _AlertTone,
            int _EndCallTone, int _HoldTone, int _BeginHoldTone, int _EndHoldTone) {

        createInternal(mainService);

        BusyTone = _BusyTone;
        RingingTone = _RingingTone;
        AlertTone = _AlertTone;
        EndCallTone = _EndCallTone;
        HoldTone = _HoldTone;
        BeginHoldTone = _BeginHoldTone;
        EndHoldTone = _EndHoldTone;
    }

    public void switchWithoutHeadphones(){
        switchWithoutHeadphones(0);
    }

    /**
     * Speaker and Bluetooth are re-applied as they are; earpiece goes to speaker only if speaker
     * was the previous route. Example: on speaker, a plug applies code 0 with previous 1; the
     * unplug then finds earpiece with previous speaker and queues speaker again.
     */
    public void switchWithoutHeadphones(int delay) {

        if(mAudioRoute == AUDIO_ROOT_SPEAKER){
            setAudioRoute(AUDIO_ROOT_SPEAKER, delay);
        }
        else if(mAudioRoute == AUDIO_ROOT_BLUETOOTH){
            setAudioRoute(AUDIO_ROOT_BLUETOOTH, delay);
        }
        else if(mAudioRoute != AUDIO_ROOT_EARPIECE)
        {
        	// no audio device at the moment, fall back to the previous route
        	if(previousAudioRoute == AUDIO_ROOT_SPEAKER){
                setAudioRoute(AUDIO_ROOT_SPEAKER, delay);
        	}
            else if(previousAudioRoute == AUDIO_ROOT_BLUETOOTH){
                setAudioRoute(AUDIO_ROOT_BLUETOOTH, delay);
            }
        }

        // setAudioRoute only queues a message, so mAudioRoute still holds the value tested above
        // when this line reads it.
        if(mAudioRoute == AUDIO_ROOT_EARPIECE)
        {

        	if(previousAudioRoute == AUDIO_ROOT_SPEAKER){
        		Log.d(TAG, "HDSTBUG switchWithoutHeadphones: current EARPIECE previous SPEAKER, go to SPEAKER");
                setAudioRoute(AUDIO_ROOT_SPEAKER, delay);
        	}
        	else
        	{
        		Log.d(TAG, "HDSTBUG switchWithoutHeadphones: current EARPIECE previous NOT SPEAKER, go to EARPIECE");
                setAudioRoute(AUDIO_ROOT_EARPIECE, delay);
        	}
        }
    }
    
    /**
     * Speaker and earpiece stay as they are. Any other route goes back to the previous route when
     * that was speaker or earpiece; otherwise nothing is queued.
     */
    public void switchWithoutBluetooth() {

    	if(mAudioRoute == AUDIO_ROOT_SPEAKER){
            setAudioRoute(AUDIO_ROOT_SPEAKER);
        }
            else if(mAudioRoute == AUDIO_ROOT_EARPIECE)
            {
                setAudioRoute(AUDIO_ROOT_EARPIECE);
        	}
            else
            {
	        	// Example: speaker, then Bluetooth, then the link drops: current 3 and previous 1,
	        	// so speaker is queued.
	        	if(previousAudioRoute == AUDIO_ROOT_SPEAKER){
	                setAudioRoute(AUDIO_ROOT_SPEAKER);
	        	}
	            else
	            {
	                if(previousAudioRoute == AUDIO_ROOT_EARPIECE)
	                {
	                	setAudioRoute(AUDIO_ROOT_EARPIECE);
	            	}

	        	}
        	}
 
     }

    /**
     * Null until create or startWithContext has run.
     */
    public static DialerMediaManager getInstance() {
        return mInstance;
    }

    /**
     * Unlike create, an existing instance is kept and nothing is stopped.
     */
    public static void startWithContext(VoipService context) {

        if(mInstance == null){
            mInstance = new DialerMediaManager(context);
        }
        Log.i(TAG,"HDSTBUG DialerMediaManager:create Got start with context:"+context+" instance:"+mInstance);
    }

    /**
     * Asks for transient focus on the voice-call stream; the result is only logged, so a denied
     * request changes nothing here.
     */
    public void requestAudioFocus() {
        int result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        Log.i("AF", "AudioFocusTake:" + result);
    }

    public void releaseAudioFocus(){
        int result = mAudioManager.abandonAudioFocus(this);
        Log.i("AF","AudioFocusLeave:"+result);
    }
    
    public void setAudioMode(int newMode){
    	mAudioManager.setMode(newMode);
    }
    
    /**
     * Transient losses and any gain are ignored.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.i("DialerMediaManger", "Lost audio focus:" + focusChange);
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && mFocusLostListener != null) {
            mFocusLostListener.onAudioFocusLost();
        }
    }

    /**
     * Starts SCO directly, bypassing the looper, so mAudioRoute and previousAudioRoute are not
     * updated.
     */
    public void startBluetoothSO() {
    	mAudioManager.startBluetoothSco();
    }
    
 
    public int getAudioRoute() {
    	return mAudioRoute;
    }
    
    /**
     * Refreshes the cached flag from AudioManager; the route handler calls this on the looper
     * thread to choose between HEADPHONES and EARPIECE.
     */
    public boolean isHeadsetConnected() {
    
    	if(mAudioManager != null){
    		mHeadPhonesConnected = mAudioManager.isWiredHeadsetOn();
    	}else{
    		Log.e(TAG,"HDSTBUG isHeadsetConnected unable to get data, mAudioManager==null");
    	}

    	return mHeadPhonesConnected;
    	
    }

    public static void registerAudioFocusLossListener(AudioFocusLostListener focusLostListener){
        mFocusLostListener = focusLostListener;
    }

    public static void setOnAudioChangeListener(OnAudioRouteChangeListener listener) {
        routeChangeListener = listener;
    }

    /**
     * Unregisters both receivers, destroys the Bluetooth manager and quits the looper in that
     * order; any exception is swallowed and skips the remaining steps.
     */
    public void StopDialerMediaManager(){
        try{
            mServiceContext.unregisterReceiver(ringModeReceiver);
            mDialerBluetoothManager.destroy();
            mServiceContext.unregisterReceiver(mHeadPhonesReceiver);
            mLooper.quit();
            Log.e(TAG, "HDSTBUG StopDialerMediaManager");

        } catch(Exception e){
        }
    }
    
    /**
     * Order matters: the mode is reset to normal, voice-call volume is set, both receivers are
     * registered, headset state is read, Bluetooth is initialised, and the looper thread starts
     * last.
     */
    private void createInternal(Context mainService){
        String LogScope = TAG + ".DialerMediaManager";
        SDKLogger.d(LogScope, "Constructor begin");

        mServiceContext = mainService;

        mAudioManager = ((AudioManager) mServiceContext.getSystemService(Context.AUDIO_SERVICE));

        mAudioManager.setMode(AudioManager.MODE_NORMAL);

        // adjust volume.
        int max_level = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
		// The divider is 1, so the voice-call stream is set to its maximum, e.g. max 5 gives 5;
		// flags 0 requests no volume UI.
		mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, max_level / getDeviceVolumeDivider(), 0);

		mVibrateManager = (Vibrator)mServiceContext.getSystemService(Context.VIBRATOR_SERVICE);

        // Ringer-mode changes reach RingModeReceiver, which restarts an active incoming alert.
        ringModeInnerFilter.addAction("android.media.RINGER_MODE_CHANGED");

        mServiceContext.registerReceiver(ringModeReceiver, ringModeInnerFilter);

        IntentFilter tempFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        mServiceContext.registerReceiver(mHeadPhonesReceiver, tempFilter);
		
		Log.d(TAG, "Setting headphones state");

        // Initial headset state; the receiver compares later plug events against it.
        mHeadPhonesConnected = mAudioManager.isWiredHeadsetOn();
        
        mDialerBluetoothManager = DialerBluetoothManager.getInstance(mainService);
        mDialerBluetoothManager.initBluetooth();


        Log.d(TAG,"Headset after:" + mHeadPhonesConnected);


        if(Build.MODEL.equals("QTASUN1")){
            Log.d(TAG, "Setting headsetSwitch delay to 500ms for QTASUN1");
            mHeadsetSwitchDelayMs = 500;
        }

        // Route and in-call-mode requests fail until this thread has run far enough to build its
        // handler.
        mLooper = new DialerMediaManagerLooperThread();
        mLooper.start();

        SDKLogger.d(LogScope, "Constructor finish");

    }

    /**
     * Every path returns 1, so the voice-call volume set in createInternal is the full stream
     * maximum.
     */
    private int getDeviceVolumeDivider(){
        if(Build.MODEL.equals(VoipService.SRV_SENSIYA_WATCH_TYPE))
        {
        }
        return 1;
    }

    /**
     * Runs AudioManager mode and route changes on one background thread; messages are handled in
     * the order queued, delayed ones when they fall due.
     */
    class DialerMediaManagerLooperThread extends Thread{

        public static final int AUDIO_IN_CALL = 1;
        public static final int SET_AUDIO_ROUTE = 2;

        public Handler mHandler;

        @Override
        public void run(){
            // prepare must run before the no-argument Handler is built, so the handler binds to
            // this thread's looper.
            Looper.prepare();
            mHandler = new Handler(){

                @Override
                public void handleMessage(Message msg){
                    switch(msg.what){
                        case AUDIO_IN_CALL :
                            // Two listed device models skip this; elsewhere the mode passes
                            // through MODE_NORMAL before MODE_IN_CALL is set.
                            if (!Build.MODEL.equals("LG-D802") && !Build.MODEL.equals("LG-D320")) {
                                SDKLogger.e("SPEAKER", "setAudioInCallMode");
                                mAudioManager.setMode(AudioManager.MODE_NORMAL);
                                mAudioManager.setMode(AudioManager.MODE_IN_CALL);
                            }
                            break;
                        case SET_AUDIO_ROUTE:{

                            int _audioRoot = msg.arg1;
                            IVoIPObserver.AudioRoute audioRoute;

                            switch (_audioRoot) {

                                // SCO is turned off and speaker is turned off; native hears
                                // HEADPHONES when a wired headset is present, else EARPIECE, but
                                // the listener is told earpiece in both cases and the code is
                                // stored as it was given.
                                case AUDIO_ROOT_HEADPHONES:
                                case AUDIO_ROOT_EARPIECE:
                                    mDialerBluetoothManager.disableBluetoothSCO();
                                    setSpeakerphoneOn(false);
                                    if (isHeadsetConnected()) {
                                        NativeInterface.getInstance().adjustAudioRoute(AUDIO_ROOT_HEADPHONES);
                                    } else {
                                        NativeInterface.getInstance().adjustAudioRoute(AUDIO_ROOT_EARPIECE);
                                    }
                                    audioRoute = IVoIPObserver.AudioRoute.AUDIO_ROUTE_EARPIECE;
                                    break;
                                case AUDIO_ROOT_SPEAKER:
                                    mDialerBluetoothManager.disableBluetoothSCO();
                                    setSpeakerphoneOn(true);
                                    NativeInterface.getInstance().adjustAudioRoute(AUDIO_ROOT_SPEAKER);
                                    audioRoute = IVoIPObserver.AudioRoute.AUDIO_ROUTE_SPEAKER;
                                    break;
                                // With no Bluetooth manager nothing is switched, yet the route is
                                // still reported and stored as Bluetooth.
                                case AUDIO_ROOT_BLUETOOTH:
                                    if (mDialerBluetoothManager != null) {
                                        mDialerBluetoothManager.routeAudioToBluetooth();
                                        NativeInterface.getInstance().adjustAudioRoute(AUDIO_ROOT_BLUETOOTH);
                                    }
                                    audioRoute = IVoIPObserver.AudioRoute.AUDIO_ROUTE_BLUETOOTH;
                                    break;
                                // An unknown code changes no hardware, but the listener is told
                                // earpiece and the unknown code is stored, which the switch
                                // methods then treat as "other".
                                default:
                                    audioRoute = IVoIPObserver.AudioRoute.AUDIO_ROUTE_EARPIECE;
                                    break;
                            }
                            // The listener receives the enum name string and runs on this looper
                            // thread.
                            if (routeChangeListener != null) {
                                routeChangeListener.onAudioRouteChanged(audioRoute.toString());
                            }
                            // Updated only here, so re-applying the current route makes previous
                            // equal current; e.g. re-applying speaker gives previous 1 and current
                            // 1.
                            previousAudioRoute = mAudioRoute;
                            mAudioRoute = _audioRoot;
                            SDKLogger.i("SPEAKER", "Speaker is currently:" + mAudioManager.isSpeakerphoneOn());
                            break;
                        }
                    }

                }

            };
            Looper.loop();
        }

        /**
         * Quitting the looper discards pending messages, including delayed route changes.
         */
        public void quit(){
            mHandler.getLooper().quit();
        }

        public void setAudioInCallMode(){
            mHandler.sendEmptyMessage(AUDIO_IN_CALL);
        }

        /**
         * delay is in milliseconds; 0 queues the change at once.
         */
        public void setAudioRoute(int audioRoot, int delay){
            Message msg = mHandler.obtainMessage();
            msg.arg1 = audioRoot;
            msg.what = SET_AUDIO_ROUTE;
            if(delay == 0){
                mHandler.sendMessage(msg);
            }
            else{
                mHandler.sendMessageDelayed(msg,delay);
            }

        }
    }

    public void setAudioInCallMode() {
        mLooper.setAudioInCallMode();
    }

    public void setAudioInNormalMode() {
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
    }

    public void setAudioInRingtoneMode() {
        mAudioManager.setMode(AudioManager.MODE_RINGTONE);
    }

    public int getAudioMode() {
        return mAudioManager.getMode();
    }

    public boolean isSpeakerOn() {
        return mAudioManager.isSpeakerphoneOn();
    }
    
    /**
     * Direct calls change the speaker without updating mAudioRoute; the route handler also calls
     * this on the looper thread.
     */
    public void setSpeakerphoneOn(boolean on){
    	SDKLogger.e("DialerMediaManager", "Speaker is:" + on);
        mAudioManager.setSpeakerphoneOn(on);
    }


    /**
     * Asks the Bluetooth manager directly rather than reading mAudioRoute.
     */
    public boolean isAudioThruBluetooth() {
        return mDialerBluetoothManager.isUsingBluetoothAudioRoute();
    }

    public int GetRingVolume() {
        int ringVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
        String LogScope = "DialerMediaManager.GetRingVolume";
        SDKLogger.d(LogScope, "called , GetRingVolume is = "+ ringVolume );
        return ringVolume;
    }

    public boolean isBluetoothRootAvailable() {
        if (mDialerBluetoothManager != null) {
            return mDialerBluetoothManager.isBluetoothHeadsetAvailable();
        } else {
            return false;
        }
    }

    public void setEcFixedDelay(int delay){
        NativeInterface.getInstance().setEcFixedDelay(delay);
    }

    /**
     * Shorthand for an immediate change with delay 0.
     */
    public void setAudioRoute(int audioRoot){
        setAudioRoute(audioRoot, 0);
    }

    /**
     * synchronized covers only the posting; the route is applied later on the looper thread, so
     * getAudioRoute can still return the old route right after this returns.
     */
    public synchronized void setAudioRoute(int _audioRoot, int delay){
        SDKLogger.i("DialerMediaManager","Setting audio route:" + _audioRoot + " Delay:" + delay);
        mLooper.setAudioRoute(_audioRoot, delay);
    }

    /**
     * Stops the shared player, loads the raw resource into a new MediaPlayer, picks the stream
     * from the speaker state and starts it. The completion action follows the flags:
     * setSpeakerOffAfterPlay wins over playHoldSound, and looping players never complete.
     */
    private void PlayFile(int resId, boolean loop , boolean setSpeakerOffAfterPlay, boolean playHoldSound) {

        String LogScope = TAG + ".PlayFile";
        SDKLogger.d(LogScope, "Begin");
        // Set before playback is attempted, so it holds resId even when an exception below
        // prevents playback.
        currentPlayingRes = resId;
        try {
            SDKLogger.d(LogScope, "playing file: " + resId);
            stopPlaying();

            player = new MediaPlayer();

            AssetFileDescriptor assetfd = mServiceContext.getResources().openRawResourceFd(resId);

			player.setDataSource(assetfd.getFileDescriptor(), assetfd.getStartOffset(), assetfd.getLength());

			assetfd.close();

            // With speaker on the tone plays on STREAM_ALARM, otherwise on STREAM_VOICE_CALL.
            if (mAudioManager.isSpeakerphoneOn()){
                SDKLogger.d(LogScope, "setting to speaker");
                player.setAudioStreamType(AudioManager.STREAM_ALARM);
            }
            else{
                SDKLogger.d(LogScope, "setting to in call");
                player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }

            // prepare is synchronous and must finish before start.
            player.prepare();

            player.setLooping(loop);

            if (setSpeakerOffAfterPlay) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer player) {
                            // Speaker is turned off directly here, not through the looper, so
                            // mAudioRoute keeps its recorded value.
                            mAudioManager.setSpeakerphoneOn(false);
                            currentPlayingRes = -1;
                        }
                });
            }
            else if(playHoldSound){
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer player) {
                        // Chains the looping hold tone once the begin-hold tone ends.
                        playHoldTonel();
                    }
                });
            }
            else{
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer player) {
                    }
                });
            }

            player.start();

            SDKLogger.d(LogScope, "initWithContext playing file");
        }
        catch (IllegalArgumentException e) {
            SDKLogger.d(LogScope, "IllegalArgumentException: " + e.getMessage());
        }
        catch (IllegalStateException e) {
            SDKLogger.d(LogScope, "IllegalStateException: " + e.getMessage());
        }
        catch (IOException e) {
            SDKLogger.d(LogScope, "IOException: " + e.getMessage());
        }
        SDKLogger.d(LogScope, "End");
    }

    //Starts the native standard sound alert
    public void StartIncomingAlertSound() {

        String LogScope = TAG + ".StartIncomingAlertSound";
        SDKLogger.d(LogScope, "Begin");
        // Set before anything plays, so StopIncomingAlertSound still runs even when nothing
        // played.
        isIncomingAlert = true;
        try {

            stopPlaying();

            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

            player = new MediaPlayer();

            player.setDataSource(mServiceContext, alert);

            if ((mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) ||
                (mAudioManager.getStreamVolume(AudioManager.STREAM_RING) != 0)) {
                SDKLogger.d(LogScope, "initWithContext ringing");
                player.setAudioStreamType(AudioManager.STREAM_RING);
                player.setLooping(true);
                player.prepare();
                player.start();
            } else if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                SDKLogger.d(LogScope, "silent mode");
            } else if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                SDKLogger.d(LogScope, "initWithContext vibrate");
                long pattern[] = {0, 400, 600};
                // Pattern of 0 ms wait, 400 ms on, 600 ms off, repeated from index 0 until
                // StopIncomingAlertSound cancels it.
                mVibrateManager.vibrate(pattern, 0);
            }
        } catch (IOException e) {
            SDKLogger.d(LogScope, "IOException: " + e.getMessage());
        }
        SDKLogger.d(LogScope, "end");
    }

    //Stops the native standard sound alert
    public void StopIncomingAlertSound() {

        String LogScope = TAG + ".StopIncomingAlertSound";
        SDKLogger.d(LogScope, "Begin");
        // Stops the shared player, so whatever tone is playing stops, not only the ringtone.
        if (isIncomingAlert) {
            SDKLogger.d(LogScope, "execute");
            isIncomingAlert = false;
            stopPlaying();
            mVibrateManager.cancel();
        }
        SDKLogger.d(LogScope, "end");
    }

    public void StartRinging(){
        String LogScope = TAG + ".StartRinging";
        SDKLogger.d(LogScope, "Begin");
        // Loops until StopRinging or another tone stops the shared player.
        if (RingingTone != -1)
            PlayFile(RingingTone,true, false, false);
        SDKLogger.d(LogScope, "End");
    }

    public void playBusyTone(){
        String LogScope = TAG + ".playBusyTone";
        SDKLogger.d(LogScope, "Begin");

        mbShouldPlayHold = false;

        // One-shot; when it completes, speaker is turned off and currentPlayingRes is cleared.
        if (BusyTone != -1)
            PlayFile(BusyTone, false, true, false );
        SDKLogger.d(LogScope, "End");
    }
    public void playEndCallTone(){
        String LogScope = TAG + ".playEndCallTone";
        SDKLogger.d(LogScope, "Begin");

        // Ignored while the end-call tone is current; its completion clears currentPlayingRes, so
        // a later call plays it again.
        if(currentPlayingRes == EndCallTone){
            return;
        }

        mbShouldPlayHold = false;

        try {
            if (EndCallTone != -1)
                PlayFile(EndCallTone,false, true, false );
        }
        catch (Exception e) {
            SDKLogger.e("MediaManager.end", "Caught exception while tried to play audio file");
        }
        SDKLogger.d(LogScope, "End");
    }

    /**
     * Loops until stopped or replaced; called by playBeginHoldTone's completion listener.
     */
    public void playHoldTonel() {
        String LogScope = TAG + ".playHoldTonel";
        SDKLogger.d(LogScope, "Begin");
        if (HoldTone != -1)
            PlayFile(HoldTone,true, false, false);
        SDKLogger.d(LogScope, "End");
    }

    public void playBeginHoldTone() {
        String LogScope = TAG + ".playBeginHoldTone";
        SDKLogger.d(LogScope, "Begin");
        // Example: begin plays and sets true, a second begin is ignored, then end plays its tone
        // and sets false.
        if (false == mbShouldPlayHold) {
            mbShouldPlayHold = true;
            SDKLogger.d(LogScope, "play");
            if (BeginHoldTone != -1)
                PlayFile(BeginHoldTone,false, false, true);
        }
        SDKLogger.d(LogScope, "End");
    }

    public void playEndHoldTone() {
        String LogScope = TAG + ".playEndHoldTone";
        SDKLogger.d(LogScope, "Begin");

        if (true == mbShouldPlayHold) {
            mbShouldPlayHold = false;
            SDKLogger.d(LogScope, "play");
            if (EndHoldTone != -1)
                PlayFile(EndHoldTone,false, false, false);
        }
        SDKLogger.d(LogScope, "End");
    }

    public void playAlertTone() {
        String LogScope = TAG + ".playAlertTone";
        SDKLogger.d(LogScope, "Begin");
        if (AlertTone != -1)
            PlayFile(AlertTone,false, false, false);
        SDKLogger.d(LogScope, "End");
    }

    /**
     * The player is stopped and reset but kept; currentPlayingRes is left unchanged.
     */
    public void stopPlaying() {
        String LogScope = TAG + ".stopPlaying";
        if (player == null) {
            SDKLogger.d(LogScope, "player is null");
            return;
        }
        SDKLogger.d(LogScope, "stop playing");
        player.stop();
        player.reset();
    }

    public void StopRinging(){
        String LogScope = TAG + ".StopRinging";
        SDKLogger.d(LogScope, "Begin");
        // Compares ids only, so when both are -1 (no ringing tone and a cleared resource)
        // stopPlaying still runs.
        if (currentPlayingRes != RingingTone) {
            SDKLogger.d(LogScope, "currentPlayingRes: " + currentPlayingRes);
            SDKLogger.d(LogScope, "RingingTone: " + RingingTone);
            SDKLogger.d(LogScope, "the file that is playing is not ringing");
            return;
        }
        stopPlaying();
        SDKLogger.d(LogScope, "stop ringing");
    }

    /**
     * Records whether music was playing and sends a toggle-pause broadcast; RestartMediaPlayer
     * sends the same toggle to resume.
     */
    public void PauseMediaPlayer() {

        mbMusicWasActiveOnCallStart = mAudioManager.isMusicActive();
        if (mbMusicWasActiveOnCallStart) {
            SDKLogger.d("DialerMediaManager.TogglePauseMediaPlayer", "music is active");
            Intent i = new Intent();
            i.setAction("com.android.music.musicservicecommand.togglepause");
            i.putExtra("command", "togglepause");
            Context context = mServiceContext.getApplicationContext();
            context.sendBroadcast(i);
        } else {
            SDKLogger.d("DialerMediaManager.TogglePauseMediaPlayer", "music is inactive");
        }

    }

    /**
     * Acts only after PauseMediaPlayer saw active music, then clears the flag so a second call
     * does nothing.
     */
    public void RestartMediaPlayer() {
        if (mbMusicWasActiveOnCallStart) {
            SDKLogger.d("DialerMediaManager.TogglePauseMediaPlayer", "music is restarting");
            Intent i = new Intent();
            i.setAction("com.android.music.musicservicecommand.togglepause");
            i.putExtra("command", "togglepause");
            Context context = mServiceContext.getApplicationContext();
            context.sendBroadcast(i);
            mbMusicWasActiveOnCallStart = false;
        } else {
            SDKLogger.d("DialerMediaManager.TogglePauseMediaPlayer", "music shouldn't restart");
        }

    }

    private class RingModeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isIncomingAlert) {
                StopIncomingAlertSound();
                StartIncomingAlertSound();
            }
        }
    };

    /**
     * Reads tone ids from preferences and stops the old instance's receivers, Bluetooth manager
     * and looper before building a new one; the static listeners carry over.
     */
    public static void create(Context applicationContext) {

        SDKLogger.i(TAG,"DialerMediaManager:create appcontext:"+applicationContext);

        StorageAndPrefsWrapper sp = StorageAndPrefsWrapper.getInstance();
        int busyTone = sp.getInt("media_busy_tone");
        int ringingTone = sp.getInt("media_ringing_tone");
        int alertTone = sp.getInt("media_alert_tone");
        int endCallTone = sp.getInt("media_end_call_tone");
        int holdTone = sp.getInt("media_hold_tone");
        int beginHoldTone = sp.getInt("media_begin_hold_tone");
        int endHoldTone = sp.getInt("media_end_hold_tone");
        if (mInstance != null) {
            mInstance.StopDialerMediaManager();
        }

        mInstance = new DialerMediaManager(applicationContext, busyTone, ringingTone, alertTone, endCallTone, holdTone, beginHoldTone, endHoldTone);
        SDKLogger.i(TAG,"DialerMediaManager:create instance:"+mInstance);
    }


    public interface AudioFocusLostListener {
        void  onAudioFocusLost();
    }
    /**
     * Receives the IVoIPObserver.AudioRoute name and is called on the looper thread.
     */
    public interface OnAudioRouteChangeListener {
        void onAudioRouteChanged(String audioRoute);
    }

}
