/*
 * Collects device and phone details in one object by handing most calls to injected helpers: the
 * stored phone number (MDN), the SIM country code, the Wi-Fi identifiers, SIM hardware support and
 * the device id. The Android Build constants answer the API-level and model questions.
 */
package com.renratro.solutohome.util;

import android.os.Build;

import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.network.MdnProvider;
import com.renratro.solutohome.telephony.IsoCountryCodeRetriever;
import com.renratro.solutohome.telephony.SimInfoProvider;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettingsRetriever;

public class DeviceInfoProxy
{
	private MdnProvider mMdnProvider;
	private IsoCountryCodeRetriever mIsoCountryCodeRetriever;
	private final WifiSettingsRetriever mWifiSettingsRetriever;
	private SimInfoProvider mSimInfoProvider;
	private final DeviceIdProvider mDeviceIdProvider;

	public DeviceInfoProxy(MdnProvider mdnProvider, IsoCountryCodeRetriever isoCountryCodeRetriever, WifiSettingsRetriever wifiSettingsRetriever, SimInfoProvider simInfoProvider, DeviceIdProvider deviceIdProvider) {
		this.mMdnProvider = mdnProvider;
		this.mIsoCountryCodeRetriever = isoCountryCodeRetriever;
		this.mWifiSettingsRetriever = wifiSettingsRetriever;
        this.mSimInfoProvider = simInfoProvider;
		this.mDeviceIdProvider = deviceIdProvider;
    }

	public String getDeviceId() {
        return this.mDeviceIdProvider.get();
	}

	/**
	 * A null or empty stored MDN both count as unknown.
	 */
	public boolean isPhoneKnown() {
		String mdn = mMdnProvider.get();
		return mdn != null && mdn.length() > 0;
	}

	public boolean isRunningOnEmulator(){ return EmulatorDetector.isEmulator(); }

	public boolean isSimCompatible() {
		return mSimInfoProvider.hasSimHardwareSupport();
	}

	/**
	 * Returns the empty string instead of null when the MDN is unknown, so callers always receive
	 * a String. The provider is read once for the check and again for the returned value.
	 */
	public String getMDN() {return isPhoneKnown() ? mMdnProvider.get() : ""; }

	public String getCurrentBssId(){
		return mWifiSettingsRetriever.getCurrentHashedBssid();
	}

	public String getCurrentGatewayAddress(){
		return mWifiSettingsRetriever.getCurrentHashedGatewayAddress();
	}

	/**
	 * Lower-cases whatever country code the retriever returns, for example "US" becomes "us".
	 * String.toLowerCase() without an argument uses the default locale.
	 */
	public String getSimLocale(){
		return mIsoCountryCodeRetriever.Retrieve().toLowerCase();
	}

	/**
	 * Writes the number through the same MdnProvider that isPhoneKnown and getMDN read, so once a
	 * non-empty number is saved, isPhoneKnown returns true.
	 */
	public void savePhone(String phoneNumber){
		mMdnProvider.set(phoneNumber);
	}

	/**
	 * Build.VERSION_CODES.M is API level 23, the Android release that introduced runtime
	 * permission requests.
	 */
	public boolean hasRuntimePermissionsSupport() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	public String getDeviceModel() { return Build.MODEL; }
}
