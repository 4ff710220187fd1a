package com.renratro.solutohome.telemetry;

import com.renratro.telemetrycollection.entities.Telemetry;

import rx.Observable;

public interface TelemetrySender {
    Observable<Void> send(String deviceId, Telemetry telemetry);
}
