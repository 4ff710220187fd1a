package com.renratro.solutohome.retail.models;

import java.io.Serializable;

/**
 * Request body of RetailDeviceRegistrationApi.registerOnlinePurchase. Serializable because the job
 * holding it is persisted.
 */
public class OnlinePurchaseRegistrationModel implements Serializable {
	public String OrderNumber;
	public String RegisteringDeviceId;
	public String RetailDeviceId;
	public String UserId;
}
