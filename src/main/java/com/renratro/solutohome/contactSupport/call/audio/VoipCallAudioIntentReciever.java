package com.renratro.solutohome.contactSupport.call.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Tracks where a VoIP call's audio should go while the call lasts: registered from callStart to
 * callEnd, it follows wired-headset plugs and bluetooth headset connections. The loudspeaker, once
 * asked for, wins until a headset is connected; otherwise a bluetooth headset comes before a wired one,
 * and the earpiece is the default. Every change is applied to the SDK and reported to the listener.
 */
public class VoipCallAudioIntentReciever extends BroadcastReceiver {

    private final AudioManager mAudioManager;
    private final BluetoothAdapter mBluetoothAdapter;
    private final GreenfieldAudioOutputController mAudioOutputController;
    private final Context mContext;

    private AudioOutputTypeChangeListener mAudioOutputTypeChangeListener;
    private AudioOutputType mAudioOutputType = AudioOutputType.Default;
    private boolean mIsRegistered;
    private boolean mIsSpeakerOn;
    private boolean mIsHeadsetPlugged;
    private boolean mIsBtHeadsetConnected;

    public VoipCallAudioIntentReciever(AudioManager audioManager, BluetoothAdapter bluetoothAdapter,
                                       GreenfieldAudioOutputController audioOutputController, Context context) {
        mAudioManager = audioManager;
        mBluetoothAdapter = bluetoothAdapter;
        mAudioOutputController = audioOutputController;
        mContext = context;
    }

    public void callStart() {
        mIsSpeakerOn = false;
        mIsHeadsetPlugged = mAudioManager.isWiredHeadsetOn();
        mIsBtHeadsetConnected = mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()
                && mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        if (!mIsRegistered) {
            IntentFilter filter = new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            mContext.registerReceiver(this, filter);
            mIsRegistered = true;
        }
        updateAudioOutputType(true);
    }

    public void callEnd() {
        if (mIsRegistered) {
            mContext.unregisterReceiver(this);
            mIsRegistered = false;
        }
        mIsSpeakerOn = false;
        mAudioOutputTypeChangeListener = null;
    }

    public void setSpeaker(boolean isSpeakerOn) {
        mIsSpeakerOn = isSpeakerOn;
        updateAudioOutputType(true);
    }

    /**
     * Applies the current output type to the SDK again, e.g. after the SDK changed the route by itself.
     */
    public void resetToCurrentAudioRoute() {
        mAudioOutputController.setAudioOutputType(mAudioOutputType);
    }

    public AudioOutputType getAudioOutputType() {
        return mAudioOutputType;
    }

    public boolean getIsRegistered() {
        return mIsRegistered;
    }

    public void setAudioOutputTypeChangeListener(AudioOutputTypeChangeListener audioOutputTypeChangeListener) {
        mAudioOutputTypeChangeListener = audioOutputTypeChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (AudioManager.ACTION_HEADSET_PLUG.equals(action)) {
            mIsHeadsetPlugged = intent.getIntExtra("state", 0) == 1;
            if (mIsHeadsetPlugged) {
                mIsSpeakerOn = false;
            }
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            if (state == BluetoothProfile.STATE_CONNECTED) {
                mIsBtHeadsetConnected = true;
                mIsSpeakerOn = false;
            } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                mIsBtHeadsetConnected = false;
            }
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON) != BluetoothAdapter.STATE_ON) {
            mIsBtHeadsetConnected = false;
        }
        updateAudioOutputType(false);
    }

    private void updateAudioOutputType(boolean applyUnchanged) {
        AudioOutputType newValue = mIsSpeakerOn ? AudioOutputType.Speaker
                : mIsBtHeadsetConnected ? AudioOutputType.BtHeadset
                : mIsHeadsetPlugged ? AudioOutputType.Headset
                : AudioOutputType.Default;
        AudioOutputType previousValue = mAudioOutputType;
        if (newValue == previousValue && !applyUnchanged) {
            return;
        }
        mAudioOutputType = newValue;
        mAudioOutputController.setAudioOutputType(newValue);
        if (newValue != previousValue && mAudioOutputTypeChangeListener != null) {
            mAudioOutputTypeChangeListener.onChange(previousValue, newValue);
        }
    }
}
