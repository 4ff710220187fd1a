/*
 * Defers creating the URL retriever until it is first needed by holding it behind a Lazy. Each
 * page URL request is then forwarded to the retriever unchanged.
 */
package com.renratro.solutohome.retail;

import com.renratro.solutohome.retail.apis.SolutionHubUrlRetriever;
import com.renratro.solutohome.retail.apis.UrlResult;

import dagger.Lazy;

import rx.Observable;

public class SolutionHubUrlRetrieverWrapper {

	private Lazy<SolutionHubUrlRetriever> solutionHubUrlRetriever;

	/**
	 * The constructor is package-private, so instances come from code in this package, such as its
	 * factory.
	 */
	SolutionHubUrlRetrieverWrapper(Lazy<SolutionHubUrlRetriever> solutionHubUrlRetriever){
		this.solutionHubUrlRetriever = solutionHubUrlRetriever;
	}

	public Observable<UrlResult> getSolutionHubPageUrl(String deviceId, String retailDeviceId) {
		// Lazy.get() creates the retriever on its first call and returns that same instance
		// afterwards.
		return solutionHubUrlRetriever.get().getSolutionHubPageUrl(deviceId, retailDeviceId);
	}
}
