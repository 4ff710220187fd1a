/*
 * Wraps the Google Play services calls used for push registration. It reports whether Play
 * services are usable and supplies the registration token as an RxJava Observable.
 */
package com.renratro.solutohome.registration;

import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.iid.InstanceID;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class GcmTokenProvider {
    private final Context mAppContext;

    @Inject
    GcmTokenProvider(@ForApplication Context appContext) {
        mAppContext = appContext;
    }

    public int playServicesAvailability() {
        // Returns a ConnectionResult status code; playServicesAvailabilityToString turns such a
        // code into a readable name.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mAppContext);
    }

    public String playServicesAvailabilityToString(int connectionResult) {
        return GoogleApiAvailability.getInstance().getErrorString(connectionResult);
    }

    public Observable<String> getToken() {
        // Observable.create does nothing until something subscribes. Each subscriber triggers its
        // own token request, and the request runs on the subscribing thread unless a scheduler is
        // applied.
        return Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> observer) {

                        try {
                            InstanceID instanceID = InstanceID.getInstance(mAppContext);
                            String regId = instanceID.getToken("YOUR_GCM_SENDER_ID", "GCM");
                            observer.onNext(regId);
                            observer.onCompleted();
                        } catch (Exception exception) {
                            // Any failure, including I/O errors from the token call, ends the
                            // stream through onError instead of being thrown to the caller.
                            observer.onError(exception);
                        }
                    }
                });
    }
}
