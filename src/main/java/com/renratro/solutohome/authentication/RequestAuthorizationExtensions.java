/*
 * Attaches OAuth authorization to OkHttp clients by adding an
 * AuthorizationHeaderRequestInterceptor built from the stored collaborators and a chosen token
 * zone.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.PasswordOAuthTokenRetriever;
import com.renratro.authentication.interfaces.OAuthTokenStore;
import com.renratro.solutohome.audit.monitoring.MonitoringApi;
import com.renratro.solutohome.authentication.enums.OAuthTokenZone;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class RequestAuthorizationExtensions {
    private PasswordOAuthTokenRetriever passwordOAuthTokenRetriever;
    private OAuthParamsFactory oAuthParamsFactory;
    private OAuthTokenStore tokenStore;
    private MonitoringApi monitoringApi;

    public RequestAuthorizationExtensions(PasswordOAuthTokenRetriever passwordOAuthTokenRetriever,
                                          OAuthParamsFactory oAuthParamsFactory,
                                          OAuthTokenStore tokenStore,
                                          MonitoringApi monitoringApi) {
        this.passwordOAuthTokenRetriever = passwordOAuthTokenRetriever;
        this.oAuthParamsFactory = oAuthParamsFactory;
        this.tokenStore = tokenStore;
        this.monitoringApi = monitoringApi;
    }

    /**
     * The zone is passed both as itself and through getValue(), so a null zone throws
     * NullPointerException before anything is added. Each call adds another interceptor, so
     * calling twice on one builder adds two.
     */
    public OkHttpClient.Builder addAuthorization(OkHttpClient.Builder clientBuilder, OAuthTokenZone tokenZone) {
        Interceptor interceptor = new AuthorizationHeaderRequestInterceptor(
                passwordOAuthTokenRetriever,
                oAuthParamsFactory,
                tokenStore,
                monitoringApi,
                tokenZone,
                tokenZone.getValue());

        // OkHttp's addInterceptor returns the same builder, so callers can keep chaining.
        return clientBuilder.addInterceptor(interceptor);
    }
}
