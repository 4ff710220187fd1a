/*
 * Telemetry entity that carries one user mail account string, keyed by the AccountMail type name
 * "accountmail".
 */
package com.renratro.telemetrycollection.entities.account;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

public class AccountMailTelemetry extends Telemetry {
    public String UserMailAccount;

    public String getTelemetryKeyType() {
        return TelemetryType.AccountMail.toString();
    }
}
