/*
 * Detector that reverse-geocodes the device's last known position into a country code. It returns
 * absent at once when the location permission is missing or no platform geocoder exists. Otherwise
 * it tries the network provider's last fix before the GPS provider's and uses the first geocoded
 * address that carries a country code. Only cached last-known fixes are read; no new location
 * request is made.
 */
package com.renratro.solutohome.util.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.renratro.permissions.DangerousPermissionGroupType;
import com.renratro.permissions.DangerousPermissionsStateGetter;
import com.google.common.base.Optional;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CountryDetectorByLocation implements CountryDetector {

    private final Logger logger = LoggerFactory.getLogger(CountryDetectorByLocation.class);

    private final LocationManager mLocationManager;
    private final Geocoder mGeocoder;
    private final DangerousPermissionsStateGetter mDangerousPermissionsStateGetter;

    public CountryDetectorByLocation(LocationManager locationManager, Geocoder geocoder, DangerousPermissionsStateGetter dangerousPermissionsStateGetter) {
        mLocationManager = locationManager;
        mGeocoder = geocoder;
        mDangerousPermissionsStateGetter = dangerousPermissionsStateGetter;
    }

    @Override
    public Optional<String> getUserCountryCode() {
        // Checked first so the LocationManager is not queried unless the Location permission group
        // is granted.
        if( !mDangerousPermissionsStateGetter.isPermissionGranted(DangerousPermissionGroupType.Location) ) {
            return Optional.absent();
        }

        // Geocoder.isPresent() reports whether the platform has a geocoding implementation;
        // without one, getFromLocation cannot produce addresses.
        if (!Geocoder.isPresent()) {
            logger.info("geocoder is not present");
            return Optional.absent();
        }

        for(String providerName : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            Location location = mLocationManager.getLastKnownLocation(providerName);

            // A provider with no cached fix is skipped and the next one is tried.
            if(location == null) {
                continue;
            }

            List<Address> addresses;


            try {
                // Asks for at most one address; only the first result's country code is used.
                addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                logger.info("IO exception",e);
                // An IO failure ends the whole lookup instead of moving on to the GPS provider.
                return Optional.absent();
            }

            // No address, or an address without a country code, falls through to the next
            // provider.
            if(addresses == null || addresses.size() == 0) {
                continue;
            }

            String countryCode = addresses.get(0).getCountryCode();
            if(countryCode != null) {
                return Optional.of(countryCode);
            }
        }

        logger.info("no country detected for user");
        return Optional.absent();
    }




}
