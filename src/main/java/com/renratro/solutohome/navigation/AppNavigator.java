package com.renratro.solutohome.navigation;

import android.app.Activity;
import android.webkit.WebView;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Handles a back request by checking the current WebView URL. Depending on the page, it ignores
 * the request, sends the app to the background, steps back in history, or falls back to the home
 * page.
 */
public class AppNavigator {

    private Activity mActivity;
    private WebView mWebView;

    public AppNavigator(WebView webView, Activity activity ) {
        mWebView = webView;
        mActivity = activity;
    }

    public void goToPreviousPage(){
        String url = mWebView.getUrl();

        // back navigation is ignored on these pages
        if( url.contains("preSupportQuestion") || url.contains("deviceGroup")){
            return;
        }

        // This runs before the background check, so a blocked page never moves the task to the
        // back.
        if( disallowBack(url) == true){
            return;
        }

        // Send app to background if any of the following is true:
        // Current page is the 'get started' page
        // or Current page is the home page
        // or Current page is an ONBOARDING page that should go to background
        if( url.contains("getStarted") ||
                url.contains("file:///android_asset/Generated/HomeScreen/app/homeScreen/homeScreen.html") ||
                isOnboardingAndShouldGoToBackground(url)) {
            mActivity.moveTaskToBack(true);
        }
        else{
            // go to previous page if available
            // else go to 'home' page
            if(mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                mWebView.loadUrl("file:///android_asset/Generated/HomeScreen/app/homeScreen/homeScreen.html");
            }
        }
    }

    /**
     * Keys match as substrings anywhere in the URL, ignoring case.
     */
    private final static Set<String> ONBOARDING_SCREENS_TO_BACKGROUND = new HashSet<String>(Arrays.asList(
                    "addPhoneNumber",
                    "productTypeSelection",
                    "prePermissions"));

    private final static Set<String> DISSALOW_BACK_SCREENS = new HashSet<String>(Arrays.asList(
            "livePersonChat"));

    /**
     * Returns true if any key appears in the URL, ignoring case. For example,
     * ".../LivePersonChat.html" matches "livePersonChat".
     */
    private static Boolean disallowBack(final String url){
        Collection<Boolean> result = Collections2.transform(DISSALOW_BACK_SCREENS, new Function<String, Boolean>() {
            public Boolean apply(String key) {
                return url.toLowerCase().contains(key.toLowerCase());
            }
        });

        return result.contains(true);
    }

    public static boolean isOnboardingAndShouldGoToBackground(String url) {
        // Both parts must hold. "...productTypeSelection.html?isOnboarding=true" goes to the
        // background, but without the flag it navigates back normally. The flag check is
        // case-sensitive; the screen check is not.
        return url.contains("isOnboarding=true") && shouldGoToBackground(url);
    }

    private static Boolean shouldGoToBackground(final String url) {
        Collection<Boolean> result = Collections2.transform(ONBOARDING_SCREENS_TO_BACKGROUND, new Function<String, Boolean>() {
            public Boolean apply(String key) {
                return url.toLowerCase().contains(key.toLowerCase());
            }
        });

        return result.contains(true);
    }
}
