/*
 * Receives analytics events from JavaScript as JSON strings through the method marked
 * @JavascriptInterface. It parses each with Gson into an AnalyticsEventModel and dispatches it
 * through the same builder chain that AnalyticsProxy uses.
 */
package com.renratro.solutohome.analytics;

import android.webkit.JavascriptInterface;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.analytics.AnalyticsEventModel;
import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BridgeAnalyticsWriter {
    private final Logger logger = LoggerFactory.getLogger(BridgeAnalyticsWriter.class);
    private AnalyticsDispatcher mDispatcher;
    private Gson mGson;

    BridgeAnalyticsWriter(){
    }

    public BridgeAnalyticsWriter(AnalyticsDispatcher dispatcher){
        mDispatcher = dispatcher;
        mGson = new Gson();
    }

    /**
     * The annotation exposes this method to page scripts, and WebView calls it on a background
     * thread rather than the UI thread.
     */
    @JavascriptInterface
    public void write(String jsonEventData) throws Throwable {
        // Malformed JSON makes Gson throw a runtime exception, and null or empty input makes
        // fromJson return null so the field reads throw; both are caught and logged.
        try {
            AnalyticsEventModel bridgeEventModel = mGson.fromJson(jsonEventData, AnalyticsEventModel.class);
            AnalyticsBuilder.from(mDispatcher)
                    .withMetaData(bridgeEventModel.MetaData)
                    .withExtras(bridgeEventModel.ExtraData)
                    .withIdentities(bridgeEventModel.Identities)
                    .createScoped(bridgeEventModel.Scope)
                    .dispatch(bridgeEventModel.Name);

        } catch (Exception e) {
            logger.warn("failed to dispatch bridge event", e);
        }
    }
}
