/*
 * Singleton client that lets an app drive the VoIP service through its binder interface and relays
 * the service's events to app listeners. startService or bind must run first: bind connects with
 * BIND_AUTO_CREATE, hands this client to the SipCallbacksReceiver it registers for the
 * package-prefixed callback actions, and the connection callback stores the binder, starts
 * initialization if needed and replays queued configuration. Each command first passes
 * checkBinder, which also rebinds or relaunches the service when the binder has died. The
 * IVoIPObserver callbacks fan out to listeners and manage the foreground notification, and
 * restart() depends on onSipStopped to start the service again.
 */
package net.obvovan.clear2voip.appinterface;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.api.models.RegistrationData;
import net.obvovan.clear2voip.api.models.SDKConstants;
import net.obvovan.clear2voip.api.models.StatisticsData;
import net.obvovan.clear2voip.service.IVoipService;
import net.obvovan.clear2voip.service.RegistrationDataParcel;
import net.obvovan.clear2voip.service.VoipService;
import net.obvovan.clear2voip.utils.SDKLogger;
import net.obvovan.clear2voip.utils.StorageAndPrefsWrapper;
import net.obvovan.clear2voip.utils.Utils;
import net.obvovan.clear2voip.utils.managers.ConnectivityManager;
import net.obvovan.clear2voip.utils.managers.VoipStarterActivity;

/**
 * Only getInstance creates instances, because the constructor is private; destroy clears the
 * cached instance so the next getInstance builds a fresh one with empty listeners and config.
 */
public class Clear2VoIPClient  implements IVoIPObserver {

	private static final String TAG = "Clear2VoIPClient";

	private static final SecureRandom RANDOM = new SecureRandom();

	private static Clear2VoIPClient mInstance = null;
	public static final String CLEAR2VOIP_SIP_STARTED_ACTION = "net.greenfieldtec.clear2voip.SIP_STARTED";
	/**
	 * Shared across instances; a non-null value means bind registered this receiver, and destroy
	 * and unbind use that to decide whether there is anything to unregister.
	 */
	private static SipCallbacksReceiver mCallbacksReceiver = null;

	/**
	 * Set by restart() before stopping the service and read by onSipStopped, which starts the
	 * service again only while this is true and then clears it.
	 */
	static boolean mRestarting = false;

	/**
	 * Holds the package name plus an underscore, set by setPackagePreffix; it is null until bind
	 * runs, so the callback action names built from it are only valid after that.
	 */
	private static String packageName;

	public static final String EXTRA_CALL_KEY = "call_key";
	public static final String EXTRA_CALL_CONTACT = "call_contact";

	/**
	 * Levels 0 to 6, matching the range that setLogLevel accepts; the default stored below is the
	 * warning level.
	 */
	public static final int LOG_LEVEL_OFF = 0;
	public static final int LOG_LEVEL_ERROR = 1;
	public static final int LOG_LEVEL_WARN = 2;
	public static final int LOG_LEVEL_DEBUG = 3;
	public static final int LOG_LEVEL_INFO = 4;
	public static final int LOG_LEVEL_VERBOSE = 5;
	public static final int LOG_LEVEL_ALL = 6;

	private int mLogLevel = LOG_LEVEL_WARN;

	private String mIncomingCallIntent = "net.obvovan.clear2voip.CALL_INCOMING";


	private ServiceConnection mConnection = null;
	/**
	 * Listeners are notified in the order they were added; duplicates are allowed and are notified
	 * once per entry, and removeEventsListener drops only the first matching entry.
	 */
	private LinkedList<IVoIPObserver> mEventsListeners = new LinkedList<IVoIPObserver>();

	Bitmap mNotificationLargeIcon;
	int mNotificationSmallIcon;
	int mNotificationReqId;
	private boolean isControlAudioRoute;

	private boolean mIsStarted = false;
	private boolean mBound = false;
	private IVoipService mBinder = null;

	/**
	 * Configuration set while no live binder exists is queued here by setConfig; a later value for
	 * the same key overwrites the earlier one, and pushConfig replays and then empties the map.
	 */
	private HashMap<ConfigurationKey, String> mPendingConf = null;

	/**
	 * When non-null, addToForeground uses this notification ahead of any values given to
	 * setNotificationResources.
	 */
	Notification mPredefinedNotification = null;

	/**
	 * Last account sent to the service, kept so onSipStarted can resend it after the SIP stack
	 * starts.
	 */
	RegistrationDataParcel mRegistrationParcel = null;

	/**
	 * Chooses which binder call addToForeground uses: true selects the minimal icon, title and
	 * text form, false the extended form with request id and large icon.
	 */
	boolean mNotificationUseBasicPrefs = true;
	boolean mNotificationAutoDisplay = true;
	String mNotificationTitle = "NA";
	String mNotificationText = "NA";
	/**
	 * Starts as an empty intent so the incoming-call branch of onCallState can add extras even if
	 * setNotificationResources was never called.
	 */
	Intent mNotificationIntent = new Intent();


	public void setCustomNotifiaction(Notification note){
		mPredefinedNotification = note;
	}
	/**
	 * Synchronized so that two threads calling at the same time cannot each create an instance.
	 */
	public static synchronized Clear2VoIPClient getInstance() {
		if (mInstance == null) {
			mInstance = new Clear2VoIPClient();

		}
		return mInstance;
	}

	private static final String INITIALIZATION_ICON_KEY = "VOIP_INITIALIZATION_ICON_KEY";
	private static final String INITIALIZATION_CONTENT_TICKER_KEY = "VOIP_INITIALIZATION_CONTENT_TICKER_KEY"; 
	private static final String INITIALIZATION_CONTENT_TITLE_KEY = "VOIP_INITIALIZATION_CONTENT_TITLE_KEY"; 
	private static final String INITIALIZATION_CONTENT_TEXT_KEY = "VOIP_INITIALIZATION_CONTENT_TEXT_KEY"; 

	/**
	 * Stores the resources of the notification shown while the service initializes.

	 * @param iconResId the resource of the icon of the notification.
	 * @param contentTickerId the ticker text of the notification.
	 * @param contentTitle the title of the notification.
	 * @param contentText the text of the notification.
	 * 
	 */
	public void setInitializtionNotificationResources(int iconResId, String contentTickerId, String contentTitle,  String contentText)
	{
		// Reads mAppContext, which only startService and bind assign, so one of them must have run
		// before this method.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mAppContext);
		SharedPreferences.Editor ed = sp.edit();
		ed.putInt(INITIALIZATION_ICON_KEY, iconResId);
		ed.putString(INITIALIZATION_CONTENT_TICKER_KEY, contentTickerId);
		ed.putString(INITIALIZATION_CONTENT_TITLE_KEY, contentTitle);
		ed.putString(INITIALIZATION_CONTENT_TEXT_KEY, contentText);
		ed.apply();

	}

	/**
	 * Returns true only when a binder exists and its IBinder is still alive. When the binder is
	 * dead it clears mBound, then rebinds if Utils.isVoipRunning reports the service running, or
	 * otherwise clears mIsStarted and launches VoipStarterActivity in a new cleared task. In both
	 * recovery cases it still returns false, so the caller's current command is skipped. When no
	 * binder was ever received it returns false and does nothing else.
	 */
	public boolean checkBinder(){

		boolean isOk = false;
		if(mBinder != null){
			if(mService.isBinderAlive())
			{
				isOk = true;
			}else{
				boolean isRunning = Utils.isVoipRunning(mAppContext);
				mBound = false;
				if(isRunning){
					bind(mAppContext);
				}else{
					mIsStarted = false;

					SDKLogger.v(TAG,"2.Voip Not running!!!");
					SDKLogger.v(TAG,"2.Voip Not running");
					Intent intent = new Intent(mAppContext,VoipStarterActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					SDKLogger.i(TAG,"2. Starting service from timer!!!");
					mAppContext.startActivity(intent);
				}
			}
		}


		return isOk;

	}

	/**
	 * Sets the log level of the SDK and of the service. Values outside 0..6 are ignored.
	 * 
	 * @param val the new log level
	 */
	public void setLogLevel(int val) {
		// Ignore values outside the supported range
		if (val > 6 || val < 0) {
			return;
		}
		// The level is applied to the local logger before the binder check, so it takes effect
		// even when the service is not connected; onSipStarted calls this again to send the stored
		// level to the service.
		mLogLevel = val;

		SDKLogger.setLogLevel(mLogLevel);

		if(checkBinder()){
			try {
				mBinder.setLogLevel(val);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Raw IBinder from the connection, kept only so checkBinder can test isBinderAlive; mBinder is
	 * the typed proxy over the same object.
	 */
	IBinder mService;
	Context mAppContext;
	String mAudioRouteBeforeHold;

	private Clear2VoIPClient() {
		mPendingConf = new HashMap<IVoIPObserver.ConfigurationKey, String>();
		mConnection = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {

				// Only the bound flag is cleared here; mBinder and mService keep their old values,
				// and checkBinder notices the dead binder on the next command.
				mBound = false;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				SDKLogger.i("SDK version", "SDK version = 4.3.5.0");
				mBinder = IVoipService.Stub.asInterface(service);
				SDKLogger.i(TAG,"Service bound");
				mService = service;
				mBound = true;
				try {
					// A service that is not yet initialized is first placed in the foreground with
					// the initialization notification and then sent the initialize action.
					if(!mBinder.isInitialized()){
						mBinder.addToForegroundForInitialization();
						mBinder.doAction("net.obvovan.clear2voip.INITIALIZE");
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				// Replays configuration queued while the service was unreachable, now that mBinder
				// is set and checkBinder can succeed.
				pushConfig();
				/*Service is connected, clear the app-is-on flag*/
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mAppContext);
				SharedPreferences.Editor ed = sp.edit();

				SDKLogger.i(TAG,"Resetting app is on- service connected!!!");
				// bind and startService set this flag to true; the service connection resets it to
				// false once the connection is established.
				ed.putBoolean("APP_IS_ON", false)
				.apply();


			}
		};

	}

	/**
	 * pushes the requested configuration to the VoIP service
	 */
	private void pushConfig()
	{
		// Skipped entirely without a live binder, so queued entries stay in the map for the next
		// connection. Each entry goes through setConfig and one commitConfig follows, then the map
		// is replaced so the same values are not sent twice.
		if(checkBinder()){

			for(ConfigurationKey key : mPendingConf.keySet())
			{
				setConfig(key, mPendingConf.get(key));
			}
			commitConfig();
			mPendingConf = new HashMap<IVoIPObserver.ConfigurationKey, String>();

		}
	}

	public void setAllowIncomingCallIntent(String incomingIntentAction) {
		mIncomingCallIntent = incomingIntentAction;

	}

	public void addEventsListener(IVoIPObserver observer) {
		mEventsListeners.add(observer);

	}

	public void removeEventsListener(IVoIPObserver observer) {
		mEventsListeners.remove(observer);

	}

	/**
	 * Stops the service first, and unbinds only when bind registered the callbacks receiver, which
	 * makes destroy usable even if bind never ran.
	 */
	public void destroy() {
		stop();
		if (mCallbacksReceiver != null) {
			unbind();
		}
		mInstance = null;

	}

	public boolean isInitialized()
	{
		if(checkBinder()){
			try {
				return (mBinder.isInitialized());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// Also returns false when the binder is missing or the remote call fails, so a false
		// result does not tell the caller which of these happened.
		return false;

	}


	/**
	 * Stores tone resource ids through StorageAndPrefsWrapper under fixed keys; the context
	 * parameter is not used.
	 */
	public void setMediaResources(Context context, int busyToneId, int ringingToneId, int alertToneId, int endCallToneId, int holdToneId,
			int beginHoldToneId, int endHoldToneId) {
		StorageAndPrefsWrapper ed = StorageAndPrefsWrapper.getInstance();
		ed.putInt("media_busy_tone", busyToneId);
		ed.putInt("media_ringing_tone", ringingToneId);
		ed.putInt("media_alert_tone", alertToneId);
		ed.putInt("media_end_call_tone", endCallToneId);
		ed.putInt("media_hold_tone", holdToneId);
		ed.putInt("media_begin_hold_tone", beginHoldToneId);
		ed.putInt("media_end_hold_tone", endHoldToneId);
	}

	public void startService(Context context)
	{
		Intent intent = new Intent(context.getApplicationContext(), VoipService.class);
		SDKLogger.i(TAG,"Starting service!!!:" + System.currentTimeMillis());
		intent.setAction("net.obvovan.clear2voip.INITIALIZE");
		// Skipped when mIsStarted is true; in that case mAppContext is also left unchanged,
		// because it is assigned only inside this branch.
		if (!mIsStarted) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor ed = sp.edit();
			SDKLogger.i(TAG,"setting app is on- start service!!!");
			ed.putBoolean("APP_IS_ON", true)
			.apply();
			context.getApplicationContext().startService(intent);
			mAppContext = context.getApplicationContext();
		}
	}

	public void bind(Context context) {
		Intent intent = new Intent(context.getApplicationContext(), VoipService.class);
		SDKLogger.i(TAG,"Binding service!!!:" + System.currentTimeMillis());
		intent.setAction("net.obvovan.clear2voip.INITIALIZE");
		// The application context is stored before the bound check, so later commands have a
		// context even if the service was already bound.
		mAppContext = context.getApplicationContext();
		if (!mBound) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor ed = sp.edit();
			SDKLogger.i(TAG,"Setting app is on- service binded!!!");
			ed.putBoolean("APP_IS_ON", true)
			.apply();
			// Binding with BIND_AUTO_CREATE creates the service if it is not running; the binder
			// arrives later in onServiceConnected, so commands issued right after bind fail
			// checkBinder, and setConfig values are queued.
			context.getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
		}

		// The prefix must be set before the filter actions below are built from it, otherwise each
		// action would begin with the text null.
		setPackagePreffix(context);
		mCallbacksReceiver = SipCallbacksReceiver.getInstance();
		mCallbacksReceiver.setClear2VoIPClient(Clear2VoIPClient.this);
		IntentFilter intentFilter = new IntentFilter(
				getPackagePreffix() + SipCallbacksReceiver.INTENT_EVENT_CALLBACK);
		intentFilter.addAction(getPackagePreffix() + SipCallbacksReceiver.INTENT_EVENT_CALLBACK);
		intentFilter.addAction(getPackagePreffix() + SipCallbacksReceiver.BLUETOOTH_EVENT_CALLBACK);
		intentFilter.addAction(getPackagePreffix() + SipCallbacksReceiver.AUDIO_ROUTE_EVENT_CALLBACK);
		// The receiver is registered on every call to bind, including rebinds made by checkBinder.
		mAppContext.registerReceiver(mCallbacksReceiver, intentFilter);

	}


	/**
	 * Example: a package named a.b gives the prefix a.b_ used in front of every callback action
	 * name.
	 */
	public static void setPackagePreffix(Context context) {
		packageName = context.getPackageName() + "_";
	}

	public static String getPackagePreffix() {
		return packageName;
	}

	public void stop() {
		if(checkBinder()){
			try {
				mBinder.stop();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	public void setAccount(RegistrationData registration) {
		if(checkBinder()){
			try {
				// The parcel is cached only when the binder is live, so an account given while
				// disconnected is neither sent nor remembered for onSipStarted.
				mRegistrationParcel = new RegistrationDataParcel(registration);
				mBinder.setAccount(mRegistrationParcel);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}


	public void setToken(String username_password){
		String receivedData = "Received username and password";

		setAccountWithTokenData(receivedData);

	}

	private void setAccountWithTokenData(String tokenData){
		String tokenUserName = "YOUR_USERNAME";
		String tokenUserPass = "YOUR_PASSWORD";

		// Starts from the stored account values and replaces only the username and password before
		// sending through setAccount.
		RegistrationData mRegistrationData = getRegistrationData();
		mRegistrationData.setUsername(tokenUserName);
		mRegistrationData.setPassword(tokenUserPass);
		setAccount(mRegistrationData);
	}


	/**
	 * Builds an account from stored preferences, defaulting missing values. For example, an empty
	 * port becomes 5060 and an empty transport becomes the UDP enum name. Integer.parseInt throws
	 * NumberFormatException for a non-numeric port, and TransportType.valueOf throws
	 * IllegalArgumentException for an unknown transport name.
	 */
	private RegistrationData getRegistrationData(){
		StorageAndPrefsWrapper prefs = StorageAndPrefsWrapper.getInstance();
		String server = prefs.getString("account_server", "");
		String username = prefs.getString("account_username", "");
		String password = prefs.getString("account_password", "");
		String displayname = prefs.getString("account_displayname", "");
		String transport = prefs.getString("account_transport", "");
		String sPort = prefs.getString("account_transport_port");
		if(sPort.equals("")){
			sPort = "5060";
		}
		int port = Integer.parseInt(sPort);
		boolean dnssrv = prefs.getBoolean("account_use_dns_srv", false);
		RegistrationData mRegistrationData = new RegistrationData();
		mRegistrationData.setServerUrl(server);
		mRegistrationData.setUsername(username);
		mRegistrationData.setPassword(password);
		mRegistrationData.setDisplayName(displayname);
		if(transport == null || transport.equals("")){
			transport = RegistrationData.TransportType.TRANSPORT_TYPE_UDP.toString();
		}
		mRegistrationData.setTransportType(RegistrationData.TransportType.valueOf(transport));
		mRegistrationData.setPort(port);
		mRegistrationData.setUseDnsSrv(dnssrv);

		return mRegistrationData;
	}

	/**
	 * Tells if the app controls the audio route itself.
	 * @return true if the app controls the audio route, false if dialing switches the route to bluetooth.
	 */
	public boolean isControlAudioRoute() {
		return isControlAudioRoute;
	}

	/**
	 * 
	 * Sets whether the app controls the audio route itself.
	 * @param isControlAudioRoute true if the app controls the audio route, false to let dialing switch the route to bluetooth.
	 */
	public void setControlAudioRoute(boolean isControlAudioRoute) {
		this.isControlAudioRoute = isControlAudioRoute;
	}

	public void dial(String uri) {
		SDKLogger.i("SDK version", "SDK version = 4.3.5.0Device model" + Build.MODEL);
		String headers;
		// Unless the app manages routing itself, the route is switched to bluetooth before
		// dialing; this happens even when the dial is then skipped for a null uri or a missing
		// binder.
		if(!isControlAudioRoute()){
			setAudioRoute(SDKConstants.AudioRoute.BLUETOOTH);
		}
		
		// Authentication headers are created for every dial and sent to the service as one encoded
		// string.
		headers = parseHeaders(createAuthHeaders());
		
		if(checkBinder() && uri != null){
			try {
				mBinder.dialWithHeaders(uri,headers);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	public void dialWithHeaders(String uri,List<SIPHeader> headersList) {
		SDKLogger.i("SDK version", "SDK version = 4.3.5.0Device model" + Build.MODEL);

		if(!isControlAudioRoute()){
			setAudioRoute(SDKConstants.AudioRoute.BLUETOOTH);
		}
		// Appends the authentication headers to the caller's own list, so the list must be
		// modifiable (addAll on an unmodifiable list throws UnsupportedOperationException) and it
		// keeps the added headers after the call.
		headersList.addAll(createAuthHeaders());
		String headers;
		headers = parseHeaders(headersList);
		if(checkBinder() && uri != null){
			try {
				mBinder.dialWithHeaders(uri,headers);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Joins headers as name=value pairs separated by ampersands, e.g. p-time 42 and p-ident abc
	 * give p-time=42&p-ident=abc. The separator is added only once the builder already holds text,
	 * so no leading ampersand appears. Names and values are not escaped, so an ampersand or equals
	 * sign inside a value is passed through as is.
	 */
	private String parseHeaders(List<SIPHeader> headersList) {
		StringBuilder builder = new StringBuilder();
		for (SIPHeader header : headersList) {
			if (!TextUtils.isEmpty(builder)) {
				builder.append("&");
			}
			builder.append(header.getName() + "=" + header.getValue());
		}
		return builder.toString();
	}



	// Builds the p-time / p-ident headers: a random number and the MD5 hex of the shared key followed by it
	private List<SIPHeader> createAuthHeaders() {
		// The number is drawn from 0 to 999999 and sent in decimal as the p-time header; the same
		// text is appended to the key before hashing.
		String time = String.valueOf(RANDOM.nextInt(1000000));
		String secretKey = "YOUR_SHARED_KEY";
		MessageDigest md5Message = null;
		String ident = "";
		String seed = secretKey+time;
		byte[] pIdent = null;
		try {
			md5Message = java.security.MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		try {
			// MD5 always produces 16 bytes, which getStringFromIdent turns into 32 hexadecimal
			// characters.
			md5Message.update(seed.getBytes("UTF-8"));
			pIdent = md5Message.digest();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ident = getStringFromIdent(pIdent);
		return addAuthHeaders(time, ident);
	}


	/**
	 * Each byte is masked with 0xFF so negative bytes print as two digits, e.g. -1 becomes 255 and
	 * then ff, and single-digit results are padded, e.g. 10 becomes a and then 0a.
	 */
	private String getStringFromIdent(byte[] pIdent) {
		String s = "";
		for (int i = 0; i < pIdent.length; i++)
		{
			String h = Integer.toHexString(pIdent[i] & 0xFF);
			if(h.length() < 2){
				h = "0" + h;
			}
			s += h;
		}
		return s;
	}

	private List<SIPHeader> addAuthHeaders(String time, String ident) {
		List<SIPHeader> authHeaders = new ArrayList<SIPHeader>();
		authHeaders.add(new SIPHeader("p-time",time));
		authHeaders.add(new SIPHeader("p-ident",ident));
		return authHeaders;
	}


	public CallState getCallState(String call_key) {
		String callState = null;
		if(checkBinder()){
			try {
				callState = mBinder.getCallState(call_key);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return Utils.parseCallState(callState);

	}

	public long getCallStartTime(String call_key) {
		// -1 is returned when there is no live binder or the remote call fails.
		long callStartTime = -1;
		if(checkBinder()){
			try {
				callStartTime = mBinder.getCallStartTime(call_key);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return callStartTime;
	}

	public void hangup(String call_key) {
		if(checkBinder() && call_key != null){
			try {
				mBinder.hangup(call_key);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}


	}	


	/**
	 * Ends every call whose url equals the argument, so several calls to the same url are all hung
	 * up; a null list from getCalls makes this do nothing.
	 */
	public void hangupByUrl(String url) {
		VoipCall[] calls = getCalls();
		for(int i = 0; calls != null && i < calls.length; i++){
			if(calls[i].url.equals(url)){
				hangup(calls[i].key);
			}
		}


	}

	public void localHold(String call_key,boolean isLocalHold) {

		// Uses mAppContext, so startService or bind must have run before this method.
		boolean isConnected = ConnectivityManager.isConnected(mAppContext);
		if(isConnected){
			if(checkBinder() && call_key != null){
				try {
					mBinder.localHold(call_key, isLocalHold);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}else{
			// Without connectivity the hold request is not sent; the exception is created only to
			// log a stack trace and is never passed to the caller.
			try {
				throw new Exception("Called local hold without internet connection !!!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}	

	public void dumpStatisticsToLog(boolean enable) {
		if(checkBinder()){
			try {
				mBinder.dumpStatisticsToLog(enable);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	public boolean isRegistered() {
		if(checkBinder()){
			try {
				return mBinder.isRegistered();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	public void mute(boolean toMute) {
		if(checkBinder()){
			try {
				mBinder.mute(toMute);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	public void muteByKey(String call_key, boolean toMute) {
		if(checkBinder()){
			try {
				mBinder.muteByKey(call_key, toMute);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	public StatisticsData getStatistics(String call_key) {
		if(checkBinder()&& call_key != null){
			try {
				// Returns the statistics item from the parcel the service sends back, or null when
				// the key is null, the binder is missing or the remote call fails.
				return mBinder.getStatistics(call_key).getStatisticsItem();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;

	}

	public void DTMF(String call_key,char c) {
		if(checkBinder()){
			try {
				mBinder.DTMF(call_key, c);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	public void setAutoRestart(boolean autoRestart) {
		if(checkBinder()){
			try {
				mBinder.setAutoRestart(autoRestart);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	public void setWakeupTime(int wakeupTime) {
		if(checkBinder()){
			try {
				mBinder.setWakeupTime(wakeupTime);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	public void answer(String call_key) {
		if(checkBinder() && call_key != null){
			try {
				mBinder.answer(call_key);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	public void reject(String call_key) {
		if(checkBinder() && call_key != null){
			try {
				mBinder.reject(call_key);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Values are sent immediately when the binder is live and only take effect after commitConfig;
	 * otherwise they are queued in mPendingConf for pushConfig to send and commit later.
	 */
	public void setConfig(ConfigurationKey key, String value) {
		if(checkBinder()){
			try {
				SDKLogger.d(TAG,"setConfig: key: " + key + " => value: " + value); 
				mBinder.setConfig(key.toString(), value);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}else{
			mPendingConf.put(key, value);
		}

	}

	public void unregister() {
		if(checkBinder()){
			try {
				mBinder.unregister();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Overwrites the account with empty credentials, UDP transport, port 5060 and DNS SRV off;
	 * like setAccount it does nothing without a live binder.
	 */
	public void deleteAccount() {
		RegistrationData registration = new RegistrationData();
		registration.setDisplayName("");
		registration.setPassword("");
		registration.setUsername("");
		registration.setServerUrl("8.8.8.8");
		registration.setUseDnsSrv(false);
		registration.setTransportType(RegistrationData.TransportType.TRANSPORT_TYPE_UDP);
		registration.setPort(5060);
		setAccount(registration);
	}

	public void commitConfig() {
		if(checkBinder()){
			try {
				mBinder.commitConfig();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	public void setAudioRoute(SDKConstants.AudioRoute route) {
		if(checkBinder()){
			try {
				mBinder.setAudioRoute(route.toString());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	public SDKConstants.AudioRoute getAudioRoute() {
		// Earpiece is returned when there is no live binder or the remote call fails;
		// AudioRoute.valueOf throws IllegalArgumentException if the service returns a name the
		// enum lacks.
		SDKConstants.AudioRoute route = SDKConstants.AudioRoute.EARPIECE;
		if(checkBinder()){
			try {
				route = SDKConstants.AudioRoute.valueOf(mBinder.getAudioRoute());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return route;
	}

	public void setNotificationAutoDisplay(boolean autoDisplay)
	{
		mNotificationAutoDisplay = autoDisplay;
	}

	/**
	 * This overload makes addToForeground use the extended form that includes the request id and
	 * large icon.
	 */
	public void setNotificationResources(Intent intent, int reqId, int smallIcon, Bitmap  largeIcon, String title, String text){
		SDKLogger.i(TAG,"setNotificationResources:" + title);
		mNotificationReqId = reqId;
		mNotificationLargeIcon = largeIcon;
		mNotificationSmallIcon = smallIcon;
		mNotificationTitle = title;
		mNotificationText = text;
		mNotificationIntent = intent;
		mNotificationUseBasicPrefs = false;
	}

	/**
	 * This overload makes addToForeground use the minimal form with only small icon, title, text
	 * and intent.
	 */
	public void setNotificationResources(Intent intent, int smallIcon, String title, String text){
		SDKLogger.i(TAG,"setNotificationResources:" + title);
		mNotificationSmallIcon = smallIcon;
		mNotificationTitle = title;
		mNotificationText = text;
		mNotificationIntent = intent;
		mNotificationUseBasicPrefs = true;
	}

	/**
	 * 
	 * Adds the service to foreground.
	 * In order to make this function work properly, the function should be called after calling the function setNotificationResources.
	 * @return True is if the service addition to foreground was successful, false otherwise.
	 * 
	 */
	public boolean addToForeground()
	{
		SDKLogger.v("Clear2VoipClient", "addToForeground");
		if(checkBinder()){
			try {
				// Priority order: a predefined notification first, then the minimal form, then the
				// extended form, as chosen by the last setNotificationResources overload called.
				if(mPredefinedNotification != null){
					SDKLogger.v("Clear2VoipClient", "Predefined note");
					return mBinder.addToForegroundWithNotification(mPredefinedNotification);
				}else{
					if(mNotificationUseBasicPrefs){
						SDKLogger.v("Clear2VoipClient", "ATF Basic prefs:" + mNotificationTitle + " " + toString());
						return mBinder.addToForegroundMinimal(mNotificationSmallIcon, mNotificationTitle, mNotificationText, mNotificationIntent);
					}else{
						SDKLogger.v("Clear2VoipClient", "ATF Fallback "+ toString());
						return mBinder.addToForegroundExtended(mNotificationReqId, mNotificationSmallIcon, mNotificationLargeIcon, mNotificationTitle, mNotificationText, mNotificationIntent);

					}
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Removes the service from foreground.
	 */
	public void removeFromForeground()
	{
		if(checkBinder()){
			try {
				mBinder.removeFromForeground();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Check if there is bluetooth device connected to the mobile phone.
	 * @return true if there is a bluetooth device connected to the mobile phone, false otherwise.	
	 */
	public boolean isBluetoothEnabled()
	{
		boolean isAvailable=false;
		if (!checkBinder()) {
			isAvailable=false;
		}

		else{
			try {
				isAvailable= mBinder.isBluetoothAvailable();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return isAvailable;

	};



	@Override
	public void onSipStarted() {
		// Listeners are called before the service is reconfigured, so they run even when the
		// binder check below fails.
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onSipStarted();
		}
		if(checkBinder()){
			if(mRegistrationParcel != null){
				try {
					// Resends the cached account, since it must reach the service again once the
					// SIP stack is running.
					mBinder.setAccount(mRegistrationParcel);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}

			setLogLevel(mLogLevel);
			// Broadcast that SIP has started
			Intent SIPIntent = new Intent(CLEAR2VOIP_SIP_STARTED_ACTION);

			mAppContext.sendBroadcast(SIPIntent);

			// The foreground notification is dropped once SIP has started.
			removeFromForeground();
		}
	}

	@Override
	public void onSipStartFailed() {
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onSipStartFailed();
		}

	}

	@Override
	public void onRegisterState(RegisterState state, int interval) {
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onRegisterState(state, interval);
		}

	}

	@Override
	public void onCallState(String key, CallState state,String name) {
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onCallState(key, state,name);
		}

		// The notification intent is shared by every call, so the extras set for one incoming call
		// are replaced by the next incoming call.
		String currentCallState = state.toString();

		Log.i("Noa", "Call State:" + currentCallState);
		switch (state) {
		case CALL_STATE_INCOMING:
			//Handling notification for incoming call
			mNotificationIntent.putExtra("call_id", key);
			mNotificationIntent.putExtra("call_number", name);

			// Incoming calls always put the service in the foreground, ignoring
			// mNotificationAutoDisplay, which only affects the confirmed and disconnected cases.
			addToForeground();
			break;
		case CALL_STATE_CONFIRMED:

			if(mNotificationAutoDisplay)
			{
				addToForeground();
			}
			break;
		case CALL_STATE_DISCONNECTEDDUETOBUSY:
		case CALL_STATE_DISCONNECTEDMEDIACHANGED:
		case CALL_STATE_DISCONNECTEDDUETONOMEDIA:
		case CALL_STATE_DISCONNECTEDDUETONETWORKCHANGE:
		case CALL_STATE_DISCONNECTED:
			if(mNotificationAutoDisplay)
			{
				// The notification is removed only when the service reports no remaining calls, so
				// ending one of two calls keeps it shown.
				if(getNumberOfCalls() == 0){
					removeFromForeground();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onLog(int severity, String message) {
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onLog(severity, message);
		}

	}

	@Override
	public void onSipStopped() {
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onSipStopped();
		}
		// Only a stop started by restart() leads to a new start; queued configuration is pushed
		// first and the flag is cleared before start, so the next stop does not restart the
		// service again.
		if(checkBinder() && mRestarting){

			pushConfig();
			mRestarting = false;
			try {
				mBinder.start();
			} catch (RemoteException e) {

				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBluetoothState(BluetoothState state) {
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onBluetoothState(state);
		}

	}

	@Override
	public void onAudioRouteChange(AudioRoute route) {
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onAudioRouteChange(route);
		}

	}	


	@Override
	public void onBluetoothBtnState(BluetoothButtonsState bt_button, String call_key,
			String callSipID, Integer pressType, Integer trackNumber) {
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onBluetoothBtnState(bt_button, call_key, callSipID, pressType, trackNumber);
		}

	}



	@Override
	public void onNetworkLost() {
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onNetworkLost();
		}

	}

	@Override
	public void onNetworkChanged() {
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onNetworkChanged();
		}

	}

	@Override
	public void onNetworkRegained() {
		for(int index = 0; index < mEventsListeners.size(); index++){
			mEventsListeners.get(index).onNetworkRegained();
		}

	}

	public String getIncomingCallAction() {
		return mIncomingCallIntent;
	}

	/**
	 * Only sets the flag and stops the service; the actual start happens later in onSipStopped, so
	 * nothing restarts if that callback never arrives.
	 */
	public void restart() {
		if(checkBinder()){
			try {
				mRestarting = true;
				mBinder.stop();
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}
	}

	public void enterActive() {
		if(checkBinder()){
			try {
				mBinder.reregister();
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}

	}

	public void setEcFixedDelay(int ecFixedDelay) {
		if(checkBinder()){
			try {
				mBinder.setEcFixedDelay(ecFixedDelay);
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Asks the service for the call count and then builds each entry from the key at that index.
	 * Any RemoteException discards the partly filled array and returns null; a missing binder also
	 * returns null, while zero calls gives an empty array.
	 */
	synchronized public VoipCall[] getCalls()
	{
		VoipCall[] vCalls = null;
		if(checkBinder()){
			try {
				final int numberOfCalls = mBinder.getNumberOfCalls();
				vCalls = new VoipCall[numberOfCalls];
				for (int i = 0; i < numberOfCalls; i++) {
					vCalls[i] = new VoipCall();
					vCalls[i].key = mBinder.getCallKeyForIndex(i);
					vCalls[i].url = mBinder.getCallUrl(vCalls[i].key);
					vCalls[i].callState = Utils.parseCallState(mBinder.getCallState(vCalls[i].key));
					vCalls[i].startTime = mBinder.getCallStartTime(vCalls[i].key);
					vCalls[i].isMute = mBinder.getMute(vCalls[i].key);
					vCalls[i].sipCallId = mBinder.getSessionId(vCalls[i].key);
				}
			} catch (RemoteException e) {
				e.printStackTrace();
				vCalls = null;
			}
		}
		return vCalls;
	}

	public String getCallUrl(String call_key)
	{
		// Null means there was no live binder, while an empty string means the remote call failed.
		String url = null;
		if(checkBinder()){
			try {
				url = mBinder.getCallUrl(call_key);
			} catch (RemoteException e) {
				e.printStackTrace();
				url = "";
			}
		}

		return url;
	}

	public int getNumberOfCalls()
	{
		int calls = 0;
		if(checkBinder()){
			try {
				calls = mBinder.getNumberOfCalls();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return calls;
	}

	public String getCallKeyForIndex(int index)
	{
		// Null means there was no live binder, while an empty string means the remote call failed.
		String call = null;
		if(checkBinder()){
			try {
				call = mBinder.getCallKeyForIndex(index);
			} catch (RemoteException e) {
				e.printStackTrace();
				call = "";
			}
		}
		return call;
	}

	public void unbind() {
		// Cleared first so the next bind binds again; the receiver is unregistered only if bind
		// registered it, while unbindService always runs with the stored connection.
		mBound = false;
		if (mCallbacksReceiver != null) {
			mAppContext.unregisterReceiver(mCallbacksReceiver);
			mCallbacksReceiver = null;
		}
		mAppContext.unbindService(mConnection);
	}


}
