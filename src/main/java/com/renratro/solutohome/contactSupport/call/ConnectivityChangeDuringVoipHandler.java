/*
 * Reports analytics when the network type changes during a VoIP session. callStart records the
 * starting type as a baseline. Each later connectivityChanged compares the new type to the
 * baseline, sends an event when they differ, and then moves the baseline to the new value.
 */
package com.renratro.solutohome.contactSupport.call;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.network.ConnectivityInfo;

public class ConnectivityChangeDuringVoipHandler {

    AnalyticsDispatcher mAnalyticsDispatcher;
    private String mNetworkClass;

    public ConnectivityChangeDuringVoipHandler(AnalyticsDispatcher analyticsDispatcher)
    {
        this.mAnalyticsDispatcher = analyticsDispatcher;
    }

    public void callStart(ConnectivityInfo connectivityInfo)
    {
        // A disconnected network is stored as "NotConnected" rather than as a network class name.
        mNetworkClass = connectivityInfo.IsConnected ? connectivityInfo.NetworkClass.toString() : "NotConnected";
    }

    public void connectivityChanged(ConnectivityInfo connectivityInfo)
    {
        String networkClass = connectivityInfo.IsConnected ? connectivityInfo.NetworkClass.toString() : "NotConnected";
        // callStart must run first. If mNetworkClass is still null, calling toString on it throws
        // NullPointerException.
        if(networkClass != mNetworkClass.toString())
        {
            AnalyticsBuilder.from(this.mAnalyticsDispatcher)
                    .createScoped("VoipSessionWidget")
                    .withExtra("FromNetworkType", mNetworkClass)
                    .withExtra("ToNetworkType", networkClass)
                    .withExtra("WidgetState", "SessionWidget")
                    .dispatch("VoipConnectivityChangedDuringSession");
            // Updating the baseline means that going from "NotConnected" to a network and back
            // reports two events, not one.
            mNetworkClass = networkClass;
        }
    }
}
