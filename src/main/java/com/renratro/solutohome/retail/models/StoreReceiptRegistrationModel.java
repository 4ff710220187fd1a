package com.renratro.solutohome.retail.models;

import java.io.Serializable;

/**
 * Request body of RetailDeviceRegistrationApi.registerStoreReceipt. Serializable because the job
 * holding it is persisted.
 */
public class StoreReceiptRegistrationModel implements Serializable {
	public String Email;
	public String ReceiptId;
	public String RegisteringDeviceId;
	public String RetailDeviceId;
}
