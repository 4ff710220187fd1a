/*
 * Stand-in for the VoIP SDK's native SIP engine (libsipsdkjni.so / libsipsdk.so, which cannot be had).
 * This file: the engine behind JniSIPSdkClient. It keeps the engine's state (started, account and
 * registration, network, configuration, calls with mute, hold, DTMF and statistics, audio route) and plays
 * the network side itself: the registrar answers from the account (host resolvable, port valid, user set,
 * network up) and the called party rings and answers. What the real engine reports asynchronously (started,
 * registration state, call states, log lines) is queued as timed events and delivered from the engine's own
 * thread, attached to the JVM, through SipSdkIfJNI's SwigDirector_JNISipCallbacks_* entry points.
 */
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <netdb.h>
#include <sys/socket.h>
#include "sipsdk.h"

#define STEP_MS 30          /* time the network side takes for one step */
#define LOG_ERROR 1
#define LOG_INFO 4

enum { EV_STARTED, EV_START_FAILED, EV_STOPPED, EV_REGISTER, EV_UNREGISTERED, EV_CALL, EV_LOG, EV_NO_MEDIA };

typedef struct {            /* what a processed event hands to Java */
    int kind, a, b;
    char key[16], text[1500];
} delivery_t;

static long long now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    return ts.tv_sec * 1000LL + ts.tv_nsec / 1000000;
}

static int is_ended(int st) { return st == CS_DISCONNECTED || st >= CS_DISCONNECTED_MEDIA_CHANGED; }

static int media_flows(int st) { return st == CS_CONFIRMED || st == CS_MEDIA_ACTIVE; }

static const char *config(engine_t *e, const char *key, const char *def) {
    for (int i = 0; i < e->ncommitted; i++) if (!strcmp(e->com_key[i], key)) return e->com_val[i];
    return def;
}

/* the caller holds e->mu */
static void post(engine_t *e, int kind, int call, int seq, int a, int b, const char *text, long long delay) {
    event_t *ev = calloc(1, sizeof *ev), **p = &e->events;
    ev->due = now_ms() + delay;
    ev->kind = kind; ev->call = call; ev->seq = seq; ev->a = a; ev->b = b;
    if (text) snprintf(ev->text, sizeof ev->text, "%s", text);
    while (*p && (*p)->due <= ev->due) p = &(*p)->next;
    ev->next = *p;
    *p = ev;
    pthread_cond_signal(&e->cv);
}

static void post_log(engine_t *e, int level, const char *text) {
    if (level <= e->log_level) post(e, EV_LOG, -1, 0, level, 0, text, 0);
}

static void media_start(call_t *c, engine_t *e) {
    if (!c->media_since && e->network_up && media_flows(c->state)) c->media_since = now_ms();
}

static void media_stop(call_t *c) {
    if (c->media_since) c->media_ms += now_ms() - c->media_since;
    c->media_since = 0;
}

static void set_call_state(engine_t *e, int i, int state, long long delay) {
    post(e, EV_CALL, i, e->calls[i].seq, state, 0, NULL, delay);
}

/* a registration attempt with the current account; a newer attempt replaces a pending one, and the
 * current registration holds until the attempt's answer */
static void schedule_register(engine_t *e) {
    if (!e->initialized || !e->has_account || !strcmp(config(e, "USE_REGISTRATION", "1"), "0")) return;
    post(e, EV_REGISTER, -1, ++e->reg_seq, 0, 0, NULL, 2 * STEP_MS);
}

static int find_call(engine_t *e, const char *key) {
    for (int i = 0; i < MAX_CALLS; i++) if (e->calls[i].used && !strcmp(e->calls[i].key, key)) return i;
    return -1;
}

static void jcopy(JNIEnv *env, jstring s, char *dst, size_t n) {
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    snprintf(dst, n, "%s", c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
}

/* ---- the engine's thread ---- */

static int registration_result(engine_t *e) {
    char host[256], port[16];
    struct addrinfo hints = {0}, *res = NULL;
    int ok;
    if (!e->network_up) return REG_ERROR_TIMEOUT;
    if (e->port < 1 || e->port > 65535) return REG_SERVICE_UNAVAILABLE;
    if (strcmp(e->transport, "TRANSPORT_TYPE_UDP") && strcmp(e->transport, "TRANSPORT_TYPE_TCP")
            && strcmp(e->transport, "TRANSPORT_TYPE_TLS")) return REG_ERROR_UNKNOWN;
    snprintf(host, sizeof host, "%s", e->server);
    snprintf(port, sizeof port, "%d", e->port);
    hints.ai_socktype = SOCK_DGRAM;
    pthread_mutex_unlock(&e->mu);
    ok = getaddrinfo(host, port, &hints, &res) == 0;
    if (res) freeaddrinfo(res);
    pthread_mutex_lock(&e->mu);
    if (!ok) return REG_RESOLVE_ERROR;
    if (!e->user[0]) return REG_ERROR_CREDENTIALS;
    return REG_SUCCESS;
}

/* applies an event to the state (e->mu held); returns 1 when Java is to be told */
static int process(engine_t *e, event_t *ev, delivery_t *out) {
    call_t *c = ev->call >= 0 ? &e->calls[ev->call] : NULL;
    out->kind = ev->kind; out->a = ev->a; out->b = ev->b;
    snprintf(out->text, sizeof out->text, "%s", ev->text);
    switch (ev->kind) {
    case EV_STARTED:
        if (!e->starting) return e->initialized;   /* stopped meanwhile, or a repeated start */
        e->starting = 0;
        e->initialized = 1;
        memcpy(e->com_key, e->cfg_key, sizeof e->cfg_key);
        memcpy(e->com_val, e->cfg_val, sizeof e->cfg_val);
        e->ncommitted = e->ncfg;
        schedule_register(e);
        return 1;
    case EV_STOPPED:
        e->initialized = 0;
        return 1;
    case EV_REGISTER: {
        int state;
        char line[512];
        if (ev->seq != e->reg_seq || !e->has_account || !e->initialized) return 0;
        state = registration_result(e);
        if (ev->seq != e->reg_seq || !e->has_account) return 0;   /* account changed meanwhile */
        e->registered = state == REG_SUCCESS;
        snprintf(line, sizeof line, "REGISTER sip:%s@%s:%d %s -> %d", e->user, e->server, e->port, e->transport, state);
        post_log(e, LOG_INFO, line);
        out->a = state;
        out->b = e->registered ? atoi(config(e, "REGISTRATION_TIMEOUT", "300")) : 0;
        return 1;
    }
    case EV_NO_MEDIA:
        if (!c->used || c->seq != ev->seq || is_ended(c->state) || ev->b != e->net_epoch) return 0;
        ev->a = CS_DISCONNECTED_NO_MEDIA;
        /* fall through: the call is dropped for lack of media */
    case EV_CALL: {
        int st = ev->a, setup = 0;
        if (!c->used || c->seq != ev->seq) return 0;
        if (is_ended(c->state)) return 0;
        c->state = st;
        if (st == CS_CONFIRMED && !c->start_ms) c->start_ms = now_ms();
        if (media_flows(st)) media_start(c, e); else media_stop(c);
        if (is_ended(st)) {
            if (!c->end_ms) c->end_ms = now_ms();
            c->hanging_up = 0;
        }
        /* an outgoing call's next step, decided by the network side now */
        switch (st) {
        case CS_STARTING: set_call_state(e, ev->call, CS_CALLING, STEP_MS); break;
        case CS_CALLING:
            setup = e->network_up && (e->registered || !strcmp(config(e, "USE_REGISTRATION", "1"), "0"));
            set_call_state(e, ev->call, setup ? CS_RINGING : CS_DISCONNECTED_TIMEOUT, (setup ? 2 : 4) * STEP_MS);
            break;
        case CS_RINGING: set_call_state(e, ev->call, CS_CONNECTING, 2 * STEP_MS); break;
        case CS_CONNECTING: set_call_state(e, ev->call, CS_CONFIRMED, STEP_MS); break;
        case CS_CONFIRMED: set_call_state(e, ev->call, CS_MEDIA_ACTIVE, STEP_MS); break;
        }
        out->kind = EV_CALL;
        out->a = st;
        snprintf(out->key, sizeof out->key, "%s", c->key);
        snprintf(out->text, sizeof out->text, "%s", c->url);
        return 1;
    }
    default:
        return 1;
    }
}

static void deliver(JNIEnv *env, engine_t *e, delivery_t *d) {
    jobject self = e->cb && e->cb->self ? (*env)->NewLocalRef(env, e->cb->self) : NULL;
    jstring s1 = NULL, s2 = NULL;
    if (!self || !sipsdk_jni_class) return;
    switch (d->kind) {
    case EV_STARTED:
        (*env)->CallStaticVoidMethod(env, sipsdk_jni_class, sipsdk_cb_started, self); break;
    case EV_START_FAILED:
        (*env)->CallStaticVoidMethod(env, sipsdk_jni_class, sipsdk_cb_start_failed, self); break;
    case EV_STOPPED:
        (*env)->CallStaticVoidMethod(env, sipsdk_jni_class, sipsdk_cb_stopped, self); break;
    case EV_REGISTER: case EV_UNREGISTERED:
        (*env)->CallStaticVoidMethod(env, sipsdk_jni_class, sipsdk_cb_register, self, d->a, d->b); break;
    case EV_CALL:
        s1 = (*env)->NewStringUTF(env, d->key);
        s2 = (*env)->NewStringUTF(env, d->text);
        (*env)->CallStaticVoidMethod(env, sipsdk_jni_class, sipsdk_cb_call, self, s1, d->a, s2); break;
    case EV_LOG:
        s1 = (*env)->NewStringUTF(env, d->text);
        (*env)->CallStaticVoidMethod(env, sipsdk_jni_class, sipsdk_cb_log, self, d->a, s1); break;
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    if (s1) (*env)->DeleteLocalRef(env, s1);
    if (s2) (*env)->DeleteLocalRef(env, s2);
    (*env)->DeleteLocalRef(env, self);
}

static void *worker(void *arg) {
    engine_t *e = arg;
    JNIEnv *env = NULL;
    (*sipsdk_vm)->AttachCurrentThreadAsDaemon(sipsdk_vm, (void **)&env, NULL);
    pthread_mutex_lock(&e->mu);
    while (!e->quit) {
        event_t *ev = e->events;
        delivery_t d;
        if (!ev) {
            pthread_cond_wait(&e->cv, &e->mu);
            continue;
        }
        if (ev->due > now_ms()) {
            struct timespec ts = { ev->due / 1000, (ev->due % 1000) * 1000000 };
            pthread_cond_timedwait(&e->cv, &e->mu, &ts);
            continue;
        }
        e->events = ev->next;
        memset(&d, 0, sizeof d);
        if (process(e, ev, &d)) {
            pthread_mutex_unlock(&e->mu);
            deliver(env, e, &d);
            pthread_mutex_lock(&e->mu);
        }
        free(ev);
    }
    pthread_mutex_unlock(&e->mu);
    (*sipsdk_vm)->DetachCurrentThread(sipsdk_vm);
    return NULL;
}

/* ---- JniSIPSdkClient ---- */

#define ENGINE engine_t *e = (engine_t *)(intptr_t)obj; pthread_mutex_lock(&e->mu)
#define DONE pthread_mutex_unlock(&e->mu)

JNIEXPORT jlong JNICALL FN(new_1JniSIPSdkClient)(JNIEnv *env, jclass cls, jlong cbPtr, jobject cb) {
    engine_t *e = calloc(1, sizeof *e);
    pthread_mutex_init(&e->mu, NULL);
    pthread_cond_init(&e->cv, NULL);
    e->cb = (callbacks_t *)(intptr_t)cbPtr;
    e->log_level = 2;
    return (jlong)(intptr_t)e;
}

JNIEXPORT void JNICALL FN(delete_1JniSIPSdkClient)(JNIEnv *env, jclass cls, jlong obj) {
    ENGINE;
    e->quit = 1;
    pthread_cond_signal(&e->cv);
    DONE;
    if (e->thread_running) pthread_join(e->thread, NULL);
    while (e->events) { event_t *n = e->events->next; free(e->events); e->events = n; }
    free(e);
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1setAndroidObjects)(JNIEnv *env, jclass cls, jlong obj, jobject dst,
        jobject context) {
    ENGINE;
    e->has_context = context != NULL;
    DONE;
}

/* the audio device needs the Android context, so starting without one fails */
JNIEXPORT void JNICALL FN(JniSIPSdkClient_1start)(JNIEnv *env, jclass cls, jlong obj, jobject dst) {
    ENGINE;
    if (!e->thread_running) e->thread_running = pthread_create(&e->thread, NULL, worker, e) == 0;
    if (!e->has_context) {
        post(e, EV_START_FAILED, -1, 0, 0, 0, NULL, STEP_MS);
    } else {
        e->starting = !e->initialized;
        post(e, EV_STARTED, -1, 0, 0, 0, NULL, STEP_MS);
    }
    DONE;
}

/* ends the calls and forgets the account (the service sets it again after a start) */
JNIEXPORT void JNICALL FN(JniSIPSdkClient_1stop)(JNIEnv *env, jclass cls, jlong obj, jobject dst) {
    ENGINE;
    if (!e->initialized && !e->starting) {
        DONE;
        return;
    }
    for (int i = 0; i < MAX_CALLS; i++) {
        call_t *c = &e->calls[i];
        if (c->used && !is_ended(c->state)) {
            media_stop(c);
            c->seq++;
            set_call_state(e, i, CS_DISCONNECTED, 0);
        }
    }
    if (e->registered) post(e, EV_UNREGISTERED, -1, 0, REG_UNREGISTERED, 0, NULL, STEP_MS);
    e->registered = 0;
    e->has_account = 0;
    e->starting = 0;
    e->reg_seq++;
    post(e, EV_STOPPED, -1, 0, 0, 0, NULL, 2 * STEP_MS);
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1setAccount)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring server,
        jstring user, jstring password, jint port, jint useDnsSrv, jstring displayName, jstring transport) {
    ENGINE;
    jcopy(env, server, e->server, sizeof e->server);
    jcopy(env, user, e->user, sizeof e->user);
    jcopy(env, password, e->password, sizeof e->password);
    jcopy(env, displayName, e->display, sizeof e->display);
    jcopy(env, transport, e->transport, sizeof e->transport);
    e->port = port;
    e->use_dns_srv = useDnsSrv;
    e->has_account = 1;
    schedule_register(e);
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1deleteAccount)(JNIEnv *env, jclass cls, jlong obj, jobject dst) {
    ENGINE;
    e->has_account = 0;
    e->reg_seq++;
    if (e->initialized) post(e, EV_UNREGISTERED, -1, 0, REG_UNREGISTERED, 0, NULL, STEP_MS);
    e->registered = 0;
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1reregister)(JNIEnv *env, jclass cls, jlong obj, jobject dst) {
    ENGINE;
    schedule_register(e);
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1setDeviceName)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring n) {
    ENGINE;
    jcopy(env, n, e->device, sizeof e->device);
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1setConfig)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring key,
        jstring value) {
    char k[32];
    int i;
    ENGINE;
    jcopy(env, key, k, sizeof k);
    for (i = 0; i < e->ncfg && strcmp(e->cfg_key[i], k); i++) {}
    if (i < MAX_CONFIG) {
        snprintf(e->cfg_key[i], sizeof e->cfg_key[i], "%s", k);
        jcopy(env, value, e->cfg_val[i], sizeof e->cfg_val[i]);
        if (i == e->ncfg) e->ncfg++;
    }
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1commitConfig)(JNIEnv *env, jclass cls, jlong obj, jobject dst) {
    ENGINE;
    memcpy(e->com_key, e->cfg_key, sizeof e->cfg_key);
    memcpy(e->com_val, e->cfg_val, sizeof e->cfg_val);
    e->ncommitted = e->ncfg;
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1setEcFixedDelay)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jint d) {
    ENGINE;
    e->ec_delay = d;
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1setLogLevel)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jint level) {
    ENGINE;
    e->log_level = level;
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1adjustAudioRoute)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jint r) {
    char msg[64];
    ENGINE;
    e->audio_route = r;
    snprintf(msg, sizeof msg, "audio route %d", r);
    post_log(e, LOG_INFO, msg);
    DONE;
}

JNIEXPORT jint JNICALL FN(JniSIPSdkClient_1isInitialized)(JNIEnv *env, jclass cls, jlong obj, jobject dst) {
    int r;
    ENGINE;
    r = e->initialized;
    DONE;
    return r;
}

JNIEXPORT jint JNICALL FN(JniSIPSdkClient_1isRegistered)(JNIEnv *env, jclass cls, jlong obj, jobject dst) {
    int r;
    ENGINE;
    r = e->registered;
    DONE;
    return r;
}

JNIEXPORT jint JNICALL FN(JniSIPSdkClient_1getNumberOfCalls)(JNIEnv *env, jclass cls, jlong obj, jobject dst) {
    int n = 0;
    ENGINE;
    for (int i = 0; i < MAX_CALLS; i++) n += e->calls[i].used && !is_ended(e->calls[i].state);
    DONE;
    return n;
}

JNIEXPORT jstring JNICALL FN(JniSIPSdkClient_1getCallKeyForIndex)(JNIEnv *env, jclass cls, jlong obj, jobject dst,
        jint index) {
    char key[16] = "";
    ENGINE;
    for (int i = 0, n = 0; i < MAX_CALLS; i++) {
        if (e->calls[i].used && !is_ended(e->calls[i].state) && n++ == index) {
            snprintf(key, sizeof key, "%s", e->calls[i].key);
            break;
        }
    }
    DONE;
    return (*env)->NewStringUTF(env, key);
}

/* the state names Utils.parseCallState reads */
static const char *state_name(call_t *c) {
    if (is_ended(c->state)) return "IDLE";
    if (c->hanging_up) return "WAIT_FOR_DISCONNECT";
    switch (c->state) {
    case CS_INCOMING: return "WAITING_FOR_USER";
    case CS_STARTING: return "STARTING";
    case CS_CALLING: case CS_EARLY: return "CALLING";
    case CS_RINGING: return "RINGING";
    case CS_CONNECTING: return "CONNECTING";
    case CS_LOCAL_HOLD: return "LOCAL_HOLD";
    case CS_REMOTE_HOLD: return "REMOTE_HOLD";
    case CS_LOCAL_REMOTE_HOLD: return "LOCAL_REMOTE_HOLD";
    default: return "ACTIVE_CALL";
    }
}

#define CALL_STRING(name, expr, missing) \
    JNIEXPORT jstring JNICALL FN(JniSIPSdkClient_1##name)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring k) { \
        char key[16], out[256]; int i; ENGINE; jcopy(env, k, key, sizeof key); i = find_call(e, key); \
        snprintf(out, sizeof out, "%s", i < 0 ? missing : (expr)); DONE; return (*env)->NewStringUTF(env, out); }
CALL_STRING(getCallState, state_name(&e->calls[i]), "IDLE")
CALL_STRING(getCallUrl, e->calls[i].url, "")
CALL_STRING(getSessionId, e->calls[i].session, "")

JNIEXPORT jint JNICALL FN(JniSIPSdkClient_1getMute)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring k) {
    char key[16];
    int i, r;
    ENGINE;
    jcopy(env, k, key, sizeof key);
    i = find_call(e, key);
    r = i >= 0 && e->calls[i].muted;
    DONE;
    return r;
}

/* seconds since the epoch at which the call was answered (0 before) */
JNIEXPORT jint JNICALL FN(JniSIPSdkClient_1getCallStartTime)(JNIEnv *env, jclass cls, jlong obj, jobject dst,
        jstring k) {
    char key[16];
    int i, r;
    ENGINE;
    jcopy(env, k, key, sizeof key);
    i = find_call(e, key);
    r = i >= 0 ? (int)(e->calls[i].start_ms / 1000) : 0;
    DONE;
    return r;
}

static void dial(JNIEnv *env, engine_t *e, jstring url, jstring headers) {
    int i;
    call_t *c;
    for (i = 0; i < MAX_CALLS && e->calls[i].used && !is_ended(e->calls[i].state); i++) {}
    if (!e->initialized || i == MAX_CALLS) {
        post_log(e, LOG_ERROR, e->initialized ? "dial: too many calls" : "dial: engine not started");
        return;
    }
    c = &e->calls[i];
    memset(c, 0, sizeof *c);
    c->used = 1;
    c->seq = ++e->next_call_seq;
    c->state = CS_STARTING;
    c->muted = e->mute_all;
    snprintf(c->key, sizeof c->key, "%d", e->next_call_seq);
    jcopy(env, url, c->url, sizeof c->url);
    if (headers) jcopy(env, headers, c->headers, sizeof c->headers);
    snprintf(c->session, sizeof c->session, "%08lx%08lx@%s", (long)random(), (long)random(),
             e->device[0] ? e->device : "sipsdk");
    if (strncmp(c->url, "sip:", 4) && strncmp(c->url, "sips:", 5)) {
        post_log(e, LOG_ERROR, "dial: not a SIP URI");
        set_call_state(e, i, CS_DISCONNECTED, STEP_MS);
    } else {
        char line[1400];
        snprintf(line, sizeof line, "INVITE %s from sip:%s@%s headers %s", c->url, e->user, e->server, c->headers);
        post_log(e, LOG_INFO, line);
        set_call_state(e, i, CS_STARTING, 0);
    }
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1dial)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring url) {
    ENGINE;
    dial(env, e, url, NULL);
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1dialWithHeaders)(JNIEnv *env, jclass cls, jlong obj, jobject dst,
        jstring url, jstring headers) {
    ENGINE;
    dial(env, e, url, headers);
    DONE;
}

/* hangup, reject: the BYE (or the decline) goes out now, the call ends when it is answered */
static void end_call(JNIEnv *env, engine_t *e, jstring k) {
    char key[16];
    int i;
    jcopy(env, k, key, sizeof key);
    i = find_call(e, key);
    if (i < 0 || is_ended(e->calls[i].state) || e->calls[i].hanging_up) return;
    media_stop(&e->calls[i]);
    e->calls[i].end_ms = now_ms();
    e->calls[i].hanging_up = 1;
    e->calls[i].seq++;
    set_call_state(e, i, CS_DISCONNECTED, STEP_MS);
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1hangup)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring k) {
    ENGINE;
    end_call(env, e, k);
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1reject)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring k) {
    ENGINE;
    end_call(env, e, k);
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1answer)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring k) {
    char key[16];
    int i;
    ENGINE;
    jcopy(env, k, key, sizeof key);
    i = find_call(e, key);
    if (i >= 0 && e->calls[i].state == CS_INCOMING) set_call_state(e, i, CS_CONNECTING, 0);
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1localHold)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring k,
        jint hold) {
    char key[16];
    int i;
    ENGINE;
    jcopy(env, k, key, sizeof key);
    i = find_call(e, key);
    if (i >= 0 && !e->calls[i].hanging_up) {
        if (hold && media_flows(e->calls[i].state)) set_call_state(e, i, CS_LOCAL_HOLD, STEP_MS);
        else if (!hold && e->calls[i].state == CS_LOCAL_HOLD) set_call_state(e, i, CS_MEDIA_ACTIVE, STEP_MS);
    }
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1mute)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jint mute) {
    ENGINE;
    e->mute_all = mute != 0;
    for (int i = 0; i < MAX_CALLS; i++) e->calls[i].muted = e->mute_all;
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1muteByKey)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring k,
        jint mute) {
    char key[16];
    int i;
    ENGINE;
    jcopy(env, k, key, sizeof key);
    i = find_call(e, key);
    if (i >= 0) e->calls[i].muted = mute != 0;
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1DTMF)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring k,
        jchar digit) {
    char key[16], msg[160];
    int i;
    ENGINE;
    jcopy(env, k, key, sizeof key);
    i = find_call(e, key);
    if (i < 0 || !media_flows(e->calls[i].state) || digit > 127 || !strchr("0123456789*#ABCD", (char)digit)
            || !digit) {
        snprintf(msg, sizeof msg, "DTMF: cannot send '%c' on call %s", digit > 31 && digit < 127 ? digit : '?', key);
        post_log(e, LOG_ERROR, msg);
    } else {
        size_t n = strlen(e->calls[i].dtmf);
        if (n + 1 < sizeof e->calls[i].dtmf) e->calls[i].dtmf[n] = (char)digit;
        snprintf(msg, sizeof msg, "DTMF '%c' sent on call %s (%s)", digit, key, e->calls[i].dtmf);
        post_log(e, LOG_INFO, msg);
    }
    DONE;
}

/* codec by the committed configuration; MOS by the E-model with no delay or loss (R = 93.2 - Ie) */
static void fill_stats(engine_t *e, call_t *c, chan_stats_t *s) {
    long long now = now_ms(), media = c->media_ms + (c->media_since ? now - c->media_since : 0);
    long long end = c->end_ms ? c->end_ms : now;
    int payload = 160, ie = 0;
    double r;
    memset(s, 0, sizeof *s);
    snprintf(s->codecName, sizeof s->codecName, "PCMU");
    s->audioBitRate = 64000;
    if (!strcmp(config(e, "USE_OPUS", "0"), "1")) {
        snprintf(s->codecName, sizeof s->codecName, "opus");
        s->audioBitRate = 32000; payload = 80;
    } else if (!strcmp(config(e, "USE_G722", "0"), "1")) {
        snprintf(s->codecName, sizeof s->codecName, "G722");
    } else if (!strcmp(config(e, "USE_ILBC", "0"), "1")) {
        snprintf(s->codecName, sizeof s->codecName, "iLBC");
        s->audioBitRate = 15200; payload = 38; ie = 11;
    }
    s->packetsSent = s->packetsReceived = (int)(media / 20);
    s->bytesSent = s->bytesReceived = s->packetsSent * payload;
    s->extendedMax = s->jitterSamples = s->packetsReceived;
    s->seconds = c->start_ms ? (int)((end - c->start_ms) / 1000) : 0;
    s->last_SR_timestamp = media >= 5000 ? (c->start_ms + media / 5000 * 5000) / 1000 : 0;
    r = 93.2 - ie;
    s->MOS = (float)(1 + 0.035 * r + 7e-6 * r * (r - 60) * (100 - r));
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1getStatistics)(JNIEnv *env, jclass cls, jlong obj, jobject dst, jstring k,
        jlong statsPtr, jobject stats) {
    char key[16];
    int i;
    ENGINE;
    jcopy(env, k, key, sizeof key);
    i = find_call(e, key);
    if (i >= 0 && statsPtr) fill_stats(e, &e->calls[i], (chan_stats_t *)(intptr_t)statsPtr);
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1dumpStatisticsToLog)(JNIEnv *env, jclass cls, jlong obj, jobject dst,
        jboolean verbose) {
    char msg[256];
    chan_stats_t s;
    ENGINE;
    for (int i = 0; i < MAX_CALLS; i++) {
        call_t *c = &e->calls[i];
        if (!c->used || is_ended(c->state)) continue;
        fill_stats(e, c, &s);
        snprintf(msg, sizeof msg, "call %s %s: %s %ds sent %d/%d received %d/%d MOS %.2f", c->key, c->url, s.codecName,
                 s.seconds, s.packetsSent, s.bytesSent, s.packetsReceived, s.bytesReceived, s.MOS);
        post_log(e, verbose ? LOG_ERROR : LOG_INFO, msg);
    }
    DONE;
}

/* ---- network: registration follows it; calls lose media while it is down and drop after NO_MEDIA_PERIOD ---- */

static void network_up(engine_t *e) {
    e->network_up = 1;
    e->net_epoch++;
    for (int i = 0; i < MAX_CALLS; i++) if (e->calls[i].used) media_start(&e->calls[i], e);
    schedule_register(e);
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1networkStarted)(JNIEnv *env, jclass cls, jlong obj, jobject dst) {
    ENGINE;
    network_up(e);
    DONE;
}

/* a new network: re-register and re-invite the calls on it */
JNIEXPORT void JNICALL FN(JniSIPSdkClient_1networkChanged)(JNIEnv *env, jclass cls, jlong obj, jobject dst) {
    ENGINE;
    network_up(e);
    post_log(e, LOG_INFO, "network changed: re-registering, calls re-invited");
    DONE;
}

JNIEXPORT void JNICALL FN(JniSIPSdkClient_1networkStopped)(JNIEnv *env, jclass cls, jlong obj, jobject dst) {
    long long period;
    ENGINE;
    e->network_up = 0;
    e->net_epoch++;
    period = atoll(config(e, "NO_MEDIA_PERIOD", "30")) * 1000;
    for (int i = 0; i < MAX_CALLS; i++) {
        call_t *c = &e->calls[i];
        if (!c->used || is_ended(c->state)) continue;
        media_stop(c);
        post(e, EV_NO_MEDIA, i, c->seq, 0, e->net_epoch, NULL, period);
    }
    if (e->registered && e->initialized) post(e, EV_REGISTER, -1, ++e->reg_seq, 0, 0, NULL, STEP_MS);
    e->registered = 0;
    DONE;
}
