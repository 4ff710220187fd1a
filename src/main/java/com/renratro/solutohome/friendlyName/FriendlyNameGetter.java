/*
 * Looks up a friendly name for the device model and caches it in AppStorage under
 * "modelFriendlyName". When nothing is cached yet, it asks FriendlyNameApi about Build.MODEL and
 * stores either the returned string or the fallback "device".
 */
package com.renratro.solutohome.friendlyName;

import android.os.Build;

import com.renratro.solutohome.storage.AppStorage;

import dagger.Lazy;

import rx.functions.Action1;

public class FriendlyNameGetter {

    final Lazy<FriendlyNameApi> mFriendlyNameApi;
    final AppStorage mAppStorage;

    public void getFriendlyName(){
        final String DEFAULT_FRIENDLY_NAME = "device";
        String friendlyname = mAppStorage.get("modelFriendlyName","");
        // An empty string means no cached name, so once any non-empty value is stored, later calls
        // skip the API entirely.
        if (friendlyname.isEmpty()) {
            // mFriendlyNameApi.get() runs only on a cache miss, so the Lazy defers getting the API
            // until it is needed; retry(3) resubscribes up to three times, giving four attempts
            // before the error handler stores the fallback.
            mFriendlyNameApi.get().getFriendlyName(Build.MODEL).retry(3)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            mAppStorage.put("modelFriendlyName",s);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mAppStorage.put("modelFriendlyName",DEFAULT_FRIENDLY_NAME);
                        }
                    });
        }
    }

    public FriendlyNameGetter(Lazy<FriendlyNameApi> friendlyNameApi, AppStorage appStorage)
    {
        mFriendlyNameApi = friendlyNameApi;
        mAppStorage = appStorage;
    }
}
