/*
 * Assembles a Retrofit RestAdapter.Builder with an HTTP client chosen by configuration, the shared
 * error handler and the header-adding interceptor. The builder is returned unbuilt, so callers can
 * add an endpoint and other settings before calling build.
 */
package com.renratro.solutohome.util.restAdapterWrappers;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.util.DramelinErrorHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RestAdapter;
import retrofit.client.Client;

public class RestAdapterBuilder {

    private static final Logger logger = LoggerFactory.getLogger(RestAdapterBuilder.class);

    private ConfigurationSet mConfigurationSet;
    private HttpClientFactory mHttpClientFactory;
    private ApiClientHeadersRequestInterceptor mApiClientHeadersRequestInterceptor;
    private DramelinErrorHandler mHomeAppRetrofitErrorHandler;

    public RestAdapterBuilder(ConfigurationSet configurationSet, HttpClientFactory httpClientFactory,
                              ApiClientHeadersRequestInterceptor apiClientHeadersRequestInterceptor,
                              DramelinErrorHandler homeAppRetrofitErrorHandler) {
        mConfigurationSet = configurationSet;
        mHttpClientFactory = httpClientFactory;
        mApiClientHeadersRequestInterceptor = apiClientHeadersRequestInterceptor;
        mHomeAppRetrofitErrorHandler = homeAppRetrofitErrorHandler;
    }

    /**
     * Each call returns a fresh builder, so settings added by one caller do not reach another; the
     * collaborators set on it are shared instances.
     */
    public RestAdapter.Builder create() {
        final RestAdapter.Builder builder = new RestAdapter.Builder();
        setClient(builder);
        builder
                .setErrorHandler(mHomeAppRetrofitErrorHandler)
                .setRequestInterceptor(mApiClientHeadersRequestInterceptor);
        return builder;
    }

    private void setClient(RestAdapter.Builder builder) {
        // The name comes from the "AndroidClient" configuration key and defaults to "OkClient",
        // the only name HttpClientFactory registers.
        final String httpClientName = mConfigurationSet.getString("AndroidClient", "OkClient");
        Client httpClient = mHttpClientFactory.getClient(httpClientName);
        // An unknown name yields null; skipping setClient then leaves Retrofit to choose its own
        // client, without TrustKit's socket setup.
        if(httpClient != null) {
            builder.setClient(httpClient);
        }

    }
}
