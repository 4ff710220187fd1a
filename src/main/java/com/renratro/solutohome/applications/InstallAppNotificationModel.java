package com.renratro.solutohome.applications;

/**
 * The "Data" payload of an installapp push. Gson fills the fields by their exact names.
 */
public class InstallAppNotificationModel {
	public String packageId;
	public String headline;
	public String message;
}
