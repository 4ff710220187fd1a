/*
 * Plays a short bundled sound each time playClickSoundIfNeeded is called, but only while the
 * boolean configuration key "playSoundOnButtonClick" is true, with false as the default. Each call
 * creates its own MediaPlayer, which releases itself when playback completes. Any exception during
 * the lookup or playback is logged rather than thrown, so callers never see a failure.
 */
package com.renratro.solutohome.contactSupport.call.sounds;

import android.content.Context;
import android.media.MediaPlayer;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

/**
 * A simple class which reproduce the click sound if it's enabled through configuration key "playSoundOnButtonClick"
 */
public class ButtonClickSoundPlayer {
    private static final Logger logger = LoggerFactory.getLogger(ButtonClickSoundPlayer.class);

    private ConfigurationSet mConfigurationSet;
    private Context mContext;

    @Inject
    public ButtonClickSoundPlayer(ConfigurationSet configurationSet, @ForApplication Context context) {
        mConfigurationSet = configurationSet;
        mContext = context;
    }

    public void playClickSoundIfNeeded(){
        try {
            // The key is read on every call rather than cached at construction, so a configuration
            // change takes effect on the next click.
            boolean playSoundOnButtonClick = mConfigurationSet.getBoolean("playSoundOnButtonClick", false);
            if (playSoundOnButtonClick) {
                MediaPlayer mp = MediaPlayer.create(mContext, R.raw.transfer_call_sound);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
            }
        }
        catch (Exception e){
            logger.error("Error playing sound on click", e);
        }
    }
}
