/*
 * Obtains OAuth access tokens through the password grant, using a JWS signed over the current sync
 * keys as the password. getOauthToken first requires a completed registration, then takes a lock
 * shared by every instance. Under that lock it returns a cached unexpired token unless
 * AlwaysRequestToken is set. Otherwise it builds the signed password, posts the token request
 * through Oltu and caches the result. Every successful response and every HTTP 400 failure rotates
 * the sync keys, so the next password is signed over a fresh pair.
 */
package com.renratro.authentication;

import com.renratro.authentication.interfaces.OAuthTokenStore;
import com.renratro.authentication.interfaces.RegistrationStore;
import com.nimbusds.jose.JOSEException;

import org.apache.oltu.oauth2.client.HttpClient;
import org.apache.oltu.oauth2.client.OAuthClient;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthJSONAccessTokenResponse;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;
import org.apache.oltu.oauth2.common.message.types.GrantType;
import org.joda.time.Duration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PasswordOAuthTokenRetriever {

    private Logger mLogger = LoggerFactory.getLogger(PasswordOAuthTokenRetriever.class);
    private PasswordGenerator passwordGenerator;
    private HttpClient httpClient;
    private AuthenticationPayload authenticationPayload;
    private RegistrationStore registrationStore;
    private OAuthTokenStore oauthTokenStore;
    private TokenOptions tokenOptions;

    /**
     * The lock is static, so it serialises token requests across all instances, not just this one;
     * without it, two callers could sign over the same keys and race on the rotation.
     */
    private static Object syncObject = new Object();


    public PasswordOAuthTokenRetriever(
            PasswordGenerator passwordGenerator,
            HttpClient httpClient,
            AuthenticationPayload authenticationPayload,
            RegistrationStore registrationStore,
            OAuthTokenStore oauthTokenStore,
            TokenOptions tokenOptions) {
        this.passwordGenerator = passwordGenerator;
        this.httpClient = httpClient;
        this.authenticationPayload = authenticationPayload;
        this.registrationStore = registrationStore;
        this.oauthTokenStore = oauthTokenStore;
        this.tokenOptions = tokenOptions;
    }

    public OAuthToken getOauthToken(OAuthPasswordFlowParams oauthPasswordFlowParams) throws OAuthProblemException, OAuthSystemException, JOSEException, TokenRequestException {

        // Registration is checked before taking the lock, so unregistered callers fail without
        // waiting.
        ThrowIfNotRegistered();

        synchronized (syncObject) {

            OAuthToken oauthToken = oauthTokenStore.getToken(oauthPasswordFlowParams);

            if (oauthToken != null) {

                // A cached token is reused only if AlwaysRequestToken is false and the token has
                // not expired. An unexpired token is not removed here when AlwaysRequestToken is
                // set; the new token is then stored under the same params.
                if (!tokenOptions.AlwaysRequestToken && !oauthToken.expired()) {
                    // return existing token
                    return oauthToken;
                }

                if (oauthToken.expired()) {
                    // expired, so remove from cache
                    oauthTokenStore.removeToken(oauthPasswordFlowParams);
                }
            }

            // The password is signed over the keys as they are now; they are rotated only after
            // the server answers.
            String password = createPassword(oauthPasswordFlowParams);

            OAuthClientRequest request = createOAuthRequest(oauthPasswordFlowParams, password);

            oauthToken = executeTokenRequest(request);

            // Reached only on success, since executeTokenRequest throws on every failure.
            oauthTokenStore.setToken(oauthPasswordFlowParams, oauthToken);

            return oauthToken;
        }
    }

    private void ThrowIfNotRegistered() throws TokenRequestException {

        if (!registrationStore.getIsRegistered()) {
            throw new TokenRequestException("Client registration was not completed");
        }
    }

    /**
     * Reads the current keys from the store, as init or the last refresh saved them.
     */
    private String createPassword(OAuthPasswordFlowParams oauthPasswordFlowParams) throws JOSEException{
        AuthenticationPayloadModel payload = authenticationPayload.getPayload();
        return passwordGenerator.generate(payload, oauthPasswordFlowParams.privateKey);
    }

    private OAuthClientRequest createOAuthRequest(OAuthPasswordFlowParams oauthPasswordFlowParams, String password) throws OAuthSystemException {
        // Built as a form body: appId is sent as the username and the JWS as the password,
        // alongside the client id, secret and scope.
        OAuthClientRequest request = new OAuthClientRequest.TokenRequestBuilder(oauthPasswordFlowParams.oauthEndpoint)
                .setClientId(oauthPasswordFlowParams.clientId)
                .setClientSecret(oauthPasswordFlowParams.clientSecret)
                .setGrantType(GrantType.PASSWORD)
                .setUsername(oauthPasswordFlowParams.appId)
                .setPassword(password)
                .setScope(oauthPasswordFlowParams.scope)
                .buildBodyMessage();
        return request;
    }

    private OAuthToken executeTokenRequest(OAuthClientRequest request) throws TokenRequestException {

        try {
            // connection to the token endpoint for the access token

            OAuthClient oAuthClient = new OAuthClient(httpClient);

            mLogger.debug("requesting access token");
            OAuthJSONAccessTokenResponse response = oAuthClient.accessToken(request);

            mLogger.debug("acces token retrieved, refresh payload");

            try {
                // Rotation follows a successful response; if it fails, the token already obtained
                // is dropped and a TokenRequestException is thrown instead.
                authenticationPayload.refreshPayload();
            } catch (Exception e) {
                throw new TokenRequestException("Failed to refresh payload", e);
            }

            mLogger.debug("refresh payload completed");

            // The server's expiry in seconds becomes a Duration, so expires_in 3600 gives one
            // hour; ExpirationTimeProvider, when set, may replace it.
            Duration duration = Duration.standardSeconds(response.getExpiresIn());
            if (tokenOptions.ExpirationTimeProvider != null) {
                duration = tokenOptions.ExpirationTimeProvider.get(duration);
            }

            OAuthToken oAuthToken = new OAuthToken(
                    response.getAccessToken(),
                    "Bearer",
                    duration);

            return oAuthToken;

        } catch (OAuthProblemException exception) {

            mLogger.debug("access token request failed", exception);

            // Only HTTP 400 rotates the keys before failing; any other status fails with the keys
            // unchanged.
            if (exception.getResponseStatus() != 400) {
                throw new TokenRequestException("Token request failed dues to invalid response", exception);
            }

            mLogger.debug("access token request failed dues to 400 http status code, refresh payload");

            // always refresh payload if status code for unable to process request
            try {
                authenticationPayload.refreshPayload();
            } catch (Exception e) {
                throw new TokenRequestException("Token request failed dues to 400 http status code, failed to refresh payload", e);
            }

            mLogger.debug("refresh payload completed");

            throw new TokenRequestException("Token request failed dues to 400 http status code", exception);

        } catch (OAuthSystemException e) {
            // An OAuthSystemException fails without rotating the keys.
            throw new TokenRequestException("Token request failed dues to system error", e);
        }
    }
}
