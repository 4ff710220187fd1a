/*
 * Retrofit interface that fetches an image as a Bitmap, adding the image URL as a query parameter
 * after the fixed query options in the path.
 */
package com.renratro.solutohome.retail.apis;

import android.graphics.Bitmap;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface RetailImageApi {
	@GET("/hub/walmart/en-us/user/images?rawImage=false&thumbnail=false")
	Observable<Bitmap> get(@Query("url") String imageUrl);
}
