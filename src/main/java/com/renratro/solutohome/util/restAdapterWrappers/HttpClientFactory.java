/*
 * Builds one OkHttp-backed Retrofit client at construction and hands it out by name. Its TLS
 * socket factory and trust manager come from TrustKit for the host name "localhost". The map is
 * filled once and only read afterwards.
 */
package com.renratro.solutohome.util.restAdapterWrappers;

import com.datatheorem.android.trustkit.TrustKit;
import com.jakewharton.retrofit.Ok3Client;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit.client.Client;

public class HttpClientFactory {

    private Map<String, Client> mHttpClients = new HashMap<String, Client>();
    public HttpClientFactory(TrustKit trustKit) {
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(trustKit.getSSLSocketFactory("localhost"),
                        trustKit.getTrustManager("localhost"))
                .build();

        mHttpClients.put("OkClient", new Ok3Client(okHttpClient));
    }

    /**
     * Any name other than "OkClient" returns null, which RestAdapterBuilder handles by keeping
     * Retrofit's default client.
     */
    public Client getClient(String clientName){
        return mHttpClients.get(clientName);
    }
}
