package com.renratro.solutohome.account;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

/**
 * Posts the device's account details (device id, MDN, carrier). The authenticated variant goes to
 * its own path, which the server accepts only with a valid bearer token.
 */
public interface AccountDetailsApi {

    @POST("/api/v1/account")
    Observable<Void> getAccount(@Body AccountRequestModel accountRequestModel);

    @POST("/api/v1/account/authenticated")
    Observable<Void> getAccountAuthenticated(@Body AccountRequestModel accountRequestModel);
}
