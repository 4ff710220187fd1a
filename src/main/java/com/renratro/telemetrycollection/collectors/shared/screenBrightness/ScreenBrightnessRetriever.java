/*
 * Reads the system screen-brightness mode and level from Settings.System through the application
 * Context and returns them as a ScreenBrightness, or null if either read throws.
 */
package com.renratro.telemetrycollection.collectors.shared.screenBrightness;

import android.content.Context;
import android.provider.Settings;

import com.renratro.diframework.ForApplication;

public class ScreenBrightnessRetriever
{
    public ScreenBrightnessRetriever(@ForApplication Context context)
    {
        mContext = context;
    }

    public ScreenBrightness retrieve()
    {
        ScreenBrightness screenBrightness = null;
        try
        {
            screenBrightness = new ScreenBrightness();
            // IsAutoBrightness is true only when the mode setting equals
            // SCREEN_BRIGHTNESS_MODE_AUTOMATIC; getInt throws SettingNotFoundException when a
            // setting is absent, and the catch turns that into a null result.
            screenBrightness.IsAutoBrightness = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) ==  Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
            screenBrightness.Brightness = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        }
        catch (Exception e)
        {
            screenBrightness = null;
        }

        return screenBrightness;
    }

    public Context mContext;
}
