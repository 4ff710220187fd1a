/*
 * Dagger module that wires the authentication layer. It supplies HTTP clients for the OAuth client
 * and for the authentication API, the payload, registration, token and key-store bindings, and the
 * token expiry options. Both HTTP clients read the same base URL setting and take their TLS socket
 * factory and trust manager from TrustKit for that URL's host. The API client also carries an
 * HmacAuthenticationRequestInterceptor built from provide(). No method has a scope annotation, so
 * each injection calls the method again and builds new objects.
 */
package com.renratro.solutohome.authentication;

import android.content.Context;

import com.renratro.authentication.HmacAuthenticationRequestInterceptor;
import com.renratro.authentication.TokenOptions;
import com.renratro.authentication.interfaces.AuthenticationApi;
import com.renratro.authentication.interfaces.OAuthTokenStore;
import com.renratro.authentication.interfaces.PayloadStore;
import com.renratro.authentication.interfaces.RegistrationStore;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.MyDramelinHostNameSanitizer;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.renratro.solutohome.util.DramelinRequestLogger;
import com.renratro.solutohome.util.restAdapterWrappers.ApiClientHeadersInterceptor;
import com.renratro.solutohome.util.restAdapterWrappers.ApiClientHeadersRequestInterceptor;
import com.datatheorem.android.trustkit.TrustKit;
import com.jakewharton.retrofit.Ok3Client;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import org.apache.oltu.oauth2.client.HttpClient;
import org.joda.time.Duration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RestAdapter;

@Module
public class AuthenticationModule {

    @Provides
    public HttpClient provideHttpClient(TrustKit trustKit,ConfigurationSet configurationSet) {
        // The host taken from this URL selects the TrustKit socket factory and trust manager
        // below.
        String baseUrl = configurationSet.getString("authenticationapi_baeurl");

        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiClientHeadersInterceptor())
                .sslSocketFactory(TrustKit.getInstance().getSSLSocketFactory(MyDramelinHostNameSanitizer.getHostName(baseUrl)), TrustKit.getInstance().getTrustManager(MyDramelinHostNameSanitizer.getHostName(baseUrl)))
                .build();

        // Wraps the OkHttp client so it can serve as the Oltu OAuth HttpClient.
        return new OkAuthHttpClient(client);
    }

    @Provides
    public PayloadStore provideAppStoragePayloadStore(@ForApplication Context context, AppStorage appStorage) {
        // The resulting store reads in this order: the auth_payload.json file store, then the
        // private PayloadStore shared preferences, then AppStorage.
        return new AppStoragePayloadStore(appStorage, context.getSharedPreferences("PayloadStore", Context.MODE_PRIVATE), new FilePayloadStore(context, "auth_payload.json"));
    }

    /**
     * Exposes the injected AppStorageRegistrationStore as the RegistrationStore binding.
     */
    @Provides
    public RegistrationStore provideRegistrationStore(AppStorageRegistrationStore registrationStore)
    {
        return registrationStore;
    }

    /**
     * Binds the token store interface to the in-memory implementation.
     */
    @Provides
    public OAuthTokenStore provideOAuthTokenStore(InMemoryTokenStore oauthTokenStore){
        return oauthTokenStore;
    }

    @Provides
    public TokenOptions provideTokenOptions(){
        TokenOptions tokenOptions = new TokenOptions();
        // With this off, tokens are not requested on every call.
        tokenOptions.AlwaysRequestToken = false;
        tokenOptions.ExpirationTimeProvider = new TokenOptions.ExpirationTimeProvider() {
            @Override
            public Duration get(Duration duration) {
                // Moves expiry 15 minutes early. A 60-minute lifetime becomes 45 minutes, and one
                // under 15 minutes turns negative.
                return duration.minus(Duration.standardMinutes(15));
            }
        };

        return tokenOptions;
    }

    @Provides
    public KeyStoreWrapper provideKeyStoreWrapper(KeyStoreWrapperFileBased keyStoreWrapper){
        return keyStoreWrapper;
    }

    @Provides
    public AuthenticationApi provideAuthenticationApi(ConfigurationSet configurationSet, DramelinErrorHandler errorHandler, TrustKit trustKit) {
        String baseUrl = configurationSet.getString("authenticationapi_baeurl");

        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HmacAuthenticationRequestInterceptor(provide()))
                .sslSocketFactory(TrustKit.getInstance().getSSLSocketFactory(MyDramelinHostNameSanitizer.getHostName(baseUrl)), TrustKit.getInstance().getTrustManager(MyDramelinHostNameSanitizer.getHostName(baseUrl)))
                .build();


        Logger logger = LoggerFactory.getLogger(AuthenticationApi.class);

        // The Retrofit adapter logs at BASIC level through the request logger, sends errors to the
        // injected handler, attaches the header request interceptor, and runs over the pinned
        // OkHttp client.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setErrorHandler(errorHandler)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setLog(new DramelinRequestLogger(logger))
                .setEndpoint(baseUrl)
                .setRequestInterceptor(new ApiClientHeadersRequestInterceptor())
                .setClient(new Ok3Client(client))
                .build();
        return restAdapter.create(AuthenticationApi.class);
    }

    // Returns every second character of the stored string.
    String provide()
    {
        // Every character counts, with each escape counting as one, so any edit here changes the
        // value handed to the HMAC interceptor.
        String hashString = "<rFR{N'ccz%swd&sqj=58Gfs;0nY(P[Wrb>xmg[OTUU5bsy+4nK5Wh:7(yHJRUpjJW3k'4JxCUqMVf<x*B9EQu7X<+JgnYW0}h\\iJV$gbDbEcn4a;/&kaxRR!1?+$DvxP/8S~6dn5Y'b+LAwEF;hJT.q~VrDhVYw)Og3P74tXx78'S7EaaVhaRGrLCSQwN$cMF'38q\"P";


        StringBuilder sb = new StringBuilder();
        // Stepping by 2 from index 0 keeps even positions. For example, a 7-character string
        // yields the characters at 0, 2, 4 and 6.
        for(int i=0; i < hashString.length(); i = i+2){
            sb.append(hashString.charAt(i));
        }

        return sb.toString();
    }
}
