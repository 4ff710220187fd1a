package com.renratro.solutohome.contactSupport.views;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * WebView settings that the WebView itself does not offer.
 */
public class WebViewExtensions {

    private WebViewExtensions() {
    }

    /**
     * Lets the page keep cookies, including those of other sites (which Android L and later
     * refuse by default).
     */
    public static void enableCookies(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
    }
}
