/*
 * Represents registration outcomes as a fixed set of constants whose integer values are read from
 * native getters when the class initializes. swigValue and toString expose each constant's number
 * and name, and swigToEnum maps a native integer back to its constant through the swigValues
 * array.
 */
package net.obvovan.clear2voip.nativeif.jniif;

public final class RegistrationState_e {
  public final static RegistrationState_e REGISTRATION_SUCCESS = new RegistrationState_e("REGISTRATION_SUCCESS", SipSdkIfJNI.REGISTRATION_SUCCESS_get());
  public final static RegistrationState_e REGISTRATION_ERROR_CREDENTIALS = new RegistrationState_e("REGISTRATION_ERROR_CREDENTIALS", SipSdkIfJNI.REGISTRATION_ERROR_CREDENTIALS_get());
  public final static RegistrationState_e REGISTRATION_ERROR_TIMEOUT = new RegistrationState_e("REGISTRATION_ERROR_TIMEOUT", SipSdkIfJNI.REGISTRATION_ERROR_TIMEOUT_get());
  public final static RegistrationState_e REGISTRATION_UNREGISTERED = new RegistrationState_e("REGISTRATION_UNREGISTERED", SipSdkIfJNI.REGISTRATION_UNREGISTERED_get());
  public final static RegistrationState_e REGISTRATION_RESOLVE_ERROR = new RegistrationState_e("REGISTRATION_RESOLVE_ERROR", SipSdkIfJNI.REGISTRATION_RESOLVE_ERROR_get());
  public final static RegistrationState_e REGISTRATION_SERVICE_UNAVAILABLE = new RegistrationState_e("REGISTRATION_SERVICE_UNAVAILABLE", SipSdkIfJNI.REGISTRATION_SERVICE_UNAVAILABLE_get());
  public final static RegistrationState_e REGISTRATION_ERROR_UNKNOWN = new RegistrationState_e("REGISTRATION_ERROR_UNKNOWN", SipSdkIfJNI.REGISTRATION_ERROR_UNKNOWN_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * First treats the value as an array index, which works when a constant's value equals its
   * position, for example value 3 stored at index 3. Otherwise it scans every constant, and it
   * throws IllegalArgumentException when none matches.
   */
  public static RegistrationState_e swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RegistrationState_e.class + " with value " + swigValue);
  }

  /**
   * Gives a constant the number one past the last numbered constant, by reading and advancing
   * swigNext.
   */
  private RegistrationState_e(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private RegistrationState_e(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Lets later name-only constants continue numbering from this value.
    swigNext = swigValue+1;
  }

  /**
   * Makes a constant share another constant's value.
   */
  private RegistrationState_e(String swigName, RegistrationState_e swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * This order decides which index the fast lookup in swigToEnum checks first.
   */
  private static RegistrationState_e[] swigValues = { REGISTRATION_SUCCESS, REGISTRATION_ERROR_CREDENTIALS, REGISTRATION_ERROR_TIMEOUT, REGISTRATION_UNREGISTERED, REGISTRATION_RESOLVE_ERROR, REGISTRATION_SERVICE_UNAVAILABLE, REGISTRATION_ERROR_UNKNOWN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
