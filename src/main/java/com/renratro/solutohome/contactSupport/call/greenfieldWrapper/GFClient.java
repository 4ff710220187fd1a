package com.renratro.solutohome.contactSupport.call.greenfieldWrapper;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;

import net.obvovan.clear2voip.api.models.RegistrationData;
import net.obvovan.clear2voip.appinterface.Clear2VoIPClient;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Places support calls through the Greenfield SDK (Clear2VoIPClient). The SIP account comes from the
 * configuration (voip_server, voip_port, voip_transport, voip_password), with the caller's number as
 * user and display name; the called number is dialled on the same server. The SDK's service is bound
 * and started by the first call.
 */
public class GFClient {

    private final Context mContext;
    private final ConfigurationSet mConfigurationSet;

    @Inject
    public GFClient(@ForApplication Context context, ConfigurationSet configurationSet) {
        mContext = context;
        mConfigurationSet = configurationSet;
    }

    public GFCall startNewCall(String from, String to, GFCallListener listener, Map<String, String> headers) {
        Clear2VoIPClient client = Clear2VoIPClient.getInstance();
        // The app routes the call's audio itself (VoipCallAudioIntentReciever).
        client.setControlAudioRoute(true);
        boolean isServiceBound = client.checkBinder();

        String server = mConfigurationSet.getString("voip_server", "localhost");
        GFCall call = new GFCall(client, listener, getRegistrationData(from, server), "sip:" + to + "@" + server, headers);
        call.start();

        // Bound before started: the service then starts SIP while it already has a client to tell.
        if (!isServiceBound) {
            client.bind(mContext);
            client.startService(mContext);
        }
        return call;
    }

    private RegistrationData getRegistrationData(String from, String server) {
        RegistrationData registrationData = new RegistrationData();
        registrationData.setServerUrl(server);
        registrationData.setPort(mConfigurationSet.getInt("voip_port", 5060));
        registrationData.setTransportType(RegistrationData.TransportType.valueOf(
                "TRANSPORT_TYPE_" + mConfigurationSet.getString("voip_transport", "UDP").toUpperCase(Locale.US)));
        registrationData.setUseDnsSrv(false);
        registrationData.setUsername(from);
        registrationData.setDisplayName(from);
        registrationData.setPassword(mConfigurationSet.getString("voip_password", ""));
        return registrationData;
    }
}
