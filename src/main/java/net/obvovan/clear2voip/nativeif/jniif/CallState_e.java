/*
 * Enumerates call states as a fixed set of constants whose int codes are read from the native
 * library when the class initializes. swigValue gives each code for native calls, toString gives
 * the constant's name, and swigToEnum turns a code received from native code back into the
 * matching constant. Static fields initialize in textual order: the constants are built first,
 * then the lookup array, and then swigNext is set to 0.
 */
package net.obvovan.clear2voip.nativeif.jniif;

public final class CallState_e {
  /**
   * Codes come from native getters rather than from declaration order, so a constant's position in
   * swigValues need not match its code.
   */
  public final static CallState_e CallState_Disconnected = new CallState_e("CallState_Disconnected", SipSdkIfJNI.CallState_Disconnected_get());
  public final static CallState_e CallState_Incoming = new CallState_e("CallState_Incoming", SipSdkIfJNI.CallState_Incoming_get());
  public final static CallState_e CallState_Calling = new CallState_e("CallState_Calling", SipSdkIfJNI.CallState_Calling_get());
  public final static CallState_e CallState_Ringing = new CallState_e("CallState_Ringing", SipSdkIfJNI.CallState_Ringing_get());
  public final static CallState_e CallState_Confirmed = new CallState_e("CallState_Confirmed", SipSdkIfJNI.CallState_Confirmed_get());
  public final static CallState_e CallState_LocalHold = new CallState_e("CallState_LocalHold", SipSdkIfJNI.CallState_LocalHold_get());
  public final static CallState_e CallState_RemoteHold = new CallState_e("CallState_RemoteHold", SipSdkIfJNI.CallState_RemoteHold_get());
  public final static CallState_e CallState_LocalRemoteHold = new CallState_e("CallState_LocalRemoteHold", SipSdkIfJNI.CallState_LocalRemoteHold_get());
  public final static CallState_e CallState_Connecting = new CallState_e("CallState_Connecting", SipSdkIfJNI.CallState_Connecting_get());
  public final static CallState_e CallState_Early = new CallState_e("CallState_Early", SipSdkIfJNI.CallState_Early_get());
  public final static CallState_e CallState_Starting = new CallState_e("CallState_Starting", SipSdkIfJNI.CallState_Starting_get());
  public final static CallState_e CallState_MediaActive = new CallState_e("CallState_MediaActive", SipSdkIfJNI.CallState_MediaActive_get());
  public final static CallState_e CallState_DisconnectedMediaChanged = new CallState_e("CallState_DisconnectedMediaChanged", SipSdkIfJNI.CallState_DisconnectedMediaChanged_get());
  public final static CallState_e CallState_DisconnectedDueToBusy = new CallState_e("CallState_DisconnectedDueToBusy", SipSdkIfJNI.CallState_DisconnectedDueToBusy_get());
  public final static CallState_e CallState_DisconnectedDueToNetworkChange = new CallState_e("CallState_DisconnectedDueToNetworkChange", SipSdkIfJNI.CallState_DisconnectedDueToNetworkChange_get());
  public final static CallState_e CallState_DisconnectedDueToNoMedia = new CallState_e("CallState_DisconnectedDueToNoMedia", SipSdkIfJNI.CallState_DisconnectedDueToNoMedia_get());
  public final static CallState_e CallState_DisconnectedDueToTimeout = new CallState_e("CallState_DisconnectedDueToTimeout", SipSdkIfJNI.CallState_DisconnectedDueToTimeout_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first; for example, code 3 returns swigValues[3] directly
   * when that constant's code is 3. Otherwise it scans the whole array, and it throws
   * IllegalArgumentException for a code that no constant has, including negative codes.
   */
  public static CallState_e swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CallState_e.class + " with value " + swigValue);
  }

  /**
   * Gives the constant the code after the last one assigned and advances the counter.
   */
  private CallState_e(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Besides storing the explicit code, sets the counter to the next value, so a later name-only
   * constant would continue from there.
   */
  private CallState_e(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's code, which makes an alias with the same value.
   */
  private CallState_e(String swigName, CallState_e swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Listed in declaration order; swigToEnum uses this order for its index check and its scan.
   */
  private static CallState_e[] swigValues = { CallState_Disconnected, CallState_Incoming, CallState_Calling, CallState_Ringing, CallState_Confirmed, CallState_LocalHold, CallState_RemoteHold, CallState_LocalRemoteHold, CallState_Connecting, CallState_Early, CallState_Starting, CallState_MediaActive, CallState_DisconnectedMediaChanged, CallState_DisconnectedDueToBusy, CallState_DisconnectedDueToNetworkChange, CallState_DisconnectedDueToNoMedia, CallState_DisconnectedDueToTimeout };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
