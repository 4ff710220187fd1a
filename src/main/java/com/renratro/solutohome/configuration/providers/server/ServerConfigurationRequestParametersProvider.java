/*
 * Gathers the device and locale details that a server configuration request needs into a
 * ServerConfigurationRequestParameters object. Each getParameters call builds a fresh object and
 * reads the device id, the carrier name resource, the tablet flag and the country code at that
 * moment.
 */
package com.renratro.solutohome.configuration.providers.server;

import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.util.location.CountryCodeService;

public class ServerConfigurationRequestParametersProvider {

    private final Context mContext;
    private final DeviceIdProvider mDeviceIdProvider;
    private final CountryCodeService mCountryCodeService;
    public ServerConfigurationRequestParametersProvider(@ForApplication Context context, DeviceIdProvider deviceIdProvider, CountryCodeService countryCodeService) {
        mContext = context;
        mDeviceIdProvider = deviceIdProvider;
        mCountryCodeService = countryCodeService;
    }

    public ServerConfigurationRequestParameters getParameters() {
        ServerConfigurationRequestParameters parameters = new ServerConfigurationRequestParameters();
        parameters.DeviceId = mDeviceIdProvider.get();
        parameters.PartnerBrandId = mContext.getResources().getString(R.string.carrier_name);
        // The isTablet boolean resource chooses between Tablet and Mobile, so the result is
        // whatever that resource resolves to on the running device.
        parameters.DeviceType = mContext.getResources().getBoolean(R.bool.isTablet) ? "Tablet" : "Mobile";
        parameters.CountryCode = mCountryCodeService.getUserCountryCode();

        return parameters;
    }
}
