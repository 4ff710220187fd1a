package com.renratro.telemetrycollection.collectors.shared.screenBrightness;

import java.io.Serializable;

public class ScreenBrightness implements Serializable
{
    public int Brightness;
    public boolean IsAutoBrightness;
}
