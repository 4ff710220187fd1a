/*
 * Notified by AudioTrack when a sound ends, is stopped, is replaced or cannot load.
 */
package com.renratro.solutohome.audio;

public interface SoundCompletedCallback {
    void onComplete();
}
