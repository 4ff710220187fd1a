/*
 * Retrofit interface that posts a StoreEmailModel to /api/v1/email and emits no value.
 */
package com.renratro.solutohome.account;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

public interface AccountPiiApi {

    @POST("/api/v1/email")
    Observable<Void> storeEmail(@Body StoreEmailModel storeEmailModel);
}
