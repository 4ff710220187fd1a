package com.renratro.solutohome.contactSupport.call.greenfieldWrapper;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;

/**
 * Progress of one call placed through GFClient. Callbacks arrive on the main thread.
 */
public interface GFCallListener {

    void onConnecting();

    void onConnected();

    /**
     * error is null when the call ended normally.
     */
    void onDisconnected(boolean wasDisconnectedWithError, String error);

    void onNetworkEvent(NetworkEvent networkEvent);

    void onAudioRouteChanged(IVoIPObserver.AudioRoute audioRoute);

    void onHoldStateChanged(boolean isHoldStateOn);

    void onSipStartFailed();
}
