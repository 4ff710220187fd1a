package net.obvovan.clear2voip.utils.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import net.obvovan.clear2voip.service.VoipService;
import net.obvovan.clear2voip.utils.SDKLogger;

/**
 * Singleton that tracks the connection type as a code (1 no network, 2 WiFi, 3 any other type) and
 * tells VoipService to start, restart or stop its network when that code changes.
 */
public class ConnectivityManager {

	private static final String TAG = "SdkConnectivityManager";

	private static ConnectivityManager mInstance = null;

	private VoipService mService;
	private ConnectivityReceiver mConnectionReceiver;
	private IntentFilter mConnectionInnerFilter;
	private android.net.ConnectivityManager mConnectivityManager;
	private WifiManager mWifiManager;
	private WifiManager.WifiLock mWifiLock;
	private boolean mIsWifiEnabledByUser;

	private Handler mNetworkActionHandler;
	private boolean mShouldCheckNetwork;

	private IntentFilter mWifiInnerFilter;

	// Save previous connection type for handling network handover cases
	private int mPrevConnectionType;
	// Save current connection type
	private int mCurrentConnectionType;
	// Action to be taken when the network is setup again (start or restart)
	private NetworkAction mNetworkAction;

	private enum NetworkAction {
		NETWORK_RESTART,
		NETWORK_START
	}

	private static final int NETWORK_START_OR_RESTART_INTERVAL = 1000;

	private ConnectivityManager(VoipService service) {
		// Both start at 1 (no network), so the first broadcast that finds a connected network
		// takes the start path, not the restart path.
		mPrevConnectionType = 1;
		mCurrentConnectionType = 1;
		mConnectionReceiver = new ConnectivityReceiver();
		mConnectionInnerFilter = new IntentFilter();
		
		mWifiInnerFilter = new IntentFilter();

		mNetworkAction = null;
		mIsWifiEnabledByUser = false;

		mService = service;
		mNetworkActionHandler = new Handler(mService.getMainLooper());
		mConnectivityManager = (android.net.ConnectivityManager) mService.getSystemService(Context.CONNECTIVITY_SERVICE);

		mConnectionInnerFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);

		// The receiver is registered here, so every instance built by startWithService holds a
		// registration until stopConnectivityManager unregisters it.
		mService.registerReceiver(mConnectionReceiver, mConnectionInnerFilter);

		mWifiManager = (WifiManager) mService.getSystemService(Context.WIFI_SERVICE);

		mWifiLock = mWifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "SipService-WifiLock");

		// Records the WiFi state as it was when this manager was created.
		mIsWifiEnabledByUser = isWifiEnabled();
		
	}

	public static ConnectivityManager getInstance() {
		return mInstance;
	}

	/**
	 * Each call replaces the instance; call stopConnectivityManager on the old one first so its
	 * receiver is unregistered.
	 */
	public static synchronized void startWithService(VoipService service) {
		mInstance = new ConnectivityManager(service);
	}

	public void stopConnectivityManager() {
		// unregister our receiver
		try {
			// unregisterReceiver throws IllegalArgumentException when the receiver is not
			// registered, so a second stop only logs.
			mService.unregisterReceiver(mConnectionReceiver);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}

		// Release the Wifi Lock
		if (mWifiLock.isHeld()) {
			mWifiLock.release();
		}
	}

	public boolean setWifiEnabled(boolean enabled) {
		return mWifiManager.setWifiEnabled(enabled);
	}

	public boolean isWifiEnabled() {
		return mWifiManager.isWifiEnabled();
	}

	public int getWifiRssi() {
		WifiInfo info = mWifiManager.getConnectionInfo();
		int rssi = info.getRssi();
		return rssi;
	}


	/**
	 * @return 1 when there is no connected network, 2 for WiFi, 3 for any other network type
	 */
	public int getNetworkType() {

		// No network mode
		int networkTypeMode = 1;

		if (mConnectivityManager != null) {

			NetworkInfo ni = mConnectivityManager.getActiveNetworkInfo();
			if (ni != null && ni.isConnected()) {

				// Get the network type - WiFi or 3G or...
				int ct = ni.getType();

				// Any connected type other than WiFi, such as mobile or ethernet, is reported as
				// 3.
				if (ct == android.net.ConnectivityManager.TYPE_WIFI) {
					networkTypeMode = 2;
				}
				else {
					networkTypeMode = 3;
				}
			}

		}
		return networkTypeMode;
	}

	/**
	 * Checks whether internet is currently up or not.
	 * @return true/false - ie is there an internet connection available.
	 */
	public boolean isInternetUp() {
		NetworkInfo ni = mConnectivityManager.getActiveNetworkInfo();
		return ni != null && ni.isConnected();
	}

	/**
	 * Static so it can be used without an instance; true only when there is an active network that
	 * is both available and connected.
	 */
	public static boolean isConnected(Context context) {  

		android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)  
				context.getSystemService(Context.CONNECTIVITY_SERVICE);  

		if (connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isAvailable() && connectivity.
				getActiveNetworkInfo().isConnected()) {  


			return true;  

		}  

		return false;  

	} 
	
	/**
	 * When the network is not up yet, records NETWORK_START so the retry runnable calls this again
	 * every 1000 ms until it is.
	 */
	private void startNetwork() {
		mShouldCheckNetwork = false;
		mNetworkAction = null;

		if (isInternetUp()) {
			mService.networkStarted();
		} else {
			mShouldCheckNetwork = true;
			mNetworkAction = NetworkAction.NETWORK_START;
			mNetworkActionHandler.postDelayed(mNetworkActionRunnable, NETWORK_START_OR_RESTART_INTERVAL);
		}
	}

	/**
	 * Same as startNetwork, but reports networkChanged and records NETWORK_RESTART for the retry.
	 */
	private void restartNetwork() {
		mShouldCheckNetwork = false;
		mNetworkAction = null;

		if (isInternetUp()) {
			mService.networkChanged();
		} else {
			mShouldCheckNetwork = true;
			mNetworkAction = NetworkAction.NETWORK_RESTART;
			mNetworkActionHandler.postDelayed(mNetworkActionRunnable, NETWORK_START_OR_RESTART_INTERVAL);
		}
	}

	/**
	 * Clears the retry state so a pending retry does not repost itself.
	 */
	private void stopNetwork() {

		mShouldCheckNetwork = false;
		mNetworkAction = null;
		mService.networkStopped();
	}

	/**
	 * Re-runs the recorded action; startNetwork and restartNetwork set mShouldCheckNetwork again
	 * while the network is still down, which keeps the retry going.
	 */
	private Runnable mNetworkActionRunnable = new Runnable() {
		@Override
		public void run() {

			// Take appropriate action
			switch (mNetworkAction) {
			case NETWORK_RESTART:
				restartNetwork();
				break;
			case NETWORK_START:
				startNetwork();
				break;
			default:
				break;
			}

			// Check if need to repost
			if (mShouldCheckNetwork) {

				mNetworkActionHandler = new Handler();
				mNetworkActionHandler.postDelayed(this, NETWORK_START_OR_RESTART_INTERVAL);
			}
		}
	};


	private class ConnectivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			try {
				// if the service is not initialized, don't attempt to do anything here
				// do not bail out for wrong intents; keep going, as all intents we get are /possibly/ useful in some way
				if(!mService.isInitialized() 
						|| intent == null || mService == null) return;

				// get the network type
				int newConnectionType = getNetworkType();

				// Logging
				SDKLogger.i(TAG, "NETBUG ConnectivityManager: received change: " +
						"NetworkType: " + newConnectionType + ", " +
						"PrevType: " + mPrevConnectionType + "," +
						"CurretType: " + mCurrentConnectionType);

				// Only a change of type acts; repeated broadcasts with the same type are ignored.
				if (mCurrentConnectionType != newConnectionType) {
					mPrevConnectionType = mCurrentConnectionType;
					mCurrentConnectionType = newConnectionType;
					// Cancels any pending retry from the previous type before acting on the new
					// one.
					mShouldCheckNetwork = false;
					mNetworkAction = null;

					SDKLogger.d(TAG, "Current network: " + newConnectionType);
					switch (newConnectionType) {

					case 1:
						stopNetwork();
						break;

					case 2:
						// Previously on cellular
						// So we need to just restart network
						// ie. change from 3g to wifi
						if (mPrevConnectionType == 1) {
							startNetwork();
						} 
						else {
							restartNetwork();
						}

						break;

					case 3:
						// Previously on Wifi
						// So we need to just restart network
						// ie. change from WiFi to 3G
						if (mPrevConnectionType == 1) {
							startNetwork();
						}
						else {
							restartNetwork();
						}
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
