package com.renratro.solutohome.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The networkConnectivity service, built as the component builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkConnectivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private NetworkConnectivityProxy proxy() {
        return NetworkConnectivityProxy_Factory.create(ConnectivityInfoFetcher_Factory.create(), new Provider<Context>() {
            @Override
            public Context get() {
                return context;
            }
        }).get();
    }

    private void setActiveNetwork(NetworkInfo networkInfo) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(networkInfo);
    }

    @Test
    public void wifiIsReportedAsWifi() {
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        assertEquals("Wifi", proxy().getNetworkClass().toBlocking().single());
        assertEquals(true, proxy().isConnected().toBlocking().single());
    }

    @Test
    public void aMobileNetworkIsReportedByItsGeneration() {
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);

        assertEquals("Mobile4G", proxy().getNetworkClass().toBlocking().single());
    }

    @Test
    public void noActiveNetworkIsReportedAsNone() {
        setActiveNetwork(null);

        assertEquals("None", proxy().getNetworkClass().toBlocking().single());
        assertEquals(false, proxy().isConnected().toBlocking().single());
    }
}
