/*
 * Plays one raw sound resource through a MediaPlayer, either once or looping, and reports the end
 * through an optional callback. Each play call first tears down any player still active, then
 * prepares a fresh one. The completion listener, stop() and a replacing play all go through
 * onCompleted(), which releases the current player and notifies the stored callback.
 */
package com.renratro.solutohome.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioTrack {

    private static final Logger logger = LoggerFactory.getLogger(AudioTrack.class);

    private final Context mContext;
    private int mResId;
    private MediaPlayer mMediaPlayer = null;
    private SoundCompletedCallback mCompletedCallback;

    /**
     * @param context
     * @param resId The resource identifier of the raw sound resource
     */
    public AudioTrack(Context context, int resId) {
        this.mContext = context;
        this.mResId = resId;
    }

    public void playOnce() {
        playOnce(null);
    }

    private void createAndPlay(boolean loop, SoundCompletedCallback completedCallback) {
        // A replaced player counts as finished, so its old callback fires before the new one is
        // stored.
        if (mMediaPlayer != null) {
            onCompleted();
        }
        mCompletedCallback = completedCallback;
        mMediaPlayer = this.createMediaPlayer(completedCallback);

        // No player could be created: report completion right away
        if (mMediaPlayer == null) {
            if (completedCallback != null) {
                completedCallback.onComplete();
            }
            return;
        }

        // Looping players get no completion listener, so only stop() or a later play call releases
        // them and fires the callback.
        if (loop) {
            mMediaPlayer.setLooping(loop);
        }
        else {
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onCompleted();
                }
            });
        }
        mMediaPlayer.start();
    }

    /**
     *
     * @return media player if created otherwise return null
     */
    private MediaPlayer createMediaPlayer(SoundCompletedCallback completedCallback){
        MediaPlayer mp = new MediaPlayer();
        // The stream type is set before the data source and prepare(); it routes playback through
        // the voice-call stream.
        mp.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        try {
            AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(mResId);
            if (afd == null) {
                return null;
            }
            try {
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
            } finally {
                // The descriptor is closed once the data source is set, even if setting it throws.
                afd.close();
            }

            // prepare() is synchronous, so the player is ready to start when it returns. Any
            // failure in this block releases the player and yields null.
            mp.prepare();
        } catch (Exception e) {
            logger.error("AudioTrack prepare failed", e);
            mp.release();
            mp = null;
        }
        return mp;
    }

    public void playOnce(SoundCompletedCallback completedCallback) {
        createAndPlay(false, completedCallback);
    }

    public void playInLoop() {
        playInLoop(null);
    }

    public void playInLoop(SoundCompletedCallback completedCallback) {
        createAndPlay(true, completedCallback);
    }

    /**
     * Does nothing when no player is active, so a one-shot track that already finished is not
     * reported again.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            onCompleted();
        }
    }

    private void release() {
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    /**
     * Release comes before the callback, so a callback that starts another play finds no old
     * player to tear down.
     */
    private void onCompleted() {
        release();
        if (mCompletedCallback != null) {
            mCompletedCallback.onComplete();
        }
    }
}
