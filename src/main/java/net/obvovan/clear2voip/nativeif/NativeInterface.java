/*
 * Wraps one native SIP client behind a lazily created singleton and passes native events back to
 * the registered VoipService. App calls go through thin forwarding methods into mClient, and Java
 * booleans are turned into 1 or 0 for the native side. Events go the other way: the native client
 * calls NativeCallbacks, which converts native state enums to IVoIPObserver enums by name and
 * hands them to mService. registerService must run before events can reach the service; until then
 * they are only logged or dropped.
 */
package net.obvovan.clear2voip.nativeif;

import android.content.Context;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.nativeif.jniif.CallState_e;
import net.obvovan.clear2voip.nativeif.jniif.ChannelStatistics;
import net.obvovan.clear2voip.nativeif.jniif.JNISipCallbacks;
import net.obvovan.clear2voip.nativeif.jniif.JniSIPSdkClient;
import net.obvovan.clear2voip.nativeif.jniif.RegistrationState_e;
import net.obvovan.clear2voip.service.VoipService;
import net.obvovan.clear2voip.utils.SDKLogger;

public class NativeInterface {
	static {
		// Runs once, when the class is first initialized, so both libraries are loaded before the
		// constructor creates the native client.
		System.loadLibrary("sipsdkjni"); // load native library
		System.loadLibrary("sipsdk");
	}
	private static final String TAG = "NativeInterface";
	/**
	 * Created on the first getInstance call and never replaced afterwards.
	 */
	private static NativeInterface mInstance = null;
	private JniSIPSdkClient mClient = null;
	/**
	 * Stays null until registerService runs; each callback checks it, so events that arrive
	 * earlier are not delivered.
	 */
	private VoipService mService = null;
	boolean mSipStartedPending = false ;

	/**
	 * Field initializers run before the constructor body, so this object already exists when it is
	 * handed to the native client.
	 */
	private NativeCallbacks mCallbacks = new NativeCallbacks();
	 
	private NativeInterface() {
		mClient = new JniSIPSdkClient(mCallbacks);
	}

	public static NativeInterface getInstance() {
		if (mInstance == null) {
			mInstance = new NativeInterface();
		}
		return mInstance;

	}


	public void setEcFixedDelay(int delay) {
		mClient.setEcFixedDelay(delay);
		
	}


	public void setDeviceName(String name) {
		 mClient.setDeviceName(name);
		
	}


	public void adjustAudioRoute(int current_audio_route) {
		mClient.adjustAudioRoute(current_audio_route);
		
	}


	/**
	 * Replaces any earlier service and also hands it to the native client, where a Context is
	 * expected.
	 */
	public void registerService(VoipService voipService) {
		mService = voipService;
		setAndroidObjects(voipService);

		
	}


	public void setAndroidObjects(Context context) {
		mClient.setAndroidObjects(context);
	}


	public void start() {
		mClient.start();	
	}


	public void stop() {
		mClient.stop();
		
	}


	public void setAccount(String serverUrl, String username, String password, int expiry, boolean disable_rport,
			String proxyUri, String transport) {
		// The native call takes an int flag, so disable_rport true becomes 1 and false becomes 0.
		mClient.setAccount(serverUrl, username, password, expiry, disable_rport ? 1 : 0, proxyUri, transport);
		
	}


	public void deleteAccount() {
		mClient.deleteAccount();
		
	}


	public void setConfig(String name, String value) {
		mClient.setConfig(name, value);		
	}
	
	public void commitConfig() {
		mClient.commitConfig();		
	}



	public void dial(String number_url) {
		mClient.dial(number_url);
		
	}


	public void dialWithHeaders(String number_url, String headers) {
		mClient.dialWithHeaders(number_url, headers);		
	}

	public int isInitialized() {
	 return mClient.isInitialized();
		
	}


	public String getCallState(String sessionId) {
		return mClient.getCallState(sessionId);
	}


	public void hangup(String sessionId) {
		mClient.hangup(sessionId);	
	}


	public void localHold(String sessionId, boolean bHold) {
		mClient.localHold(sessionId, bHold ? 1 : 0 );
	}


	public void dumpStatisticsToLog(boolean enable) {
		mClient.dumpStatisticsToLog(enable);
		
	}


	public int isRegistered(){
		return mClient.isRegistered();
	}


	public void networkStarted() {
		SDKLogger.d(TAG, "network started");
		mClient.networkStarted();		
	}


	public void networkStopped() {
		SDKLogger.d(TAG, "network stopped");
		mClient.networkStopped();		
	}


	public void networkChanged() {
		SDKLogger.d(TAG, "network changed");
		mClient.networkChanged();		
	}


	public void answer(String mCurrentCallSession) {
		 mClient.answer(mCurrentCallSession);
		
	}


	public void reject(String sessionId) {
		mClient.reject(sessionId);
	}


	public void mute(boolean bMute) {
		mClient.mute(bMute ? 1 : 0);
	}
	
	public void muteByKey(String sesionId, boolean bMute) {
		mClient.muteByKey(sesionId, bMute ? 1 : 0);
	}

	public String getSessionId(String url) {
		return mClient.getSessionId(url);
	}


	public int getMute(String key) {
		return mClient.getMute(key);
	}

	public void DTMF(String currentCallSession, char code) {
		mClient.DTMF(currentCallSession, code);		
	}

	/**
	 * Nothing is returned; the native call receives the call key and the ChannelStatistics object
	 * that the caller supplies.
	 */
	public void getStatistics(String call_key, ChannelStatistics statistics) {
		mClient.getStatistics(call_key, statistics);
	}


	public void reregister() {
		mClient.reregister();
		
	}


	public void setLogLevel(int value) {
		mClient.setLogLevel(value);
		
	}


	public String getCallUrl(String key) {
		return mClient.getCallUrl(key);
	}


	public long getCallStartTime(String key) {
		return mClient.getCallStartTime(key);
	}
	
	public int getNumberOfCalls() {
		return mClient.getNumberOfCalls();
	}


	public String getCallKeyForIndex(int nCount) {
		return mClient.getCallKeyForIndex(nCount);
	}
	 
	/**
	 * Because this subclass makes getClass() differ from JNISipCallbacks, the base methods pick
	 * their explicit native entries. onDestroyMediaSession is not overridden and keeps the base
	 * behaviour. As an inner class it reads mService from the enclosing singleton.
	 */
	private class NativeCallbacks extends JNISipCallbacks {

		@Override
		public void onSipStarted() {
			SDKLogger.d(TAG, "onSipStarted()");
			if (mService != null) 
				mService.onSipStarted();
			else
				SDKLogger.e(TAG, "onSipStarted with no service");
		}


		@Override
		public void onSipStartFailed() {
			SDKLogger.d(TAG, "onSipStartFailed()");
			if (mService != null) 
				mService.onSipStartFailed();
		}




		@Override
		public void onRegisterState(RegistrationState_e result, int expiresIn) {
			IVoIPObserver.RegisterState reg_result = null;
			// Converts the native value back to a constant to get its name. valueOf then needs a
			// RegisterState constant with exactly that name and throws IllegalArgumentException
			// otherwise.
			String enumName = RegistrationState_e.swigToEnum(result.swigValue()).toString();
			SDKLogger.d(TAG, "onRegisterState() - state is: " + enumName );
			reg_result = IVoIPObserver.RegisterState.valueOf(enumName);
			if (mService != null) 
				mService.onRegisterState(reg_result, expiresIn);
		}


		@Override
		public void onCallState(String key, CallState_e callState, String contactUrl) {
			IVoIPObserver.CallState state;
			String enumName = CallState_e.swigToEnum(callState.swigValue()).toString();
			// Turns the native name into the public one. For example, CallState_LocalHold becomes
			// CALL_STATE_LocalHold and then CALL_STATE_LOCALHOLD. valueOf throws
			// IllegalArgumentException if no CallState constant has that name.
			enumName = enumName.replace("CallState_", "CALL_STATE_").toUpperCase();
			state = IVoIPObserver.CallState.valueOf(enumName);
			
			SDKLogger.d(TAG, "onCallState() swig: " + callState.toString() +" changed to CallState: " + enumName);
			if (mService != null) 
				mService.onCallState(key, state, contactUrl.toString());			
		}


		@Override
		public void onSipStopped() {
			SDKLogger.d(TAG, "onSipStopped()");
			if (mService != null) 
				mService.onSipStopped();			
		}




		@Override
		public void onLog(int level, String data) {
			if (mService != null) 
				mService.onLog(level, data);
			
		}
		
	}




}
