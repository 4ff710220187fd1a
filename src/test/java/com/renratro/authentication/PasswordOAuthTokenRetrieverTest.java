package com.renratro.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.renratro.authentication.interfaces.*;
import com.renratro.solutohome.authentication.InMemoryTokenStore;

import java.net.URLDecoder;
import java.security.*;
import java.security.interfaces.RSAPublicKey;
import java.util.*;

import org.apache.oltu.oauth2.client.HttpClient;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.*;
import org.apache.oltu.oauth2.common.exception.*;
import org.joda.time.Duration;
import org.junit.*;

/**
 * Password-flow token retrieval (signed password, key rotation) and the token cache rules of
 * PasswordOAuthTokenRetriever with InMemoryTokenStore. The token endpoint is answered in process.
 */
public class PasswordOAuthTokenRetrieverTest implements HttpClient, PayloadStore, RegistrationStore {
    private final List<String> requests = new ArrayList<>();
    private int status = 200;
    private int expiresIn = 3600;
    private boolean registered = true;
    private AuthenticationPayloadModel storedPayload;
    private AuthenticationPayload payload;
    private TokenOptions options;
    private KeyPair keyPair;
    private PasswordOAuthTokenRetriever retriever;

    @Override
    public <T extends OAuthClientResponse> T execute(OAuthClientRequest request, Map<String, String> headers, String method, Class<T> responseClass) throws OAuthSystemException, OAuthProblemException {
        requests.add(request.getLocationUri() + " " + request.getBody());
        String body = status == 200
                ? "{\"access_token\":\"token-" + requests.size() + "\",\"token_type\":\"Bearer\",\"expires_in\":" + expiresIn + "}"
                : "{\"error\":\"invalid_grant\"}";
        return OAuthClientResponseFactory.createCustomResponse(body, "application/json", status,
                Collections.<String, List<String>>emptyMap(), responseClass);
    }

    @Override
    public void shutdown() {
    }

    @Override
    public AuthenticationPayloadModel getPayload() {
        return storedPayload;
    }

    @Override
    public void setPayload(AuthenticationPayloadModel model) {
        storedPayload = model;
    }

    @Override
    public boolean getIsRegistered() {
        return registered;
    }

    @Override
    public void setIsRegistered(boolean isRegistered) {
        registered = isRegistered;
    }

    @Before
    public void setUp() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        payload = new AuthenticationPayload(this);
        payload.init();
        options = new TokenOptions();
        final InMemoryTokenStore store = new InMemoryTokenStore();
        retriever = PasswordOAuthTokenRetriever_Factory.create(PasswordGenerator_Factory.create(), () -> this,
                () -> payload, () -> this, () -> store, () -> options).get();
    }

    private OAuthPasswordFlowParams params(String scope) {
        OAuthPasswordFlowParams params = new OAuthPasswordFlowParams();
        params.oauthEndpoint = "http://localhost:8080/home/connect/token";
        params.clientId = "red";
        params.clientSecret = "secret";
        params.appId = "device-1";
        params.scope = scope;
        params.privateKey = keyPair.getPrivate();
        return params;
    }

    @Test
    public void tokenIsRequestedWithSignedPasswordThenServedFromCache() throws Exception {
        long oldKey = storedPayload.oldSyncKey;
        long newKey = storedPayload.newSyncKey;

        OAuthToken token = retriever.getOauthToken(params("red"));
        assertEquals("token-1", token.getAccessToken());
        assertEquals("Bearer", token.getTokenType());
        assertEquals(1, requests.size());

        String request = URLDecoder.decode(requests.get(0), "UTF-8");
        assertTrue(request, request.startsWith("http://localhost:8080/home/connect/token ")
                && request.contains("grant_type=password") && request.contains("username=device-1")
                && request.contains("client_id=red") && request.contains("scope=red"));
        String password = request.replaceAll(".*password=([^&]*).*", "$1");
        JWSObject jws = JWSObject.parse(password);
        assertTrue(jws.verify(new RSASSAVerifier((RSAPublicKey) keyPair.getPublic())));
        AuthenticationPayloadModel signed = new Gson().fromJson(jws.getPayload().toString(), AuthenticationPayloadModel.class);
        assertEquals(oldKey, signed.oldSyncKey);
        assertEquals(newKey, signed.newSyncKey);
        // keys rotate after a successful request
        assertEquals(newKey, storedPayload.oldSyncKey);

        assertSame(token, retriever.getOauthToken(params("red")));
        assertEquals(1, requests.size());
        // the cache is keyed on client id and scope
        assertNotSame(token, retriever.getOauthToken(params("other")));
        assertEquals(2, requests.size());
    }

    @Test
    public void expiredOrAlwaysRequestedTokensAreRefetched() throws Exception {
        expiresIn = 600;
        options.ExpirationTimeProvider = new TokenOptions.ExpirationTimeProvider() {
            @Override
            public Duration get(Duration duration) {
                return duration.minus(Duration.standardMinutes(15));
            }
        };
        OAuthToken expired = retriever.getOauthToken(params("red"));
        assertTrue(expired.expired());
        assertNotSame(expired, retriever.getOauthToken(params("red")));
        assertEquals(2, requests.size());

        expiresIn = 3600;
        OAuthToken valid = retriever.getOauthToken(params("red"));
        assertTrue(!valid.expired() && valid == retriever.getOauthToken(params("red")));
        options.AlwaysRequestToken = true;
        assertNotSame(valid, retriever.getOauthToken(params("red")));
        assertEquals(4, requests.size());
    }

    @Test
    public void failuresAreReportedAndOnly400RotatesKeys() throws Exception {
        registered = false;
        expectFailure();
        assertEquals(0, requests.size());

        registered = true;
        long newKey = storedPayload.newSyncKey;
        status = 500;
        expectFailure();
        assertEquals(newKey, storedPayload.newSyncKey);

        status = 400;
        expectFailure();
        assertEquals(newKey, storedPayload.oldSyncKey);
        assertNotEquals(newKey, storedPayload.newSyncKey);
        assertEquals(2, requests.size());
    }

    private void expectFailure() throws Exception {
        try {
            retriever.getOauthToken(params("red"));
            fail("token request should fail");
        } catch (TokenRequestException expected) {
        }
    }
}
