/*
 * Holds walkthrough window settings with defaults: empty URL and API name, zero size, centered
 * position, and a fully transparent #AARRGGBB background.
 */
package com.renratro.solutohome.content.walkthrough;

import java.util.HashMap;
import java.util.Map;

public class WalkthroughEventModel {
    public String Url = "";
    public int Width = 0;
    public int Height = 0;
    public String NativeExposedApi = "";
    public Map<String, Object> AnalyticsExtraData = new HashMap<String, Object>();
    public String Background = "#00FFFFFF";
    public String HorizontalPosition = "CENTER";
    public String VerticalPosition = "CENTER";
}
