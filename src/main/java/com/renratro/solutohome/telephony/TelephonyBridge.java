/*
 * Exposes the SIM country code to JavaScript in a WebView; getIsoCountryCode is the only
 * script-callable method and returns the retriever's result unchanged, empty when unknown.
 */
package com.renratro.solutohome.telephony;

import android.webkit.JavascriptInterface;

public class TelephonyBridge {

    private IsoCountryCodeRetriever mIsoCountryCodeRetriever;

    public TelephonyBridge(IsoCountryCodeRetriever isoCountryCodeRetriever) {
        mIsoCountryCodeRetriever = isoCountryCodeRetriever;
    }

    @JavascriptInterface
    public String getIsoCountryCode() {
        return mIsoCountryCodeRetriever.Retrieve();
    }
}
