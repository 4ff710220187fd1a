/*
 * Extracts the host name from a URL string, and logs and substitutes a fixed fallback host when
 * the string cannot be parsed as a URL.
 */
package com.renratro.solutohome.util;

import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyDramelinHostNameSanitizer
{
	private static Logger logger = LoggerFactory.getLogger(MyDramelinHostNameSanitizer.class);

	public static String getHostName(String url) {
		String hostName;
		try {
			URL uri = new URL(url);
			hostName = uri.getHost();
		} catch (MalformedURLException error) {
			logger.error("Url is malformed: " +  url);
			hostName = "www.home-portal.example";
		}
		return hostName;
	}
}
