/*
 * Returns the app_name string resource, read through the context passed to the constructor.
 */
package com.renratro.solutohome;

import android.content.Context;

import com.renratro.diframework.ForApplication;

public class CarrierAppNameProxy {

    Context mContext;

    public CarrierAppNameProxy(@ForApplication Context contxet) {
        this.mContext = contxet;
    }

    /**
     * The resource is read on every call, not cached.
     */
    public String getCarrierAppName() {
        return mContext.getResources().getString(R.string.app_name);
    }

}
