package com.renratro.solutohome.screenshare;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;

import javax.inject.Inject;

/**
 * Title and text of the screen-share request notification, from the configuration, with the
 * app's resources as defaults.
 */
public class ScreenShareNotificationProperties {
    private final ConfigurationSet mConfigurationSet;
    private final Context mContext;

    @Inject
    public ScreenShareNotificationProperties(ConfigurationSet configurationSet, @ForApplication Context context) {
        mConfigurationSet = configurationSet;
        mContext = context;
    }

    public String getTitle() {
        return mConfigurationSet.getString("screenshare_notification_title", mContext.getString(R.string.screenshare_notification_title));
    }

    public String getNotificationText() {
        return mConfigurationSet.getString("screenshare_notification_text", mContext.getString(R.string.screenshare_notification_text));
    }
}
