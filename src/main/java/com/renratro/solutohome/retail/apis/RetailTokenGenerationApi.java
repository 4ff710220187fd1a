/*
 * Retrofit interface whose begin call blocks while POSTing the token-generation payload, with the
 * device id substituted into the URL path; it returns the raw Response.
 */
package com.renratro.solutohome.retail.apis;

import com.renratro.solutohome.retail.models.RetailTokenGenerationPayload;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

public interface RetailTokenGenerationApi {
	@POST("/api/v1/solutionHubToken/{deviceId}")
	Response begin(@Path("deviceId") String deviceId, @Body RetailTokenGenerationPayload payload);
}
