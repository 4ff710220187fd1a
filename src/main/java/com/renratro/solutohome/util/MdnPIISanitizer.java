/*
 * Hides the stored phone number (MDN) wherever it appears in a string. It reads the current MDN
 * from MdnProvider on each call and masks the digits of every copy, keeping at most the part
 * before the last ten characters.
 */
package com.renratro.solutohome.util;

import com.renratro.solutohome.audit.loggingApi.PIISanitizer;
import com.renratro.solutohome.network.MdnProvider;

public class MdnPIISanitizer implements PIISanitizer
{
	private MdnProvider mdnProvider;

	public MdnPIISanitizer(MdnProvider mdnProvider){
		this.mdnProvider = mdnProvider;
	}

	@Override
	public String sanitize(String input) {
		String returnValue = input;
		if (input != null && input.length() != 0) {
			returnValue = sanitizeAllMdnOccurences(input);
		}
		return returnValue;
	}

	private String sanitizeAllMdnOccurences(String input) {
		String returnValue = input;
		String MDN = mdnProvider.get();
		// If the MDN is missing or empty, or the input does not contain it, the input comes back
		// unchanged. String.replace then swaps every literal occurrence of it, not only the first.
		if (MDN != null && MDN.length() != 0 && input.contains(MDN)) {
			String sanitizedMdn = buildSanitizedMdn(MDN);
			returnValue = input.replace(MDN, sanitizedMdn);
		}
		return returnValue;
	}

	/**
	 * Only ASCII digits become X, so characters such as '+' or '-' inside the MDN are kept.
	 */
	private String buildSanitizedMdn(String MDN) {
		String sanitizedMdn;
		// Only the last ten characters are masked. For example, "12345678901" splits into the
		// prefix "1" and "2345678901", giving "1XXXXXXXXXX". A number of ten characters or fewer,
		// such as "5551234", is masked completely as "XXXXXXX".
		if (MDN.length() > 10) {
			String mdnPrefix = MDN.substring(0, MDN.length() - 10);
			String mdnRemainder = MDN.substring(MDN.length() - 10);
			sanitizedMdn = mdnPrefix + mdnRemainder.replaceAll("[0-9]", "X");
		} else {
			sanitizedMdn = MDN.replaceAll("[0-9]", "X");
		}
		return sanitizedMdn;
	}
}
