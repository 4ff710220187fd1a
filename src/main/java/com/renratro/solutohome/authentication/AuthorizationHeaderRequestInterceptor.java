/*
 * Adds an OAuth authorization header to each outgoing OkHttp request for one zone and scope. For
 * each request it builds password-flow params, gets a token from the retriever and reports how
 * long that took to a monitoring API. It then sends the request with the header. A 401 reply
 * removes that token from the token store, but the response is still returned unchanged and not
 * retried here.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.OAuthPasswordFlowParams;
import com.renratro.authentication.OAuthToken;
import com.renratro.authentication.PasswordOAuthTokenRetriever;
import com.renratro.authentication.interfaces.OAuthTokenStore;
import com.renratro.solutohome.audit.UncaughtExceptionSubscriber;
import com.renratro.solutohome.audit.monitoring.MonitoringApi;
import com.renratro.solutohome.authentication.enums.OAuthTokenType;
import com.renratro.solutohome.authentication.enums.OAuthTokenZone;
import com.renratro.solutohome.util.restAdapterWrappers.NoInternetConnectivityException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;

public class AuthorizationHeaderRequestInterceptor implements Interceptor {

    private Logger logger = LoggerFactory.getLogger(AuthorizationHeaderRequestInterceptor.class);

    private PasswordOAuthTokenRetriever passwordOAuthTokenRetriever;
    private OAuthParamsFactory oAuthParamsFactory;
    private OAuthTokenStore tokenStore;
    private MonitoringApi monitoringApi;
    private OAuthTokenZone zone;
    private String scope;

    public AuthorizationHeaderRequestInterceptor(
            PasswordOAuthTokenRetriever passwordOAuthTokenRetriever,
            OAuthParamsFactory oAuthParamsFactory,
            OAuthTokenStore tokenStore,
            MonitoringApi monitoringApi,
            OAuthTokenZone zone,
            String scope) {
        this.passwordOAuthTokenRetriever = passwordOAuthTokenRetriever;
        this.oAuthParamsFactory = oAuthParamsFactory;
        this.tokenStore = tokenStore;
        this.monitoringApi = monitoringApi;
        this.zone = zone;
        this.scope = scope;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        OAuthPasswordFlowParams params;

        // Failures in params creation and token retrieval are both wrapped in IOException because
        // intercept may only throw IOException; OkHttp then reports it as a failure of the call.
        try {
            params = oAuthParamsFactory.create(OAuthTokenType.Home, this.zone, scope);
        }
        catch (Exception e) {
            throw new IOException("Failed to create authentication params", e);
        }

        // The timing covers only getOauthToken, not params creation or the request itself.
        long startTime = System.currentTimeMillis();
        OAuthToken oauthToken;
        try {
            oauthToken = passwordOAuthTokenRetriever.getOauthToken(params);
        } catch (Exception e) {
            throw new IOException("Failed to retrieve access token", e);
        }
        long elapsedMillis = System.currentTimeMillis() - startTime;

        // Monitoring errors never fail this request: lost connectivity is logged as a warning and
        // turned into an empty completion, and any other error is handed to
        // UncaughtExceptionSubscriber.
        monitoringApi.updateValue("authentication_token", elapsedMillis, "")
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        if (throwable instanceof NoInternetConnectivityException) {
                            logger.warn("NoInternetConnectivityException", throwable);
                            return Observable.empty();
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                })
                .subscribe(new UncaughtExceptionSubscriber());

        Request request = chain.request();
        // The header value is the token type and access token joined by one space, for example
        // type Bearer and token abc give "Bearer abc"; addHeader appends, so a header already on
        // the request is kept alongside.
        Response response = chain.proceed(request.newBuilder()
                .addHeader("Authorization", oauthToken.getTokenType() + " " + oauthToken.getAccessToken())
                .build());

        //check for a 401 error:
        if (response.code() == 401) {
            logger.info("Request failed with unauthorized status code, remove token");
            //the current token is not valid, remove it from the store so next interceptor call will get a new one.
            tokenStore.removeToken(params);
        }
        return response;
    }
}
