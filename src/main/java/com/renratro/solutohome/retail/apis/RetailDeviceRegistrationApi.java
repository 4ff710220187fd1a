/*
 * Retrofit interface with two calls that block until the response arrives, each POSTing one
 * registration model to its own path. They return the raw Response, so callers must inspect the
 * status themselves.
 */
package com.renratro.solutohome.retail.apis;

import com.renratro.solutohome.retail.models.OnlinePurchaseRegistrationModel;
import com.renratro.solutohome.retail.models.StoreReceiptRegistrationModel;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

public interface RetailDeviceRegistrationApi {

	@POST("/api/v1/retailDeviceRegistration")
	Response registerStoreReceipt(@Body StoreReceiptRegistrationModel storeReceiptRegistrationModel);

	@POST("/api/v1/onlinePurchaseRegistration")
	Response registerOnlinePurchase(@Body OnlinePurchaseRegistrationModel onlinePurchaseRegistrationModel);
}
