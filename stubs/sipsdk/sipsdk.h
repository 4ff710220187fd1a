/*
 * Stand-in for the VoIP SDK's native SIP engine (libsipsdkjni.so / libsipsdk.so, which cannot be had).
 * Shared declarations of the stand-in: the JNI name prefix of SipSdkIfJNI, the enum values the Java side
 * reads through the *_get functions, the statistics struct and the engine state.
 */
#ifndef SIPSDK_STANDIN_H
#define SIPSDK_STANDIN_H

#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>

#define FN(name) Java_net_obvovan_clear2voip_nativeif_jniif_SipSdkIfJNI_##name

/* RegistrationState_e: numbered in the order of the Java swigValues array */
enum { REG_SUCCESS, REG_ERROR_CREDENTIALS, REG_ERROR_TIMEOUT, REG_UNREGISTERED, REG_RESOLVE_ERROR,
       REG_SERVICE_UNAVAILABLE, REG_ERROR_UNKNOWN };

/* CallState_e: numbered in the order of the Java swigValues array */
enum { CS_DISCONNECTED, CS_INCOMING, CS_CALLING, CS_RINGING, CS_CONFIRMED, CS_LOCAL_HOLD, CS_REMOTE_HOLD,
       CS_LOCAL_REMOTE_HOLD, CS_CONNECTING, CS_EARLY, CS_STARTING, CS_MEDIA_ACTIVE, CS_DISCONNECTED_MEDIA_CHANGED,
       CS_DISCONNECTED_BUSY, CS_DISCONNECTED_NETWORK_CHANGE, CS_DISCONNECTED_NO_MEDIA, CS_DISCONNECTED_TIMEOUT };

typedef struct {
    int bytesSent, packetsSent, bytesReceived, packetsReceived, fractionLost, audioBitRate, seconds,
        remoteFractionLoss, rttMs;
    long long cumulativeLost, extendedMax, jitterSamples, maxJitterMs, averageJitterMs, discardedPackets,
        last_SR_timestamp;
    float MOS;
    char codecName[32];
} chan_stats_t;

/* the native side of a JNISipCallbacks: a (weak) global reference to the Java object */
typedef struct {
    jobject self;
    int weak;
} callbacks_t;

#define MAX_CALLS 4
#define MAX_CONFIG 40

typedef struct {
    int used, state, seq, muted, hanging_up;
    char key[16], url[256], headers[1024], session[64], dtmf[64];
    long long start_ms, end_ms;       /* confirmed at / ended at (0 = not yet) */
    long long media_ms, media_since;  /* media time so far, and since when it flows (0 = not flowing) */
} call_t;

typedef struct event {
    long long due;
    int kind, call, seq, a, b;
    char text[1500];
    struct event *next;
} event_t;

typedef struct {
    callbacks_t *cb;
    pthread_mutex_t mu;
    pthread_cond_t cv;
    pthread_t thread;
    int thread_running;
    int quit, has_context, initialized, starting, network_up, net_epoch, log_level, ec_delay, audio_route, mute_all;
    int has_account, registered, reg_seq, port, use_dns_srv;
    char server[256], user[128], password[128], display[128], transport[32], device[128];
    int ncfg, ncommitted;
    char cfg_key[MAX_CONFIG][32], cfg_val[MAX_CONFIG][128];     /* set, not yet committed */
    char com_key[MAX_CONFIG][32], com_val[MAX_CONFIG][128];     /* committed */
    call_t calls[MAX_CALLS];
    int next_call_seq;
    event_t *events;
} engine_t;

extern JavaVM *sipsdk_vm;
extern jclass sipsdk_jni_class;
extern jmethodID sipsdk_cb_started, sipsdk_cb_start_failed, sipsdk_cb_register, sipsdk_cb_call, sipsdk_cb_stopped,
    sipsdk_cb_log;

#endif
