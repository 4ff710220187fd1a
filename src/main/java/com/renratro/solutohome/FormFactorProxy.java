/*
 * Reads the isTablet boolean resource through the application context each time isTablet is
 * called.
 */
package com.renratro.solutohome;

import android.content.Context;

import com.renratro.diframework.ForApplication;

public class FormFactorProxy {

    Context mContext;

    public FormFactorProxy(@ForApplication Context context) {
        this.mContext = context;
    }

    public Boolean isTablet() {
        return mContext.getResources().getBoolean(R.bool.isTablet);
    }

}
