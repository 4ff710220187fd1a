/*
 * Sends one telemetry record through TelemetryListenerApi. It passes the device id, the record's
 * key type in lowercase, the record itself and its agent timestamp, formatted with milliseconds
 * and a numeric zone offset.
 */
package com.renratro.solutohome.telemetry;

import com.renratro.telemetrycollection.entities.Telemetry;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import rx.Observable;

public class DefaultTelemetrySender implements TelemetrySender {

    static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    private TelemetryListenerApi mTelemetryListenerApi;

    public DefaultTelemetrySender(TelemetryListenerApi telemetryListenerApi) {
        mTelemetryListenerApi = telemetryListenerApi;
    }

    @Override
    public Observable<Void> send(String deviceId, Telemetry telemetry) {
        String agentTimestamp;
        // SimpleDateFormat keeps mutable state, so the shared static instance is locked while
        // formatting; without the lock, concurrent sends could corrupt each other's output.
        synchronized (dateFormat) {
            agentTimestamp = dateFormat.format(telemetry.AgentTimestamp);
        }
        return mTelemetryListenerApi.sendSingle(
                deviceId,
                telemetry.getTelemetryKeyType().toString().toLowerCase(),
                telemetry,
                agentTimestamp);
    }
}
