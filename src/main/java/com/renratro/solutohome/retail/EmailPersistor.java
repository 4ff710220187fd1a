/*
 * Sends an email address to the account API together with the partner brand name from resources
 * and this device's id, returning the API call as an Observable.
 */
package com.renratro.solutohome.retail;

import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.account.AccountPiiApi;
import com.renratro.solutohome.account.StoreEmailModel;
import com.renratro.solutohome.identity.DeviceIdProvider;

import dagger.Lazy;

import rx.Observable;

public class EmailPersistor {

	public EmailPersistor(@ForApplication Context appContext, DeviceIdProvider deviceIdProvider, Lazy<AccountPiiApi> accountPiiApi){
		mAppContext = appContext;
		mDeviceIdProvider = deviceIdProvider;
		mAccountPiiApi = accountPiiApi;
	}
	
	public Observable<Void> persistEmail (String email) {
		// Null or whitespace-only input is rejected before any API work; e.g. "  " trims to length
		// 0 and throws.
		if (email == null) throw new IllegalArgumentException("email cannot be null");
		if (email.trim().length() == 0) throw new IllegalArgumentException("email cannot be empty");
		
		StoreEmailModel storeEmailModel = new StoreEmailModel();
		storeEmailModel.PartnerBrandId = mAppContext.getResources().getString(R.string.carrier_name);
		storeEmailModel.DeviceId = mDeviceIdProvider.get();
		storeEmailModel.Email = email;
		
		// The Lazy wrapper means the API is obtained only when persistEmail first needs it.
		return mAccountPiiApi.get().storeEmail(storeEmailModel);
	}
	
	private Context mAppContext;
	private Lazy<AccountPiiApi> mAccountPiiApi;
	private DeviceIdProvider mDeviceIdProvider;
	
}
