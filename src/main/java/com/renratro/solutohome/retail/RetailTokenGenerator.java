/*
 * Starts token generation by handing a job to the executor, and separately reads a token back from
 * app storage. The two methods share only the retail device id: getGeneratedToken returns whatever
 * is stored under that id's key at the moment it is called.
 */
package com.renratro.solutohome.retail;

import com.renratro.solutohome.jobExecution.JobExecutor;
import com.renratro.solutohome.retail.jobs.BeginRetailTokenGenerationJob;
import com.renratro.solutohome.retail.models.RetailTokenGenerationPayload;
import com.renratro.solutohome.storage.AppStorage;

import rx.Observable;

public class RetailTokenGenerator {

	private final JobExecutor jobExecutor;
	private AppStorage mAppStorage;

	public RetailTokenGenerator(JobExecutor jobExecutor, AppStorage appStorage) {
		this.jobExecutor = jobExecutor;
		mAppStorage = appStorage;
	}

	public void beginGeneration(String receiptId, String retailDeviceId){
		// The payload takes the retail device id first and the receipt id second, the reverse of
		// this method's parameter order.
		jobExecutor.executeJob(new BeginRetailTokenGenerationJob(new RetailTokenGenerationPayload(retailDeviceId, receiptId)));
	}

	public Observable<String> getGeneratedToken(String retailDeviceId){

		// The key is the retail device id plus "_solutionHubToken", so id "abc" reads
		// "abc_solutionHubToken"; null is the default passed when nothing is stored.
		String jwtToken = mAppStorage.get(retailDeviceId + "_solutionHubToken", null);

		// Observable.just wraps the value already read at call time, so subscribing later does not
		// re-read storage, and a missing token is emitted as null.
		return Observable.just(jwtToken);
	}
}
