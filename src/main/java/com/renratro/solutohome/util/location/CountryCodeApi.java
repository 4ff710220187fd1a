package com.renratro.solutohome.util.location;

import java.util.Map;

import retrofit.http.GET;

/**
 * IP geolocation: synchronous; the answer carries "status" ("success" or "fail") and, on success,
 * "countryCode" for the caller's address.
 */
public interface CountryCodeApi {

    @GET("/json")
    Map<String, String> get();
}
