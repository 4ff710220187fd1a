/*
 * Launches the app whose package name is stored under the carrier_app_url configuration key, and
 * falls back to that package's Play Store page when it cannot be launched.
 */
package com.renratro.solutohome.contactSupport.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renratro.solutohome.configuration.ConfigurationProxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CarrierAppNavigatorController {

    private static final Logger logger = LoggerFactory.getLogger(CarrierAppNavigatorController.class);
    private ConfigurationProxy mConfigurationSet;

    public CarrierAppNavigatorController(ConfigurationProxy configurationService) {
        mConfigurationSet = configurationService;
    }

    public void navigateToCarrierApp(Context context) {
        String appUrl = mConfigurationSet.getConfigurationValue("carrier_app_url");
        try {
            // When the package is not installed, getLaunchIntentForPackage returns null, so
            // setFlags throws and control drops into the catch block's store fallback.
            Intent launchIntent = context
                    .getPackageManager()
                    .getLaunchIntentForPackage(appUrl);

            // Both intents set FLAG_ACTIVITY_NEW_TASK so they can be started from any Context, not
            // only an Activity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (Exception e) {
            // App not installed: open its Play Store page instead
            Intent i = new Intent(Intent.ACTION_VIEW);
            String googlePlayUri = "market://details?id=" + appUrl;
            i.setData(Uri.parse(googlePlayUri));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
