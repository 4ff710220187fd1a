/*
 * Exposes connectivity as single-value observables. Each call fetches fresh ConnectivityInfo using
 * the application context and wraps the result with Observable.just, so the value is fixed when
 * the method is called, not when the observable is subscribed.
 */
package com.renratro.solutohome.network;

import android.content.Context;

import com.renratro.diframework.ForApplication;

import rx.Observable;

public class NetworkConnectivityProxy {

    private final ConnectivityInfoFetcher mConnectivityInfoFetcher;

    private final Context mAppContext;

    public NetworkConnectivityProxy(ConnectivityInfoFetcher connectivityInfoFetcher, @ForApplication
    Context appContext) {
        mAppContext = appContext;
        mConnectivityInfoFetcher = connectivityInfoFetcher;
    }

    public Observable<String> getNetworkClass() {

        ConnectivityInfo connectivityInfo = mConnectivityInfoFetcher.fetchConnectivityInfo(mAppContext);

        Observable<String> observable;

        // Wifi gives "Wifi", the four mobile classes give their enum names, and any other class,
        // such as Other, gives "None".
        switch(connectivityInfo.NetworkClass) {

            case Wifi: {
                observable =  Observable.just("Wifi");
                break;
            }
            case Mobile2G:
            case Mobile3G:
            case Mobile4G:
            // Each mobile class is reported by its own name, e.g. "Mobile3G".
            case MobileUnknown: {
                observable =  Observable.just(connectivityInfo.NetworkClass.name());
                break;
            }
            default:
                observable =  Observable.just("None");
                break;
        }
        return observable;
    }

    public Observable<Boolean> isConnected() {

        ConnectivityInfo connectivityInfo = mConnectivityInfoFetcher.fetchConnectivityInfo(mAppContext);
        // Reports the fetcher's IsConnected flag, which keeps its initial value when no network is
        // active or the fetch failed.
        return Observable.just(connectivityInfo.IsConnected);
    }
}
