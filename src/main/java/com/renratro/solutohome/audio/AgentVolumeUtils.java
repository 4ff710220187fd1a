/*
 * Decides whether the media (music) stream is loud enough. It compares the current level, as a
 * whole percentage of the stream maximum, against a minimum read from the configuration set on
 * each call.
 */
package com.renratro.solutohome.audio;

import android.content.Context;
import android.media.AudioManager;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;

/**
 * helper class that provides volume attributes and volume utility methods.
 */
public class AgentVolumeUtils {

    private final AudioManager mAudioManager;
    private final ConfigurationSet mConfigurationSet;

    public AgentVolumeUtils(@ForApplication Context context, ConfigurationSet configurationSet) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mConfigurationSet = configurationSet;
    }

    /**
     * A zero volume always fails, even with the default minimum of 0. Integer division truncates:
     * current 7 of max 15 gives 700 / 15 = 46, so a minimum of 50 fails and 46 passes.
     */
    public boolean isMediaVolumeSufficient() {
        return getCurrentMediaVolume() > 0 && currentMediaVolumePercentage() >= minimumMediaVolumePercentageRequired();
    }

    private int getCurrentMediaVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private int getMaxMediaVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private int currentMediaVolumePercentage() {
        return getCurrentMediaVolume() * 100 / getMaxMediaVolume();
    }

    private int minimumMediaVolumePercentageRequired() {
        return mConfigurationSet.getInt("minimum_media_volume_percentage_required", 0);
    }
}
