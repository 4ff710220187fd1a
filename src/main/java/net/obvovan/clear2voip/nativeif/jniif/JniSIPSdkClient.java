/*
 * Wraps one native SIP client object behind a Java handle: its address is kept in swigCPtr, and
 * every public operation is forwarded to a static native function in SipSdkIfJNI along with that
 * address and the wrapper itself. The public constructor creates the native client from a
 * callbacks object and makes this wrapper its owner. delete frees the native object at most once
 * and detaches the handle, and finalize calls delete so an owned object is freed when the wrapper
 * is collected. Calls are named by call key strings: getCallKeyForIndex returns them and the
 * per-call methods take them.
 */
package net.obvovan.clear2voip.nativeif.jniif;

public class JniSIPSdkClient {
  /**
   * Native address of the wrapped client; 0 when the wrapper holds nothing or after delete.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object; the public constructor passes true, and
   * delete clears it before freeing.
   */
  protected boolean swigCMemOwn;

  protected JniSIPSdkClient(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets callers pass a possibly null wrapper to native code, which then receives pointer 0.
   */
  protected static long getCPtr(JniSIPSdkClient obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete on collection; because delete checks both fields, an explicit earlier delete turns
   * this into a no-op.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a user call and the finalizer cannot free the same object twice. The pointer
   * is zeroed even for non-owning wrappers; an owned client's first delete frees it and sets
   * swigCPtr to 0, so a second delete skips everything.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SipSdkIfJNI.delete_JniSIPSdkClient(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Native construction receives both the callbacks' native pointer and the callbacks object; the
   * new wrapper owns the result.
   */
  public JniSIPSdkClient(JNISipCallbacks cb) {
    this(SipSdkIfJNI.new_JniSIPSdkClient(JNISipCallbacks.getCPtr(cb), cb), true);
  }

  public void setAndroidObjects(Object contextObj) {
    SipSdkIfJNI.JniSIPSdkClient_setAndroidObjects(swigCPtr, this, contextObj);
  }

  public void start() {
    SipSdkIfJNI.JniSIPSdkClient_start(swigCPtr, this);
  }

  public void stop() {
    SipSdkIfJNI.JniSIPSdkClient_stop(swigCPtr, this);
  }

  public void setAccount(String serverUrl, String username, String password, int port, int useDnsSrv, String displayName, String transportType) {
    SipSdkIfJNI.JniSIPSdkClient_setAccount(swigCPtr, this, serverUrl, username, password, port, useDnsSrv, displayName, transportType);
  }

  public void deleteAccount() {
    SipSdkIfJNI.JniSIPSdkClient_deleteAccount(swigCPtr, this);
  }

  public void setConfig(String key, String value) {
    SipSdkIfJNI.JniSIPSdkClient_setConfig(swigCPtr, this, key, value);
  }

  public void commitConfig() {
    SipSdkIfJNI.JniSIPSdkClient_commitConfig(swigCPtr, this);
  }

  public void setLogLevel(int loglevel) {
    SipSdkIfJNI.JniSIPSdkClient_setLogLevel(swigCPtr, this, loglevel);
  }

  public void dial(String callURL) {
    SipSdkIfJNI.JniSIPSdkClient_dial(swigCPtr, this, callURL);
  }

  public void dialWithHeaders(String callURL, String headers) {
    SipSdkIfJNI.JniSIPSdkClient_dialWithHeaders(swigCPtr, this, callURL, headers);
  }

  public String getCallUrl(String callKey) {
    return SipSdkIfJNI.JniSIPSdkClient_getCallUrl(swigCPtr, this, callKey);
  }

  public int getCallStartTime(String callKey) {
    return SipSdkIfJNI.JniSIPSdkClient_getCallStartTime(swigCPtr, this, callKey);
  }

  public int isInitialized() {
    return SipSdkIfJNI.JniSIPSdkClient_isInitialized(swigCPtr, this);
  }

  public String getCallState(String callKey) {
    return SipSdkIfJNI.JniSIPSdkClient_getCallState(swigCPtr, this, callKey);
  }

  public void hangup(String callKey) {
    SipSdkIfJNI.JniSIPSdkClient_hangup(swigCPtr, this, callKey);
  }

  public void localHold(String callKey, int flag) {
    SipSdkIfJNI.JniSIPSdkClient_localHold(swigCPtr, this, callKey, flag);
  }

  public int isRegistered() {
    return SipSdkIfJNI.JniSIPSdkClient_isRegistered(swigCPtr, this);
  }

  public void networkStarted() {
    SipSdkIfJNI.JniSIPSdkClient_networkStarted(swigCPtr, this);
  }

  public void networkStopped() {
    SipSdkIfJNI.JniSIPSdkClient_networkStopped(swigCPtr, this);
  }

  public void networkChanged() {
    SipSdkIfJNI.JniSIPSdkClient_networkChanged(swigCPtr, this);
  }

  public void answer(String callKey) {
    SipSdkIfJNI.JniSIPSdkClient_answer(swigCPtr, this, callKey);
  }

  public void reject(String callKey) {
    SipSdkIfJNI.JniSIPSdkClient_reject(swigCPtr, this, callKey);
  }

  public void mute(int flag) {
    SipSdkIfJNI.JniSIPSdkClient_mute(swigCPtr, this, flag);
  }

  public void muteByKey(String callKey, int flag) {
    SipSdkIfJNI.JniSIPSdkClient_muteByKey(swigCPtr, this, callKey, flag);
  }

  public String getSessionId(String callKey) {
    return SipSdkIfJNI.JniSIPSdkClient_getSessionId(swigCPtr, this, callKey);
  }

  public int getMute(String callKey) {
    return SipSdkIfJNI.JniSIPSdkClient_getMute(swigCPtr, this, callKey);
  }

  public void DTMF(String callKey, char dtmfChar) {
    SipSdkIfJNI.JniSIPSdkClient_DTMF(swigCPtr, this, callKey, dtmfChar);
  }

  /**
   * Returns nothing itself; stats goes to native code by its native pointer, and a null stats
   * arrives there as pointer 0.
   */
  public void getStatistics(String callKey, ChannelStatistics stats) {
    SipSdkIfJNI.JniSIPSdkClient_getStatistics(swigCPtr, this, callKey, ChannelStatistics.getCPtr(stats), stats);
  }

  public void adjustAudioRoute(int audioRoute) {
    SipSdkIfJNI.JniSIPSdkClient_adjustAudioRoute(swigCPtr, this, audioRoute);
  }

  public void setEcFixedDelay(int val) {
    SipSdkIfJNI.JniSIPSdkClient_setEcFixedDelay(swigCPtr, this, val);
  }

  public void reregister() {
    SipSdkIfJNI.JniSIPSdkClient_reregister(swigCPtr, this);
  }

  public void dumpStatisticsToLog(boolean dump) {
    SipSdkIfJNI.JniSIPSdkClient_dumpStatisticsToLog(swigCPtr, this, dump);
  }

  public int getNumberOfCalls() {
    return SipSdkIfJNI.JniSIPSdkClient_getNumberOfCalls(swigCPtr, this);
  }

  public String getCallKeyForIndex(int index) {
    return SipSdkIfJNI.JniSIPSdkClient_getCallKeyForIndex(swigCPtr, this, index);
  }

  public void setDeviceName(String name) {
    SipSdkIfJNI.JniSIPSdkClient_setDeviceName(swigCPtr, this, name);
  }

}
