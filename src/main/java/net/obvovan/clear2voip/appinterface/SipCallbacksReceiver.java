/*
 * Receives broadcast intents from the SIP layer and turns them into typed calls on a
 * Clear2VoIPClient. One shared instance comes from getInstance, and setClear2VoIPClient must
 * supply a client before any matching broadcast arrives, because every dispatch path calls through
 * that field. onReceive matches the action against the app's package name, an underscore and one
 * of three callback names. It hands Bluetooth and audio-route events to their parsers and decodes
 * SIP events from a title extra plus three string and three int extras. An incoming call that is
 * the only call can also launch the activity the client configures.
 */
package net.obvovan.clear2voip.appinterface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.utils.SDKLogger;

public class SipCallbacksReceiver extends BroadcastReceiver
{
    private static final String TAG = "SipCallbacksReceiver";
    /**
     * Extra names on the activity intent launched for an incoming call; they carry the call key
     * and the remote contact URL.
     */
    private static final String CALL_KEY = "call_key";
    private static final String CALL_URL = "call_contact";

    /**
     * Target of every dispatched event; it stays null until setClear2VoIPClient is called.
     */
    private Clear2VoIPClient mClear2VoIPClient = null;

    /**
     * These are base action names: a matching broadcast must put the receiving app's package name
     * and an underscore in front of them, as getPackagePreffix builds.
     */
    public static String INTENT_EVENT_CALLBACK = "net.obvovan.clear2voip.SIPCallback";
    public static String BLUETOOTH_EVENT_CALLBACK = "net.obvovan.clear2voip.BluetoothCallback";
    public static String AUDIO_ROUTE_EVENT_CALLBACK = "net.obvovan.clear2voip.AudioRouteCallback";

    /**
     * Extra key naming the event a broadcast carries; its value is compared against the ON_
     * constants below.
     */
    public static final String EVENT_TITLE = "EVENT_TITLE";

    /**
     * Positional payload keys whose meaning depends on the event, e.g. ON_CALL_STATE reads string
     * 0 as the call key, string 1 as the state name and string 2 as the URL.
     */
    public static final String EVENT_STRING_PARAM_0 = "EVENT_STRING_PARAM_0";
    public static final String EVENT_STRING_PARAM_1 = "EVENT_STRING_PARAM_1";
    public static final String EVENT_STRING_PARAM_2 = "EVENT_STRING_PARAM_2";

    /**
     * Int payload keys; the parsers read a missing one as -1.
     */
    public static final String EVENT_INT_PARAM_0 = "EVENT_INT_PARAM_0";
    public static final String EVENT_INT_PARAM_1 = "EVENT_INT_PARAM_1";
    public static final String EVENT_INT_PARAM_2 = "EVENT_INT_PARAM_2";

    /*
    * SIP callbacks
     */
    public static final String ON_CALL_STATE = "ON_CALL_STATE";

    public static final String ON_REGISTER_STATE = "ON_REGISTER_STATE";

    public static final String ON_SIP_STARTED = "ON_SIP_STARTED";

    public static final String ON_SIP_START_FAILED = "ON_SIP_START_FAILED";

    public static final String ON_SIP_STOPPED = "ON_SIP_STOPPED";


    public static final String ON_NETWORK_REGAINED = "ON_NETWORK_REGAINED";

    public static final String ON_NETWORK_LOST = "ON_NETWORK_LOST";

    public static final String ON_NETWORK_CHANGED = "ON_NETWORK_CHANGED";

    public static final String ON_LOG = "ON_LOG";

    /*
    * Bluetooth intents
     */
    public static final String ON_SCO_STATE = "ON_SCO_STATE";

    public static final String ON_BLUETOOTH_STATE = "ON_BLUETOOTH_STATE";

    public static final String ON_BLUETOOTH_BUTTONS_STATE = "ON_BLUETOOTH_BUTTONS_STATE";

    /**
     * Created on first request; getInstance is synchronized, so concurrent first calls still
     * create only one instance.
     */
    private static SipCallbacksReceiver mInstance = null;

    public synchronized static SipCallbacksReceiver getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new SipCallbacksReceiver();
        }

        return mInstance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private SipCallbacksReceiver()
    {
        SDKLogger.d(TAG, "Instance created");
    }

    /**
     * Replaces the dispatch target, so later broadcasts go to the most recently set client.
     */
    public void setClear2VoIPClient(Clear2VoIPClient Clear2VoIPClient)
    {
	    mClear2VoIPClient = Clear2VoIPClient;
    }

    /**
     * Scopes action names to this app, e.g. package com.example.app gives the prefix
     * com.example.app_.
     */
    private String getPackagePreffix(Context context)
    {
        return context.getPackageName() + "_";
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Intents without an action are ignored.
        if (intent.getAction() != null)
        {
            // The full expected action is rebuilt for each check, e.g.
            // com.example.app_net.obvovan.clear2voip.BluetoothCallback for Bluetooth events.
            if (intent.getAction().equals(getPackagePreffix(context) + BLUETOOTH_EVENT_CALLBACK))
            {
                parseBluetoothEvent(intent);
            }
            else if (intent.getAction().equals(getPackagePreffix(context) + AUDIO_ROUTE_EVENT_CALLBACK))
            {
                parseAudioRouteEvent(intent);
            }
            else if (intent.getAction().equals(getPackagePreffix(context) + INTENT_EVENT_CALLBACK))
            {
                // All six payload extras are read up front, even though each SIP event uses only
                // some of them.
                String eventTitle = intent.getStringExtra(EVENT_TITLE);

                int param0Int = intent.getIntExtra(EVENT_INT_PARAM_0, -1);
                int param1Int = intent.getIntExtra(EVENT_INT_PARAM_1, -1);
                int param2Int = intent.getIntExtra(EVENT_INT_PARAM_2, -1);

                String param0String = intent.getStringExtra(EVENT_STRING_PARAM_0);
                String param1String = intent.getStringExtra(EVENT_STRING_PARAM_1);
                String param2String = intent.getStringExtra(EVENT_STRING_PARAM_2);

                // A title that matches no case is dropped, and no callback runs.
                switch (eventTitle)
                {
                    case ON_CALL_STATE: {
                        // valueOf needs the exact constant name, such as CALL_STATE_INCOMING; any
                        // other text makes it throw IllegalArgumentException.
                        IVoIPObserver.CallState callState = IVoIPObserver.CallState.valueOf(param1String);

                        // Every call state is forwarded here; only CALL_STATE_INCOMING gets the
                        // extra handling below.
                        mClear2VoIPClient.onCallState(param0String, callState, param2String);

                        switch (callState) {
                            case CALL_STATE_INCOMING: {
                                // A null action means no launch is configured, and the intent step
                                // is skipped.
                                String action = mClear2VoIPClient.getIncomingCallAction();

                                if (action != null && mClear2VoIPClient.getNumberOfCalls() == 1) { //Call intent only if it is the only incoming call
                                    // The launch intent carries the call key and the contact URL
                                    // under CALL_KEY and CALL_URL.
                                    Intent sipIntent = new Intent();
                                    sipIntent.setAction(action);

                                    sipIntent.putExtra(CALL_KEY, param0String);
                                    sipIntent.putExtra(CALL_URL, param2String);

                                    // setFlags clears any earlier flags before the adds;
                                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's
                                    // context starts the activity outside any existing task.
                                    sipIntent.setFlags(Intent.FLAG_FROM_BACKGROUND);
                                    sipIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                                    sipIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    sipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    SDKLogger.d(TAG, "onCallState incoming call, before firing intent");

                                    PackageManager manager = context.getPackageManager();
                                    // resolveActivity returns null when no installed activity
                                    // handles the action, so the launch is skipped instead of
                                    // startActivity throwing ActivityNotFoundException.
                                    if (sipIntent.resolveActivity(manager) != null) {
                                        SDKLogger.d(TAG, "onCallState incoming call, firing intent");

                                        context.startActivity(sipIntent);
                                    }
                                }

                            }
                            break;
                        }
                    }
                    break;
                    case ON_REGISTER_STATE:
                        // param0Int is the RegisterState ordinal, so 0 gives REGISTRATION_SUCCESS
                        // and 6 gives REGISTRATION_ERROR_UNKNOWN, and any value outside 0 to 6
                        // throws; param1Int is passed on as the expiry.
                        mClear2VoIPClient.onRegisterState(IVoIPObserver.RegisterState.values()[param0Int], param1Int);
                        break;
                    case ON_SIP_STARTED:
                        mClear2VoIPClient.onSipStarted();
                        break;
                    case ON_SIP_START_FAILED:
                        mClear2VoIPClient.onSipStartFailed();
                        break;
                    case ON_SIP_STOPPED:
                        mClear2VoIPClient.onSipStopped();
                        break;
                    case ON_NETWORK_REGAINED:
                        mClear2VoIPClient.onNetworkRegained();
                        break;
                    case ON_NETWORK_LOST:
                        mClear2VoIPClient.onNetworkLost();
                        break;
                    case ON_NETWORK_CHANGED:
                        mClear2VoIPClient.onNetworkChanged();
                        break;
                    case ON_LOG:
                        // Log events use slot 0 of both payload types, the int for the level and
                        // the string for the message.
                        mClear2VoIPClient.onLog(param0Int, param0String);
                        break;
                }
            }
        }
    }

    /**
     * Maps the title to an index first, then decodes string extra 0 as the enum name for that
     * index.
     */
    private void parseBluetoothEvent(Intent intent)
    {
        String eventTitle = intent.getStringExtra(EVENT_TITLE);

        int param0Int = intent.getIntExtra(EVENT_INT_PARAM_0, -1);
        int param1Int = intent.getIntExtra(EVENT_INT_PARAM_1, -1);
        int param2Int = intent.getIntExtra(EVENT_INT_PARAM_2, -1);

        String param0String = intent.getStringExtra(EVENT_STRING_PARAM_0);
        String param1String = intent.getStringExtra(EVENT_STRING_PARAM_1);
        String param2String = intent.getStringExtra(EVENT_STRING_PARAM_2);

        // -1 marks an unknown title, which matches no case in the second switch and so produces no
        // callback.
        int eventId = -1;
        switch (eventTitle)
        {
            case ON_BLUETOOTH_STATE:
                eventId = 0;
                break;
            case ON_SCO_STATE:
                // SCO state broadcasts are reported as audio route changes, not as Bluetooth
                // state.
                eventId = 1;
                break;
            case ON_BLUETOOTH_BUTTONS_STATE:
                eventId = 2;
                break;
        }

        switch (eventId)
        {
            case 0:
                IVoIPObserver.BluetoothState btState = IVoIPObserver.BluetoothState.valueOf(param0String);
                mClear2VoIPClient.onBluetoothState(btState);
                break;
            case 1:
                IVoIPObserver.AudioRoute audioRoute = IVoIPObserver.AudioRoute.valueOf(param0String);
                mClear2VoIPClient.onAudioRouteChange(audioRoute);
                break;
            case 2:
                IVoIPObserver.BluetoothButtonsState buttonsState = IVoIPObserver.BluetoothButtonsState.valueOf(param0String);
                // The argument order differs from the extras: strings 1 and 2 become the two label
                // values, int 0 becomes the third value and int 1 becomes the code.
                mClear2VoIPClient.onBluetoothBtnState(buttonsState, param1String, param2String, param0Int, param1Int);
                break;
        }
    }

    /**
     * Audio route broadcasts carry only the route name, in string extra 0, e.g.
     * AUDIO_ROUTE_SPEAKER.
     */
    private void parseAudioRouteEvent(Intent intent)
    {
        String param0String = intent.getStringExtra(EVENT_STRING_PARAM_0);

        IVoIPObserver.AudioRoute audioRoute = IVoIPObserver.AudioRoute.valueOf(param0String);
        mClear2VoIPClient.onAudioRouteChange(audioRoute);
    }
}
