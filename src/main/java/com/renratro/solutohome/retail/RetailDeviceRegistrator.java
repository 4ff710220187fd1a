/*
 * Turns store-receipt and online-purchase registrations into job models, stamps each with this
 * device's id as the registering device, and hands the job to the JobExecutor; both methods return
 * nothing, so callers get no result back.
 */
package com.renratro.solutohome.retail;

import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.jobExecution.JobExecutor;
import com.renratro.solutohome.retail.jobs.OnlinePurchaseRegistrationJob;
import com.renratro.solutohome.retail.jobs.StoreReceiptRegistrationJob;
import com.renratro.solutohome.retail.models.OnlinePurchaseRegistrationModel;
import com.renratro.solutohome.retail.models.StoreReceiptRegistrationModel;

public class RetailDeviceRegistrator {
	
	private final JobExecutor jobExecutor;
	
	private DeviceIdProvider deviceIdProvider;
	
	public RetailDeviceRegistrator(JobExecutor jobExecutor, DeviceIdProvider deviceIdProvider)
	{
		this.jobExecutor = jobExecutor;
		this.deviceIdProvider = deviceIdProvider;
	}

	public void registerStoreReceipt (String email, String receiptId, String retailDeviceId)
	{
		StoreReceiptRegistrationModel model = new StoreReceiptRegistrationModel();
		model.Email = email;
		model.ReceiptId = receiptId;
		model.RetailDeviceId = retailDeviceId;
		// The registering device id is read from the provider on each call, not captured at
		// construction.
		model.RegisteringDeviceId = deviceIdProvider.get();
		jobExecutor.executeJob(new StoreReceiptRegistrationJob(model));
	}

	public void registerOnlinePurchase(String userId, String orderNumber, String retailDeviceId)
	{
		OnlinePurchaseRegistrationModel model = new OnlinePurchaseRegistrationModel();
		model.UserId = userId;
		model.OrderNumber = orderNumber;
		model.RetailDeviceId = retailDeviceId;
		model.RegisteringDeviceId = deviceIdProvider.get();
		// Arguments pass through unchecked, so null values go into the model as they are.
		jobExecutor.executeJob(new OnlinePurchaseRegistrationJob(model));
	}
}
