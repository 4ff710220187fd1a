package com.renratro.solutohome.contactSupport.call.greenfieldWrapper;

import android.os.Handler;
import android.os.Looper;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.api.models.RegistrationData;
import net.obvovan.clear2voip.api.models.StatisticsData;
import net.obvovan.clear2voip.appinterface.Clear2VoIPClient;
import net.obvovan.clear2voip.appinterface.SIPHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One call placed through the Greenfield SDK. It follows the SDK's events: once SIP runs it sets the
 * account, once the account is registered it dials with the headers, and from then on it passes the
 * states of its own call (the first one reported for its URI) to the listener. After the call ended it
 * passes nothing more and stops listening.
 */
public class GFCall implements IVoIPObserver {

    private final Clear2VoIPClient mClient;
    private final GFCallListener mListener;
    private final RegistrationData mRegistrationData;
    private final String mUri;
    private final Map<String, String> mHeaders;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private String mCallKey;
    private boolean mAccountSet;
    private boolean mDialed;
    private boolean mConnecting;
    private boolean mConnected;
    private boolean mOnHold;
    private boolean mEndRequested;
    private boolean mEnded;

    GFCall(Clear2VoIPClient client, GFCallListener listener, RegistrationData registrationData, String uri,
           Map<String, String> headers) {
        mClient = client;
        mListener = listener;
        mRegistrationData = registrationData;
        mUri = uri;
        mHeaders = headers;
    }

    void start() {
        mClient.addEventsListener(this);
        if (mClient.isInitialized()) {
            setAccount();
        }
    }

    /**
     * Hangs the call up. Before anything was dialled the call is just dropped; when it was dialled but
     * its key is not known yet, it is hung up as soon as its first state arrives.
     */
    public void end() {
        if (mEnded) {
            return;
        }
        if (mCallKey != null) {
            mClient.hangup(mCallKey);
        } else if (mDialed) {
            mEndRequested = true;
        } else {
            finish();
        }
    }

    /**
     * The SDK's statistics of this call (also after it ended), or null before it was placed.
     */
    public StatisticsData getStatistics() {
        return mCallKey == null ? null : mClient.getStatistics(mCallKey);
    }

    private void setAccount() {
        if (!mAccountSet && !mEnded) {
            mAccountSet = true;
            mClient.setAccount(mRegistrationData);
        }
    }

    private void dial() {
        mDialed = true;
        List<SIPHeader> headers = new ArrayList<SIPHeader>();
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            headers.add(new SIPHeader(header.getKey(), header.getValue()));
        }
        mClient.dialWithHeaders(mUri, headers);
    }

    private void finish() {
        mEnded = true;
        // The client is walking its listeners right now, so this one leaves after that walk.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mClient.removeEventsListener(GFCall.this);
            }
        });
    }

    @Override
    public void onSipStarted() {
        setAccount();
    }

    @Override
    public void onSipStartFailed() {
        if (!mEnded) {
            finish();
            mListener.onSipStartFailed();
        }
    }

    @Override
    public void onRegisterState(RegisterState registerState, int expires) {
        if (mEnded || mDialed || !mAccountSet) {
            return;
        }
        if (registerState == RegisterState.REGISTRATION_SUCCESS) {
            dial();
        } else {
            finish();
            mListener.onDisconnected(true, "SIP registration failed: " + registerState);
        }
    }

    @Override
    public void onCallState(String key, CallState callState, String url) {
        if (mEnded || !mDialed) {
            return;
        }
        if (mCallKey == null) {
            if (!mUri.equals(url)) {
                return;
            }
            mCallKey = key;
            if (mEndRequested) {
                mClient.hangup(key);
            }
        } else if (!mCallKey.equals(key)) {
            return;
        }

        switch (callState) {
            case CALL_STATE_STARTING:
            case CALL_STATE_CALLING:
            case CALL_STATE_EARLY:
            case CALL_STATE_RINGING:
            case CALL_STATE_CONNECTING:
                if (!mConnecting && !mConnected) {
                    mConnecting = true;
                    mListener.onConnecting();
                }
                break;
            case CALL_STATE_CONFIRMED:
            case CALL_STATE_MEDIAACTIVE:
                if (!mConnected) {
                    mConnected = true;
                    mListener.onConnected();
                } else if (mOnHold) {
                    mOnHold = false;
                    mListener.onHoldStateChanged(false);
                }
                break;
            case CALL_STATE_LOCALHOLD:
            case CALL_STATE_REMOTEHOLD:
            case CALL_STATE_LOCAL_REMOTE_HOLD:
                if (!mOnHold) {
                    mOnHold = true;
                    mListener.onHoldStateChanged(true);
                }
                break;
            case CALL_STATE_DISCONNECTED:
                finish();
                mListener.onDisconnected(false, null);
                break;
            case CALL_STATE_DISCONNECTEDMEDIACHANGED:
            case CALL_STATE_DISCONNECTEDDUETOBUSY:
            case CALL_STATE_DISCONNECTEDDUETONETWORKCHANGE:
            case CALL_STATE_DISCONNECTEDDUETONOMEDIA:
            case CALL_STATE_DISCONNECTEDDUETOTIMEOUT:
                finish();
                mListener.onDisconnected(true, callState.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onAudioRouteChange(AudioRoute audioRoute) {
        if (mDialed && !mEnded) {
            mListener.onAudioRouteChanged(audioRoute);
        }
    }

    @Override
    public void onNetworkLost() {
        onNetworkEvent(NetworkEvent.NetworkLost);
    }

    @Override
    public void onNetworkChanged() {
        onNetworkEvent(NetworkEvent.NetworkChanged);
    }

    @Override
    public void onNetworkRegained() {
        onNetworkEvent(NetworkEvent.NetworkRegained);
    }

    private void onNetworkEvent(NetworkEvent networkEvent) {
        if (mDialed && !mEnded) {
            mListener.onNetworkEvent(networkEvent);
        }
    }

    @Override
    public void onSipStopped() {
    }

    @Override
    public void onLog(int level, String message) {
    }

    @Override
    public void onBluetoothState(BluetoothState bluetoothState) {
    }

    @Override
    public void onBluetoothBtnState(BluetoothButtonsState bluetoothButtonsState, String l1Value, String l2Value,
                                    Integer l3Value, Integer code) {
    }
}
