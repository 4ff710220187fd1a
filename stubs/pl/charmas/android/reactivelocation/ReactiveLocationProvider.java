package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Stand-in for android-reactive-location (pl.charmas.android:android-reactive-location, which no
 * registry serves). Instead of the fused location provider it asks the platform LocationManager
 * for updates, choosing the provider from the request's priority, and hands them on as an
 * Observable. Unsubscribing removes the updates.
 */
public class ReactiveLocationProvider {

    private final Context mContext;

    public ReactiveLocationProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Every location the chosen provider reports, asked for at the request's interval and smallest
     * displacement. Fails when no provider is enabled or location is not permitted.
     */
    public Observable<Location> getUpdatedLocation(final LocationRequest locationRequest) {
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(final Subscriber<? super Location> subscriber) {
                final LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                String provider = chooseProvider(locationManager, locationRequest.getPriority());
                if (provider == null) {
                    subscriber.onError(new IllegalStateException("No location provider is enabled"));
                    return;
                }
                final LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(location);
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                try {
                    locationManager.requestLocationUpdates(provider,
                            locationRequest.getInterval(),
                            locationRequest.getSmallestDisplacement(),
                            listener,
                            Looper.getMainLooper());
                } catch (SecurityException | IllegalArgumentException exception) {
                    subscriber.onError(exception);
                    return;
                }
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        locationManager.removeUpdates(listener);
                    }
                }));
            }
        });
    }

    /**
     * High accuracy asks for GPS, no power for the passive provider, anything else for the
     * network provider; when that one is off, any enabled provider is taken.
     */
    private static String chooseProvider(LocationManager locationManager, int priority) {
        String wanted;
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            wanted = LocationManager.GPS_PROVIDER;
        } else if (priority == LocationRequest.PRIORITY_NO_POWER) {
            wanted = LocationManager.PASSIVE_PROVIDER;
        } else {
            wanted = LocationManager.NETWORK_PROVIDER;
        }
        List<String> enabled = locationManager.getProviders(true);
        if (enabled.contains(wanted)) {
            return wanted;
        }
        return enabled.isEmpty() ? null : enabled.get(0);
    }
}
