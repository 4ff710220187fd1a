/*
 * Hosts a native SIP engine inside an Android service, exposes it to bound clients through an
 * IVoipService binder stub, and relays the engine's observer callbacks back to them as ordered
 * broadcasts restricted to this app's package. Startup goes through doAction with the initialize
 * action: the service registers itself as the engine observer, wires call, connectivity and audio
 * helpers, and starts the engine. Network events that arrive while a binder-requested start is
 * pending are held in one field and replayed when onSipStarted fires, under the same lock. Call
 * state changes drive audio focus, audio mode and routing through DialerMediaManager, and
 * registration state starts or stops a periodic wake alarm. Account and configuration values are
 * written to StorageAndPrefsWrapper so that onSipStarted can reapply the stored account when auto
 * restart is enabled.
 */
package net.obvovan.clear2voip.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.api.models.RegistrationData;
import net.obvovan.clear2voip.api.models.SDKConstants;
import net.obvovan.clear2voip.appinterface.Clear2VoIPClient;
import net.obvovan.clear2voip.appinterface.SipCallbacksReceiver;
import net.obvovan.clear2voip.nativeif.NativeInterface;
import net.obvovan.clear2voip.nativeif.R;
import net.obvovan.clear2voip.nativeif.jniif.ChannelStatistics;
import net.obvovan.clear2voip.utils.SDKLogger;
import net.obvovan.clear2voip.utils.StorageAndPrefsWrapper;
import net.obvovan.clear2voip.utils.Utils;
import net.obvovan.clear2voip.utils.managers.ConnectivityManager;
import net.obvovan.clear2voip.utils.managers.DialerMediaManager;
import net.obvovan.clear2voip.utils.managers.GSMCallReceiver;
import net.obvovan.clear2voip.utils.managers.SipAlarmTimer;

/**
 * Acts as the engine observer, the audio focus loss listener and the audio route change listener;
 * doAction registers it with DialerMediaManager for the two audio roles.
 */
public class VoipService extends Service implements IVoIPObserver, DialerMediaManager.AudioFocusLostListener, DialerMediaManager.OnAudioRouteChangeListener {
	
	/**
	 * Notification id used by addToForegroundWithNotification and addToForegroundMinimal; the
	 * initialization notification uses 2, and the extended variant uses the caller's requestCode
	 * instead.
	 */
	private final int DEFAULT_NOTIFICATION_ID = 65653;
	/**
	 * The two actions doAction acts on: INITIALIZE brings the engine up, and REFRESH re-registers,
	 * but only when auto restart is enabled.
	 */
	public static final String INTENT_SERVICE_INITIALIZE = "net.obvovan.clear2voip.INITIALIZE";
	public static final String INTENT_SERVICE_REFRESH = "net.obvovan.clear2voip.REFRESH";
	
	private static final String TAG = "VoipService";
	/**
	 * Incremented in onBind and decremented in onUnbind; both broadcast helpers send nothing while
	 * it is zero, so events raised with no client bound are dropped.
	 */
	private int mBindCount = 0;
	/**
	 * Interval in seconds handed to SipAlarmTimer when the wake alarm starts; a new value has no
	 * effect on an alarm that is already running until that alarm is restarted.
	 */
	private int mWakeupTime = 90; // default wake timeout
	/**
	 * Set on the first accepted INITIALIZE, so a second INITIALIZE sent before onSipStarted sets
	 * mInitialized is ignored rather than starting the engine twice.
	 */
	private boolean mServiceUp;
	/**
	 * Delay before the headset route switch that a confirmed call triggers on one device model.
	 */
	public static final int AUDIO_EFFECT_SWITCH_DELAY_MS = 500;
	/**
	 * Mutable and static; doAction compares it with Build.MODEL and forces MAX_RATE to "8000" when
	 * they match, and setConfig and updateConfigurationFromPreferences rewrite it.
	 */
	public static String SRV_SENSIYA_WATCH_TYPE = "dial";

	public VoipService(){
		Log.i(TAG, "VoipService CTOR!!!");
	};
	private GSMCallReceiver.IGSMCallsListener mGSMCallsListener;
	/**
	 * True from the first call state that requests audio focus until a disconnect or reject
	 * releases it; it keeps the saved audio mode from being overwritten by later call states.
	 */
	private boolean mHasAudioFocus;
	/**
	 * Audio mode captured just before focus is requested, restored on disconnect or reject.
	 */
	private int mAudioModeBeforeTakingFocus;
	/**
	 * Set when focus loss put active calls on hold; resuming a call through localHold(false) uses
	 * it to reacquire focus once and then clears it.
	 */
	private boolean mLostAudioFocus;
	/**
	 * Route name last passed to setAudioRoute, reapplied after focus is regained or a call is
	 * rejected.
	 */
	private String mLastAudioRoute;
	/**
	 * Keys in default shared preferences read by addToForegroundForInitialization; a stored icon
	 * id is what enables that notification.
	 */
	private static final String INITIALIZATION_ICON_KEY = "VOIP_INITIALIZATION_ICON_KEY";
	private static final String INITIALIZATION_CONTENT_TITLE_KEY = "VOIP_INITIALIZATION_CONTENT_TITLE_KEY";
	private static final String INITIALIZATION_CONTENT_TICKER_KEY = "VOIP_INITIALIZATION_CONTENT_TICKER_KEY";
	private static final String INITIALIZATION_CONTENT_TEXT_KEY = "VOIP_INITIALIZATION_CONTENT_TEXT_KEY";
	/**
	 * Constructed with the service's thread looper; a confirmed call posts to it with a delay, and
	 * it then applies route 0, the same value setSpeaker(false) applies.
	 */
	private Handler mHeadSetAudioChanger = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			SDKLogger.i(TAG, "HDSPTBUG mHeadSetAudioChanger: Setting to headphones");
			DialerMediaManager.getInstance().setAudioRoute(0);
		}
	};
	
	
	@Override
	public void onAudioFocusLost() {
		mLostAudioFocus = true;
		// Call count is read once, so only calls present at this moment are examined.
		int callsNumber = NativeInterface.getInstance().getNumberOfCalls();
		for (int i = 0; i < callsNumber; i++) {
			String key = NativeInterface.getInstance().getCallKeyForIndex(i);
			// Only calls whose parsed state is MEDIAACTIVE are put on local hold; calls in other
			// states are left as they are.
			if (Utils.parseCallState(NativeInterface.getInstance().getCallState(key)) == CallState.CALL_STATE_MEDIAACTIVE)
				NativeInterface.getInstance().localHold(key, true);

		}

	}
	

	@Override
	public void onAudioRouteChanged(String state) {
		Log.e(TAG, "HDSTBUG voipService onAudioRouteChanged");
		// Uses a separate broadcast action from broadcastEventCallback, carrying only the route
		// string.
		sendAudioRouteChangeBroadcast(new CallbackParams(state));
	}
	/**
	 * NONE means no network event is waiting to be replayed after startup.
	 */
	private enum NetworkCommands {START, STOP, NONE, CHANGE};
	/**
	 * Holds only the most recent event: for example, a start followed by a stop during startup
	 * replays only STOP.
	 */
	NetworkCommands mLastNetworkCommand = NetworkCommands.NONE;
	/**
	 * Only the binder start() sets this to true, and onSipStarted clears it; the engine start
	 * inside doAction leaves it unchanged.
	 */
	boolean mIsStarting = false;
	/**
	 * Set at the end of onSipStarted; onBind and doAction skip initialization once it is true.
	 */
	boolean mInitialized = false;
	/**
	 * Binder entry points for clients; most forward straight to the NativeInterface singleton, and
	 * some also adjust audio state first.
	 */
	private final IVoipService.Stub mVoipServiceBinder = 
			new IVoipService.Stub() {
				

				@Override
				public void start() throws RemoteException {
					
					// Set before the engine starts so network events arriving before onSipStarted
					// are queued instead of sent to the engine.
					mIsStarting = true;
					NativeInterface.getInstance().start();
					
				}

				@Override
				public void stop() throws RemoteException {
					NativeInterface.getInstance().stop();
				}

				@Override
				public void setLogLevel(int logLevel) throws RemoteException {

					SDKLogger.setLogLevel(logLevel);
					NativeInterface.getInstance().setLogLevel(logLevel);
					
					
				}

				@Override
				public void setAccount(RegistrationDataParcel regData) {
					// Fields are stored one by one before the engine call, so a null transportType
					// raises the NPE after the earlier fields are already saved, and the engine is
					// then never told about the account.
					try {
						StorageAndPrefsWrapper.getInstance().putString("account_server", regData.serverUrl);
						StorageAndPrefsWrapper.getInstance().putString("account_username", regData.username);
						StorageAndPrefsWrapper.getInstance().putString("account_password", regData.password);
						StorageAndPrefsWrapper.getInstance().putString("account_displayname", regData.displayName);
						StorageAndPrefsWrapper.getInstance().putBoolean("account_use_dns_srv", regData.useDnsSrv);
						StorageAndPrefsWrapper.getInstance().putString("account_transport", regData.transportType.toString());
						// Port is stored as a string and parsed back by
						// getRegistrationDataFromConfig.
						StorageAndPrefsWrapper.getInstance().putString("account_transport_port", "" + regData.port);

						NativeInterface.getInstance().setAccount(
								regData.serverUrl,
								regData.username,
								regData.password,
								regData.port,
								regData.useDnsSrv,
								regData.displayName,
								regData.transportType.toString());

					} catch (NullPointerException e){
						SDKLogger.d(TAG, "setAccount -> Missing data on provided RegistrationData");
					}

				}

				@Override
				public void dial(String number) throws RemoteException {

					// In-call audio mode is set before routing and dialing.
					DialerMediaManager.getInstance().setAudioInCallMode();
					SDKLogger.v(TAG, "Dail:"+number);
					// If not using bluetooth root set speaker to false
                    if (!DialerMediaManager.getInstance().isBluetoothRootAvailable()
                            && !Build.DEVICE.equals("QTASUN1")) {
						SDKLogger.v(TAG, "Set speaker to false");
						setSpeaker(false);
					}

					NativeInterface.getInstance().dial(number);

				}

                @Override
                public void dialWithHeaders(String number, String headers) throws RemoteException {
                    DialerMediaManager.getInstance().setAudioInCallMode();

                    // Same routing as dial, but without the device exception.
                    if (!DialerMediaManager.getInstance().isBluetoothRootAvailable())
                        setSpeaker(false);

                    NativeInterface.getInstance().dialWithHeaders(number, headers);
                }

				@Override
				public void hangup(String callKey) throws RemoteException {
					NativeInterface.getInstance().hangup(callKey);


				}

				@Override
				public void localHold(String callKey, boolean enable) throws RemoteException {
					NativeInterface.getInstance().localHold(callKey, enable);
					// Resuming a call after a focus loss reacquires focus, sets in-call mode and
					// reapplies the last route; releasing a hold without a prior loss only touches
					// the engine.
					if(!enable)
					{
						if(mLostAudioFocus)
						{
							mLostAudioFocus = false;
							DialerMediaManager.getInstance().requestAudioFocus();
							DialerMediaManager.getInstance().setAudioInCallMode();
							setAudioRoute(mLastAudioRoute);
						}
						
					}

				}

				@Override
				public void dumpStatisticsToLog(boolean enable) {
					NativeInterface.getInstance().dumpStatisticsToLog(enable);

				}

				@Override
				public void setWakeupTime(int wakeupTimeInSeconds) throws RemoteException {

					VoipService.this.setWakeupTime(wakeupTimeInSeconds);
					//user needs to restart wake alarm for changes to take effect
                    stopWakeAlarm();
                    startWakeAlarm();

				}

				@Override
				public void setAutoRestart(boolean enable) throws RemoteException {
					VoipService.this.setAutoRestart(enable);

				}

				@Override
				public String getCallUrl(String callKey) throws RemoteException {
					// A null key yields an empty string without calling the engine.
					if(callKey==null)
					{
						return "";
					}
					return NativeInterface.getInstance().getCallUrl(callKey);

				}

				@Override
				public String getCallKeyForIndex(int index) {
					return VoipService.this.getCallKeyForIndex(index);
				}

				@Override
				public boolean addToForegroundWithNotification(Notification notification) throws RemoteException {
					SDKLogger.v(TAG, "Adding to foreground with notification");
					startForeground(DEFAULT_NOTIFICATION_ID, notification);
					return true;
				}

				@Override
				public boolean isBluetoothAvailable()
						throws RemoteException {

					return DialerMediaManager.getInstance().isBluetoothRootAvailable();
				}

				@Override
				public void doAction(String action) throws RemoteException {
					VoipService.this.doAction(action);
				}

				@Override
				public int getNumberOfCalls() throws RemoteException {
					return VoipService.this.getNumberOfCalls();
				}

				@Override
				public void unregister() throws RemoteException {
					// The stored account preferences are not cleared here, so onSipStarted can
					// reapply them later when auto restart is on.
					NativeInterface.getInstance().deleteAccount();
                    SipAlarmTimer.getInstance().cancelAlarmEverySeconds();
				}

				@Override
				public void DTMF(String callKey, char dtmf) throws RemoteException {
					NativeInterface.getInstance().DTMF(callKey, dtmf);


				}

				@Override
				public boolean isRegistered() throws RemoteException {
					// The engine reports booleans as ints; only 1 counts as true.
					return NativeInterface.getInstance().isRegistered() == 1;
				}

				@Override
				public boolean isInitialized() throws RemoteException {
					return (NativeInterface.getInstance().isInitialized()==1);
				}

				@Override
				public void answer(String callKey) throws RemoteException {
					DialerMediaManager.getInstance().setAudioInCallMode();
					NativeInterface.getInstance().answer(callKey);


				}

				@Override
				public void mute(boolean enable) throws RemoteException {
					NativeInterface.getInstance().mute(enable);

				}

				@Override
				public void muteByKey(String callKey, boolean enable) throws RemoteException {
					NativeInterface.getInstance().muteByKey(callKey, enable);

				}

				@Override
				public boolean getMute(String callKey) throws RemoteException {
					return NativeInterface.getInstance().getMute(callKey) == 1;

				}
				@Override
				public String getSessionId(String callKey) throws RemoteException {
					return NativeInterface.getInstance().getSessionId(callKey);


				}
				@Override
				public String getAudioRoute() {

					// Priority is speaker, then Bluetooth, then headset, then earpiece; for
					// example, with a headset plugged in and the speaker on, the result is
					// "SPEAKER".
					return DialerMediaManager.getInstance().isSpeakerOn() ? "SPEAKER" :
						((DialerMediaManager.getInstance().isAudioThruBluetooth()) ? "BLUETOOTH" :
							(DialerMediaManager.getInstance().isHeadsetConnected() ? "HEADSET" : "EARPIECE"));

				}

				@Override
				public void setEcFixedDelay(int ms) throws RemoteException {
					if(DialerMediaManager.getInstance()!=null){
						DialerMediaManager.getInstance().setEcFixedDelay(ms);
					}


				}

				@SuppressWarnings("unused")
				@Override
				public void setAudioRoute(String state) {
					VoipService.this.setAudioRoute(state);
				}
				@Override
				public StatisticsParcel getStatistics(String key) throws RemoteException {
					ChannelStatistics stats = new ChannelStatistics();
					// The engine fills the statistics object in place, and the result is then
					// wrapped for the binder.
					NativeInterface.getInstance().getStatistics(key, stats);
					StatisticsParcel statsParcel = new StatisticsParcel(stats);
					return statsParcel;
				}

				@Override
				public void reject(String callKey) {
					NativeInterface.getInstance().reject(callKey);
					// Prior mode, focus and route are restored only when this service held focus,
					// but the flag is cleared either way.
					if(mHasAudioFocus){
						DialerMediaManager.getInstance().setAudioMode(mAudioModeBeforeTakingFocus);
						DialerMediaManager.getInstance().releaseAudioFocus();
						setAudioRoute(mLastAudioRoute);
					}
					mHasAudioFocus = false;

				}
				@Override
				public void setConfig(String key, String value) {
					SDKLogger.d(TAG, "setConfig: key: " + key + " value: " + value);
					StorageAndPrefsWrapper sp = StorageAndPrefsWrapper.getInstance();


					// valueOf throws IllegalArgumentException for a key that is not a
					// ConfigurationKey name, so the default branch covers only enum constants that
					// have no case here.
					switch(ConfigurationKey.valueOf(key)){

						case USER_AGENT:
							sp.putString("user_agent", value);
							break;
						case USE_OPUS:
							// Boolean options are true only for the exact string "1"; "true" or
							// "yes" are stored as false.
							sp.putBoolean("use_opus", value.equals("1"));
							break;
						case USE_REGISTRATION:
							sp.putBoolean("use_registration", value.equals("1"));
							break;

						case USE_ILBC:
							sp.putBoolean("use_ilbc", value.equals("1"));
							break;

						case USE_G711:
							sp.putBoolean("use_g711", value.equals("1"));
							break;
						case USE_G722:
							sp.putBoolean("use_g722", value.equals("1"));
							break;

						case ENABLE_ICE:
							sp.putBoolean("enable_ice", value.equals("1"));
							break;

						case MAX_RATE:
							sp.putString("max_rate", value);
							break;

						case MIN_RATE:
							sp.putString("min_rate", value);
							break;

						case NO_MEDIA_PERIOD:
							sp.putString("no_media_period", value);
							break;
						case SENSIYA_WATCH_TYPE:
							// "1" selects this device's model as the watch type and anything else
							// selects "dial". The preference key must match the one read in
							// updateConfigurationFromPreferences.
							if(value.equals("1")){
								StorageAndPrefsWrapper.getInstance().putString("seniya_watch_type", Build.MODEL);
								SRV_SENSIYA_WATCH_TYPE =Build.MODEL;
							}else {
								sp.putString("seniya_watch_type", "dial");
								SRV_SENSIYA_WATCH_TYPE = "dial";
							}
							// Returns before the engine call, so this key is stored locally and
							// never forwarded.
							return;
						default:
							SDKLogger.e(TAG, "Unknown configuration item");
							break;

					}



					// Every other recognized key is stored and also forwarded unchanged to the
					// engine.
					NativeInterface.getInstance().setConfig(key, value);

				}

				@Override
				public void commitConfig() {
					NativeInterface.getInstance().commitConfig();
				}

				@Override
				public long getCallStartTime(String callKey) {
					return NativeInterface.getInstance().getCallStartTime(callKey);
				}


				@Override
				public String getCallState(String callKey) {

					// A null key reports "IDLE" without asking the engine.
					return callKey==null?"IDLE":NativeInterface.getInstance().getCallState(callKey);
				}

				@Override
				public void addToForegroundForInitialization() {
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(VoipService.this);
					// Nothing is posted unless an icon id has been stored under the icon key; -1
					// serves as the "not stored" marker.
					if (sp.getInt(INITIALIZATION_ICON_KEY, -1) != -1 )
					{
						int iconId = sp.getInt(INITIALIZATION_ICON_KEY, R.drawable.sip_initializing);
						Bitmap icon = BitmapFactory.decodeResource(getResources(),
								iconId);
						String contentTitle = sp.getString(INITIALIZATION_CONTENT_TITLE_KEY, "SIP Service");
						String ticker = sp.getString(INITIALIZATION_CONTENT_TICKER_KEY,"Starting");
						String contentText = sp.getString(INITIALIZATION_CONTENT_TEXT_KEY, "Initialization in progress");

						Notification notification = new NotificationCompat.Builder(VoipService.this)
						    .setContentTitle(contentTitle)
						    .setTicker(ticker)
						    .setContentText(contentText)
						    .setSmallIcon(iconId)
						    .setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false))
						    .setOngoing(true).build();
						startForeground(2, notification);
					}
					
				}
				
				@SuppressLint("NewApi")
				@Override
				public boolean addToForegroundMinimal(int smallIcon, String contentTitle, String contentText,
						Intent targetIntent) throws RemoteException {

					android.support.v7.app.NotificationCompat.Builder builder = new
							android.support.v7.app.NotificationCompat.Builder(getApplicationContext());
					// Request code 0 with FLAG_UPDATE_CURRENT means a repeated call with an equal
					// target intent updates the existing pending intent's extras.
					PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(),0,targetIntent,PendingIntent.FLAG_UPDATE_CURRENT);
					builder.setSmallIcon(smallIcon);
					builder.setContentText(contentText);
					builder.setContentTitle(contentTitle);
					builder.setContentIntent(contentIntent);

					SDKLogger.v(TAG, "Adding to foreground:"+contentTitle+" "+contentText);
					startForeground(DEFAULT_NOTIFICATION_ID,builder.build());


					return true;
				}
				
				@SuppressLint("NewApi")
				@Override
				public boolean addToForegroundExtended(int requestCode,
						int smallIcon, Bitmap largeIcon,
						String contentTitle, String contentText,
						Intent targetIntent) {
					android.support.v7.app.NotificationCompat.Builder builder = new
							android.support.v7.app.NotificationCompat.Builder(getApplicationContext());
					PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(),0,targetIntent,PendingIntent.FLAG_UPDATE_CURRENT);
					builder.setSmallIcon(smallIcon);
					builder.setLargeIcon(largeIcon);
					builder.setContentText(contentText);
					builder.setContentTitle(contentTitle);
					builder.setContentIntent(contentIntent);
					SDKLogger.v(TAG, "Adding to foreground extended:"+contentTitle+" "+contentText);
					// requestCode becomes the notification id here; the pending intent's request
					// code is still 0.
					startForeground(requestCode,builder.build());
					return true;
				}
					

				@Override
				public void removeFromForeground() throws RemoteException
				{
					SDKLogger.v(TAG, "Removing foreground");
					// Passing true also removes the notification.
					VoipService.this.stopForeground(true);
					
				}

				@Override
				public void reregister() throws RemoteException {
					VoipService.this.reregister();
				}

				public void stopService() throws RemoteException {
					// Leaves the foreground, stops the audio and connectivity managers, requests
					// the service stop, then cancels the wake alarm.
					removeFromForeground();
					if(DialerMediaManager.getInstance()!=null){
						DialerMediaManager.getInstance().StopDialerMediaManager();
					}
					ConnectivityManager.getInstance().stopConnectivityManager();
					VoipService.this.stopSelf();
                    stopWakeAlarm();
				}
			};
			
			
	public boolean isInitialized() {
		return mInitialized;
	}
	
	public void networkStarted()
	{
		// Uses the same monitor as networkStopped, networkChanged and onSipStarted, so an event is
		// either queued before the replay happens or sent directly afterwards, never lost in
		// between.
		synchronized (this) {
			SDKLogger.i(TAG, "NETBUG voipService networkStarted, isStarting == " + mIsStarting);
			if(mIsStarting)
			{
				mLastNetworkCommand = NetworkCommands.START;
			}else {
				// Engine is told first, then clients are notified; networkStopped does the
				// reverse.
				NativeInterface.getInstance().networkStarted();
				onNetworkRegained();
			}
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SDKLogger.i(TAG, "OnStartCommand");
		super.onStartCommand(intent,flags,startId);
		// A restarted sticky service can receive a null intent, which skips doAction.
		if(intent!=null)
		{
			doAction(intent.getAction());
		}
		return START_STICKY;
	}
	
	public void doAction(String action) {
		// Storage is initialized first because later steps and isAutoRestart read preferences
		// through it.
		StorageAndPrefsWrapper.initWithContext(this);

		// An empty or missing action stops the service instead of starting anything.
		if (action == null || action.isEmpty()) {
			SDKLogger.i(TAG, "Got started without intent!,aborting");
			VoipService.this.stopSelf();
		} else {
			// Initialization proceeds only when the service is not already up and the app has set
			// APP_IS_ON in default preferences.
			if (action.equals(INTENT_SERVICE_INITIALIZE) && !mServiceUp && isServiceStarted()) {
				SDKLogger.i(TAG, "OnStartCommand: Starting service");
				if (!mInitialized) {
					mServiceUp = true;
					// The service registers as observer before the engine starts, so the engine's
					// callbacks reach onSipStarted and the other handlers here.
					NativeInterface.getInstance().registerService(this);
					initializeHelpers();
                    // Compares against the static watch type, which is still "dial" unless
                    // setConfig or updateConfigurationFromPreferences changed it earlier in this
                    // process.
                    if(Build.MODEL.equals(VoipService.SRV_SENSIYA_WATCH_TYPE))
                        NativeInterface.getInstance().setConfig("MAX_RATE", "8000");

					ConnectivityManager.startWithService(this);
					NativeInterface.getInstance().networkStarted();
					NativeInterface.getInstance().start();
					// TODO: Refactor: For audio focus handling
					DialerMediaManager.create(this);
					DialerMediaManager.registerAudioFocusLossListener(this);
					DialerMediaManager.setOnAudioChangeListener(this);

				}
			} else if (action.equals(INTENT_SERVICE_REFRESH) && isAutoRestart()) {
				SDKLogger.i(TAG, "OnStartCommand: Refreshing service");
				reregister();
			}
		}
	}

	/*
		Checks whether the app has flagged itself as on in the default shared preferences
	 */
	private boolean isServiceStarted() {

		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		SDKLogger.i(TAG, "Checking app is on - onStartCommand!!!");
		// A missing flag reads as false, so INITIALIZE is ignored until the app stores APP_IS_ON.
		return sp.getBoolean("APP_IS_ON", false);
	}

    public synchronized void networkStopped()
    {
        SDKLogger.i(TAG, "NETBUG voipService networkStopped, isStarting == " + mIsStarting);
        if(mIsStarting)
        {
            mLastNetworkCommand = NetworkCommands.STOP;
        }else {
            // Clients are notified of the loss before the engine is told.
            onNetworkLost();
            NativeInterface.getInstance().networkStopped();
        }
    }
	
	public synchronized void networkChanged()
	{
        SDKLogger.i(TAG, "NETBUG voipService networkChanged, isStarting == " + mIsStarting);
        if(mIsStarting)
        {
            mLastNetworkCommand = NetworkCommands.CHANGE;
        }else {
            // Clients hear of the change before the engine does, the same order networkStopped
            // uses.
            onNetworkChanged();
            NativeInterface.getInstance().networkChanged();
        }
	}

	@Override
	public IBinder onBind(Intent i) {
		mBindCount++;
		SDKLogger.i(TAG, "onBind:" + i.getAction()+ " Initialized:"+ mInitialized);

		// Binding with the initialize action can bring the engine up without a separate
		// startService call; once initialized, binds only return the stub.
		if (!mInitialized && i != null && !mServiceUp) {
			doAction(i.getAction());
		}
		
		// Every bind receives the same stub instance.
		return mVoipServiceBinder;
	}
	

	
	@Override
	public boolean onUnbind(Intent i){
		// Pairs with the increment in onBind.
		mBindCount--;

		return super.onUnbind(i);
	}

	@Override
	public void onCreate() {
		SDKLogger.i(TAG, "onCreate");
		super.onCreate();

	}
	
	
	
	
	
	/**
	 * Receives cellular call start and end events from GSMCallReceiver, which initializeHelpers
	 * registers it with, and pauses or resumes SIP calls around them.
	 */
	private static class CallsListener implements GSMCallReceiver.IGSMCallsListener{
		private static final String TAG = "GSMCallListener";
		private VoipService mService=null;
		public CallsListener(VoipService service) {
			mService = service;
		}
		
		
		@Override
		public void gsmCallStarted() {
			if(mService!=null){
				// Active SIP calls are held first; then the audio mode is returned to normal if it
				// was anything else, so the cellular call gets audio.
				VoipService.holdAllActiveCalls();
				if(DialerMediaManager.getInstance().getAudioMode() != AudioManager.MODE_NORMAL) // If there is a call in progress or trying to call
					DialerMediaManager.getInstance().setAudioInNormalMode();
			}
			
		}
		
		@Override
		public void gsmCallEnded() {
			if(mService!=null){
				try{
					int audioRoute = DialerMediaManager.getInstance().getAudioRoute();
					SDKLogger.d(TAG, "AudioRoute="+audioRoute);
					// Reapplies route 3, the value the route handler uses for Bluetooth, when that
					// route was current. Any exception from the media manager is logged and
					// processing continues.
					if(audioRoute==3)
						DialerMediaManager.getInstance().setAudioRoute(3);
				}catch(Exception e){
					SDKLogger.e(TAG, e.toString());
				}

				final int callsNumber = mService.getNumberOfCalls();
				// In-call mode is restored only if SIP calls remain.
				if(callsNumber>0)
					DialerMediaManager.getInstance().setAudioInCallMode();
				for(int i=0;i<callsNumber;i++){
					String key = NativeInterface.getInstance().getCallKeyForIndex(i);
					String cs = NativeInterface.getInstance().getCallState(key);
					// Resumes every call whose state parses to LOCALHOLD; exceptions from a single
					// resume are printed and the loop goes on.
					if(Utils.parseCallState(cs)==CallState.CALL_STATE_LOCALHOLD){
						try {
							NativeInterface.getInstance().localHold(key, false);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			
		}
		
	}
	
	
	
	private void initializeHelpers() {
		// Storage comes first, then the cellular call receiver and its listener, then the media
		// manager.
		StorageAndPrefsWrapper.initWithContext(this);
                mGSMCallsListener = new CallsListener(this);
                GSMCallReceiver.getInstance().registerWithAndroid(this);
                GSMCallReceiver.getInstance().updateListener(mGSMCallsListener);
                DialerMediaManager.startWithContext(this);		
	}


	private void setAudioRoute(String route){
		// valueOf throws for a name that is not an AudioRoute constant.
		SDKConstants.AudioRoute audioRoute = SDKConstants.AudioRoute.valueOf(route);
		SDKLogger.v(TAG, "HDSTBUG Voipsevice setAudioRoute: " + route);
		Log.i("Bluetooth", "isScoOn:"+getAudioManager().isBluetoothScoOn());
		// The route is applied asynchronously through mRouteHandler using codes 1 for earpiece, 0
		// for speaker and 2 for Bluetooth; any other constant sends nothing.
		switch (audioRoute) {
		case EARPIECE:
			mRouteHandler.sendEmptyMessage(1);
			break;
		case SPEAKER:
			mRouteHandler.sendEmptyMessage(0);
			break;
		case BLUETOOTH:
				mRouteHandler.sendEmptyMessage(2);

			break;
		default:
			break;
		}
		// Recorded immediately, before the handler has applied it, and also recorded for constants
		// that trigger no message.
		mLastAudioRoute = route;


	}
		/**
		 * Translates the message codes from setAudioRoute into speaker or media manager routes on
		 * the service's thread.
		 */
		Handler mRouteHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 0:
				setSpeaker(true);
				break;
			case 1:
				setSpeaker(false);
				break;
			case 2:

					// On QTASUN1 with a headset connected, a Bluetooth request applies route 1
					// instead, the value setSpeaker(true) applies, and stops there.
					if(Build.DEVICE.equals("QTASUN1") && DialerMediaManager.getInstance().isHeadsetConnected()){
						SDKLogger.v(TAG, "HDSTBUG Voipsevice mRouteHandler switch to speaker fro QTASUN");
						DialerMediaManager.getInstance().setAudioRoute(1);
						break;

					}

					DialerMediaManager.getInstance().setAudioRoute(3);

				break;
			}
		}
		
	};
	


	
	private String getCallKeyForIndex(int i) {
		return NativeInterface.getInstance().getCallKeyForIndex(i);
	}

	public int getNumberOfCalls() {
		return NativeInterface.getInstance().getNumberOfCalls();
	}

	public void reregister() {
		NativeInterface.getInstance().reregister();	

	}

	@SuppressWarnings("unused")
	private void updateConfigurationFromPreferences()
	{
		// Reads stored configuration with defaults and pushes it to the engine, then commits; for
		// example, with no stored max_rate the engine receives "24000".
		StorageAndPrefsWrapper sp = StorageAndPrefsWrapper.getInstance();
		
		
		boolean use_opus = sp.getBoolean("use_opus");
		boolean use_g722 = sp.getBoolean("use_g722");
		boolean use_g711 = sp.getBoolean("use_g711");
		boolean use_ilbc = sp.getBoolean("use_ilbc");
		String user_agent = sp.getString("user_agent", "greenfield");
		boolean enable_ice = sp.getBoolean("enable_ice", true);
		boolean use_registration = sp.getBoolean("use_registration", true);
		String min_rate = sp.getString("min_rate", "8000");
		String max_rate = sp.getString("max_rate", "24000");
        // Also refreshes the static watch type from storage, defaulting to "dial".
        VoipService.SRV_SENSIYA_WATCH_TYPE = sp.getString("seniya_watch_type", "dial");

		NativeInterface.getInstance().setConfig("USE_OPUS", use_opus?"1":"0");
		NativeInterface.getInstance().setConfig("USE_G722", use_g722?"1":"0");
		NativeInterface.getInstance().setConfig("USE_G711", use_g711?"1":"0");
		NativeInterface.getInstance().setConfig("USE_ILBC", use_ilbc?"1":"0");
		NativeInterface.getInstance().setConfig("USER_AGENT", user_agent);
		NativeInterface.getInstance().setConfig("ENABLE_ICE", enable_ice?"1":"0");
		NativeInterface.getInstance().setConfig("USE_REGISTRATION", use_registration?"1":"0");
		NativeInterface.getInstance().setConfig("MIN_RATE", min_rate);
		NativeInterface.getInstance().setConfig("MAX_RATE", max_rate);

		NativeInterface.getInstance().commitConfig();
	}

	/**
	 * Written by setSpeaker; isSpeakerOn below asks the media manager rather than reading this
	 * field.
	 */
	boolean mIsSpeakerOn = false;
	public boolean isSpeakerOn() {
		return DialerMediaManager.getInstance().isSpeakerOn();
	}



	/// <param name="wakeupTime">wake timeout in seconds</param>
	public void setWakeupTime(int wakeupTime) {
		// Only stores the value; a running alarm keeps its old interval until it is stopped and
		// started again.
		mWakeupTime = wakeupTime;		
	}

	/**
	 * Routes the audio to the speaker or to the earpiece through the media manager
	 * @param toSpeaker
	 */
	void setSpeaker(boolean toSpeaker)
	{


		SDKLogger.i(TAG, "HDSTBUG setSpeaker:"+toSpeaker);
		// Route 1 means speaker and route 0 means off speaker; without a media manager only the
		// flag changes.
		if (DialerMediaManager.getInstance() != null) {
			if (toSpeaker)
	        {
	            DialerMediaManager.getInstance().setAudioRoute(1);
	        }
	        else {
				DialerMediaManager.getInstance().setAudioRoute(0);

	        }
		}

		mIsSpeakerOn = toSpeaker;
	}

	AudioManager mAudioManager = null;
	AudioManager getAudioManager() {
		// The system AudioManager is fetched on first use and cached.
		if(mAudioManager==null){
			mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		}
		return mAudioManager;
	}
	
	//---------------------------------------------------------------
	// IVoipObserver Local
	//---------------------------------------------------------------
	
	@Override
	public void onSipStarted() {
		// Runs under the service lock, broadcasts the start and sets the device name, reapplies
		// the stored account if auto restart is on, then ends the startup window and replays any
		// queued network event.
		synchronized (this) {

			broadcastEventCallback("ON_SIP_STARTED", new CallbackParams());
			NativeInterface.getInstance().setDeviceName(Build.MODEL);
			SDKLogger.i(TAG, "NETBUG onSipStarted entry");

			if(isAutoRestart()){
				SDKLogger.i(TAG, "onSipStarted getting reg data");
				// Returns null when the stored server or transport is missing, and in that case no
				// account is set.
				RegistrationData regData = getRegistrationDataFromConfig();
				if(regData!=null){
					SDKLogger.i(TAG, "onSipStarted setting account");

					NativeInterface.getInstance().setAccount(regData.getServerUrl(), regData.getUsername(), regData.getPassword(), regData.getPort(), regData.isUseDnsSrv(), regData.getDisplayName(), regData.getTransportType().toString());
				}
			}
		
			// Cleared before the replay so network events arriving after this block go straight to
			// the engine.
			mIsStarting = false;
			if (mLastNetworkCommand != NetworkCommands.NONE ) {
				switch (mLastNetworkCommand) {
					case START:
						SDKLogger.i(TAG, "NETBUG onSipStarted manually send networkStarted");
						NativeInterface.getInstance().networkStarted();
						break;
					case STOP:
						SDKLogger.i(TAG, "NETBUG onSipStarted manually send networkStopped");
						NativeInterface.getInstance().networkStopped();
						break;
					case CHANGE:
						SDKLogger.i(TAG, "NETBUG onSipStarted manually send networkChanged");
						NativeInterface.getInstance().networkChanged();
						break;
				}
				// Reset so the same event is not replayed by a later start.
				mLastNetworkCommand = NetworkCommands.NONE;
			} else {
				SDKLogger.i(TAG, "NETBUG onSipStarted mLastNetworkCommand == NetworkCommands.NONE");
			}
			mInitialized = true;
		}
	}
	

	public void setAutoRestart(boolean autoRestart) {
		StorageAndPrefsWrapper.getInstance().putBoolean("auto_restart", autoRestart);

	}

	private boolean isAutoRestart() {
		// Defaults to true when never set.
		return StorageAndPrefsWrapper.getInstance().getBoolean("auto_restart", true);
	}

	private RegistrationData getRegistrationDataFromConfig() {
		RegistrationData regData = null;
		String host = StorageAndPrefsWrapper.getInstance().getString("account_server");
		String transport = StorageAndPrefsWrapper.getInstance().getString("account_transport");
		// No stored server or transport means there is no usable account, so null is returned.
		if(host.isEmpty() || transport==null || transport.isEmpty())
			return null;
		else
		{
			regData = new RegistrationData();
			String username = StorageAndPrefsWrapper.getInstance().getString("account_username");
			String displayName = StorageAndPrefsWrapper.getInstance().getString("account_displayname");
			String password = StorageAndPrefsWrapper.getInstance().getString("account_password");
			// valueOf needs the stored transport to be exactly an enum constant name.
			RegistrationData.TransportType transportType = RegistrationData.TransportType.valueOf(transport);
			boolean use_dnssrv = StorageAndPrefsWrapper.getInstance().getBoolean("account_use_dns_srv");
			// The stored port string replaces this default and is then parsed; for example, a
			// stored "5061" becomes port 5061.
			String port = "5060"; //default
			try{
			    port = StorageAndPrefsWrapper.getInstance().getString("account_transport_port");
            }catch (NumberFormatException e){}
			regData.setServerUrl(host);
			regData.setUsername(username);
			regData.setDisplayName(displayName);
			regData.setPassword(password);
			regData.setPort(Integer.parseInt(port));
			regData.setTransportType(transportType);
			regData.setUseDnsSrv(use_dnssrv);
			
		}
		
		return regData;
	}
	
	@Override
	public void onNetworkLost() {
		broadcastEventCallback("ON_NETWORK_LOST", new CallbackParams());
	}
	
	@Override
	public void onNetworkChanged() {
		broadcastEventCallback("ON_NETWORK_CHANGED", new CallbackParams());		
	}
	
	@Override
	public void onNetworkRegained() {
		broadcastEventCallback("ON_NETWORK_REGAINED", new CallbackParams());		
	}
	
	
	@Override
	public void onAudioRouteChange(AudioRoute state) {
	}
	
	@Override
	public void onBluetoothBtnState( BluetoothButtonsState state ,String command,String eventName,Integer KeyValue,Integer keyCode) {
	}

	
	@Override
	public void onSipStartFailed() {
		broadcastEventCallback("ON_SIP_START_FAILED", new CallbackParams());
	}

	@Override
	public void onSipStopped() {
		// This callback broadcasts only the title, with no parameter extras.
		broadcastEventCallback("ON_SIP_STOPPED", null);
	}
	
	@Override
	public void onBluetoothState(BluetoothState state) {
	}

	@Override
	public void onRegisterState(RegisterState state, int duration) {
		// Clients receive the state's ordinal and the duration as the first two int parameters.
		broadcastEventCallback("ON_REGISTER_STATE", new CallbackParams(state.ordinal(), duration));
		// Successful registration starts the periodic wake alarm with mWakeupTime; any other state
		// cancels it.
		switch (state) {
			case REGISTRATION_SUCCESS:
				startWakeAlarm();
				break;
			default:
				stopWakeAlarm();
				break;
		}
	}

	private void startWakeAlarm(){
		SDKLogger.d(TAG, "SipAlarmTimer started alarm timer (User is registered)");
		// Context is set before the timer instance is read and used.
		SipAlarmTimer.getInstance().setContext(this);
		SipAlarmTimer alarmTimer = SipAlarmTimer.getInstance();
		if(alarmTimer!=null){
			alarmTimer.fireAlarmEverySeconds(mWakeupTime);
		}

	}

	private void stopWakeAlarm(){
		SDKLogger.d(TAG, "SipAlarmTimer stopped alarm timer (User is not registered)");
		SipAlarmTimer alarmTimer = SipAlarmTimer.getInstance();
		if(alarmTimer!=null){
			alarmTimer.cancelAlarmEverySeconds();
		}
	}


	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// The sticky service stops itself; a system restart then arrives with a null intent, which
		// onStartCommand ignores.
		stopSelf();


	}
	
	@Override
	public void onCallState(String callKey, CallState callState, String listOfSubscribers) {
		
		switch(callState)
		{
			case CALL_STATE_INCOMING:
				// On the first incoming call, the current mode is saved and focus requested; later
				// states see mHasAudioFocus and leave the saved mode alone.
				if(mHasAudioFocus==false)
				{
					mAudioModeBeforeTakingFocus = DialerMediaManager.getInstance().getAudioMode();
					DialerMediaManager.getInstance().requestAudioFocus();
					mLostAudioFocus = false;
					mHasAudioFocus = true;
				}
				// Routing changes only when this is the sole call: earpiece with neither Bluetooth
				// nor headset present, otherwise "BLUETOOTH". For example, with two calls the
				// route is left unchanged.
				if((NativeInterface.getInstance().getNumberOfCalls() == 1))
				{
					if((DialerMediaManager.getInstance().isBluetoothRootAvailable() == false) && (DialerMediaManager.getInstance().isHeadsetConnected() == false))
					{
						setAudioRoute("EARPIECE");	
					}
					else
					{
						setAudioRoute("BLUETOOTH");
					}
				}
				break;
			case CALL_STATE_CONFIRMED:
                    // Playback such as ringing stops when the call is confirmed, and audio
                    // switches to in-call mode.
                    DialerMediaManager.getInstance().stopPlaying();
                    DialerMediaManager.getInstance().setAudioInCallMode();

                // This check uses Build.MODEL, unlike the Build.DEVICE checks elsewhere.
                if (DialerMediaManager.getInstance().isHeadsetConnected() && Build.MODEL.equals("QTASUN1")) {
                    SDKLogger.i(TAG, "HDSTBUG onCallState Headphones connected - sending delayed message");
                    mHeadSetAudioChanger.sendEmptyMessageDelayed(0, AUDIO_EFFECT_SWITCH_DELAY_MS);
                }
			// CONFIRMED has no break, so it continues into this block and takes focus like the
			// other active states.
			case CALL_STATE_CALLING:
			case CALL_STATE_RINGING:
			case CALL_STATE_CONNECTING:
			case CALL_STATE_MEDIAACTIVE:
			case CALL_STATE_STARTING:
				if(mHasAudioFocus==false)
				{
					mAudioModeBeforeTakingFocus = DialerMediaManager.getInstance().getAudioMode();
					DialerMediaManager.getInstance().requestAudioFocus();
					mHasAudioFocus = true;
					mLostAudioFocus = false;
				}
				break;

			case CALL_STATE_DISCONNECTED:
			case CALL_STATE_DISCONNECTEDDUETOBUSY:
			case CALL_STATE_DISCONNECTEDDUETOTIMEOUT:
			case CALL_STATE_DISCONNECTEDMEDIACHANGED:
			case CALL_STATE_DISCONNECTEDDUETONOMEDIA:
			case CALL_STATE_DISCONNECTEDDUETONETWORKCHANGE:
                DialerMediaManager.getInstance().stopPlaying();
                if(mHasAudioFocus)
                {
                    // A saved in-call mode is turned into normal mode, so ending the call does not
                    // restore in-call audio.
                    if(mAudioModeBeforeTakingFocus == AudioManager.MODE_IN_CALL)
		                mAudioModeBeforeTakingFocus = AudioManager.MODE_NORMAL;
				DialerMediaManager.getInstance().setAudioMode(mAudioModeBeforeTakingFocus);
                    DialerMediaManager.getInstance().releaseAudioFocus();
                }

				else
				{
					DialerMediaManager.getInstance().setAudioInNormalMode();
				}
				// The earpiece route is reapplied only when no calls remain.
				if((NativeInterface.getInstance().getNumberOfCalls() < 1))
				{
					setAudioRoute("EARPIECE");	
				}
				mHasAudioFocus = false;
				break;
				
			default:
				DialerMediaManager.getInstance().stopPlaying();
				
		}
		
		// Ringing starts after the switch; the RINGING case itself only takes focus.
		if (callState == CallState.CALL_STATE_RINGING) {
			DialerMediaManager.getInstance().StartRinging();

		}
		
		if(callState == CallState.CALL_STATE_STARTING){
			// A starting call uses Bluetooth only when it is the sole call and a Bluetooth route
			// exists; otherwise earpiece.
			if((NativeInterface.getInstance().getNumberOfCalls() == 1) && DialerMediaManager.getInstance().isBluetoothRootAvailable())
			{
				setAudioRoute("BLUETOOTH");
			}
			else
				setAudioRoute("EARPIECE");
		}
		// Every state is broadcast with the call key, state name and subscriber list as the three
		// string parameters.
		broadcastEventCallback("ON_CALL_STATE", new CallbackParams(callKey, callState.toString(), listOfSubscribers));
		
	}


	/**
	 * Static so the static CallsListener can call it; it holds each call whose parsed state is
	 * MEDIAACTIVE.
	 */
	private static void holdAllActiveCalls() {
		int callsNumber = NativeInterface.getInstance().getNumberOfCalls();
		for(int i=0;i<callsNumber;i++){
			String key = NativeInterface.getInstance().getCallKeyForIndex(i);
			String cs = NativeInterface.getInstance().getCallState(key);
			if(Utils.parseCallState(cs)==CallState.CALL_STATE_MEDIAACTIVE){
				NativeInterface.getInstance().localHold(key, true);
			}
		}
	}
	
	@Override
	public void onLog(int level, String msg) {
		 broadcastEventCallback("ON_LOG", new CallbackParams(level, msg));
		
	}

	
		
	private void broadcastEventCallback(String title, CallbackParams cp)
	{
        android.os.Process.myPid();

		// Skipped entirely while no client is bound.
		if(mBindCount > 0) {
			android.content.Intent intent = new Intent();
			// The action is the client package prefix plus the callback constant, and setPackage
			// limits delivery to this app.
			intent.setAction(Clear2VoIPClient.getPackagePreffix() + SipCallbacksReceiver.INTENT_EVENT_CALLBACK);
			intent.setPackage(getPackageName());
			intent.putExtra("EVENT_TITLE", title);
			// With null params, only the event title is sent.
			if(cp!=null)
			{
				intent.putExtra("EVENT_INT_PARAM_0", cp.intParam0);
				intent.putExtra("EVENT_INT_PARAM_1", cp.intParam1);
				intent.putExtra("EVENT_INT_PARAM_2", cp.intParam2);
				
				intent.putExtra("EVENT_STRING_PARAM_0", cp.stringParam0);
				intent.putExtra("EVENT_STRING_PARAM_1", cp.stringParam1);
				intent.putExtra("EVENT_STRING_PARAM_2", cp.stringParam2);
			}
			// Sent as an ordered broadcast with no receiver permission.
			sendOrderedBroadcast(intent, null);
		}
	}	
	
	private void sendAudioRouteChangeBroadcast(CallbackParams cp)
	{
		if(mBindCount > 0) {
			android.content.Intent intent = new Intent();
			intent.setAction(Clear2VoIPClient.getPackagePreffix() + SipCallbacksReceiver.AUDIO_ROUTE_EVENT_CALLBACK);
			intent.setPackage(getPackageName());
			if(cp!=null)
			{
				intent.putExtra("EVENT_STRING_PARAM_0", cp.stringParam0);
			}
			sendOrderedBroadcast(intent, null);
		}
	}	
	
	/**
	 * Carries up to three ints and three strings into broadcast extras; ints default to 0 and
	 * strings to null, and each constructor fills only its own subset, for example onRegisterState
	 * sets intParam0 to the ordinal and intParam1 to the duration.
	 */
	class CallbackParams
	{
		CallbackParams(String param0, String param1, String param2)
		{
			this.stringParam0 = param0;
			this.stringParam1 = param1;
			this.stringParam2 = param2;
		}
		
		public CallbackParams(int i, int expiry) {
			this.intParam0 = i;
			this.intParam1 = expiry;
		}

		public CallbackParams() {}
		
		int intParam0 = 0;
		int intParam1 = 0;
		int intParam2 = 0;
		String stringParam0;
		String stringParam1;
		String stringParam2;
		public CallbackParams(String string0, int i, String string1) {
			stringParam0 = string0;
			intParam0 = i;
			stringParam1 = string1;
		}

		public CallbackParams(String string) {
			stringParam0 = string;
		}

		public CallbackParams(int intParam, String string) {
			stringParam0 = string;
			intParam0 = intParam;
		}
	}



}
