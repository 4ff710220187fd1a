package com.renratro.solutohome.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.renratro.solutohome.util.restAdapterWrappers.ApiClientHeadersInterceptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

import org.apache.oltu.oauth2.client.OAuthClient;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthJSONAccessTokenResponse;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.message.types.GrantType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The password-flow token request as the OAuth client sends it through OkAuthHttpClient (over
 * the OkHttp client of AuthenticationModule with its client headers).
 */
public class OkAuthHttpClientTest {

    private HttpServer server;
    private volatile String receivedBody;
    private volatile String receivedClientHeader;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/connect/token", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                receivedBody = read(exchange.getRequestBody());
                receivedClientHeader = exchange.getRequestHeaders().getFirst("X-Api-Client");
                boolean goodPassword = receivedBody.contains("password=secret");
                byte[] answer = (goodPassword
                        ? "{\"access_token\":\"tok-1\",\"token_type\":\"Bearer\",\"expires_in\":3600}"
                        : "{\"error\":\"invalid_grant\"}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(goodPassword ? 200 : 400, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private OAuthJSONAccessTokenResponse requestToken(String password) throws Exception {
        OAuthClientRequest request = new OAuthClientRequest.TokenRequestBuilder(
                "http://localhost:" + server.getAddress().getPort() + "/connect/token")
                .setClientId("red")
                .setClientSecret("client-secret")
                .setGrantType(GrantType.PASSWORD)
                .setUsername("device-1")
                .setPassword(password)
                .setScope("red")
                .buildBodyMessage();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new ApiClientHeadersInterceptor()).build();
        return new OAuthClient(new OkAuthHttpClient(okHttpClient)).accessToken(request);
    }

    @Test
    public void tokenIsReturnedFromAFormPost() throws Exception {
        OAuthJSONAccessTokenResponse response = requestToken("secret");

        assertEquals("tok-1", response.getAccessToken());
        assertEquals(Long.valueOf(3600), response.getExpiresIn());
        assertEquals("AndroidApp", receivedClientHeader);
        assertEquals(true, receivedBody.contains("grant_type=password") && receivedBody.contains("username=device-1"));
    }

    @Test
    public void rejectedRequestCarriesTheHttpStatus() throws Exception {
        // PasswordOAuthTokenRetriever rotates the keys only on a 400.
        try {
            requestToken("wrong");
            fail();
        } catch (OAuthProblemException e) {
            assertEquals(400, e.getResponseStatus());
            assertEquals("invalid_grant", e.getError());
        }
    }
}
