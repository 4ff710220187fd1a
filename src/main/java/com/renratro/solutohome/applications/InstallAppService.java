/*
 * Runs when the install notification is tapped: it reads the applicationId extra, opens the store
 * details page for that package and then records a click analytics event. injectService fills
 * mAnalyticsDispatcher through the application's component. Analytics runs only after the store
 * activity has started, and a null dispatcher or a failed dispatch is only logged.
 */
package com.renratro.solutohome.applications;

import android.content.Intent;
import android.net.Uri;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.InjectingIntentService;
import com.renratro.solutohome.DramelinHomeApp;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstallAppService extends InjectingIntentService {

    private static final Logger logger = LoggerFactory.getLogger(InstallAppService.class);

    public InstallAppService() {
        // IntentService uses this name for its worker thread.
        super(InstallAppService.class.getName());
    }

    @Override
    protected void injectService() {
        ((DramelinHomeApp)getApplication()).getAppComponent().inject(this);
    }

    @Inject
    AnalyticsDispatcher mAnalyticsDispatcher;

    @Override
    protected void onHandleIntent(Intent intent) {
    	String applicationId = intent.getStringExtra("applicationId");
        String uri = String.format("market://details?id=%s", applicationId);
    	Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        logger.info("install suggestion clicked " + applicationId);
    	// NEW_TASK is required to start an activity from a service context.
    	goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(goToMarket);

        //Send analytics about 'InstallAppFromTechnicianNotification_Click'
        if(mAnalyticsDispatcher == null){
            logger.error("Analytics dispatcher on InstallAppService injected with null");
        }
        else {
            try {
                AnalyticsBuilder.from(mAnalyticsDispatcher)
                    .withExtra("applicationId", applicationId)
					.dispatch("InstallAppFromTechnicianNotification_Click");
            }
            catch (Exception e){
                logger.error("writing analytics of InstallAppFromTechnicianNotification_Click failed ", e);
            }
        }
    	
    }

}
