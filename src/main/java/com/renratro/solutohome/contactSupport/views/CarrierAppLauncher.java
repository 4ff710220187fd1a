/*
 * Opens the carrier app by handing the Context fixed at construction to
 * CarrierAppNavigatorController, so callers need no Context of their own.
 */
package com.renratro.solutohome.contactSupport.views;

import android.content.Context;

import com.renratro.diframework.ForApplication;

public class CarrierAppLauncher {

    private final Context mContext;
    private final CarrierAppNavigatorController mCarrierAppNavigatorController;

    public CarrierAppLauncher(
            @ForApplication Context context,
            CarrierAppNavigatorController carrierAppNavigatorController
    ) {
        mContext = context;
        mCarrierAppNavigatorController = carrierAppNavigatorController;
    }

    public void launchCarrierApp() {
        mCarrierAppNavigatorController.navigateToCarrierApp(mContext);
    }
}
