package com.renratro.solutohome.gcm;

import android.os.Bundle;

/**
 * Handles one push message type. GcmIntentService hands over the message's extras (RequestType,
 * Data, DeviceId, ExpirationDate and any others the sender set).
 */
public interface GcmRequestHandler {
    void handleRequest(Bundle extras);
}
