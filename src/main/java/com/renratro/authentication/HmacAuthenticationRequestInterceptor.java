/*
 * OkHttp interceptor that signs every outgoing request with HMAC-SHA256. The signed message joins
 * five parts with dots: the method, the path plus query, the content type, a Base64 MD5 of the
 * body and the current time in milliseconds. The Base64 signature goes into an Authorization
 * header as "HMAC " plus the hash. The same timestamp goes into X-ApiAuth-Date, so the receiver
 * can rebuild the message.
 */
package com.renratro.authentication;

import com.nimbusds.jose.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class HmacAuthenticationRequestInterceptor implements Interceptor {

    private String secret;

    public HmacAuthenticationRequestInterceptor(String secret) {
        this.secret = secret;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // calc values
        Long timestamp = System.currentTimeMillis();

        String method = request.method();
        // The query is appended with no "?" in between, so path /a with query b=1 gives "/ab=1".
        String path = request.url().encodedPath() + (request.url().encodedQuery() == null ? "" : request.url().encodedQuery());
        String contentType = request.body() == null || request.body().contentType() == null ? "" : request.body().contentType().toString();
        String contentMd5 = "";

        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is written into a separate buffer only to hash it; with no body, both the
            // content type and the MD5 stay empty strings.
            request.body().writeTo(buffer);

            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                contentMd5 = Base64.encode(md.digest(buffer.readByteArray())).toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e.getMessage(), e);
            }
        }

        String message = method + "." + path + "." + contentType + "." + contentMd5 + "." + timestamp;

        // do hmac sha256

        Mac sha256_HMAC;
        try {
            sha256_HMAC = Mac.getInstance("HmacSHA256");

            // The key bytes come from the platform default charset, as do the message bytes passed
            // to doFinal below.
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);

        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IOException(e.getMessage(), e);
        }

        String hash = Base64.encode(sha256_HMAC.doFinal(message.getBytes())).toString();

        // construct request
        Request new_request = request.newBuilder()
                .addHeader("Authorization", "HMAC " + hash)
                .addHeader("X-ApiAuth-Date", timestamp.toString())
                .build();

        return chain.proceed(new_request);
    }
}
