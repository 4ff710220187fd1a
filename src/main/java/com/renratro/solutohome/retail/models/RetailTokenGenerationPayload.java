package com.renratro.solutohome.retail.models;

import java.io.Serializable;

/**
 * Request body of RetailTokenGenerationApi.begin. Serializable because the job holding it is
 * persisted.
 */
public class RetailTokenGenerationPayload implements Serializable {
	public final String RetailDeviceId;
	public final String ReceiptId;

	public RetailTokenGenerationPayload(String retailDeviceId, String receiptId) {
		RetailDeviceId = retailDeviceId;
		ReceiptId = receiptId;
	}
}
