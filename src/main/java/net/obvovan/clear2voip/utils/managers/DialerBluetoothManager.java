/*
 * Tracks a Bluetooth headset for calls: it keeps a HEADSET profile proxy, routes call audio over
 * SCO and forwards adapter connection changes and headset button events to the app as ordered
 * broadcasts. initBluetooth registers this receiver and calls startBluetooth, which asks for the
 * proxy; the proxy arrives later in the listener, which stores it and routes audio when calls
 * exist. onReceive keeps mIsScoConnected current, and routeAudioToBluetooth and
 * disableBluetoothSCO poll that flag from background threads. stopBluetooth closes the proxy and
 * resets the flags so that a later initBluetooth starts over; destroy also unregisters the
 * receiver.
 */
package net.obvovan.clear2voip.utils.managers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import java.util.List;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.appinterface.Clear2VoIPClient;
import net.obvovan.clear2voip.appinterface.SipCallbacksReceiver;
import net.obvovan.clear2voip.utils.SDKLogger;

public class DialerBluetoothManager extends BroadcastReceiver {

	private static final String BT_TAG = "Bluetooth";
	
	public int PLANTRONICS_BUTTON_PRESS; 
	public int PLANTRONICS_BUTTON_LONG_PRESS;
	public int PLANTRONICS_BUTTON_DOUBLE_PRESS;
	public int PLANTRONICS_BUTTON_CALL; 
	public int PLANTRONICS_BUTTON_MUTE;

	{PLANTRONICS_BUTTON_PRESS = 1;
	PLANTRONICS_BUTTON_LONG_PRESS = 2;
	PLANTRONICS_BUTTON_DOUBLE_PRESS = 5;
	PLANTRONICS_BUTTON_CALL = 2; 
	PLANTRONICS_BUTTON_MUTE = 3;
}

	/**
	 * Guards initBluetooth against registering twice; only stopBluetooth resets it.
	 */
	private boolean mIsInitialized;
	/**
	 * Written only from SCO state broadcasts in onReceive; the route check and the SCO release
	 * wait both read it.
	 */
	private boolean mIsScoConnected;
	/**
	 * Set once the headset proxy has arrived; while it is true, startBluetooth returns at once.
	 */
	private boolean mIsBluetoothConnected;
	private AudioManager mAudioManager;
	private BluetoothAdapter mBluetoothAdapter;
	private BluetoothHeadset mBluetoothHeadset;
	/**
	 * The first headset in STATE_CONNECTED found by isBluetoothHeadsetAvailable, or null;
	 * isUsingBluetoothAudioRoute checks audio on this device.
	 */
	private BluetoothDevice mBluetoothDevice;
	private Context mContext;
	/**
	 * The listener of the latest proxy request; a callback from any other listener sees it no
	 * longer matches and closes its own proxy.
	 */
	private BluetoothProfile.ServiceListener mProfileListener;
	/**
	 * Holds the most recently constructed instance, because the constructor overwrites it, so
	 * building one directly replaces what getInstance returns.
	 */
	private static DialerBluetoothManager sInstance;
	
	/**
	 * Constructor of BluetoothManager.
	 * @param context - Context object
	 */
	public DialerBluetoothManager(Context context) {
		mIsInitialized = false;
		mContext = context;

		// Default BT assumptions
		mIsBluetoothConnected = false;

		// Fetches the adapter and audio manager early; ensureInit returns true in every case.
		if(!ensureInit()) {
			SDKLogger.w("BluetoothManager", "tried to init but LinphoneService not ready yet...");
		}
		sInstance = this;
	}
	
	/**
	 * The context is used only when no instance exists yet; later calls return the existing
	 * instance whatever context they pass.
	 */
	public static DialerBluetoothManager getInstance(Context context) {
		if (sInstance == null)
			sInstance = new DialerBluetoothManager(context);

		return sInstance;
	}
	
	/**
	 * Returns null until some instance has been constructed.
	 */
	public static DialerBluetoothManager getInstance(){
		return sInstance;
	}

	/**
	 * Initialize the Bluetooth Connection
	 */
	public void initBluetooth() {

		// The flag keeps the receiver from being registered twice; stopBluetooth clears it, so a
		// later call registers again, once the registration that a disconnect left is removed.
		if (mIsInitialized == false) {
			if(!ensureInit()) {
				SDKLogger.w("BluetoothManager", "tried to init bluetooth but LinphoneService not ready yet...");
			} else {
				mIsInitialized = true;

				// An intent matches when each of its own categories is in the filter, so the extra
				// category does not exclude intents that carry none.
				IntentFilter iSCO = new IntentFilter();
				iSCO.addCategory("android.bluetooth.headset.intent.category.companyid.85");
				iSCO.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
				iSCO.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
				iSCO.addAction(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT);
				try {
					// Throws when the receiver is not registered; that case is ignored so a first
					// registration proceeds.
					mContext.unregisterReceiver(this);
				} catch (Exception e) {}
				mContext.registerReceiver(this, iSCO);
				SDKLogger.d(BT_TAG, "receiver started");

				startBluetooth();
			}
		}
	}

	/**
	 * Called to start the handling of bluetooth. We need to set up
	 * an audioManager, plus install the bluetooth connection monitor.
	 */
	private void startBluetooth() {

		if (mIsBluetoothConnected) {
			SDKLogger.e(BT_TAG, "already started");
			return;
		}

		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// With no adapter, or with Bluetooth off, no proxy is requested and mIsBluetoothConnected
		// stays false.
		if (mBluetoothAdapter == null || mBluetoothAdapter.isEnabled() == false) {
			Log.w(BT_TAG, "interface disabled on device");
			return;
		}
		// Closes the proxy held from an earlier request before a new listener replaces the old
		// one.
		if (mProfileListener != null) {
			SDKLogger.w(BT_TAG, "Bluetooth headset profile was already opened, let's close it");
			if (Build.VERSION.SDK_INT >= 11) mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
		}
		if (Build.VERSION.SDK_INT >= 11) {
			mProfileListener = new BluetoothProfile.ServiceListener() {
				@Override
				public void onServiceConnected(int profile, BluetoothProfile proxy) {
					if (profile == BluetoothProfile.HEADSET) {
						// Covers a proxy that arrives after stopBluetooth or a newer
						// startBluetooth replaced this listener.
						if (mProfileListener != this) {
							if (Build.VERSION.SDK_INT >= 11) mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
							return;
						}
						SDKLogger.d(BT_TAG, "headset connected");
						if (Build.VERSION.SDK_INT >= 11) {
							mBluetoothHeadset = (BluetoothHeadset) proxy;

							// Without active calls only the proxy is stored; routing happens later
							// through routeAudioToBluetooth.
							if (Clear2VoIPClient.getInstance().getCalls() != null && Clear2VoIPClient.getInstance().getCalls().length > 0) {
								// Only if there are existing calls should we route the audio to bluetooth
								routeAudioToBluetooth();
							}

						}
						mIsBluetoothConnected = true;
					}
				}

				@Override
				public void onServiceDisconnected(int profile) {
					if (profile == BluetoothProfile.HEADSET) {
						mBluetoothHeadset = null;
						mIsBluetoothConnected = false;
						SDKLogger.d(BT_TAG, "headset disconnected");
						// Turns speakerphone off when the headset proxy goes away.
						mAudioManager.setSpeakerphoneOn(false);
					}
				}
			};
		}
		boolean success = false;
		// The request is asynchronous: true only means binding started, and the proxy arrives in
		// onServiceConnected.
		if (Build.VERSION.SDK_INT >= 11) success = mBluetoothAdapter.getProfileProxy(mContext, mProfileListener, BluetoothProfile.HEADSET);
		if (!success) {
			SDKLogger.e(BT_TAG, "getProfileProxy failed !");
		}
	}

	/**
	 * Initializes the audio manager + the bluetooth adapters
	 * @return always true
	 */
	private boolean ensureInit() {
		// Each member is filled only when null, so repeated calls do nothing further.
		if (mBluetoothAdapter == null) {
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		}
		if (mContext != null && mAudioManager == null) {
			mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		}

		return true;
	}

	/**
	 * Set the bluetooth audio route.
	 * 
	 * @return whether the bluetooth audio route was set up OK.
	 */
	public synchronized boolean routeAudioToBluetooth() {
		ensureInit();
		boolean bluetoothOk = false;
		// isBluetoothHeadsetAvailable also refreshes mBluetoothDevice, which the route check below
		// depends on.
		if (mBluetoothAdapter == null || mBluetoothAdapter.isEnabled() == false
				|| mAudioManager == null || !mAudioManager.isBluetoothScoAvailableOffCall()
				|| !isBluetoothHeadsetAvailable()
				) {
			return false;
		}

		Log.i(BT_TAG, "Audio mode is:" + mAudioManager.getMode());

		if (mAudioManager != null && mAudioManager.isBluetoothScoOn() == false) {
			Log.d(BT_TAG, "sco off, let's start it");
			mAudioManager.setBluetoothScoOn(true);
			mAudioManager.startBluetoothSco();
		}
		// Usually false at first, since mIsScoConnected turns true only when the SCO broadcast
		// arrives; the loop then waits at most 5 × 200 ms = 1 s.
		bluetoothOk = isUsingBluetoothAudioRoute();
		int retries = 0;
		// Reissues the SCO start up to 5 times, 200 ms apart, until the route is reported as in
		// use; not on the main thread, which must deliver the SCO broadcast.
		while (!bluetoothOk && retries < 5 && Looper.myLooper() != Looper.getMainLooper()) {
			retries++;
			try {
				Thread.sleep(200);
			} catch (InterruptedException ie) {
				// ignore
			}
			if (mAudioManager != null) {
				mAudioManager.setBluetoothScoOn(true);
				mAudioManager.startBluetoothSco();
			}
			bluetoothOk = isUsingBluetoothAudioRoute();
		}
		if (bluetoothOk) {
			if (retries > 0) {
				Log.d(BT_TAG, "route ok after " + retries + " retries");
			} else {
				Log.d(BT_TAG, "Route OK immediately");
			}
		} else {
			Log.d(BT_TAG, "Failed to set bluetooth route");				
		}

		return bluetoothOk;

	}

	/**
	 * 
	 * @return true/false is audio routed through BT 
	 */
	public boolean isUsingBluetoothAudioRoute() {
		// True only when a proxy exists, audio is connected on mBluetoothDevice, the SCO broadcast
		// reported connected and a connected headset is found; any false step makes the result
		// false.
		boolean isUsingBluetoothScoRoute = false;
		if (Build.VERSION.SDK_INT >= 11) {
			if (mBluetoothHeadset != null) {
				isUsingBluetoothScoRoute = true;
			}
			if (isUsingBluetoothScoRoute) {
				// Uses mBluetoothDevice as the previous availability check left it, since the
				// check at the end of this chain runs after this call.
				isUsingBluetoothScoRoute &= mBluetoothHeadset.isAudioConnected(mBluetoothDevice);
				isUsingBluetoothScoRoute &= mIsScoConnected;
				isUsingBluetoothScoRoute &= isBluetoothHeadsetAvailable();
			} 
		}
		return isUsingBluetoothScoRoute;
	}

	/**
	 * API 11 and above only
	 * 
	 * @return whether a bluetooth headset is available..
	 */
	public boolean isBluetoothHeadsetAvailable() {
		ensureInit();
		// False when the adapter is off, SCO is unavailable off call or no proxy has arrived; the
		// device list is then not read.
		boolean bluetoothAvailable = false;
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled() == true &&
				mAudioManager != null && mAudioManager.isBluetoothScoAvailableOffCall()) {
			if (mBluetoothHeadset != null) {
				List<BluetoothDevice> deviceList = null;
				if (Build.VERSION.SDK_INT >= 11) deviceList = mBluetoothHeadset.getConnectedDevices();
				// Cleared first so that it stays null when no listed device is in STATE_CONNECTED.
				mBluetoothDevice = null;
				for (BluetoothDevice dev: deviceList) {
					if (Build.VERSION.SDK_INT >= 11) {
						if (mBluetoothHeadset.getConnectionState(dev) == BluetoothProfile.STATE_CONNECTED) {
							bluetoothAvailable = true;
							mBluetoothDevice = dev;
							break;
						} 
					}
				}
				SDKLogger.d(BT_TAG, (bluetoothAvailable ? "Found bluetooth headset" : "No headset found"));
			}
		}

		return bluetoothAvailable;
	}

	/**
	 * Disable the Bluetooth SCO connection 
	 */
	public void disableBluetoothSCO() {
		// Does nothing unless SCO is on; it then waits up to 10 × 200 ms = 2 s for the SCO
		// disconnect broadcast, reissuing the stop each round.
		if (mAudioManager != null && mAudioManager.isBluetoothScoOn()) {
			mAudioManager.stopBluetoothSco();
			mAudioManager.setBluetoothScoOn(false);

			// Wait for the SCO connection to be released, unless on the main thread that delivers it
			int retries = 0;
			while(mIsScoConnected && retries < 10 && Looper.myLooper() != Looper.getMainLooper()) {
				retries ++;
				try{
					Thread.sleep(200);
				}catch(InterruptedException ie){};


				//retry
				mAudioManager.stopBluetoothSco();
				mAudioManager.setBluetoothScoOn(false);				
			}
			SDKLogger.w(BT_TAG, "sco disconnected!");
		}
	}

	/**
	 * Stop the bluetooth connection
	 */
	public void stopBluetooth() {
		SDKLogger.w(BT_TAG, "Stopping bluetooth...");
		// Cleared before teardown so that a later initBluetooth re-registers and startBluetooth
		// does not return early.
		mIsBluetoothConnected = false;
		mIsInitialized = false;
		disableBluetoothSCO();

		if(mBluetoothAdapter != null &&
				mProfileListener != null &&
				mBluetoothHeadset != null) {
			// Closes the proxy only if one has arrived; a pending request is handled by the
			// listener check.
			if (Build.VERSION.SDK_INT >= 11) mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
		}
		// The listener is dropped even while its proxy is pending; a late proxy is closed on arrival.
		mProfileListener = null;
		mBluetoothHeadset = null;
		mBluetoothDevice = null;

		SDKLogger.w(BT_TAG, "Bluetooth stopped!");

		// Lets the media manager move audio off Bluetooth once this teardown is done.
		DialerMediaManager.getInstance().switchWithoutBluetooth();
	}

	/**
	 * Stop bluetooth and unregister this receiver
	 */
	public void destroy() {
		try {
			stopBluetooth();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			mContext.unregisterReceiver(this);
		} catch (Exception e) {}

	}

	/**
	 * Callback for Bluetooth Receiver.
	 * Tracks the SCO state on AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED;
	 * Disconnect the connection when
	 * BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED returns
	 * BluetoothAdapter.STATE_DISCONNECTED
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
			// A missing extra reads as 0, the value of SCO_AUDIO_STATE_DISCONNECTED, so it clears
			// mIsScoConnected.
			int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, 0);
			if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
				SDKLogger.d(BT_TAG, "sco state is connected");
				mIsScoConnected = true;
			} else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
				SDKLogger.d(BT_TAG, "sco state is disconnected");
				mIsScoConnected = false;
			} else {
				SDKLogger.d(BT_TAG, "sco state => " + state);
			}
		} else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0);
			if (state == BluetoothAdapter.STATE_DISCONNECTED) {
				// The app is told of the disconnect before the proxy and SCO are torn down.
				broadcastBluetoothEvent("ON_BLUETOOTH_STATE" ,new CallbackParams(IVoIPObserver.BluetoothState.BLUETOOTH_DISCONNECTED.toString()));
				SDKLogger.d(BT_TAG, "state is disconnected");
				stopBluetooth();
			} else if (state == BluetoothAdapter.STATE_CONNECTED) {
				broadcastBluetoothEvent("ON_BLUETOOTH_STATE" ,new CallbackParams(IVoIPObserver.BluetoothState.BLUETOOTH_CONNECTED.toString()));
				SDKLogger.d(BT_TAG, "state is connected");
				// Requests a new proxy; the route change below is asked for at once, before that
				// proxy arrives.
				startBluetooth();
				DialerMediaManager.getInstance().setAudioRoute(3);
			} else {
				SDKLogger.d(BT_TAG, "state is " + state);
			}
		} else if (intent.getAction().equals(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT)) {
			// Expected args are the event name, the button id and the button state; only "BUTTON"
			// events with at least three args are forwarded.
			String cmd = intent.getExtras().getString(BluetoothHeadset.EXTRA_VENDOR_SPECIFIC_HEADSET_EVENT_CMD);
			Object[] cmdArgs = (Object[])intent.getExtras().get(BluetoothHeadset.EXTRA_VENDOR_SPECIFIC_HEADSET_EVENT_ARGS);
			try {
				String eventName = (cmdArgs != null && cmdArgs.length > 0) ? (String) cmdArgs[0] : null;
				if ("BUTTON".equals(eventName) && cmdArgs.length >= 3) {
					Integer buttonID = (Integer)cmdArgs[1];
					Integer buttonState = (Integer)cmdArgs[2];
					SDKLogger.d(BT_TAG, "event: " + cmd + " : " + eventName + ", id = " + buttonID + " (" + buttonState + ")");
						// The five-argument constructor leaves intParam2 at 0, so the button id
						// and state go out as EVENT_INT_PARAM_0 and EVENT_INT_PARAM_1.
						broadcastBluetoothEvent("ON_BLUETOOTH_BUTTONS_STATE", new CallbackParams(IVoIPObserver.BluetoothButtonsState.BLUETOOTH_BUTTONS.toString(), cmd, eventName, buttonID.intValue(), buttonState.intValue()));
				}
			} catch (ClassCastException ignored) {
				SDKLogger.e("DialerBluetoothManager", "Class cast exception when receiving BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT");
			}
		}
	}
	
	/**
	 * Every broadcast carries EVENT_TITLE; the six parameter extras are added only when cp is not
	 * null, and the broadcast is ordered and sent without a required permission.
	 */
	private void broadcastBluetoothEvent(String eventTitle, CallbackParams cp) {
		Intent intent = new Intent();
		intent.setAction(Clear2VoIPClient.getPackagePreffix()+SipCallbacksReceiver.BLUETOOTH_EVENT_CALLBACK);
		intent.putExtra("EVENT_TITLE", eventTitle);
		if(cp != null){
			intent.putExtra("EVENT_INT_PARAM_0", cp.intParam0);
			intent.putExtra("EVENT_INT_PARAM_1", cp.intParam1);
			intent.putExtra("EVENT_INT_PARAM_2", cp.intParam2);
			intent.putExtra("EVENT_STRING_PARAM_0", cp.stringParam0);
			intent.putExtra("EVENT_STRING_PARAM_1", cp.stringParam1);
			intent.putExtra("EVENT_STRING_PARAM_2", cp.stringParam2);			
		}
		SDKLogger.i("DialerBTmanager","broadcast bluetooth event!");
		mContext.sendOrderedBroadcast(intent, null);
	}
	
	/**
	 * Holds the values copied into the broadcast extras; fields a constructor does not set stay
	 * null or 0.
	 */
	class CallbackParams{

		String stringParam0;
		String stringParam1;
		String stringParam2;
		int intParam0;
		int intParam1;
		int intParam2;
		
		public CallbackParams(String sParam0){
			this.stringParam0 = sParam0;
		}

		CallbackParams(String param0, String param1, String param2, int i, int j) {
			this.stringParam0 = param0;
			this.stringParam1 = param1;
			this.stringParam2 = param2;
			this.intParam0 = i;
			this.intParam1 = j;
		}
	}

}
