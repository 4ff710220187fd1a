/*
 * Stand-in for the VoIP SDK's native SIP engine (libsipsdkjni.so / libsipsdk.so, which cannot be had).
 * This file: library load and module init (caches the SwigDirector_* entry points of SipSdkIfJNI through
 * which the engine reaches the Java callbacks), the enum values, the ChannelStatistics struct and the
 * native side of JNISipCallbacks.
 */
#include <stdlib.h>
#include <string.h>
#include "sipsdk.h"

JavaVM *sipsdk_vm;
jclass sipsdk_jni_class;
jmethodID sipsdk_cb_started, sipsdk_cb_start_failed, sipsdk_cb_register, sipsdk_cb_call, sipsdk_cb_stopped,
    sipsdk_cb_log;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    sipsdk_vm = vm;
    return JNI_VERSION_1_6;
}

/* Called from SipSdkIfJNI's static initializer. The class is kept here because a thread the engine
 * attaches to the JVM sees only the system class loader, not the one that loaded SipSdkIfJNI. */
JNIEXPORT void JNICALL FN(swig_1module_1init)(JNIEnv *env, jclass cls) {
    const char *cb = "(Lnet/obvovan/clear2voip/nativeif/jniif/JNISipCallbacks;";
    char sig[256];
    if (sipsdk_jni_class) (*env)->DeleteGlobalRef(env, sipsdk_jni_class);
    sipsdk_jni_class = (*env)->NewGlobalRef(env, cls);
#define CB(var, name, rest) snprintf(sig, sizeof sig, "%s%s", cb, rest); \
    var = (*env)->GetStaticMethodID(env, cls, "SwigDirector_JNISipCallbacks_" name, sig)
    CB(sipsdk_cb_started, "onSipStarted", ")V");
    CB(sipsdk_cb_start_failed, "onSipStartFailed", ")V");
    CB(sipsdk_cb_register, "onRegisterState", "II)V");
    CB(sipsdk_cb_call, "onCallState", "Ljava/lang/String;ILjava/lang/String;)V");
    CB(sipsdk_cb_stopped, "onSipStopped", ")V");
    CB(sipsdk_cb_log, "onLog", "ILjava/lang/String;)V");
#undef CB
}

#define CONST(name, value) JNIEXPORT jint JNICALL FN(name)(JNIEnv *env, jclass cls) { return value; }
CONST(REGISTRATION_1SUCCESS_1get, REG_SUCCESS)
CONST(REGISTRATION_1ERROR_1CREDENTIALS_1get, REG_ERROR_CREDENTIALS)
CONST(REGISTRATION_1ERROR_1TIMEOUT_1get, REG_ERROR_TIMEOUT)
CONST(REGISTRATION_1UNREGISTERED_1get, REG_UNREGISTERED)
CONST(REGISTRATION_1RESOLVE_1ERROR_1get, REG_RESOLVE_ERROR)
CONST(REGISTRATION_1SERVICE_1UNAVAILABLE_1get, REG_SERVICE_UNAVAILABLE)
CONST(REGISTRATION_1ERROR_1UNKNOWN_1get, REG_ERROR_UNKNOWN)
CONST(CallState_1Disconnected_1get, CS_DISCONNECTED)
CONST(CallState_1Incoming_1get, CS_INCOMING)
CONST(CallState_1Calling_1get, CS_CALLING)
CONST(CallState_1Ringing_1get, CS_RINGING)
CONST(CallState_1Confirmed_1get, CS_CONFIRMED)
CONST(CallState_1LocalHold_1get, CS_LOCAL_HOLD)
CONST(CallState_1RemoteHold_1get, CS_REMOTE_HOLD)
CONST(CallState_1LocalRemoteHold_1get, CS_LOCAL_REMOTE_HOLD)
CONST(CallState_1Connecting_1get, CS_CONNECTING)
CONST(CallState_1Early_1get, CS_EARLY)
CONST(CallState_1Starting_1get, CS_STARTING)
CONST(CallState_1MediaActive_1get, CS_MEDIA_ACTIVE)
CONST(CallState_1DisconnectedMediaChanged_1get, CS_DISCONNECTED_MEDIA_CHANGED)
CONST(CallState_1DisconnectedDueToBusy_1get, CS_DISCONNECTED_BUSY)
CONST(CallState_1DisconnectedDueToNetworkChange_1get, CS_DISCONNECTED_NETWORK_CHANGE)
CONST(CallState_1DisconnectedDueToNoMedia_1get, CS_DISCONNECTED_NO_MEDIA)
CONST(CallState_1DisconnectedDueToTimeout_1get, CS_DISCONNECTED_TIMEOUT)

/* ---- ChannelStatistics ---- */

JNIEXPORT jlong JNICALL FN(new_1ChannelStatistics)(JNIEnv *env, jclass cls) {
    return (jlong)(intptr_t)calloc(1, sizeof(chan_stats_t));
}

JNIEXPORT void JNICALL FN(delete_1ChannelStatistics)(JNIEnv *env, jclass cls, jlong ptr) {
    free((void *)(intptr_t)ptr);
}

#define S(ptr) ((chan_stats_t *)(intptr_t)(ptr))
#define FIELD(name, jtype, field) \
    JNIEXPORT jtype JNICALL FN(ChannelStatistics_1##name##_1get)(JNIEnv *env, jclass cls, jlong p, jobject o) { \
        return S(p)->field; } \
    JNIEXPORT void JNICALL FN(ChannelStatistics_1##name##_1set)(JNIEnv *env, jclass cls, jlong p, jobject o, jtype v) { \
        S(p)->field = v; }
FIELD(bytesSent, jint, bytesSent)
FIELD(packetsSent, jint, packetsSent)
FIELD(bytesReceived, jint, bytesReceived)
FIELD(packetsReceived, jint, packetsReceived)
FIELD(cumulativeLost, jlong, cumulativeLost)
FIELD(fractionLost, jint, fractionLost)
FIELD(extendedMax, jlong, extendedMax)
FIELD(jitterSamples, jlong, jitterSamples)
FIELD(maxJitterMs, jlong, maxJitterMs)
FIELD(averageJitterMs, jlong, averageJitterMs)
FIELD(discardedPackets, jlong, discardedPackets)
FIELD(audioBitRate, jint, audioBitRate)
FIELD(MOS, jfloat, MOS)
FIELD(seconds, jint, seconds)
FIELD(remoteFractionLoss, jint, remoteFractionLoss)
FIELD(last_1SR_1timestamp, jlong, last_SR_timestamp)
FIELD(rttMs, jint, rttMs)

JNIEXPORT jstring JNICALL FN(ChannelStatistics_1codecName_1get)(JNIEnv *env, jclass cls, jlong p, jobject o) {
    return (*env)->NewStringUTF(env, S(p)->codecName);
}

JNIEXPORT void JNICALL FN(ChannelStatistics_1codecName_1set)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring v) {
    const char *s = v ? (*env)->GetStringUTFChars(env, v, NULL) : NULL;
    snprintf(S(p)->codecName, sizeof S(p)->codecName, "%s", s ? s : "");
    if (s) (*env)->ReleaseStringUTFChars(env, v, s);
}

/* ---- JNISipCallbacks: the native object only holds the reference to the Java one ---- */

#define CBP(ptr) ((callbacks_t *)(intptr_t)(ptr))

static void set_ref(JNIEnv *env, callbacks_t *cb, jobject obj, int weak) {
    if (cb->self) {
        if (cb->weak) (*env)->DeleteWeakGlobalRef(env, cb->self); else (*env)->DeleteGlobalRef(env, cb->self);
    }
    cb->self = obj ? (weak ? (*env)->NewWeakGlobalRef(env, obj) : (*env)->NewGlobalRef(env, obj)) : NULL;
    cb->weak = weak;
}

JNIEXPORT jlong JNICALL FN(new_1JNISipCallbacks)(JNIEnv *env, jclass cls) {
    return (jlong)(intptr_t)calloc(1, sizeof(callbacks_t));
}

JNIEXPORT void JNICALL FN(delete_1JNISipCallbacks)(JNIEnv *env, jclass cls, jlong ptr) {
    if (!ptr) return;
    set_ref(env, CBP(ptr), NULL, 0);
    free(CBP(ptr));
}

/* weakGlobal: the Java object owns the native one, so the native side must not keep it alive */
JNIEXPORT void JNICALL FN(JNISipCallbacks_1director_1connect)(JNIEnv *env, jclass cls, jobject obj, jlong ptr,
        jboolean memOwn, jboolean weakGlobal) {
    if (ptr) set_ref(env, CBP(ptr), obj, weakGlobal == JNI_TRUE);
}

/* takeOwnership: the Java side owns the native object again, so the reference becomes weak */
JNIEXPORT void JNICALL FN(JNISipCallbacks_1change_1ownership)(JNIEnv *env, jclass cls, jobject obj, jlong ptr,
        jboolean takeOwnership) {
    if (ptr) set_ref(env, CBP(ptr), obj, takeOwnership == JNI_TRUE);
}

/* The base class's own handlers: the engine's default reaction to each event is to do nothing. */
#define BASE(name, ...) \
    JNIEXPORT void JNICALL FN(JNISipCallbacks_1##name)(JNIEnv *env, jclass cls, jlong p, jobject o __VA_ARGS__) {} \
    JNIEXPORT void JNICALL FN(JNISipCallbacks_1##name##SwigExplicitJNISipCallbacks)(JNIEnv *env, jclass cls, jlong p, \
        jobject o __VA_ARGS__) {}
BASE(onSipStarted)
BASE(onSipStartFailed)
BASE(onRegisterState, , jint state, jint expiry)
BASE(onCallState, , jstring key, jint state, jstring url)
BASE(onSipStopped)
BASE(onLog, , jint level, jstring message)
BASE(onDestroyMediaSession)
