/*
 * Retrofit interface that creates a retail device record by sending the request model as a PUT
 * body; the Observable carries no value.
 */
package com.renratro.solutohome.retail.apis;

import com.renratro.solutohome.retail.models.CreateRetailDeviceRequestModel;

import retrofit.http.Body;
import retrofit.http.PUT;

import rx.Observable;

public interface RetailDeviceApi {

	@PUT("/api/v1/retail")
	Observable<Void> create(@Body CreateRetailDeviceRequestModel body);
}
