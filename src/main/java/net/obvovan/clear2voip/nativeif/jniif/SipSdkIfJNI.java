/*
 * Declares the Java side of a JNI bridge to a native SIP client library. Java callers pass a
 * native pointer (a long) plus the matching Java proxy object to each static native method. That
 * native code then creates, reads, writes and deletes three native types: a channel statistics
 * record, a callback object and the SIP client itself. The class also exposes native enum values
 * through getter functions. Calls go the other way too: native code calls the public static
 * SwigDirector_ methods, which forward SIP events to a JNISipCallbacks instance.
 */
package net.obvovan.clear2voip.nativeif.jniif;

/**
 * Holds only static members, so it carries no state of its own; every native object it touches is
 * identified by the pointer argument passed in.
 */
public class SipSdkIfJNI {

	/**
	 * Each registration constant is read from native code instead of being written in Java, so the
	 * Java values always match whatever the native enum defines.
	 */
	public final static native int REGISTRATION_UNREGISTERED_get();

	public final static native int REGISTRATION_SUCCESS_get();

	public final static native int REGISTRATION_ERROR_TIMEOUT_get();

	public final static native int REGISTRATION_ERROR_CREDENTIALS_get();

	public final static native int REGISTRATION_SERVICE_UNAVAILABLE_get();

	public final static native int REGISTRATION_ERROR_UNKNOWN_get();

	public final static native int REGISTRATION_RESOLVE_ERROR_get();

	/**
	 * Frees the native statistics record at cPtr; after this call the pointer must not be passed
	 * to any accessor again.
	 */
	public final static native void delete_ChannelStatistics(long cPtr);

	/**
	 * Allocates an empty native statistics record and returns its address, which the caller then
	 * owns and must eventually release through delete_ChannelStatistics.
	 */
	public final static native long new_ChannelStatistics();

	/**
	 * Every accessor takes the raw pointer plus the Java proxy; passing the proxy as an argument
	 * keeps it reachable, and so not collected, while the native code reads or writes the record.
	 */
	public final static native int ChannelStatistics_bytesSent_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_bytesSent_set(long cPtr,
			ChannelStatistics stats, int value);

	public final static native int ChannelStatistics_packetsSent_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_packetsSent_set(long cPtr,
			ChannelStatistics stats, int value);

	public final static native int ChannelStatistics_bytesReceived_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_bytesReceived_set(long cPtr,
			ChannelStatistics stats, int value);

	public final static native int ChannelStatistics_packetsReceived_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_packetsReceived_set(long cPtr,
			ChannelStatistics stats, int value);

	/**
	 * The cumulative-loss, extended-max, jitter, discard and sender-report fields use Java long in
	 * both directions, while byte and packet counters use int, so callers must keep these widths
	 * when copying values.
	 */
	public final static native long ChannelStatistics_cumulativeLost_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_cumulativeLost_set(long cPtr,
			ChannelStatistics stats, long value);

	public final static native int ChannelStatistics_fractionLost_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_fractionLost_set(long cPtr,
			ChannelStatistics stats, int value);

	public final static native long ChannelStatistics_extendedMax_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_extendedMax_set(long cPtr,
			ChannelStatistics stats, long value);

	public final static native long ChannelStatistics_jitterSamples_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_jitterSamples_set(long cPtr,
			ChannelStatistics stats, long value);

	public final static native long ChannelStatistics_maxJitterMs_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_maxJitterMs_set(long cPtr,
			ChannelStatistics stats, long value);

	public final static native long ChannelStatistics_averageJitterMs_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_averageJitterMs_set(long cPtr,
			ChannelStatistics stats, long value);

	public final static native long ChannelStatistics_discardedPackets_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_discardedPackets_set(long cPtr,
			ChannelStatistics stats, long value);

	public final static native int ChannelStatistics_audioBitRate_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_audioBitRate_set(long cPtr,
			ChannelStatistics stats, int value);

	/**
	 * MOS is the only floating-point field in the record.
	 */
	public final static native float ChannelStatistics_MOS_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_MOS_set(long cPtr,
			ChannelStatistics stats, float value);

	/**
	 * The codec name crosses JNI as a Java String in both directions.
	 */
	public final static native String ChannelStatistics_codecName_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_codecName_set(long cPtr,
			ChannelStatistics stats, String value);

	public final static native int ChannelStatistics_seconds_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_seconds_set(long cPtr,
			ChannelStatistics stats, int value);

	public final static native int ChannelStatistics_remoteFractionLoss_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_remoteFractionLoss_set(long cPtr,
			ChannelStatistics stats, int value);

	public final static native long ChannelStatistics_last_SR_timestamp_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_last_SR_timestamp_set(long cPtr,
			ChannelStatistics stats, long value);

	public final static native int ChannelStatistics_rttMs_get(long cPtr,
			ChannelStatistics stats);

	public final static native void ChannelStatistics_rttMs_set(long cPtr,
			ChannelStatistics stats, int value);

	/**
	 * Switches which side owns the native callback object; strongRef controls whether the native
	 * side keeps a strong or weak reference to the Java object.
	 */
	public final static native void JNISipCallbacks_change_ownership(JNISipCallbacks obj, long ptr,
			boolean strongRef);

	/**
	 * Links the Java callbacks object to its native counterpart, so virtual calls made on the
	 * native side reach the SwigDirector_ static methods at the end of this class.
	 */
	public final static native void JNISipCallbacks_director_connect(JNISipCallbacks obj, long ptr,
			boolean strongRef, boolean strongRef2);

	/**
	 * Creates the native callbacks object and returns its address; it is paired with
	 * delete_JNISipCallbacks.
	 */
	public final static native long new_JNISipCallbacks();

	public final static native void delete_JNISipCallbacks(long obj);

	/**
	 * Each callback comes as a pair: the plain form dispatches virtually and may reach a Java
	 * override, while the SwigExplicit form runs the native base implementation directly, so a
	 * Java override that calls its base does not loop back into itself.
	 */
	public final static native void JNISipCallbacks_onSipStarted(long instance, JNISipCallbacks src);

	public final static native void JNISipCallbacks_onSipStartedSwigExplicitJNISipCallbacks(
			long instance, JNISipCallbacks src);

	public final static native void JNISipCallbacks_onSipStartFailed(long instance,
			JNISipCallbacks src);

	public final static native void JNISipCallbacks_onSipStartFailedSwigExplicitJNISipCallbacks(
			long instance, JNISipCallbacks src);

	/**
	 * state carries the raw registration code that maps to the REGISTRATION_ constants above;
	 * expiry is passed through unchanged.
	 */
	public final static native void JNISipCallbacks_onRegisterState(long instance,
			JNISipCallbacks src, int state, int expiry);

	public final static native void JNISipCallbacks_onRegisterStateSwigExplicitJNISipCallbacks(
			long instance, JNISipCallbacks src, int state, int expiry);

	/**
	 * The call is identified by a string key, the same kind of key the client methods below take.
	 */
	public final static native void JNISipCallbacks_onCallState(long instance, JNISipCallbacks src,
			String key, int callState, String contactUrl);

	public final static native void JNISipCallbacks_onCallStateSwigExplicitJNISipCallbacks(
			long instance, JNISipCallbacks src, String key, int callState,
			String contactUrl);

	public final static native void JNISipCallbacks_onSipStopped(long instance, JNISipCallbacks src);

	public final static native void JNISipCallbacks_onSipStoppedSwigExplicitJNISipCallbacks(
			long instance, JNISipCallbacks src);

	public final static native void JNISipCallbacks_onLog(long instance, JNISipCallbacks src,
			int level, String message);

	public final static native void JNISipCallbacks_onLogSwigExplicitJNISipCallbacks(long instance,
			JNISipCallbacks src, int level, String message);

	public final static native void JNISipCallbacks_onDestroyMediaSession(long instance,
			JNISipCallbacks src);

	public final static native void JNISipCallbacks_onDestroyMediaSessionSwigExplicitJNISipCallbacks(
			long instance, JNISipCallbacks src);

	/**
	 * The client is built from an existing native callbacks pointer, so the callbacks object must
	 * be created first and stay alive for as long as the client uses it.
	 */
	public final static native long new_JniSIPSdkClient(long callbacksPtr, JNISipCallbacks callbacks);

	public final static native void delete_JniSIPSdkClient(long obj);

	/**
	 * All client methods take the client's native pointer and its Java proxy, following the same
	 * pattern as the statistics accessors.
	 */
	public final static native void JniSIPSdkClient_start(long obj, JniSIPSdkClient dst);

	public final static native void JniSIPSdkClient_stop(long obj, JniSIPSdkClient dst);

	/**
	 * Account settings travel as one call; transport and port are plain ints, and proxy and
	 * displayName are strings.
	 */
	public final static native void JniSIPSdkClient_setAccount(long obj, JniSIPSdkClient dst,
			String user, String password, String host, int port,
			int transport, String proxy, String displayName);

	public final static native void JniSIPSdkClient_deleteAccount(long obj, JniSIPSdkClient dst);

	public final static native void JniSIPSdkClient_setDeviceName(long obj, JniSIPSdkClient dst,
			String deviceName);

	/**
	 * Configuration entries are passed as string key and value pairs; commitConfig takes no
	 * arguments beyond the client itself.
	 */
	public final static native void JniSIPSdkClient_setConfig(long obj, JniSIPSdkClient dst,
			String key, String value);

	public final static native void JniSIPSdkClient_commitConfig(long obj, JniSIPSdkClient dst);

	public final static native void JniSIPSdkClient_reregister(long obj, JniSIPSdkClient dst);

	/**
	 * context is typed as Object here, so any Java object type checks on this side of the
	 * boundary.
	 */
	public final static native void JniSIPSdkClient_setAndroidObjects(long obj,
			JniSIPSdkClient dst, Object context);

	public final static native void JniSIPSdkClient_setEcFixedDelay(long obj, JniSIPSdkClient dst,
			int delay);

	/**
	 * Status queries return int rather than boolean, so callers must read the int themselves.
	 */
	public final static native int JniSIPSdkClient_isInitialized(long obj, JniSIPSdkClient dst);

	/**
	 * Calls can be enumerated by asking for the count and then fetching a key for each index from
	 * 0 up to count minus one.
	 */
	public final static native int JniSIPSdkClient_getNumberOfCalls(long obj, JniSIPSdkClient dst);

	public final static native int JniSIPSdkClient_isRegistered(long obj, JniSIPSdkClient dst);

	public final static native String JniSIPSdkClient_getCallState(long obj, JniSIPSdkClient dst,
			String key);

	public final static native String JniSIPSdkClient_getCallUrl(long obj, JniSIPSdkClient dst,
			String key);

	public final static native String JniSIPSdkClient_getCallKeyForIndex(long obj,
			JniSIPSdkClient dst, int index);

	public final static native int JniSIPSdkClient_getMute(long obj, JniSIPSdkClient dst,
			String key);

	public final static native void JniSIPSdkClient_dial(long obj, JniSIPSdkClient dst,
			String destination);

	public final static native void JniSIPSdkClient_dialWithHeaders(long obj, JniSIPSdkClient dst,
			String destination, String headers);

	public final static native void JniSIPSdkClient_answer(long obj, JniSIPSdkClient dst,
			String key);

	public final static native void JniSIPSdkClient_reject(long obj, JniSIPSdkClient dst,
			String key);

	public final static native void JniSIPSdkClient_hangup(long obj, JniSIPSdkClient dst,
			String key);

	/**
	 * hold is an int flag, as mute is in the two methods below.
	 */
	public final static native void JniSIPSdkClient_localHold(long obj, JniSIPSdkClient dst,
			String key, int hold);

	/**
	 * This mute form takes no call key, unlike muteByKey.
	 */
	public final static native void JniSIPSdkClient_mute(long obj, JniSIPSdkClient dst,
			int mute);

	public final static native void JniSIPSdkClient_muteByKey(long obj, JniSIPSdkClient dst,
			String key, int mute);

	/**
	 * Fills a statistics record that the caller has already allocated with new_ChannelStatistics;
	 * the caller keeps ownership and reads the results through the ChannelStatistics accessors.
	 */
	public final static native void JniSIPSdkClient_getStatistics(long obj, JniSIPSdkClient dst,
			String key, long statsPtr, ChannelStatistics stats);

	public final static native int JniSIPSdkClient_getCallStartTime(long obj, JniSIPSdkClient dst,
			String key);

	public final static native void JniSIPSdkClient_dumpStatisticsToLog(long obj, JniSIPSdkClient dst,
			boolean verbose);

	public final static native String JniSIPSdkClient_getSessionId(long obj, JniSIPSdkClient dst,
			String key);

	public final static native void JniSIPSdkClient_networkChanged(long obj, JniSIPSdkClient dst);

	public final static native void JniSIPSdkClient_networkStarted(long obj, JniSIPSdkClient dst);

	public final static native void JniSIPSdkClient_networkStopped(long obj, JniSIPSdkClient dst);

	/**
	 * The DTMF digit is a single Java char sent for the call named by key.
	 */
	public final static native void JniSIPSdkClient_DTMF(long obj, JniSIPSdkClient dst,
			String key, char digit);

	public final static native void JniSIPSdkClient_adjustAudioRoute(long obj, JniSIPSdkClient dst,
			int route);

	public final static native void JniSIPSdkClient_setLogLevel(long obj, JniSIPSdkClient dst,
			int level);

	/**
	 * Call state values are also fetched from native code, so Java never hard-codes the numbers
	 * that CallState_e.swigToEnum receives.
	 */
	public final static native int CallState_Starting_get();

	public final static native int CallState_Incoming_get();

	public final static native int CallState_Early_get();

	public final static native int CallState_Calling_get();

	public final static native int CallState_Ringing_get();

	public final static native int CallState_Connecting_get();

	public final static native int CallState_Confirmed_get();

	public final static native int CallState_MediaActive_get();

	public final static native int CallState_LocalHold_get();

	public final static native int CallState_RemoteHold_get();

	public final static native int CallState_LocalRemoteHold_get();

	public final static native int CallState_Disconnected_get();

	public final static native int CallState_DisconnectedMediaChanged_get();

	public final static native int CallState_DisconnectedDueToTimeout_get();

	public final static native int CallState_DisconnectedDueToNoMedia_get();

	public final static native int CallState_DisconnectedDueToBusy_get();

	public final static native int CallState_DisconnectedDueToNetworkChange_get();

	/**
	 * The SwigDirector_ methods are entry points that native code calls; each one forwards to the
	 * matching Java method on the given callbacks object.
	 */
	public static void SwigDirector_JNISipCallbacks_onSipStarted(JNISipCallbacks self) {
		self.onSipStarted();
	}

	public static void SwigDirector_JNISipCallbacks_onSipStartFailed(JNISipCallbacks self) {
		self.onSipStartFailed();
	}

	public static void SwigDirector_JNISipCallbacks_onRegisterState(JNISipCallbacks self,
			int jarg1, int jarg2) {
		// Turns the raw registration int into a RegistrationState_e before the Java handler sees
		// it; expiry is passed on unchanged.
		self.onRegisterState(RegistrationState_e.swigToEnum(jarg1), jarg2);
	}

	public static void SwigDirector_JNISipCallbacks_onCallState(JNISipCallbacks self,
			String jarg1, int jarg2, String jarg3) {
		// Only the call state is turned into an enum; the key and contact URL strings pass
		// straight through.
		self.onCallState(jarg1, CallState_e.swigToEnum(jarg2), jarg3);
	}

	public static void SwigDirector_JNISipCallbacks_onSipStopped(JNISipCallbacks self) {
		self.onSipStopped();
	}

	public static void SwigDirector_JNISipCallbacks_onLog(JNISipCallbacks self, int jarg1,
			String jarg2) {
		// Unlike the state callbacks, the log level reaches the handler as a raw int.
		self.onLog(jarg1, jarg2);
	}

	public static void SwigDirector_JNISipCallbacks_onDestroyMediaSession(JNISipCallbacks self) {
		self.onDestroyMediaSession();
	}

	/**
	 * Runs native module setup once, when the class is first initialized; the native library must
	 * already be loaded by then, otherwise class initialization fails with an
	 * UnsatisfiedLinkError.
	 */
	private final static native void swig_module_init();
	static {
		swig_module_init();
	}
}
