/*
 * Obtains OAuth access tokens by the password flow, either for a Firebase account or for the Home
 * service in a given zone. Both public methods run the same two steps in order. First,
 * createParams resolves the zone and asks OAuthParamsFactory for the flow parameters. Then
 * fetchToken hands those parameters to PasswordOAuthTokenRetriever. A failure in either step
 * reaches the caller as an IOException that carries the original cause, and only the access token
 * string is returned.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.OAuthPasswordFlowParams;
import com.renratro.authentication.OAuthToken;
import com.renratro.authentication.PasswordOAuthTokenRetriever;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.authentication.enums.OAuthTokenType;
import com.renratro.solutohome.authentication.enums.OAuthTokenZone;
import com.google.common.base.MoreObjects;

import java.io.IOException;

public class OAuthTokenFetcher {
    private final PasswordOAuthTokenRetriever passwordOAuthTokenRetriever;
    private final OAuthParamsFactory oAuthParamsFactory;
    private final ConfigurationSet configuration;

    public OAuthTokenFetcher(ConfigurationSet configuration, PasswordOAuthTokenRetriever passwordOAuthTokenRetriever, OAuthParamsFactory oAuthParamsFactory) {
        this.passwordOAuthTokenRetriever = passwordOAuthTokenRetriever;
        this.oAuthParamsFactory = oAuthParamsFactory;
        this.configuration = configuration;
    }

    protected OAuthPasswordFlowParams createParams(OAuthTokenType tokenType, OAuthTokenZone nullableTokenZone) throws IOException {
        // A null zone falls back to the token type's default zone. Guava's firstNonNull throws
        // NullPointerException if both are null, and because that happens before the try it is not
        // wrapped in IOException.
        OAuthTokenZone tokenZone = MoreObjects.firstNonNull(nullableTokenZone, tokenType.getDefaultZone());
        OAuthPasswordFlowParams params;

        try {
            params = oAuthParamsFactory.create(tokenType, tokenZone, tokenZone.getValue());
        } catch (Exception e) {
            throw new IOException("Failed to create authentication params", e);
        }

        return params;
    }

    protected OAuthToken fetchToken(OAuthPasswordFlowParams params) throws IOException {
        OAuthToken token;

        try {
            token = passwordOAuthTokenRetriever.getOauthToken(params);
        } catch (Exception e) {
            throw new IOException("Failed to retrieve access token", e);
        }

        return token;
    }

    public String getFirebaseToken() throws IOException {
        // When the home_firebase_account setting is absent, or() supplies "prod"; the cast assumes
        // any stored value is a String.
        String firebaseAccount = (String) configuration.get("home_firebase_account").or("prod");

        OAuthTokenType tokenType = getFirebaseTokenType(firebaseAccount);
        OAuthPasswordFlowParams params = createParams(tokenType, tokenType.getDefaultZone());
        OAuthToken token = fetchToken(params);

        return token.getAccessToken();
    }

    /**
     * Passing null for zone gives the Home type's default zone, through the fallback in
     * createParams.
     */
    public String getHomeToken(OAuthTokenZone zone) throws IOException {
        OAuthPasswordFlowParams params = createParams(OAuthTokenType.Home, zone);
        OAuthToken token = fetchToken(params);
        return token.getAccessToken();
    }

    private OAuthTokenType getFirebaseTokenType(String firebaseAccount) {
        OAuthTokenType type;

        // Only the exact strings "test" and "dev" select non-production types; any other value,
        // including a different case such as "Dev", yields FirebaseProd.
        switch (firebaseAccount) {
            case "test":
                type = OAuthTokenType.FirebaseTest;
                break;

            case "dev":
                type = OAuthTokenType.FirebaseDev;
                break;

            default:
                type = OAuthTokenType.FirebaseProd;
        }

        return type;
    }
}
