package com.renratro.solutohome.retail.apis;

/**
 * Answer of SolutionHubUrlRetriever: the page address to open for the retail device.
 */
public class UrlResult {
	public String Url;
}
