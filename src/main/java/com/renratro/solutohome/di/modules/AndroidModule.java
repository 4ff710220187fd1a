/*
 * Holds the Context passed at construction and derives Android system handles from it. It returns
 * the stored context itself, the default Bluetooth adapter, and the Wi-Fi, location and telephony
 * system services, each looked up anew on every call.
 */
package com.renratro.solutohome.di.modules;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.renratro.diframework.ForApplication;

/**
 * AndroidModule providing all standard injectables for the DI framework
 * 
 */

public class AndroidModule {

	private final Context mAppContext;

	public AndroidModule(Context ctx) {

		mAppContext = ctx;
	}

	@ForApplication
	Context provideApplicationContext() {

		return mAppContext;
	}

	/**
	 * On hardware without Bluetooth, getDefaultAdapter returns null, which
	 * AndroidModule_ProvideBluetoothAdapterFactory turns into a NullPointerException.
	 */
	public BluetoothAdapter provideBluetoothAdapter() {

		return BluetoothAdapter.getDefaultAdapter();
	}

	public WifiManager provideWifiManager(@ForApplication Context context) {

		// getSystemService returns null when the service is unavailable, and the cast passes that
		// null through unchanged.
		return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	public LocationManager provideLocationManager(@ForApplication Context context) {

		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public TelephonyManager provideTelephonyManager(@ForApplication Context context) {
		// The telephony service is resolved from whatever Context is passed in, not from the
		// stored mAppContext.
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
