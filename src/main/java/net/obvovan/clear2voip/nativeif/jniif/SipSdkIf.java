/*
 * Declares an empty public class with no fields or methods.
 */
package net.obvovan.clear2voip.nativeif.jniif;

public class SipSdkIf {
}
