/*
 * Carries one native pointer, 0 by default, and getCPtr returns 0 for a null holder.
 */
package net.obvovan.clear2voip.nativeif.jniif;

public class SWIGTYPE_p_string {
  private long swigCPtr;

  protected SWIGTYPE_p_string(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_string() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_string obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
