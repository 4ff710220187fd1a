package dramelin.congo.android.intent;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixsavo.BridgeErrorMessage;
import com.ixsavo.RemoteCall;
import com.ixsavo.RemoteCallResponder;

/**
 * Answers remote calls with broadcasts of the action "<packageName>.congo.REMOTE_CALL_RESPONSE".
 * Extras: correlationId, service, method, type (onNext, onCompleted or onError) and, for onNext
 * and onError, value as JSON (an error is {"Message": ...}). Only receivers that hold the given
 * permission get them.
 */
public class IntentRemoteCallResponder implements RemoteCallResponder {
    public static final String REMOTE_CALL_RESPONSE_ACTION = ".congo.REMOTE_CALL_RESPONSE";

    private static final Gson gson = new Gson();

    private final Context context;
    private final String action;
    private final String permission;

    public IntentRemoteCallResponder(Context context, String packageName, String permission) {
        this.context = context;
        this.action = packageName + REMOTE_CALL_RESPONSE_ACTION;
        this.permission = permission;
    }

    @Override
    public void onNext(RemoteCall remoteCall, Object value) {
        send(remoteCall, "onNext", gson.toJson(value));
    }

    @Override
    public void onCompleted(RemoteCall remoteCall) {
        send(remoteCall, "onCompleted", null);
    }

    @Override
    public void onError(RemoteCall remoteCall, Throwable throwable) {
        send(remoteCall, "onError", gson.toJson(new BridgeErrorMessage(String.valueOf(throwable.getMessage()))));
    }

    private void send(RemoteCall remoteCall, String type, String value) {
        Intent response = new Intent(action)
            .putExtra("correlationId", remoteCall.correlationId)
            .putExtra("service", remoteCall.service)
            .putExtra("method", remoteCall.method)
            .putExtra("type", type);
        if (value != null) {
            response.putExtra("value", value);
        }
        context.sendBroadcast(response, permission);
    }
}
