/*
 * Builds the receiver for call-audio intents from the application context. It passes the audio
 * service cast to AudioManager, the default Bluetooth adapter, a new
 * GreenfieldAudioOutputController, and the context itself.
 */
package com.renratro.solutohome.di.modules;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.contactSupport.call.audio.GreenfieldAudioOutputController;
import com.renratro.solutohome.contactSupport.call.audio.VoipCallAudioIntentReciever;

public class VoipModule {

    VoipCallAudioIntentReciever provideVoipCallAudioIntentReciever(@ForApplication Context context) {
        // getDefaultAdapter returns null on devices without Bluetooth, and that null is passed on
        // to the receiver.
        return new VoipCallAudioIntentReciever(
                (AudioManager)context.getSystemService(Context.AUDIO_SERVICE),
                BluetoothAdapter.getDefaultAdapter(),
                new GreenfieldAudioOutputController(),
                context
        );
    }
}
