package com.renratro.solutohome.authentication;

import org.apache.oltu.oauth2.client.HttpClient;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthClientResponse;
import org.apache.oltu.oauth2.client.response.OAuthClientResponseFactory;
import org.apache.oltu.oauth2.common.OAuth;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Lets the OAuth client send its requests through an OkHttp client, so they get that client's
 * interceptors and TLS settings.
 */
public class OkAuthHttpClient implements HttpClient {

    private final OkHttpClient mOkHttpClient;

    public OkAuthHttpClient(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    @Override
    public <T extends OAuthClientResponse> T execute(OAuthClientRequest request, Map<String, String> headers, String requestMethod, Class<T> responseClass) throws OAuthSystemException, OAuthProblemException {
        // Headers set on the request itself win over the ones the OAuth client passes in.
        Map<String, String> allHeaders = new HashMap<>();
        if (headers != null) {
            allHeaders.putAll(headers);
        }
        if (request.getHeaders() != null) {
            allHeaders.putAll(request.getHeaders());
        }

        Request.Builder builder = new Request.Builder().url(request.getLocationUri());
        for (Map.Entry<String, String> header : allHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }

        String method = requestMethod == null ? OAuth.HttpMethod.GET : requestMethod;
        RequestBody body = null;
        if (!OAuth.HttpMethod.GET.equals(method)) {
            String contentType = allHeaders.get(OAuth.HeaderType.CONTENT_TYPE);
            body = RequestBody.create(MediaType.parse(contentType != null ? contentType : OAuth.ContentType.URL_ENCODED),
                    request.getBody() != null ? request.getBody() : "");
        }
        builder.method(method, body);

        try (Response response = mOkHttpClient.newCall(builder.build()).execute()) {
            String responseBody = response.body() != null ? response.body().string() : "";
            return OAuthClientResponseFactory.createCustomResponse(responseBody, response.header(OAuth.HeaderType.CONTENT_TYPE),
                    response.code(), response.headers().toMultimap(), responseClass);
        } catch (IOException e) {
            throw new OAuthSystemException(e);
        }
    }

    @Override
    public void shutdown() {
        // The OkHttp client is shared and owned by its creator.
    }
}
