/*
 * Lists the audio route choices, including a headset option, and sets the wakeup alarm interval in
 * seconds.
 */
package net.obvovan.clear2voip.api.models;

public class SDKConstants
{
    /*
     * Audio Route Enumerator
     */
    public enum AudioRoute
    {
        EARPIECE,
        SPEAKER,
        BLUETOOTH,
        HEADSET
    }

    public static final int SEND_WAKEUP_ALARM_EVERY_SECONDS = 90;

}
