/*
 * Reads the secure ANDROID_ID setting through the context's content resolver and returns Hash.md5
 * of it; when the setting is missing, null is returned unhashed.
 */
package com.renratro.solutohome.identity;

import android.content.Context;
import android.provider.Settings;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.util.Hash;

public class AndroidIdProvider {
    private final Context mContext;

    public AndroidIdProvider( @ForApplication Context context ) {
        mContext = context;
    }

    public String get() {
        String androidId = Settings.Secure.getString( mContext.getContentResolver(), Settings.Secure.ANDROID_ID );
        return androidId != null ? Hash.md5( androidId ) : null;
    }
}
