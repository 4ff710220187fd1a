/*
 * Handles a push request to remove an app. The Data extra is parsed as a JSON string holding a
 * package name, and if that package is installed the system uninstall screen opens for it. The
 * context is field-injected, so handleRequest depends on injection having run. A package that is
 * not installed is ignored without logging.
 */
package com.renratro.solutohome.applications;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.google.gson.Gson;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GcmUninstallAppNotificationHandler implements GcmRequestHandler{
	private static final Logger logger = LoggerFactory.getLogger(GcmUninstallAppNotificationHandler.class);

	@Inject
	@ForApplication
	Context context;
	
	@Override
	public void handleRequest(Bundle extras) {
		String packageName = new Gson().fromJson(extras.getString("Data"), String.class);
		if (isAppInstalled(packageName, context)) {
			Uri packageUri = Uri.parse("package:" + packageName);
			logger.info("recieved uninstall request for: " + packageName);
			Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
			// NEW_TASK is needed because the activity is started from a context that is not an
			// activity.
			uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(uninstallIntent);	
		}			
	}
	
	private boolean isAppInstalled(String packageName, Context context) {
	    PackageManager packageManager = context.getPackageManager();
	    try {
	        // An uninstalled package makes getPackageInfo throw NameNotFoundException, which maps
	        // to false.
	        PackageInfo pkg = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	        if (pkg != null)
	            return true;
	    } catch (PackageManager.NameNotFoundException e) {
	        return false;
	    }
	    return false;
	}
}
