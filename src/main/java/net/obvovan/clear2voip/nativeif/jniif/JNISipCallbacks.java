/*
 * Connects native SIP events to Java by pairing this object with a native callback object at
 * construction. Each event method checks whether this object is exactly the base class. If so, it
 * calls the plain native entry; for any subclass, it calls the matching explicit entry with the
 * same arguments, with enum values converted by swigValue. Ownership of the native object can be
 * handed over or taken back at run time.
 */
package net.obvovan.clear2voip.nativeif.jniif;

public class JNISipCallbacks {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected JNISipCallbacks(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(JNISipCallbacks obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SipSdkIfJNI.delete_JNISipCallbacks(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership first, so delete only zeroes the pointer and leaves the native object in
   * place.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Clears the flag so delete no longer frees the native object, and reports the change to the
   * native side with false.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SipSdkIfJNI.JNISipCallbacks_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SipSdkIfJNI.JNISipCallbacks_change_ownership(this, swigCPtr, true);
  }

  public void onSipStarted() {
    if (getClass() == JNISipCallbacks.class) SipSdkIfJNI.JNISipCallbacks_onSipStarted(swigCPtr, this); else SipSdkIfJNI.JNISipCallbacks_onSipStartedSwigExplicitJNISipCallbacks(swigCPtr, this);
  }

  public void onSipStartFailed() {
    if (getClass() == JNISipCallbacks.class) SipSdkIfJNI.JNISipCallbacks_onSipStartFailed(swigCPtr, this); else SipSdkIfJNI.JNISipCallbacks_onSipStartFailedSwigExplicitJNISipCallbacks(swigCPtr, this);
  }

  public void onRegisterState(RegistrationState_e result, int expiry) {
    if (getClass() == JNISipCallbacks.class) SipSdkIfJNI.JNISipCallbacks_onRegisterState(swigCPtr, this, result.swigValue(), expiry); else SipSdkIfJNI.JNISipCallbacks_onRegisterStateSwigExplicitJNISipCallbacks(swigCPtr, this, result.swigValue(), expiry);
  }

  public void onCallState(String key, CallState_e callState, String contactUrl) {
    if (getClass() == JNISipCallbacks.class) SipSdkIfJNI.JNISipCallbacks_onCallState(swigCPtr, this, key, callState.swigValue(), contactUrl); else SipSdkIfJNI.JNISipCallbacks_onCallStateSwigExplicitJNISipCallbacks(swigCPtr, this, key, callState.swigValue(), contactUrl);
  }

  public void onSipStopped() {
    if (getClass() == JNISipCallbacks.class) SipSdkIfJNI.JNISipCallbacks_onSipStopped(swigCPtr, this); else SipSdkIfJNI.JNISipCallbacks_onSipStoppedSwigExplicitJNISipCallbacks(swigCPtr, this);
  }

  public void onLog(int level, String data) {
    if (getClass() == JNISipCallbacks.class) SipSdkIfJNI.JNISipCallbacks_onLog(swigCPtr, this, level, data); else SipSdkIfJNI.JNISipCallbacks_onLogSwigExplicitJNISipCallbacks(swigCPtr, this, level, data);
  }

  public void onDestroyMediaSession() {
    if (getClass() == JNISipCallbacks.class) SipSdkIfJNI.JNISipCallbacks_onDestroyMediaSession(swigCPtr, this); else SipSdkIfJNI.JNISipCallbacks_onDestroyMediaSessionSwigExplicitJNISipCallbacks(swigCPtr, this);
  }

  /**
   * Allocates a native object owned by this wrapper, then connects it to this Java object with the
   * ownership flag, so native events can reach methods a subclass overrides.
   */
  public JNISipCallbacks() {
    this(SipSdkIfJNI.new_JNISipCallbacks(), true);
    SipSdkIfJNI.JNISipCallbacks_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
