package net.obvovan.clear2voip.utils;

import android.app.ActivityManager;
import android.content.Context;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.service.VoipService;

public abstract class Utils {

    /**
     * Converts the string state returned by the native code to an object of the CallState enumerator.
     *
     * @param state
     *              the state returned by the native code.
     * @return the CallState equivalent of the provided String or null if no match exists.
     */
    public static IVoIPObserver.CallState parseCallState(String state) {
        // A null or unrecognised state, and any difference in letter case, yields null, so callers
        // have to handle a null result.
        IVoIPObserver.CallState callState = null;

        if(state != null) {
            switch(state){
                // Two native states map to CALL_STATE_DISCONNECTED, so an observer cannot tell
                // IDLE from WAIT_FOR_DISCONNECT.
                case "IDLE":
                case "WAIT_FOR_DISCONNECT":
                    callState = IVoIPObserver.CallState.CALL_STATE_DISCONNECTED;
                    break;
                case "STARTING":
                    callState = IVoIPObserver.CallState.CALL_STATE_STARTING;
                    break;
                case "CALLING":
                    callState = IVoIPObserver.CallState.CALL_STATE_CALLING;
                    break;
                case "CONNECTING":
                    callState = IVoIPObserver.CallState.CALL_STATE_CONNECTING;
                    break;
                case "ACTIVE_CALL":
                    callState = IVoIPObserver.CallState.CALL_STATE_MEDIAACTIVE;
                    break;
                case "WAITING_FOR_USER":
                    callState = IVoIPObserver.CallState.CALL_STATE_INCOMING;
                    break;
                case "LOCAL_HOLD":
                    callState = IVoIPObserver.CallState.CALL_STATE_LOCALHOLD;
                    break;
                case "REMOTE_HOLD":
                    callState = IVoIPObserver.CallState.CALL_STATE_REMOTEHOLD;
                    break;
                case "LOCAL_REMOTE_HOLD":
                    callState = IVoIPObserver.CallState.CALL_STATE_LOCAL_REMOTE_HOLD;
                    break;
                case "RINGING":
                    callState = IVoIPObserver.CallState.CALL_STATE_RINGING;
                    break;
                case "WAITING_FOR_HOLD_RESPONSE":
                    callState = IVoIPObserver.CallState.CALL_STATE_WAIT_FOR_HOLD_RESPONSE;
                    break;
                case "RENEWING_MEDIA":
                    callState = IVoIPObserver.CallState.CALL_STATE_RENEWING_MEDIA;
                    break;
                case "RENEWING_WAITING_FOR_HOLD":
                    callState = IVoIPObserver.CallState.CALL_STATE_RENEWING_WAITING_FOR_HOLD;
                    break;
                default:
                    break;
            }
        }

        return callState;
    }


    /**
     * Helper method - checks to see if the Service is currently running in the background or not.
     * @param context
     *          the context in which to search for the service
     * @return Boolean TRUE if the {@link VoipService} is running in the background, FALSE otherwise
     */
    public static boolean isVoipRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list of running services. The match uses only the
        // fully qualified class name of VoipService, not its package or process.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (VoipService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Checks whether the VOIP service is in the foreground or not.
     * The check is not performed; this always returns false.
     * @param context
     *          the context sent to the class during instantiation and used to check the services.
     * @return false
     */
    public static boolean isVoipForeground ( Context context) {
        boolean isServiceRunning = false;

        return isServiceRunning;
    }
}
