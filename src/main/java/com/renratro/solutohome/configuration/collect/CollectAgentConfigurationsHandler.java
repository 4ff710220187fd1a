/*
 * Answers a push request for agent configuration values. The JSON in the Data extra gives a
 * request id and a list of keys. Each key is looked up in the ConfigurationSet, and the results
 * are sent as one telemetry item tagged with the stored device id. The fields must be filled by
 * member injection before handleRequest runs. The send blocks the calling thread until it yields
 * its first result.
 */
package com.renratro.solutohome.configuration.collect;

import android.os.Bundle;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.TelemetryListenerApi;
import com.renratro.telemetrycollection.entities.agentConfigurations.AgentConfiguration;
import com.renratro.telemetrycollection.entities.agentConfigurations.AgentConfigurationsTelemetry;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

public class CollectAgentConfigurationsHandler implements GcmRequestHandler {

    @Inject ConfigurationSet mConfigurationSet;
    @Inject AppStorage mAppStorage;
    @Inject TelemetryListenerApi mTelemetryListenerApi;

    /**
     * Formats the agent timestamp to the second, followed by a numeric zone offset such as +0000.
     */
    static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    @Override
    public void handleRequest(Bundle extras) {

        String data = extras.getString("Data");

        ConfigurationKeysRequest request = new Gson().fromJson(data, ConfigurationKeysRequest.class);

        AgentConfigurationsTelemetry agentConfigurationsTelemetry = new AgentConfigurationsTelemetry();
        agentConfigurationsTelemetry.RequestIdentifier = request.RequestIdentifier;

        for (String key : request.Keys) {
            AgentConfiguration agentConfiguration = new AgentConfiguration();
            agentConfiguration.ConfigurationKey = key;
            // A key missing from the set gets a null value rather than being skipped, so every
            // requested key appears in the reply.
            agentConfiguration.ConfigurationValue = mConfigurationSet.getString(key, null);
            agentConfigurationsTelemetry.agentConfigurations.add(agentConfiguration);
        }

        String deviceId = mAppStorage.get("deviceId", null);

        // The telemetry type is sent lowercased. toBlocking().first() waits for the send and
        // throws if it fails or emits nothing, so the error reaches the caller of handleRequest.
        mTelemetryListenerApi.sendSingle(deviceId, agentConfigurationsTelemetry.getTelemetryKeyType().toString().toLowerCase(), agentConfigurationsTelemetry, dateFormat.format(agentConfigurationsTelemetry.AgentTimestamp)).toBlocking().first();
    }
}
