package com.renratro.solutohome.nativeModules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixsavo.Bridge;
import com.ixsavo.BridgeErrorMessage;
import com.ixsavo.RemoteCall;
import com.ixsavo.RemoteCallListener;
import com.ixsavo.RemoteCallResponder;
import com.ixsavo.RpcListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Exposed to JavaScript as "CongoDramelinHome". JS calls call({correlationId, service, method, args,
 * isCancelled}); each answer comes back as the event "RemoteCallResponse" carrying a JSON string
 * {correlationId, type: onNext|onCompleted|onError, value}.
 */
public class CongoDramelinHomeModule extends ReactContextBaseJavaModule implements RemoteCallListener, RemoteCallResponder {
    public static final String RESPONSE_EVENT = "RemoteCallResponse";

    private static final Gson gson = new Gson();

    private final Subject<RemoteCall, RemoteCall> remoteCalls = PublishSubject.<RemoteCall>create().toSerialized();
    private final List<Bridge> bridges = new ArrayList<>();

    public CongoDramelinHomeModule(ReactApplicationContext reactContext, Map<String, Object> services) {
        super(reactContext);
        RemoteCallResponder responder = new LoggingRemoteCallResponder(this);
        for (Map.Entry<String, Object> service : services.entrySet()) {
            Bridge bridge = new Bridge(service.getValue(), new RpcListener(service.getKey(), getRemoteCalls(), responder));
            bridge.startListening();
            bridges.add(bridge);
        }
    }

    @Override
    public String getName() {
        return "CongoDramelinHome";
    }

    @ReactMethod
    public void call(ReadableMap remoteCall) {
        remoteCalls.onNext(gson.fromJson(toJson(remoteCall), RemoteCall.class));
    }

    @Override
    public void onCatalystInstanceDestroy() {
        for (Bridge bridge : bridges) {
            bridge.stopListening();
        }
    }

    @Override
    public Observable<RemoteCall> getRemoteCalls() {
        return remoteCalls;
    }

    @Override
    public void onNext(RemoteCall remoteCall, Object value) {
        emit(remoteCall, "onNext", gson.toJsonTree(value));
    }

    @Override
    public void onCompleted(RemoteCall remoteCall) {
        emit(remoteCall, "onCompleted", null);
    }

    @Override
    public void onError(RemoteCall remoteCall, Throwable throwable) {
        emit(remoteCall, "onError", gson.toJsonTree(new BridgeErrorMessage(String.valueOf(throwable.getMessage()))));
    }

    /**
     * Sent as a string: the bridge carries strings to JS on every platform build, unlike Java maps.
     */
    private void emit(RemoteCall remoteCall, String type, JsonElement value) {
        JsonObject response = new JsonObject();
        response.addProperty("correlationId", remoteCall.correlationId);
        response.addProperty("type", type);
        response.add("value", value);
        getReactApplicationContext()
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit(RESPONSE_EVENT, gson.toJson(response));
    }

    private static JsonElement toJson(Object value) {
        if (value instanceof ReadableMap) {
            value = ((ReadableMap) value).toHashMap();
        } else if (value instanceof ReadableArray) {
            value = ((ReadableArray) value).toArrayList();
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.add(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value) {
                array.add(toJson(item));
            }
            return array;
        }
        return gson.toJsonTree(value);
    }
}
