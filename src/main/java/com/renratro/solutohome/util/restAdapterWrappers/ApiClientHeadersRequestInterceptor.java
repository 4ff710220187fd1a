/*
 * Stamps every outgoing Retrofit request with two fixed headers that name the client type and its
 * version.
 */
package com.renratro.solutohome.util.restAdapterWrappers;

import retrofit.RequestInterceptor;

public class ApiClientHeadersRequestInterceptor implements RequestInterceptor {
    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("X-Api-Client", "AndroidApp");
        request.addHeader("X-Api-Client-Version", "4.41.0");
    }
}
