package com.renratro.solutohome.friendlyName;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface FriendlyNameApi {

    /**
     * The marketing name for a Build.MODEL value; an unknown model is answered with 404.
     */
    @GET("/api/v1/friendlyName")
    Observable<String> getFriendlyName(@Query("model") String model);
}
