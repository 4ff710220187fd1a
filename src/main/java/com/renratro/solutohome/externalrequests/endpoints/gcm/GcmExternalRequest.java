package com.renratro.solutohome.externalrequests.endpoints.gcm;

/**
 * The "Data" payload of a triggerDeviceAction push. Action is CollectBatterySample or
 * CollectTelemetry; TelemetryType names the telemetry to collect for the latter.
 */
public class GcmExternalRequest {
    public String Action;
    public String TelemetryType;
}
