package com.renratro.solutohome.audio;

import android.content.Context;

import com.renratro.diframework.ForApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds AudioTrack instances that all share the context injected here.
 */
public class AudioTrackFactory {

    private final Logger logger = LoggerFactory.getLogger(AudioTrackFactory.class);

    private final Context mContext;

    public AudioTrackFactory(@ForApplication Context context) {
        mContext = context;
    }

    /**
     *
     * @param resId The resource identifier of the raw sound resource
     * @return The new instance of the AudioTrack or null if something is wrong
     */
    public AudioTrack createAudioTrack(int resId) {
        // Any construction failure is logged and handed to the caller as null rather than thrown.
        try {
            return new AudioTrack(mContext, resId);
        } catch (Exception e) {
            logger.error("createAudioTrack exception",  e);
        }

        return null;
    }


}
