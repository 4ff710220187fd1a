/*
 * Callback contract through which the SIP layer reports call, registration, network, log, audio
 * route and Bluetooth events, together with the enums those events carry. SipCallbacksReceiver
 * rebuilds CallState, BluetoothState, AudioRoute and BluetoothButtonsState by name with valueOf,
 * but rebuilds RegisterState from its ordinal. Renaming constants in the former or reordering
 * constants in RegisterState therefore changes how received events decode.
 */
package net.obvovan.clear2voip.api.interfaces;

public interface IVoIPObserver {

    /**
     * Covers call lifecycle states, plugin-stage states and disconnect-reason variants, and is
     * passed to onCallState along with the call key and the remote URL.
     */
    public enum CallState {
        CALL_STATE_DISCONNECTED, CALL_STATE_DISCONNECTEDMEDIACHANGED, CALL_STATE_INCOMING, CALL_STATE_CALLING, CALL_STATE_RINGING,
        CALL_STATE_CONFIRMED, CALL_STATE_LOCALHOLD, CALL_STATE_REMOTEHOLD, CALL_STATE_LOCAL_REMOTE_HOLD,
        //Plugin State
        CALL_STATE_CONNECTING, CALL_STATE_EARLY, CALL_STATE_STARTING, CALL_STATE_MEDIAACTIVE,
        //Disconnected reasons
        CALL_STATE_DISCONNECTEDDUETOBUSY, CALL_STATE_DISCONNECTEDDUETONETWORKCHANGE, CALL_STATE_DISCONNECTEDDUETONOMEDIA, CALL_STATE_DISCONNECTEDDUETOTIMEOUT,
        CALL_STATE_RENEWING_MEDIA, CALL_STATE_RENEWING_WAITING_FOR_HOLD, CALL_STATE_WAIT_FOR_HOLD_RESPONSE,
    }

    /**
     * The declared order matters here, because broadcasts carry this enum's ordinal and not its
     * name.
     */
    public enum RegisterState {
        REGISTRATION_SUCCESS, REGISTRATION_ERROR_CREDENTIALS, REGISTRATION_ERROR_TIMEOUT, REGISTRATION_UNREGISTERED,
        REGISTRATION_RESOLVE_ERROR, REGISTRATION_SERVICE_UNAVAILABLE, REGISTRATION_ERROR_UNKNOWN
    }

    /**
     * Names the configurable SDK settings, covering SIP timers, NAT traversal with TURN, codecs,
     * audio processing and registration.
     */
    public enum ConfigurationKey {
        TSX_TIMER, ENABLE_ICE, USER_AGENT, LOG_LEVEL, WEBRTC_LOG_LEVEL,
        PLAYBACK_LATENCY, CAPTURE_LATENCY, ENABLE_TURN, TURN_SERVER, TURN_PORT,
        USE_TCP_FOR_TURN, TURN_REALM, TURN_USER, TURN_PASSWORD, KEEP_ALIVE_INTERVAL,
        REGISTRATION_TIMEOUT, ENABLE_NAT, USE_OPUS, USE_G722, USE_G711, USE_ILBC,
        USE_REGISTRATION, MIN_RATE, MAX_RATE, USE_AGC, NS_TYPE,
        EC_TYPE, SENSIYA_WATCH_TYPE, DISABLE_REGISTRATION_REFRESH,
        NO_MEDIA_PERIOD,
    }

    public enum AudioRoute {
        AUDIO_ROUTE_EARPIECE, AUDIO_ROUTE_SPEAKER, AUDIO_ROUTE_BLUETOOTH
    }

    public enum BluetoothState {
        BLUETOOTH_CONNECTED, BLUETOOTH_DISCONNECTED
    }

    public enum BluetoothButtonsState {
        BLUETOOTH_BUTTONS
    }

    /**
     * key identifies the call and url its remote contact; the receiver takes both from string
     * extras 0 and 2.
     */
    public void onCallState(String key, CallState callState, String url);

    /**
     * expires comes from the broadcast's second int extra, which reads as -1 when it is absent.
     */
    public void onRegisterState(RegisterState registerState, int expires);

    public void onSipStarted();

    public void onSipStartFailed();

    public void onSipStopped();

    public void onNetworkRegained();

    public void onNetworkLost();

    public void onNetworkChanged();

    /**
     * The receiver passes int extra 0 as level and string extra 0 as message.
     */
    public void onLog(int level, String message);

    public void onAudioRouteChange(AudioRoute value);

    public void onBluetoothState(BluetoothState value);

    /**
     * The receiver fills these from string extras 1 and 2 and then int extras 0 and 1, in that
     * order.
     */
    public void onBluetoothBtnState(BluetoothButtonsState uiEventType, String l1Value, String l2Value, Integer l3Value, Integer code);
}
