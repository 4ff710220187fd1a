package com.renratro.solutohome.util.restAdapterWrappers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp twin of ApiClientHeadersRequestInterceptor: the same client headers on every request.
 */
public class ApiClientHeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("X-Api-Client", "AndroidApp")
                .addHeader("X-Api-Client-Version", "4.41.0")
                .build());
    }
}
