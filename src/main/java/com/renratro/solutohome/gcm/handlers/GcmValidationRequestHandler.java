/*
 * Answers a push liveness check. When a configuration flag is on, each message triggers a test
 * OAuth password-flow token fetch, and then an analytics event tagged with the message id is
 * always dispatched. The fetch is made only for its outcome, which is logged; the token is
 * discarded. A failed fetch does not stop the analytics event.
 */
package com.renratro.solutohome.gcm.handlers;

import android.os.Bundle;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.authentication.OAuthPasswordFlowParams;
import com.renratro.authentication.PasswordOAuthTokenRetriever;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.authentication.OAuthParamsFactory;
import com.renratro.solutohome.authentication.enums.OAuthTokenType;
import com.renratro.solutohome.authentication.enums.OAuthTokenZone;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GcmValidationRequestHandler implements GcmRequestHandler {

    private final PasswordOAuthTokenRetriever passwordOAuthTokenRetriever;
    private final AnalyticsDispatcher mAnalyticsDispatcher;
    private final ConfigurationSet configurationSet;
    private final OAuthParamsFactory oAuthParamsFactory;
    private static final Logger logger = LoggerFactory.getLogger(GcmValidationRequestHandler.class);

    @Inject
    public GcmValidationRequestHandler(AnalyticsDispatcher analyticsDispatcher, ConfigurationSet configurationSet, PasswordOAuthTokenRetriever passwordOAuthTokenRetriever,
                                       @Named("homeparams_factory")OAuthParamsFactory oAuthParamsFactory) {
        mAnalyticsDispatcher = analyticsDispatcher;
        this.configurationSet = configurationSet;
        this.passwordOAuthTokenRetriever = passwordOAuthTokenRetriever;
        this.oAuthParamsFactory = oAuthParamsFactory;
    }

    @Override
    public void handleRequest(Bundle data) {
        // model is null when the bundle has no "Data" string. The analytics call below then falls
        // back to "Unknown" for the message id.
        GcmValidationRequest model = new Gson().fromJson(data.getString("Data"), GcmValidationRequest.class);
        // Called before the dispatch, so the analytics event goes out after this call returns,
        // whatever its outcome.
        runDeviceAuthenticationValidation();
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                            .withIdentity("MessageId", model != null ? model.MessageId : "Unknown")
                            .dispatch("IsAliveNotification_AgentResponse");
    }

    private void runDeviceAuthenticationValidation() {
        // Validation stays off unless the configuration supplies true for this key, because the
        // default is false.
        if (configurationSet.getBoolean("authentication_validation_enabled", false)) {
            try {
                // Requests a Home token in the Red zone and passes the zone's own value as the
                // third argument.
                OAuthPasswordFlowParams oAuthPasswordFlowParams = oAuthParamsFactory.create(OAuthTokenType.Home, OAuthTokenZone.Red, OAuthTokenZone.Red.getValue());
                passwordOAuthTokenRetriever.getOauthToken(oAuthPasswordFlowParams);

                logger.info("Authentication validation succeded");
            } catch (Exception e) {
                logger.warn("Authentication validation failed", e);
            }
        }
    }
}
