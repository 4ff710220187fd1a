/*
 * Plain data holder for one navigation request: target page name, arbitrary payload and fallback
 * page name.
 */
package com.renratro.solutohome.webViewBridge;

public class NavigationRequest {
    public String pageName;
    public Object payload;
    public String fallbackPageName;
}
