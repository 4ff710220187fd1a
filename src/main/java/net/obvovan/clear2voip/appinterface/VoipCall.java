/*
 * Mutable record for one call: its key, its state from IVoIPObserver, the remote URL, the SIP call
 * id, a mute flag and the start time.
 */
package net.obvovan.clear2voip.appinterface;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;

public class VoipCall {
    public String key;
    public IVoIPObserver.CallState callState;
    public String url;
    public String sipCallId;
    public boolean isMute;
    public long startTime;
}
