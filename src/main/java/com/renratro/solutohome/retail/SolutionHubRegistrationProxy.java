/*
 * Turns purchase registrations into jobs: each method fills a model with the caller's values plus
 * this device's id, then hands a job wrapping that model to the JobExecutor. In-store receipts are
 * keyed by email and receipt id, and online purchases by user id and order number. Both carry the
 * retail device id. The methods return nothing, so callers get no result or error from here.
 */
package com.renratro.solutohome.retail;

import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.jobExecution.JobExecutor;
import com.renratro.solutohome.retail.jobs.OnlinePurchaseRegistrationJob;
import com.renratro.solutohome.retail.jobs.StoreReceiptRegistrationJob;
import com.renratro.solutohome.retail.models.OnlinePurchaseRegistrationModel;
import com.renratro.solutohome.retail.models.StoreReceiptRegistrationModel;

public class SolutionHubRegistrationProxy {
	private final JobExecutor jobExecutor;
	private DeviceIdProvider deviceIdProvider;

	public SolutionHubRegistrationProxy(JobExecutor jobExecutor, DeviceIdProvider deviceIdProvider) {
		this.jobExecutor = jobExecutor;
		this.deviceIdProvider = deviceIdProvider;
	}

	public void registerStoreReceipt(String email, String receiptId, String retailDeviceId){
		final StoreReceiptRegistrationModel storeReceiptRegistrationModel = new StoreReceiptRegistrationModel();
		storeReceiptRegistrationModel.Email = email;
		storeReceiptRegistrationModel.ReceiptId = receiptId;
		storeReceiptRegistrationModel.RetailDeviceId = retailDeviceId;
		// The registering device id is read from the provider on every call rather than once at
		// construction.
		storeReceiptRegistrationModel.RegisteringDeviceId = deviceIdProvider.get();

		// Every field is set before the model is wrapped, so the job receives a complete model.
		jobExecutor.executeJob(new StoreReceiptRegistrationJob(storeReceiptRegistrationModel));
	}

	public void registerOnlinePurchase(String userId, String orderNumber, String retailDeviceId){
		final OnlinePurchaseRegistrationModel onlinePurchaseRegistrationModel = new OnlinePurchaseRegistrationModel();
		onlinePurchaseRegistrationModel.UserId = userId;
		onlinePurchaseRegistrationModel.OrderNumber = orderNumber;
		onlinePurchaseRegistrationModel.RetailDeviceId = retailDeviceId;
		// Same order as the store-receipt flow: the model is completed with the local device id
		// before the job is created.
		onlinePurchaseRegistrationModel.RegisteringDeviceId = deviceIdProvider.get();

		jobExecutor.executeJob(new OnlinePurchaseRegistrationJob(onlinePurchaseRegistrationModel));
	}
}
