/*
 * Watches navigation in the home WebView to keep the home state context in step with the page
 * shown and to send marked links outside the WebView. Each page start replaces the state before
 * default handling runs; links marked for an external browser go to the system as a view intent;
 * page finishes are only logged.
 */
package com.renratro.solutohome.contactSupport.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.stateContext.HomeStateContext;
import com.renratro.solutohome.stateContext.states.DashboardHomeState;
import com.renratro.solutohome.stateContext.states.DefaultHomeState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeWebViewClient extends WebViewClient {

    private static final Logger logger = LoggerFactory.getLogger(HomeWebViewClient.class);

    private Activity mActivity;
    private AnalyticsDispatcher mAnalyticsDispatcher;
    private HomeStateContext mStateContext;

    public HomeWebViewClient(
            Activity activity,
            AnalyticsDispatcher analyticsDispatcher,
            HomeStateContext stateContext
    ) {
        mActivity = activity;
        mAnalyticsDispatcher = analyticsDispatcher;
        mStateContext = stateContext;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        setStateFromUrl(url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result;
        // Returning true stops the WebView from loading the URL itself: a URL containing
        // openInExternalBrowser opens in whichever app handles it, while any other URL gets the
        // default handling.
        if(url != null && url.contains("openInExternalBrowser")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mActivity.startActivity(intent);
            result = true;
        } else {
            result = super.shouldOverrideUrlLoading(view, url);
        }
        return result;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        logger.info(String.format("onPageFinished for activity : %s and url is %s", mActivity.getClass().getSimpleName(), url));
    }

    private void setStateFromUrl(String url) {
        // A URL containing deviceGroup selects DashboardHomeState; any other URL selects
        // DefaultHomeState, and a new state object is set on each page start.
        if(url.contains("deviceGroup")) {
            mStateContext.setState(new DashboardHomeState(mAnalyticsDispatcher));
        } else {
            mStateContext.setState(new DefaultHomeState(mAnalyticsDispatcher));
        }
    }
}
