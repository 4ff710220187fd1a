/*
 * Connects connectivity broadcasts to ConnectivityChangeDuringVoipHandler. At call start,
 * callStart takes a snapshot of the current connectivity as the baseline. Each received broadcast
 * fetches the connectivity again and passes it on to be compared.
 */
package com.renratro.solutohome.contactSupport.call;

import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.InjectingBroadcastReceiver;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.network.ConnectivityInfo;
import com.renratro.solutohome.network.ConnectivityInfoFetcher;

import javax.inject.Inject;

public class ConnectivityChangeDuringVoipReceiver extends InjectingBroadcastReceiver {

    @Inject
    ConnectivityChangeDuringVoipHandler mConnectivityChangeHandler;

    @Inject
    ConnectivityInfoFetcher mConnectivityInfoFetcher;

    @Override
    protected void injectReceiver(Context context) {
        DramelinHomeApp appContext = (DramelinHomeApp)context.getApplicationContext();
        appContext.getAppComponent().inject(this);
    }

    /**
     * This uses the injected fields, so the instance must already have been injected before it is
     * called. It must also run before any broadcast arrives, so the handler has a baseline.
     */
    public void callStart(Context context){
        ConnectivityInfo connectivityInfo = mConnectivityInfoFetcher.fetchConnectivityInfo(context);
        this.mConnectivityChangeHandler.callStart(connectivityInfo);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class runs first. The handler and fetcher used below are the receiver's
        // injected fields.
        super.onReceive(context, intent);
        ConnectivityInfo connectivityInfo = mConnectivityInfoFetcher.fetchConnectivityInfo(context);
        this.mConnectivityChangeHandler.connectivityChanged(connectivityInfo);
    }
}
