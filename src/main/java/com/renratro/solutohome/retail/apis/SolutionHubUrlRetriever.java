/*
 * Retrofit interface that requests a page URL, sending the device id and retail device id as query
 * parameters and emitting the resulting UrlResult.
 */
package com.renratro.solutohome.retail.apis;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface SolutionHubUrlRetriever {
	@GET("/api/v2/solutionHubUrlRetriever")
	Observable<UrlResult> getSolutionHubPageUrl(@Query("deviceId") String deviceId, @Query("retailDeviceId") String retailDeviceId);
}
