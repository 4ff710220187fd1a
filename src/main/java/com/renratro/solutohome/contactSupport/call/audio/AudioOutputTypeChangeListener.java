package com.renratro.solutohome.contactSupport.call.audio;

public interface AudioOutputTypeChangeListener {

    void onChange(AudioOutputType previousValue, AudioOutputType newValue);
}
