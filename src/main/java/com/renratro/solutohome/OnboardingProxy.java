/*
 * Gives onboarding callers two actions. getStarted records the get-started click through
 * GetStartedClickedController, and getCountryIsoCode returns the value of
 * IsoCountryCodeRetriever.Retrieve unchanged. Both collaborators are passed in through the
 * constructor and never replaced.
 */
package com.renratro.solutohome;

import com.renratro.solutohome.getStarted.GetStartedClickedController;
import com.renratro.solutohome.telephony.IsoCountryCodeRetriever;

public class OnboardingProxy {
    private final GetStartedClickedController mGetStartedClickedController;
    private final IsoCountryCodeRetriever mIsoCountryCodeRetriever;

    public OnboardingProxy(GetStartedClickedController getStartedClickedController, IsoCountryCodeRetriever isoCountryCodeRetriever) {
        mGetStartedClickedController = getStartedClickedController;
        mIsoCountryCodeRetriever = isoCountryCodeRetriever;
    }

    public void getStarted() {
        mGetStartedClickedController.getStartedClicked();
    }

    public String getCountryIsoCode() {
        return mIsoCountryCodeRetriever.Retrieve();
    }
}
